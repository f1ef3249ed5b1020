/*
 * Fetches song lists on a background thread and publishes them through two LiveData fields: mp3LD
 * holds the accumulated list and loadLD the load state. Each public method first disposes its
 * previous request and sets loadLD to 1. It then builds an RxJava Observable that does the network
 * work on the io scheduler and delivers the result on the main thread. Page 1, or a call with no
 * list stored yet, replaces mp3LD, while page 2 and up appends to the list already held; success
 * posts 0 (or 2 for an empty result in getNewBean) and any error posts -1.
 */
package com.kw.music.ui.page;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kw.music.bean.BangDanBean;
import com.kw.music.bean.BangdanListBean;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.common.BoDianTools;
import com.kw.music.common.MusicFactory;
import com.kw.music.common.newhttp.HttpUtils;
import com.kw.music.ui.BaseActvity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainViewModel extends ViewModel {

    /**
     * Load state read by observers: 1 while a request runs, 0 after a result arrives, 2 when
     * getNewBean receives an empty page, -1 when the chain fails.
     */
    public MutableLiveData<Integer> loadLD = new MutableLiveData<>();
    /**
     * Current song list; for page 2 and later the delivered items are added to the list object
     * already stored here.
     */
    public MutableLiveData<List<Mp3ListBean>> mp3LD = new MutableLiveData<>();
    /**
     * Shared by getNewBean and getGeDan, so starting either one cancels the other's request in
     * flight, not only its own.
     */
    Disposable gdDisposable = null;
    /**
     * Separate handle for getBangDan, so a ranking load does not cancel a playlist or singer load.
     */
    Disposable bangdanDisposable = null;
    Disposable gSDisposable = null;

    /**
     * Loads one page of the given sheet through HttpUtils.getMusicList; unlike the other loaders
     * it reports an empty page by setting loadLD to 2.
     */
    public void getNewBean(SongSheetBean bean, int page) {
        // Disposing the earlier request keeps a slow older page from arriving after this one and
        // being merged into mp3LD.
        if (gdDisposable != null) {
            if (!gdDisposable.isDisposed()) {
                gdDisposable.dispose();
            }
        }
        // setValue is synchronous and needs the main thread; observers see 1 before the background
        // work starts.
        loadLD.setValue(1);
        gdDisposable = Observable
                .create(new ObservableOnSubscribe<List<Mp3ListBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Mp3ListBean>> emitter) throws Exception {
                        // Runs on an io thread; an exception thrown by the fetch goes to the error
                        // consumer instead of onNext.
                        emitter.onNext(HttpUtils.getMusicList(bean, page));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Mp3ListBean>>() {
                    @Override
                    public void accept(List<Mp3ListBean> mp3List) throws Exception {
                        // Example: with 30 songs already held, page 2 bringing 20 more leaves 50
                        // in mp3LD; page 1, or page 2 with nothing stored yet, replaces the list
                        // outright.
                        if (page >= 2 && mp3LD.getValue() != null) {
                            List<Mp3ListBean> value = mp3LD.getValue();
                            value.addAll(mp3List);
                            mp3LD.postValue(value);
                        } else {
                            mp3LD.postValue(mp3List);
                        }
                        // On a later page an empty result leaves the held list as it was, but
                        // loadLD still becomes 2.
                        if (mp3List.size() == 0) {
                            loadLD.postValue(2);
                        } else {
                            loadLD.postValue(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures both end here; mp3LD keeps its previous
                        // value.
                        loadLD.postValue(-1);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * 获取排行榜 数据
     *
     * @param bangDanId
     * @param page
     */
    public void getBangDan(final String bangDanId, final int page) {
        // Only the ranking handle is disposed here, so a playlist load held in gdDisposable keeps
        // running.
        if (bangdanDisposable != null) {
            if (!bangdanDisposable.isDisposed()) {
                bangdanDisposable.dispose();
            }
        }
        loadLD.setValue(1);
        bangdanDisposable = Observable
                .create(new ObservableOnSubscribe<List<Mp3ListBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Mp3ListBean>> emitter) throws Exception {
                        // The ranking id and page number go into the path and query, and each page
                        // asks for up to thirty entries.
                        String result = MusicFactory.getInstance().download(String.format("https://m.kuwo.cn/newh5app/api/mobile/v1/music/rank/%s?pn=%d&rn=30", bangDanId, page), null);
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        // If the response has no data object, getJSONObject yields null and the
                        // next call throws, which sends the chain to the error consumer and posts
                        // -1.
                        BangDanBean bangDanBean = jsonObject.getJSONObject("data").toJavaObject(BangDanBean.class);
                        List<Mp3ListBean> mp3 = new ArrayList<>();
                        for (BangdanListBean bean : bangDanBean.getList()) {
                            // The numeric id is turned into a String by concatenation, since the
                            // bean's constructor takes the id as text.
                            mp3.add(new Mp3ListBean("" + bean.getId(), bean.getName(), bean.getArtist_name(), bean.getPic()));
                        }
                        emitter.onNext(mp3);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Mp3ListBean>>() {
                    @Override
                    public void accept(List<Mp3ListBean> mp3List) throws Exception {
                        if (page >= 2 && mp3LD.getValue() != null) {
                            List<Mp3ListBean> value = mp3LD.getValue();
                            value.addAll(mp3List);
                            mp3LD.postValue(value);
                        } else {
                            mp3LD.postValue(mp3List);
                        }
                        // Unlike getNewBean, an empty ranking page still posts 0, so loadLD alone
                        // does not tell it apart from a filled page.
                        loadLD.postValue(0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadLD.postValue(-1);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * 获取歌单数据
     *
     * @param idStr
     * @param page
     */
    public void getGeDan(final String idStr, final int page) {
        // Disposing the shared handle also stops a getNewBean request still in flight.
        if (gdDisposable != null) {
            if (!gdDisposable.isDisposed()) {
                gdDisposable.dispose();
            }
        }
        loadLD.setValue(1);
        gdDisposable = Observable
                .create(new ObservableOnSubscribe<List<Mp3ListBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Mp3ListBean>> emitter) throws Exception {
                        // Playlist pages ask for up to twenty entries each, formatted from the id
                        // and page.
                        String url = String.format("http://m.kuwo.cn/newh5app/api/mobile/v1/music/playlist/%s?rn=20&pn=%d", idStr, page);
                        String value = MusicFactory.getInstance().download(url, null);
                        JSONObject jsonObject = JSONObject.parseObject(value);
                        // A response without data throws here and ends in the error consumer; a
                        // data object without musicList gives a null array, handled below.
                        JSONArray musicList = jsonObject.getJSONObject("data").getJSONArray("musicList");
                        // toJavaList maps each JSON entry onto Mp3ListBean fields by name; a
                        // missing array becomes an empty list so the merge step never receives
                        // null.
                        List<Mp3ListBean> list = musicList == null ? null : musicList.toJavaList(Mp3ListBean.class);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Mp3ListBean>>() {
                    @Override
                    public void accept(List<Mp3ListBean> mp3List) throws Exception {
                        // For an empty list on page 2 or later, addAll changes nothing but mp3LD
                        // is still posted and loadLD set to 0.
                        if (page >= 2 && mp3LD.getValue() != null) {
                            List<Mp3ListBean> value = mp3LD.getValue();
                            value.addAll(mp3List);
                            mp3LD.postValue(value);
                        } else {
                            mp3LD.postValue(mp3List);
                        }
                        loadLD.postValue(0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadLD.postValue(-1);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }


    /**
     * 获取歌手数据
     *
     * @param name
     * @param page
     */
    public void getGeShou(final String name, final String pic, final int page) {
        // Singer searches have their own handle, so they run independently of playlist and ranking
        // loads.
        if (gSDisposable != null) {
            if (!gSDisposable.isDisposed()) {
                gSDisposable.dispose();
            }
        }
        loadLD.setValue(1);
        gSDisposable = Observable
                .create(new ObservableOnSubscribe<List<Mp3ListBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Mp3ListBean>> emitter) throws Exception {
                        // One list is filled by up to three sources in turn, and each later source
                        // is asked only while the list is still empty.
                        List<Mp3ListBean> list = new ArrayList<>();
                        try {
                            Map<String, String> param = new HashMap<>();
                            param.put("act", "search");
                            param.put("key", name);
                            param.put("lang", "");
                            param.put("page", String.valueOf(page));
                            String data = MusicFactory.getInstance().postCovertGet("ajax/", param);
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            // With no data array the next call throws; the catch below turns that
                            // into an empty list so the fallbacks still run.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<GeDanBean> tempList = jsonArray.toJavaList(GeDanBean.class);
                            for (GeDanBean bean : tempList) {
                                Mp3ListBean mp3ListBean = new Mp3ListBean();
                                mp3ListBean.setId(bean.getId());
                                mp3ListBean.setPic(bean.getPic());
                                mp3ListBean.setArtist_name(bean.getSname());
                                mp3ListBean.setName(bean.getMname());
                                // Type 1 marks entries from the first search; the fallbacks use 3
                                // and 2, so later code can tell the sources apart.
                                mp3ListBean.setType(1);
                                list.add(mp3ListBean);
                            }
                        } catch (Exception e) {
                            // Failures of the first search are only printed; they neither fail the
                            // chain nor set loadLD to -1.
                            e.printStackTrace();
                        }

                        // Reached only when the first search gave nothing and the flag is set; it
                        // asks for the requested page, and its entries are tagged type 3.
                        if (list.size() == 0 && BaseActvity.sourceBoDian) {
                            List<GeDanBean> tempList = BoDianTools.getInstance().seachMusic(name, page);

                            for (GeDanBean bean : tempList) {
                                Mp3ListBean mp3ListBean = new Mp3ListBean();
                                mp3ListBean.setId(bean.getId());
                                mp3ListBean.setPic(bean.getPic());
                                mp3ListBean.setArtist_name(bean.getSname());
                                mp3ListBean.setName(bean.getMname());
                                mp3ListBean.setType(3);
                                list.add(mp3ListBean);
                            }
                        }

                        // This last fallback runs whether or not the BoDian flag is set, as long
                        // as the list is still empty.
                        if (list.size() == 0) {
                            List<GeDanBean> tempList = BoDianTools.getInstance().searchKugou(name, page);
                            for (GeDanBean bean : tempList) {
                                Mp3ListBean mp3ListBean = new Mp3ListBean();
                                mp3ListBean.setId(bean.getId());
                                mp3ListBean.setPic(bean.getPic());
                                mp3ListBean.setArtist_name(bean.getSname());
                                mp3ListBean.setName(bean.getMname());
                                mp3ListBean.setType(2);
                                // Only this source fills the mp3 field, copied straight from the
                                // search result.
                                mp3ListBean.setMp3(bean.getMp3());
                                list.add(mp3ListBean);
                            }
                        }
                        // An exception thrown by either fallback is not caught inside subscribe,
                        // so it reaches the error consumer and posts -1 instead of an empty list.
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Mp3ListBean>>() {
                    @Override
                    public void accept(List<Mp3ListBean> mp3List) throws Exception {
                        // If all three sources came back empty on page 2 or later, the held list
                        // stays as it was and loadLD still becomes 0.
                        if (page >= 2 && mp3LD.getValue() != null) {
                            List<Mp3ListBean> value = mp3LD.getValue();
                            value.addAll(mp3List);
                            mp3LD.postValue(value);
                        } else {
                            mp3LD.postValue(mp3List);
                        }
                        loadLD.postValue(0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only failures outside the first search's try block land here.
                        loadLD.postValue(-1);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
