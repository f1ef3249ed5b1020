/*
 * Shows the song-sheet categories as tabs over a ViewPager, one OneGeDanFragment page per
 * category, with the same bottom mini player as the other category screens. Categories come from
 * AllGeDanViewModel. onCreate registers an observer on its list and then calls getAll. Each
 * delivery refills rankingBeans, which the pager adapter reads directly. The mini player follows
 * the inherited musicLD and musicStatusLD live data. The public View handlers send previous, play,
 * next, list and detail actions against that shared playlist.
 */
package com.kw.music.ui.fenlei;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.kw.music.R;
import com.kw.music.bean.MusicCtrl;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.bean.RankingBean;
import com.kw.music.common.MusicSevce;
import com.kw.music.databinding.ActivityAllGeDanBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.page.ListDialog;
import com.kw.music.ui.page.MusicDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllGeDanActivity extends BaseActvity {

    private ActivityAllGeDanBinding binding;
    /**
     * Shared by reference with AllGeDanPagerAdapter. It must be changed in place and followed by
     * notifyDataSetChanged, because assigning a new list here would leave the adapter on the old
     * one.
     */
    List<RankingBean> rankingBeans=new ArrayList<>();

    private boolean isCanUpdatePg = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllGeDanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AllGeDanViewModel viewModel=new ViewModelProvider(this).get(AllGeDanViewModel.class);
        AllGeDanPagerAdapter sectionsPagerAdapter = new AllGeDanPagerAdapter(this, getSupportFragmentManager(), rankingBeans);
        ViewPager viewPager = binding.viewPager;
        // Keeps one page on each side of the current tab alive, so a neighbouring category builds
        // its fragment, and starts its first load, before it is shown.
        viewPager.setOffscreenPageLimit(1);
        // Linked to the pager before the adapter is set. TabLayout then rebuilds its tabs from
        // getPageTitle whenever the pager's adapter is set or reports a data change.
        binding.tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(sectionsPagerAdapter);
        viewModel.list.observe(this, new Observer<List<RankingBean>>() {
            @Override
            public void onChanged(List<RankingBean> loadedBeans) {
                // Clears and refills instead of assigning, because the adapter holds this exact
                // list. A delivery of 5 categories yields 5 tabs after the notify call.
                rankingBeans.clear();
                rankingBeans.addAll(loadedBeans);
                sectionsPagerAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getAll();
        musicLD.observe(this, new Observer<MusicPlayList>() {
            @Override
            public void onChanged(MusicPlayList musicPlayList) {
                if (musicPlayList.getMusic() != null) {
                    binding.bottonLL.llPlay.setVisibility(View.VISIBLE);
                    binding.bottonLL.tvTitle.setText(musicPlayList.getMusic().getSongName());
                    binding.bottonLL.tvName.setText(musicPlayList.getMusic().getSingerName());
                    // An empty or null image URL leaves the previous cover in place instead of
                    // being passed to setImageURI.
                    if (!TextUtils.isEmpty(musicPlayList.getMusic().getImgUrl()))
                        binding.bottonLL.ivPic.setImageURI(musicPlayList.getMusic().getImgUrl());
                    EventBus.getDefault().post(musicPlayList.getMusic());
                } else {
                    binding.bottonLL.llPlay.setVisibility(View.GONE);
                }
            }
        });
        binding.IvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        musicStatusLD.observe(this, new Observer<MusicPlayStatus>() {
            @Override
            public void onChanged(MusicPlayStatus musicPlayStatus) {

                // A null status hides the seek bar and skips the icon and duration updates.
                if (musicPlayStatus == null) {
                    binding.bottonLL.sb.setVisibility(View.GONE);
                    return;
                } else {
                    binding.bottonLL.sb.setVisibility(View.VISIBLE);
                }
                if (isCanUpdatePg) {

                    // Both values are cast to int in one unit, so the thumb sits at position
                    // divided by duration: for example, 50000 of 200000 is a quarter.
                    binding.bottonLL.sb.setMax((int) musicPlayStatus.getDucrtion());
                    binding.bottonLL.sb.setProgress((int) musicPlayStatus.getPostion());
                }

                if (musicPlayStatus.isStatus()) {
                    binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_stop);
                } else {
                    binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_play);
                }
                try {
                    // Stores the reported duration on the current song. With no playlist or song
                    // yet, the exception is caught and only printed.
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
        if (musicLD.getValue().onPre()) {
            // Re-posting the same object after onPre has changed it makes every observer of
            // musicLD run again.
            musicLD.postValue(musicLD.getValue());
        }
    }

    public void onPlayIcon(View view) {
        MusicSevce.isCanPlaysend = true;
        EventBus.getDefault().post(new MusicCtrl());
    }

    /**
     * Opens the list dialog only when a playlist with at least one entry exists.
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

    public void onNexIcon(View view) {
        if (musicLD.getValue() == null) {
            return;
        }
        MusicSevce.isCanPlaysend = true;
        // Posts only when onNext returns true, so a refused step leaves the mini player as it is.
        if (musicLD.getValue().onNext()) {
            musicLD.postValue(musicLD.getValue());
        }
    }
}
