/*
 * Fetches one page of a video list per call on the IO scheduler, keeps the pages fetched so far in
 * mvLD and reports the request state in loadLD: 1 while loading, 0 after a page arrives, -1 after
 * a failure. Radio button ids from the screen pick the list through a fixed map built in the
 * constructor. A new call disposes the previous request, so its results are not delivered.
 */
package com.kw.music.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.kw.music.R;
import com.kw.music.bean.GeMvBean;
import com.kw.music.common.KuwoMv;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class MvViewModel extends ViewModel {

    public MutableLiveData<List<GeMvBean>> mvLD = new MutableLiveData<>();
    public MutableLiveData<Integer> loadLD = new MutableLiveData<>();
    Disposable mvDisposable = null;

    /**
     * Keys are radio button ids and values are the list ids passed to mvList; an id with no entry
     * looks up null.
     */
    private  HashMap<Integer,String>  idMap =new HashMap<>();

    public MvViewModel() {

        idMap.put(R.id.rb0,"236682871");
        idMap.put(R.id.rb1,"236682731");
        idMap.put(R.id.rb2,"236742444");
        idMap.put(R.id.rb3,"236682773");
        idMap.put(R.id.rb4,"236682735");
        idMap.put(R.id.rb5,"236742576");
        idMap.put(R.id.rb6,"236682777");
        idMap.put(R.id.rb7,"236742508");
        idMap.put(R.id.rb8,"236742578");

    }

    public void getMv(final int id,final int page) {

        if (mvDisposable != null && !mvDisposable.isDisposed()) {
            mvDisposable.dispose();
        }
        // This uses setValue, so getMv has to be called on the main thread; it marks the loading
        // state before the request starts, which lets callers ignore load-more meanwhile.
        loadLD.setValue(1);
        mvDisposable = Observable.create(new ObservableOnSubscribe<List<GeMvBean>>() {

            @Override
            public void subscribe(ObservableEmitter<List<GeMvBean>> emitter) throws Exception {
                try {
                    // A network or parse failure goes to the error consumer, which sets loadLD to -1.
                    emitter.onNext(JSONObject.parseObject(KuwoMv.mvList(idMap.get(id), String.valueOf(page))).getJSONObject("data").getJSONArray("mvlist").toJavaList(GeMvBean.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    // tryOnError delivers the failure only while the stream is open; after it, the
                    // onComplete below has no effect.
                    emitter.tryOnError(e);
                }
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GeMvBean>>() {
                    @Override
                    public void accept(List<GeMvBean> s) throws Exception {
                        // Later pages are appended in place to the list already held, and that
                        // same list object is posted again; 20 rows on page 1 plus 20 on page 2
                        // posts one list of 40. Page 1, or any page when no list is held yet,
                        // replaces the value.
                        if (page >=2 && mvLD.getValue() !=null) {
                            List<GeMvBean> list = mvLD.getValue();
                            list.addAll(s);
                            mvLD.postValue(list);
                        }else {
                            mvLD.postValue(s);
                        }
                         // This runs on the main thread after postValue, so loadLD already reads 0
                         // when observers receive the new rows.
                         loadLD.setValue(0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadLD.setValue(-1);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @Override
    protected void onCleared() {
        if (mvDisposable != null && !mvDisposable.isDisposed()) {
            mvDisposable.dispose();
        }
    }
}
