/*
 * Hosts the tabbed main screen and a bottom mini-player bar. Two LiveData holders from the base
 * class drive the bar: musicLD holds the playlist and current track, shown as title, singer and
 * cover, and musicStatusLD holds playback status, shown as a seek bar and a play or stop icon. The
 * previous and next handlers move within the playlist and repost it so the observer redraws. The
 * play handler posts a MusicCtrl event, and the list handler opens a ListDialog when there is a
 * list to show.
 */
package com.kw.music;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.kw.music.bean.MusicCtrl;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.common.MusicSevce;
import com.kw.music.databinding.ActivityMainBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.home.SectionsPagerAdapter;
import com.kw.music.ui.page.ListDialog;
import com.kw.music.ui.page.MusicDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActvity {

    private ActivityMainBinding binding;
    /**
     * While false, the status observer leaves the seek bar's max and progress unchanged; nothing
     * in this class sets it to false.
     */
    private boolean isCanUpdatePg = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());

        View root = binding.getRoot();
        setContentView(root);
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = binding.viewPager;
        // Keeps one page alive on each side of the current page while it is off screen.
        viewPager.setOffscreenPageLimit(1);
        binding.tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(sectionsPagerAdapter);

        // Every new current track is also posted on EventBus, and a null track hides the whole
        // bar.
        musicLD.observe(this, new Observer<MusicPlayList>() {
            @Override
            public void onChanged(MusicPlayList it) {
                if (it.getMusic() != null) {
                    binding.bottonLL.llPlay.setVisibility(View.VISIBLE);
                    binding.bottonLL.tvTitle.setText(it.getMusic().getSongName());
                    binding.bottonLL.tvName.setText(it.getMusic().getSingerName());
                    // With an empty URL, the cover keeps the image it last showed.
                    if (!TextUtils.isEmpty(it.getMusic().getImgUrl())){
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
            public void onChanged(MusicPlayStatus it) {
                // A null status hides the seek bar and returns before the play icon is touched.
                if (it == null) {
                    binding.bottonLL.sb.setVisibility(View.GONE);
                    return;
                } else {
                    binding.bottonLL.sb.setVisibility(View.VISIBLE);
                }

                if (isCanUpdatePg) {
                    binding.bottonLL.sb.setMax((int) it.getDucrtion());
                    binding.bottonLL.sb.setProgress((int) it.getPostion());
                }
                if (it.isStatus()) {
                    binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_stop);
                } else {
                    binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_play);
                }
                // Copies the duration into the current track; if musicLD holds no playlist or no
                // track, the exception is caught and printed.
                try {
                    musicLD.getValue().getMusic().setDuration(it.getDucrtion());
                }catch (Exception e){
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
        // Reposting the same playlist object runs the observer again, which refreshes the bar and
        // repeats the EventBus post; this is skipped when onPre returns false.
        if (musicLD.getValue().onPre()){
            musicLD.postValue(musicLD.getValue());
        }
    }

    public void onPlayIcon(View view) {

        MusicSevce.isCanPlaysend = true;
        MusicCtrl musicCtrl =new MusicCtrl();
        EventBus.getDefault().post(musicCtrl);
    }

    /**
     * Opens the dialog only for a non-empty list; a missing playlist, a null list or an empty list
     * returns without doing anything.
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
        ListDialog listDialog =new ListDialog();
        listDialog.show(getSupportFragmentManager(), "1");
    }

    public void onNexIcon(View view) {
        if (musicLD.getValue() == null) {
            return;
        }
        MusicSevce.isCanPlaysend = true;
        if (musicLD.getValue().onNext()){
            musicLD.postValue(musicLD.getValue());
        }
    }

}
