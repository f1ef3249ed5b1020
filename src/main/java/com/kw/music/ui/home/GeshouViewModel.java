/*
 * Fetches a page of singers for one category. It downloads the artist list page and reads each
 * list item's id, name and picture with HtmlElement. When page 1 yields no rows, it falls back to
 * an HTML copy bundled in the assets. Work runs on the io scheduler and results arrive on the main
 * thread in geShouLD; a page below 2 replaces the list and later pages are appended to it. loadLD
 * uses the same 1, 0 and -1 states as GeDanViewModel, and a new request disposes the one still
 * running.
 */
package com.kw.music.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kw.music.MyApplication;
import com.kw.music.R;
import com.kw.music.bean.GeShouBean;
import com.kw.music.common.HtmlElement;
import com.kw.music.common.MusicFactory;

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

public class GeshouViewModel extends ViewModel {

    public MutableLiveData<List<GeShouBean>> geShouLD = new MutableLiveData<>();

    Disposable geShouDisposable = null;
    // radio button id -> artist category index
    final private HashMap<Integer, Integer> idMap;

    {
        idMap = new HashMap<>();
        idMap.put(R.id.rb0, 0);
        idMap.put(R.id.rb1, 1);
        idMap.put(R.id.rb2, 2);
        idMap.put(R.id.rb3, 3);
        idMap.put(R.id.rb4, 4);
        idMap.put(R.id.rb5, 5);
        idMap.put(R.id.rb6, 6);
        idMap.put(R.id.rb7, 7);
        idMap.put(R.id.rb8, 8);
        idMap.put(R.id.rb9, 9);
        idMap.put(R.id.rb10, 10);
    }

    public MutableLiveData<Integer> loadLD = new MutableLiveData<>();

    /**
     * Reads an asset as one string with the line breaks removed. Returns an empty string if the
     * asset cannot be opened or read.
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
            return "";
        }
    }

    public void getGeShou(final int id, final int page) {
        if (geShouDisposable != null && !geShouDisposable.isDisposed())
            geShouDisposable.dispose();
        // setValue applies the loading state at once, so this must be called on the main thread,
        // and a caller reading loadLD right afterwards sees 1.
        loadLD.setValue(1);
        geShouDisposable = Observable.create(new ObservableOnSubscribe<List<GeShouBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GeShouBean>> emitter) throws Exception {
                List<GeShouBean> list = new ArrayList<>();
                try {
                    // Requests 30 singers per page for the mapped category index.
                    String url = String.format("https://m.kuwo.cn/newh5/artist/artistList?id=%d&pn=%d&rn=30", idMap.get(id), page);
                    String html = MusicFactory.getInstance().download(url, null);
                    HtmlElement el = new HtmlElement(html);
                    List<HtmlElement> ulList = el.list("ul.artistlist>li");

                    for (HtmlElement li : ulList) {
                        String onClick = li.attr("onclick");
                        String art_name = li.getChild("p.artistName").text();
                        String pic = li.getChild("div>img").src();
                        // The artist id is every digit found in the onclick attribute, kept in
                        // order; an attribute of go(336), for example, gives 336.
                        String digitsOnly = onClick.replaceAll("[^0-9]", "");
                        String artid = digitsOnly.trim();
                        list.add(new GeShouBean(artid, art_name, pic));
                    }
                    // If this succeeds with an empty list on page 1, the fallback below emits a
                    // second time with a new list.
                    emitter.onNext(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    // only an empty first page has the fallback below; any other failure is an error
                    if (list.size() > 0 || page != 1) emitter.tryOnError(e);
                }
                // fall back to the bundled asset page when the first page could not be loaded
                if (list.size() == 0 && page == 1) {
                    list = new ArrayList<>();
                    // The asset name carries the category index, so each category reads its own
                    // bundled page.
                    String html = getFromAssets(String.format("singer_list_%d.html", idMap.get(id)));
                    HtmlElement el = new HtmlElement(html);
                    List<HtmlElement> ulList = el.list("ul.artistlist>li");
                    for (HtmlElement li : ulList) {
                        String onClick = li.attr("onclick");
                        String art_name = li.getChild("p.artistName").text();
                        String pic = li.getChild("div>img").src();
                        String digitsOnly = onClick.replaceAll("[^0-9]", "");
                        String artid = digitsOnly.trim();
                        list.add(new GeShouBean(artid, art_name, pic));
                    }
                    emitter.onNext(list);
                }
                // After an error this does nothing; the error consumer also runs if the fallback
                // parse itself throws.
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GeShouBean>>() {
                               @Override
                               public void accept(List<GeShouBean> geShouBeans) throws Exception {
                                   // On a later page the old list is extended in place and posted
                                   // again. The fragment compares its size against its own copy to
                                   // detect a page that added nothing.
                                   if (page < 2) {
                                       geShouLD.postValue(geShouBeans);
                                   } else {
                                       List<GeShouBean> old = geShouLD.getValue();
                                       if (old != null) {
                                           old.addAll(geShouBeans);
                                           geShouLD.postValue(old);
                                       } else {
                                           geShouLD.postValue(geShouBeans);
                                       }
                                   }
                                   loadLD.postValue(0);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // The list is left as it was; the fragment reads -1 and asks
                                   // for the same page again.
                                   loadLD.postValue(-1);
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                );


    }

    @Override
    protected void onCleared() {
        // Ends the running request when the model is cleared.
        if (geShouDisposable != null && !geShouDisposable.isDisposed())
            geShouDisposable.dispose();
    }

}
