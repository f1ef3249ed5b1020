/*
 * Shows every ranking list in a three-column grid and keeps a bottom mini player in step with the
 * shared playback state. The grid is filled once in onCreate, from HttpUtils.getAllBangdan(). Two
 * observers drive the mini player. The one on the inherited musicLD fills the title, singer and
 * cover, then posts the current song to the EventBus. The one on musicStatusLD moves the seek bar
 * and swaps the play icon. The public View handlers for previous, play, next, list and detail are
 * the mini player's click targets, and each one acts on the same shared playlist.
 */
package com.kw.music.ui.fenlei;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.kw.music.R;
import com.kw.music.bean.MusicCtrl;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.common.MusicSevce;
import com.kw.music.common.newhttp.HttpUtils;
import com.kw.music.databinding.ActivityAllBangDanBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.newpage.SongSheetBDAdapter;
import com.kw.music.ui.page.ListDialog;
import com.kw.music.ui.page.MusicDetailActivity;
import com.kw.music.ui.view.WarpContentGridLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllBangDanActivity extends BaseActvity {
    ActivityAllBangDanBinding binding;
    /**
     * Gates seek-bar updates from musicStatusLD; while it is true, every status change moves the
     * bar.
     */
    private boolean isCanUpdatePg = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllBangDanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Fetched on the main thread during onCreate, and the returned list is handed to the
        // adapter as its data.
        List<SongSheetBean> beanList = HttpUtils.getAllBangdan();
        SongSheetBDAdapter adapter = new SongSheetBDAdapter(this, beanList);
        binding.mRecyclerView.setLayoutManager(new WarpContentGridLayoutManager(this, 3));
        binding.mRecyclerView.setAdapter(adapter);
        binding.IvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A playlist with no current song hides the mini player. A playlist with a song fills the
        // mini player and posts that song object to the default EventBus.
        musicLD.observe(this, new Observer<MusicPlayList>() {
            @Override
            public void onChanged(MusicPlayList musicPlayList) {
                if (musicPlayList.getMusic() != null) {
                    binding.bottonLL.llPlay.setVisibility(View.VISIBLE);
                    binding.bottonLL.tvTitle.setText(musicPlayList.getMusic().getSongName());
                    binding.bottonLL.tvName.setText(musicPlayList.getMusic().getSingerName());
                    binding.bottonLL.ivPic.setImageURI(musicPlayList.getMusic().getImgUrl());
                    EventBus.getDefault().post(musicPlayList.getMusic());
                } else {
                    binding.bottonLL.llPlay.setVisibility(View.GONE);
                }
            }
        });
        musicStatusLD.observe(this, new Observer<MusicPlayStatus>() {
            @Override
            public void onChanged(MusicPlayStatus musicPlayStatus) {

                // A null status hides the seek bar and returns before the play icon and duration
                // are touched.
                if (musicPlayStatus == null) {
                    binding.bottonLL.sb.setVisibility(View.GONE);
                    return;
                } else {
                    binding.bottonLL.sb.setVisibility(View.VISIBLE);
                }
                if (isCanUpdatePg) {

                    // Both values are cast to int in the same unit, so the thumb sits at their
                    // ratio: a duration of 200000 and a position of 50000 place it at a quarter of
                    // the bar.
                    binding.bottonLL.sb.setMax((int) musicPlayStatus.getDucrtion());
                    binding.bottonLL.sb.setProgress((int) musicPlayStatus.getPostion());
                }

                if (musicPlayStatus.isStatus()) {
                    binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_stop);
                } else {
                    binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_play);
                }
                // Copies the reported duration onto the current song. The catch absorbs the case
                // where no playlist or no current song is set yet.
                try {
                    musicLD.getValue().getMusic().setDuration(musicPlayStatus.getDucrtion());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void PlayActivity(View view) {
        MusicDetailActivity.launch(this);
    }

    public void onPrevIcon(View view) {
        if (musicLD.getValue() == null) {
            return;
        }
        MusicSevce.isCanPlaysend = true;
        // onPre moves the playlist in place, so the same object is posted again to make every
        // observer redraw. Nothing is posted when it returns false.
        if (musicLD.getValue().onPre()) {
            musicLD.postValue(musicLD.getValue());
        }
    }

    public void onPlayIcon(View view) {
        MusicSevce.isCanPlaysend = true;
        EventBus.getDefault().post(new MusicCtrl());
    }

    public void onNexIcon(View view) {
        if (musicLD.getValue() == null) {
            return;
        }
        MusicSevce.isCanPlaysend = true;
        if (musicLD.getValue().onNext()) {
            musicLD.postValue(musicLD.getValue());
        }
    }

    /**
     * The dialog opens only for a playlist that exists and holds at least one entry.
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
        ListDialog dialogFragment = new ListDialog();
        dialogFragment.show(getSupportFragmentManager(), "1");
    }
}
