/*
 * Loads three home-page lists on the IO scheduler and hands each to a LiveData that the home
 * screen observes: playlists from one or two song sources, singers scraped from an artist page
 * with a bundled-asset fallback, and one video list. Each loader keeps its own Disposable and
 * drops the request it still has running before starting a new one. Each loader catches its own
 * failures, so an observer sees either a posted list or nothing. getAll starts all three together;
 * the playlist and singer loaders skip the request when their LiveData already holds a non-empty
 * list, while getMv fetches again on every call.
 */
package com.kw.music.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.kw.music.MyApplication;
import com.kw.music.bean.BangDanBean;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.GeMvBean;
import com.kw.music.bean.GeShouBean;
import com.kw.music.common.BoDianTools;
import com.kw.music.common.HtmlElement;
import com.kw.music.common.KuwoMv;
import com.kw.music.common.MusicFactory;
import com.kw.music.ui.BaseActvity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class IndexViewModel extends ViewModel {

    public MutableLiveData<List<BangDanBean>> bangDanLD = new MutableLiveData<>();
    public MutableLiveData<List<GeDanBean>> geDanLD = new MutableLiveData<>();
    public MutableLiveData<List<GeShouBean>> geShouLD = new MutableLiveData<>();
    public MutableLiveData<List<GeMvBean>> mvLD = new MutableLiveData<>();
    /**
     * One handle per loader, so a repeated call or onCleared can cancel the request that loader
     * started.
     */
    Disposable geDanDisposable = null;
    Disposable geShouDisposable = null;
    Disposable mvDisposable = null;

    public void getAll() {
        getgeDan();
        getGeShou();
        getMv();
    }


    /**
     * The cache check keeps a non-empty list for the life of the view model; an empty or missing
     * list lets the next call try again.
     */
    public void getgeDan() {
        if (geDanLD.getValue() != null && geDanLD.getValue().size() > 0) {
            return;
        }
        if (geDanDisposable != null && !geDanDisposable.isDisposed()) {
            geDanDisposable.dispose();
        }
        geDanDisposable = Observable.create(new ObservableOnSubscribe<List<GeDanBean>>() {

            @Override
            public void subscribe(ObservableEmitter<List<GeDanBean>> emitter) throws Exception {
                try {
                    List<GeDanBean> list = new ArrayList<>();
                    // The first source is asked only when its flag is set: a map of fixed fields
                    // goes with the "ajax/" path to postCovertGet, and the "data" array of the
                    // JSON reply becomes the list.
                    if (BaseActvity.sourceZz123) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("act", "tag_music");
                        map.put("type", "score");
                        map.put("tid", "mszm");
                        map.put("page", String.valueOf(1));
                        map.put("lang", "");
                        String json = MusicFactory.getInstance().postCovertGet("ajax/", map);
                        list = JSONObject.parseObject(json).getJSONArray("data").toJavaList(GeDanBean.class);
                    }
                    // The second source runs only when its flag is set and the first gave nothing;
                    // with the first flag off, list is still the empty ArrayList from above, so
                    // this call is made.
                    if (BaseActvity.sourceBoDian && (list == null || list.size() == 0)) {
                        list = BoDianTools.getInstance().getListMusic("86", 1);
                    }
                    // Any exception, including a reply without "data", skips this emission and
                    // lands in the catch, so the subscriber gets only onComplete and geDanLD keeps
                    // its old value.
                    emitter.onNext(list);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GeDanBean>>() {
                    @Override
                    public void accept(List<GeDanBean> s) throws Exception {
                        geDanLD.postValue(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Reads a text asset through the application context and joins its lines with no separator, so
     * a file with the lines "<ul>" and "<li>" comes back as "<ul><li>". A missing asset or any
     * read error is printed and yields an empty string; try-with-resources closes both readers
     * either way.
     */
    public String getFromAssets(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(MyApplication.getInstance().getApplicationContext().getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String result = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    public void getGeShou() {
        if (geShouLD.getValue() != null && geShouLD.getValue().size() > 0) {
            return;
        }
        if (geShouDisposable != null && !geShouDisposable.isDisposed()) {
            geShouDisposable.dispose();
        }
        geShouDisposable = Observable.create(new ObservableOnSubscribe<List<GeShouBean>>() {

            @Override
            public void subscribe(ObservableEmitter<List<GeShouBean>> emitter) throws Exception {
                List<GeShouBean> list = new ArrayList<>();

                try {
                    String html = MusicFactory.getInstance().download("https://m.kuwo.cn/newh5/artist/artistList?id=0&pn=0&rn=16",null);
                    HtmlElement htmlElement = new HtmlElement(html);
                    // Each matched list item becomes one singer: the name from its p.artistName
                    // child, the picture from the img src, and the id from its onclick text.
                    for (HtmlElement element :htmlElement.list("ul.artistlist>li")){
                        String onClick =element.attr("onclick");
                        String name =element.getChild("p.artistName").text();
                        String pic =element.getChild("div>img").src();
                        // Removing every non-digit keeps the digits in order, so an onclick of
                        // "go(12, 34)" gives "1234", and one with no digits gives an empty id.
                        String id = Pattern.compile("[^0-9]")
                                .matcher(onClick).replaceAll("")
                                .trim();
                        list.add(new GeShouBean(id,name,pic));
                    }

                    // An online list, empty or not, is emitted before the fallback check, so the
                    // bundled list can arrive as a second emission, in a new list.
                    emitter.onNext(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // fall back to the bundled singer list when the online one is empty
                if (list.size() ==0){
                    list = new ArrayList<>();
                    try {
                        // The format argument is fixed at 0, so this reads singer_list_0.html from
                        // the assets; an empty result from getFromAssets yields no rows.
                        String html = getFromAssets(String.format("singer_list_%d.html", 0));
                        HtmlElement htmlElement = new HtmlElement(html);
                        for (HtmlElement element :htmlElement.list("ul.artistlist>li")){
                            String onClick =element.attr("onclick");
                            String name =element.getChild("p.artistName").text();
                            String pic =element.getChild("div>img").src();
                            String id = Pattern.compile("[^0-9]")
                                    .matcher(onClick).replaceAll("")
                                    .trim();
                            list.add(new GeShouBean(id,name,pic));
                        }

                        emitter.onNext(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GeShouBean>>() {
                    @Override
                    public void accept(List<GeShouBean> s) throws Exception {
                        // With the fallback, this can run twice for one request, first with the
                        // empty online list and then with the bundled one; the later post is the
                        // value observers keep.
                        geShouLD.postValue(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
    /**
     * Unlike the other two loaders there is no cache check, so every call disposes the running
     * request and fetches the same fixed list and page again.
     */
    public void getMv() {

        if (mvDisposable != null && !mvDisposable.isDisposed()) {
            mvDisposable.dispose();
        }
        mvDisposable = Observable.create(new ObservableOnSubscribe<List<GeMvBean>>() {

            @Override
            public void subscribe(ObservableEmitter<List<GeMvBean>> emitter) throws Exception {
                try {
                    // The chain needs data.mvlist in the reply; any gap or parse error is caught,
                    // nothing is emitted and mvLD keeps its previous value.
                    emitter.onNext(JSONObject.parseObject(KuwoMv.mvList("236682871", "1")).getJSONObject("data").getJSONArray("mvlist").toJavaList(GeMvBean.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GeMvBean>>() {
                    @Override
                    public void accept(List<GeMvBean> s) throws Exception {
                        mvLD.postValue(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @Override
    protected void onCleared() {
        if (geDanDisposable != null && !geDanDisposable.isDisposed()) geDanDisposable.dispose();
        if (geShouDisposable != null && !geShouDisposable.isDisposed()) geShouDisposable.dispose();
        if (mvDisposable != null && !mvDisposable.isDisposed()) mvDisposable.dispose();
    }

}
