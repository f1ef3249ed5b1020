/*
 * Runs a music search on a background thread and publishes it through two LiveData fields that a
 * screen observes: loadLD holds the state (1 while loading, 0 when done, -1 on failure) and mp3LD
 * holds the result list. search() first cancels any search still held in searchDisposable. It then
 * queries the source chosen by BaseActvity's static flags and falls back to a Kugou search when
 * that finds nothing. Pages two and up are appended to the list already shown.
 */
package com.kw.music.ui.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.common.BoDianTools;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchViewModel extends ViewModel {
    public MutableLiveData<Integer> loadLD = new MutableLiveData<>();
    /**
     * Later pages are added to this same list object, not a copy, so observers see it change in
     * place.
     */
    public MutableLiveData<List<Mp3ListBean>> mp3LD = new MutableLiveData<>();
    /**
     * Only the latest search is kept here; it stays null until the first call to search().
     */
    Disposable searchDisposable = null;

    /**
     * Page 1 or lower replaces the shown list, and page 2 or higher extends it. Must be called on
     * the main thread, since LiveData.setValue below throws on any other thread.
     */
    public void search(String key, int page) {
        // Disposing the previous subscription stops its consumers, so a slow earlier query cannot
        // overwrite or append to this one's results.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        loadLD.setValue(1);
        searchDisposable = Observable
                .create(new ObservableOnSubscribe<List<com.kw.music.bean.Mp3ListBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<com.kw.music.bean.Mp3ListBean>>
                                                  emitter) throws Exception {
                        try {
                            List<com.kw.music.bean.Mp3ListBean> mp3list = new ArrayList<>();
                            // The flags are checked in order, so zz123 wins if both are set. If
                            // neither is set, the list stays empty and only the Kugou fallback
                            // below runs.
                            if (BaseActvity.sourceZz123) {
                                Map<String, String> map = new HashMap<>();
                                map.put("act", "search");
                                map.put("key", key);
                                map.put("lang", "");
                                map.put("page", String.valueOf(page));
                                // The search fields are sent as a map to the ajax/ endpoint, and
                                // the reply is parsed as JSON whose data array holds the rows.
                                String response = MusicFactory.getInstance().postCovertGet("ajax/"
                                        , map);
                                JSONObject json = JSONObject.parseObject(response);
                                // A reply without a data array leaves jsonarr null, so the next
                                // line throws and the search ends in the catch below.
                                JSONArray jsonarr = json.getJSONArray("data");
                                List<GeDanBean> rows = jsonarr.toJavaList(GeDanBean.class);
                                for (GeDanBean gb : rows) {
                                    com.kw.music.bean.Mp3ListBean mb = new com.kw.music.bean
                                            .Mp3ListBean();
                                    mb.setId(gb.getId());
                                    mb.setPic(gb.getPic());
                                    mb.setArtist_name(gb.getSname());
                                    mb.setName(gb.getMname());
                                    // The type tag records which source produced the item: 1 here,
                                    // 3 for BoDian and 2 for Kugou.
                                    mb.setType(1);
                                    mp3list.add(mb);
                                }
                            } else if (BaseActvity.sourceBoDian) {
                                // This source asks for the page that more() has reached.
                                List<GeDanBean> rows = BoDianTools.getInstance().seachMusic(key, page);
                                for (GeDanBean gb : rows) {
                                    com.kw.music.bean.Mp3ListBean mb = new com.kw.music.bean
                                            .Mp3ListBean();
                                    mb.setId(gb.getId());
                                    mb.setPic(gb.getPic());
                                    mb.setArtist_name(gb.getSname());
                                    mb.setName(gb.getMname());
                                    mb.setType(3);
                                    mp3list.add(mb);
                                }
                            }
                            // Fall back to the Kugou search when the chosen source found nothing
                            if (mp3list.size() == 0) {
                                List<GeDanBean> rows = BoDianTools.getInstance().searchKugou
                                        (key, page);
                                for (GeDanBean gb : rows) {
                                    com.kw.music.bean.Mp3ListBean mb = new com.kw.music.bean
                                            .Mp3ListBean();
                                    mb.setId(gb.getId());
                                    mb.setPic(gb.getPic());
                                    mb.setArtist_name(gb.getSname());
                                    mb.setName(gb.getMname());
                                    mb.setType(2);
                                    // Only Kugou rows carry their mp3 value into the item.
                                    mb.setMp3(gb.getMp3());
                                    mp3list.add(mb);
                                }
                            }
                            // When the fallback also finds nothing, an empty list is still
                            // emitted, so the screen shows no results rather than an error.
                            emitter.onNext(mp3list);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // A failed search reports -1 through the error consumer; tryOnError
                            // drops the error of a search already cancelled.
                            emitter.tryOnError(ex);
                            return;
                        }
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<com.kw.music.bean.Mp3ListBean>>() {
                    @Override
                    public void accept(List<com.kw.music.bean.Mp3ListBean> results) throws
                            Exception {
                        // Example: page 1 posts its 20 items, then page 2 with 20 more adds them
                        // to that list and posts 40. If no list exists yet, page 2 simply replaces
                        // it.
                        if (page >= 2 && mp3LD.getValue() != null) {
                            List<com.kw.music.bean.Mp3ListBean> old = mp3LD.getValue();
                            old.addAll(results);
                            mp3LD.postValue(old);
                        } else {
                            mp3LD.postValue(results);
                        }
                        loadLD.postValue(0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached by a failed search and by an error thrown in the success
                        // consumer.
                        loadLD.postValue(-1);
                    }
                }, new Action() {
                    // Completion needs no work, because the success consumer has already reset
                    // loadLD to 0.
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @Override
    protected void onCleared() {
        // A search still running when the screen closes is cancelled with the view model.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }
}
