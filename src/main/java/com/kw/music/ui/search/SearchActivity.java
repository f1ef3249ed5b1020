/*
 * Hosts the search screen and drives a bottom playback bar. On first creation it puts a
 * SearchFragment into the container. The bar follows the shared musicLD and musicStatusLD live
 * data inherited from BaseActvity. A track change shows the title and singer, loads a picture
 * either from the stored URL or by fetching track info on an IO thread, and posts the track on
 * EventBus. Status updates set the seek bar, the play or stop icon and the track's duration. The
 * click handlers step through the play list, toggle playback, open the detail screen or show the
 * list dialog.
 */
package com.kw.music.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.kw.music.R;
import com.kw.music.bean.MusicCtrl;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.common.MusicFactory;
import com.kw.music.common.MusicSevce;
import com.kw.music.databinding.SearchActivityBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.page.ListDialog;
import com.kw.music.ui.page.MusicDetailActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActvity {

    SearchActivityBinding binding;
    // The picture requests still running; disposed when the screen is destroyed.
    CompositeDisposable imgDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On recreation the fragment manager restores the earlier fragment, so replacing only when
        // there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SearchFragment.newInstance())
                    .commitNow();
        }

        musicLD.observe(this, new Observer<MusicPlayList>() {
            @Override
            public void onChanged(@NonNull MusicPlayList it) {
                // A play list with no current track hides the bar.
                if (it.getMusic() != null) {
                    binding.bottonLL.llPlay.setVisibility(View.VISIBLE);
                    binding.bottonLL.tvTitle.setText(it.getMusic().getSongName());
                    binding.bottonLL.tvName.setText(it.getMusic().getSingerName());
                    // With no picture URL yet, loadIMG fetches one and stores it on the same
                    // MusicInfo, so later changes for this track take the else branch.
                    if (TextUtils.isEmpty(it.getMusic().getImgUrl())) {
                        loadIMG(it.getMusic());
                    } else {
                        binding.bottonLL.ivPic.setImageURI(it.getMusic().getImgUrl());
                    }
                    EventBus.getDefault().post(it.getMusic());
                } else {
                    binding.bottonLL.llPlay.setVisibility(View.GONE);
                }
            }
        });
        musicStatusLD.observe(this, new Observer<MusicPlayStatus>() {
            @Override
            public void onChanged(@Nullable MusicPlayStatus it) {
                if (it == null) {
                    binding.bottonLL.sb.setVisibility(View.GONE);
                    return;
                }
                binding.bottonLL.sb.setVisibility(View.VISIBLE);
                // Both duration and position are cast to int, and the seek bar is updated only
                // while isCanUpdatePg is true.
                if (isCanUpdatePg) {
                    binding.bottonLL.sb.setMax((int) it.getDucrtion());
                    binding.bottonLL.sb.setProgress((int) it.getPostion());
                }
                if (it.isStatus()) {
                    binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_stop);
                } else {
                    binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_play);
                }
                // musicLD may have no value or no current track; the try keeps that from crashing
                // the observer while the duration is copied onto the track.
                try {
                    musicLD.getValue().getMusic().setDuration(it.getDucrtion());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    private boolean isCanUpdatePg = true;

    public void PlayActivity(View view) {
        MusicDetailActivity.launch(this);
    }

    public void onPrevIcon(View view) {
        if (musicLD.getValue() == null)
            return;
        MusicSevce.isCanPlaysend = true;
        // onPre reports whether the position moved; only then is the same list object posted
        // again, so observers such as the one in onCreate redraw for the new track.
        if (musicLD.getValue().onPre()) {
            musicLD.postValue(musicLD.getValue());
        }
    }

    public void onPlayIcon(View view) {
        MusicSevce.isCanPlaysend = true;
        EventBus.getDefault().post(new MusicCtrl());
    }

    public void onNexIcon(View view) {
        if (musicLD.getValue() == null)
            return;
        MusicSevce.isCanPlaysend = true;
        if (musicLD.getValue().onNext()) {
            musicLD.postValue(musicLD.getValue());
        }
    }

    /**
     * The dialog opens only for a non-empty play list; a null value, a null list or an empty list
     * returns early.
     */
    public void onListIcon(View view) {
        if (musicLD.getValue() == null) {
            return;
        }
        if (musicLD.getValue().getList() == null) {
            return;
        }
        if (musicLD.getValue().getList().size() == 0) {
            return;
        }
        new ListDialog().show(getSupportFragmentManager(), "1");
    }

    /**
     * Runs the lookup on an IO thread and sets the picture on the main thread; the subscription
     * goes into imgDisposables so onDestroy can cancel it.
     */
    public void loadIMG(MusicInfo musicInfo) {
        imgDisposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(MusicFactory.getInstance().download(String.format("https://m.kuwo.cn/newh5app/api/mobile/v1/music/info/%s", musicInfo.getId()), null));

                    // Both URLs are written onto musicInfo from the IO thread: pic becomes the
                    // cover and artist_pic the bar picture. On any exception nothing is emitted,
                    // the stream only completes, and the picture stays as it was.
                    JSONObject info = jsonObject.getJSONObject("data").getJSONObject("info");
                    String artist_pic = info.getString("artist_pic");
                    String pic = info.getString("pic");
                    musicInfo.setCoverUrl(pic);
                    musicInfo.setImgUrl(artist_pic);
                    emitter.onNext(artist_pic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                binding.bottonLL.ivPic.setImageURI(s);
            }
        }, e -> {
        }, () -> {
        }));
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so a late result cannot set an image through the
        // binding of a destroyed screen.
        imgDisposables.dispose();
        super.onDestroy();
    }
}
