/*
 * Loads every downloaded song from the app database off the main thread and publishes the list
 * through listLD for a screen to observe. Calling getData again reloads the list and posts it
 * anew.
 */
package com.kw.music.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kw.music.MyApplication;
import com.kw.music.bean.MusicInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The downloaded songs, read from the app database on an io thread.
 */
public class NativeViewModel extends ViewModel {
    public MutableLiveData<List<MusicInfo>> listLD = new MutableLiveData<>();

    public void getData() {
        Observable.create(new ObservableOnSubscribe<List<MusicInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MusicInfo>> emitter) throws Exception {
                // The query runs on an io thread because subscribeOn moves the subscribe body
                // there.
                emitter.onNext(MyApplication.getInstance().getAppDB().getDao().getAll());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<List<MusicInfo>>() {
            @Override
            public void accept(List<MusicInfo> list) throws Exception {
                // postValue is needed because, without an observeOn, this consumer runs on the io
                // thread.
                listLD.postValue(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a database error the stack trace is printed and listLD keeps its last value.
                throwable.printStackTrace();
            }
        });
    }
}
