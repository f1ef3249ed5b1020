/*
 * Loads song sheets for a ranking entry one page at a time and publishes them through two LiveData
 * fields that the UI observes. getAll cancels any earlier request, runs HttpUtils.getGeDanList on
 * an IO thread and handles the result on the main thread, so only the newest request can deliver
 * rows. Page 1 or lower replaces the list and later pages are appended to it. loadLD reports
 * progress as 1 while loading, 0 when done and -1 on failure.
 */
package com.kw.music.ui.fenlei;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kw.music.bean.RankingBean;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.common.newhttp.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneGeDanViewModel extends ViewModel {
    /**
     * Holds every row loaded so far. Later pages are added to this same list object, so any
     * reference an observer keeps grows along with it.
     */
    public MutableLiveData<List<SongSheetBean>> listLD = new MutableLiveData<>();
    public MutableLiveData<Integer> loadLD = new MutableLiveData<>();
    /**
     * The request still in flight, kept so that the next getAll call can cancel it before its
     * result arrives.
     */
    Disposable geDanDisposable = null;

    public void getAll(RankingBean geDan, int page) {
        loadLD.setValue(1);

        if (geDanDisposable != null && !geDanDisposable.isDisposed()) {
            geDanDisposable.dispose();
        }

        loadLD.postValue(1);
        geDanDisposable = Observable.create(new ObservableOnSubscribe<List<SongSheetBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<SongSheetBean>> emitter) throws Exception {
                        emitter.onNext(HttpUtils.getGeDanList(geDan, page));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SongSheetBean>>() {
                                   @Override
                                   public void accept(List<SongSheetBean> s) throws Exception {
                                       // Page 0 or 1 starts over. For example, page 1 with 20 rows
                                       // sets 20 rows, and page 2 with 20 more gives the same list
                                       // grown to 40.
                                       if (page < 2) {
                                           listLD.postValue(s);
                                       } else {
                                           List<SongSheetBean> value = listLD.getValue();
                                           if (value == null) {
                                               value = new ArrayList<>();
                                           }
                                           value.addAll(s);
                                           listLD.postValue(value);
                                       }
                                       loadLD.postValue(0);
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       // Any exception from the request ends up here and marks the
                                       // load as failed.
                                       loadLD.postValue(-1);
                                   }
                               }, new Action() {
                                   @Override
                                   public void run() throws Exception {
                                       // Completion posts 0 again after the success consumer has
                                       // already posted it, so every successful page ends in state
                                       // 0.
                                       loadLD.postValue(0);
                                   }
                               }
                );
    }
}
