/*
 * Hosts the song-list screen and a bottom playback bar bound to the inherited musicLD and
 * musicStatusLD LiveData. Each static startActivity overload stores its bean in exactly one
 * ListFragment static field and nulls the other three, so the fragment reads a single source.
 * Every overload except the SongSheetBean one launches only after an ad finishes. The bar's
 * buttons either edit the current play list and repost it or post EventBus events, and the
 * observers redraw the bar from the results.
 */
package com.kw.music.ui.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.kw.music.R;
import com.kw.music.bean.BangDanBean;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.GeShouBean;
import com.kw.music.bean.MusicCtrl;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.common.MusicAdFactory;
import com.kw.music.common.MusicSevce;
import com.kw.music.databinding.ItemActivityBinding;
import com.kw.music.ui.BaseActvity;

import org.greenrobot.eventbus.EventBus;

public class MusicListActivity extends BaseActvity {
    /**
     * Starts the screen at once, with no ad. The bean reaches the fragment through ListFragment's
     * static fields rather than Intent extras.
     */
    public static void startActivity(Context mContext, SongSheetBean bean) {
        Intent intent = new Intent(mContext, MusicListActivity.class);
        ListFragment.newBean = bean;
        ListFragment.gdBean = null;
        ListFragment.bdBean = null;
        ListFragment.gsBean = null;
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, GeDanBean bean) {

        // The Intent is built and started inside adFinish, so nothing opens until the ad listener
        // reports completion; the same holds for the two overloads below.
        MusicAdFactory.getInstance().show(mContext, new MusicAdFactory.ADShowListener() {
            @Override
            public void adFinish() {
                Intent intent = new Intent(mContext, MusicListActivity.class);
                ListFragment.gdBean = bean;
                ListFragment.bdBean = null;
                ListFragment.gsBean = null;
                ListFragment.newBean = null;
                mContext.startActivity(intent);
            }
        });

    }

    public static void startActivity(Context mContext, BangDanBean bean) {
        MusicAdFactory.getInstance().show(mContext, new MusicAdFactory.ADShowListener() {
            @Override
            public void adFinish() {
                Intent intent = new Intent(mContext, MusicListActivity.class);
                ListFragment.bdBean = bean;
                ListFragment.gdBean = null;
                ListFragment.gsBean = null;
                ListFragment.newBean = null;
                mContext.startActivity(intent);
            }
        });
    }

    public static void startActivity(Context mContext, GeShouBean bean) {

        MusicAdFactory.getInstance().show(mContext, new MusicAdFactory.ADShowListener() {
            @Override
            public void adFinish() {
                Intent intent = new Intent(mContext, MusicListActivity.class);
                ListFragment.gsBean = bean;
                ListFragment.bdBean = null;
                ListFragment.gdBean = null;
                ListFragment.newBean = null;
                mContext.startActivity(intent);
            }
        });

    }

    ItemActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The fragment is added only on a first creation, because after recreation the fragment
        // manager restores it. commitNow attaches it synchronously, before the observers below are
        // registered.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ListFragment.newInstance())
                    .commitNow();
        }


        musicLD.observe(this, new Observer<MusicPlayList>() {
            @Override
            public void onChanged(MusicPlayList playList) {
                // A play list with a current song shows the bar, fills in title, singer and
                // picture, and rebroadcasts the song on EventBus. With no current song the bar is
                // hidden.
                if (playList.getMusic() != null) {
                    binding.bottonLL.llPlay.setVisibility(View.VISIBLE);
                    binding.bottonLL.tvTitle.setText(playList.getMusic().getSongName());
                    binding.bottonLL.tvName.setText(playList.getMusic().getSingerName());
                    // The song's own picture URL is used when present; otherwise loadIMG is handed
                    // the song.
                    if (!TextUtils.isEmpty(playList.getMusic().getImgUrl())) {
                        binding.bottonLL.ivPic.setImageURI(playList.getMusic().getImgUrl());
                    } else {
                        loadIMG(playList.getMusic());
                    }
                    EventBus.getDefault().post(playList.getMusic());
                } else binding.bottonLL.llPlay.setVisibility(View.GONE);
            }
        });


        musicStatusLD.observe(this, new Observer<MusicPlayStatus>() {
            @Override
            public void onChanged(MusicPlayStatus status) {
                // A null status hides the seek bar. Otherwise the bar's max and progress follow
                // the reported duration and position, narrowed to int by the casts.
                if (status == null) {
                    binding.bottonLL.sb.setVisibility(View.GONE);
                } else {
                    binding.bottonLL.sb.setVisibility(View.VISIBLE);
                    if (isCanUpdatePg) {
                        binding.bottonLL.sb.setMax((int) status.getDucrtion());
                        binding.bottonLL.sb.setProgress((int) status.getPostion());
                    }
                    // isStatus() selects the stop icon when true and the play icon otherwise.
                    if (status.isStatus()) {
                        binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_stop);
                    } else {
                        binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_play);
                    }
                    try {
                        // The duration is copied onto the current song; the catch covers a missing
                        // play list or song.
                        musicLD.getValue().getMusic().setDuration(status.getDucrtion());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * Gates the seek-bar max and progress updates in the status observer.
     */
    private boolean isCanUpdatePg = true;

    public void loadIMG(MusicInfo info) {
    }

    public void PlayActivity(View v) {
        MusicDetailActivity.launch(this);
    }


    /**
     * Sets MusicSevce.isCanPlaysend before changing songs. The play list is reposted only when
     * onPre reports a move, so observers redraw the bar and rebroadcast the new song; onNexIcon
     * does the same with onNext.
     */
    public void onPrevIcon(View v) {
        if (musicLD.getValue() == null) return;
        MusicSevce.isCanPlaysend = true;
        if (musicLD.getValue().onPre()) musicLD.postValue(musicLD.getValue());
    }

    public void onPlayIcon(View v) {
        MusicSevce.isCanPlaysend = true;
        // Play and pause go out as a MusicCtrl EventBus event instead of editing the play list, so
        // this handler needs no play list.
        EventBus.getDefault().post(new MusicCtrl());
    }

    public void onNexIcon(View v) {
        if (musicLD.getValue() == null) return;
        MusicSevce.isCanPlaysend = true;
        if (musicLD.getValue().onNext()) musicLD.postValue(musicLD.getValue());
    }

    public void onListIcon(View v) {
        // The list dialog opens only when a play list exists and holds at least one song.
        if (musicLD.getValue() == null) return;
        if (musicLD.getValue().getList() == null) return;
        if (musicLD.getValue().getList().size() == 0) return;
        new ListDialog().show(getSupportFragmentManager(), "1");
    }
}
