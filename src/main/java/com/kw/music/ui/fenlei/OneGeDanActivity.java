/*
 * Hosts a single song-sheet category in a OneGeDanFragment, under a title passed in the intent.
 * The category is chosen by index from the category array of the current source. launch is the
 * entry point: it stores name and postion as extras, and onCreate reads them back. The bottom mini
 * player follows the inherited musicLD and musicStatusLD live data, as on the other category
 * screens. The public View handlers send previous, play, next, list and detail actions for that
 * shared playlist.
 */
package com.kw.music.ui.fenlei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.kw.music.R;
import com.kw.music.bean.MusicCtrl;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.common.MusicSevce;
import com.kw.music.common.newhttp.HtpBodian;
import com.kw.music.common.newhttp.HtpKuwo;
import com.kw.music.common.newhttp.HttpUtils;
import com.kw.music.databinding.ActivityOneGeDanBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.page.ListDialog;
import com.kw.music.ui.page.MusicDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class OneGeDanActivity extends BaseActvity {

    ActivityOneGeDanBinding binding;
    private boolean isCanUpdatePg = true;

    /**
     * postion must be a valid index into the gedanList that HttpUtils.sourceType selects when the
     * activity is created, since onCreate indexes that array directly.
     */
    public static void launch(Context context, String name, int postion) {
        Intent intent = new Intent(context, OneGeDanActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("postion", postion);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOneGeDanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String name = getIntent().getStringExtra("name");
        binding.tvTltle.setText(name);
        // A missing extra falls back to 0, the first category.
        int pos = getIntent().getIntExtra("postion", 0);
        // sourceType 0 selects the HtpBodian array; any other value selects the HtpKuwo array.
        if (HttpUtils.sourceType == 0) {
            // The fragment is added only on a fresh start; after recreation the FragmentManager
            // restores the existing one. commitNow runs the transaction at once instead of
            // queueing it.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, OneGeDanFragment.newInstance(HtpBodian.gedanList[pos]))
                        .commitNow();
            }
        } else {
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, OneGeDanFragment.newInstance(HtpKuwo.gedanList[pos]))
                        .commitNow();
            }
        }
        binding.IvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A playlist without a current song hides the mini player. Otherwise the mini player shows
        // the song's title, singer and cover, and the song is posted on the default EventBus.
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

                // A null status hides the seek bar and returns before the icon and duration are
                // touched.
                if (musicPlayStatus == null) {
                    binding.bottonLL.sb.setVisibility(View.GONE);
                    return;
                } else {
                    binding.bottonLL.sb.setVisibility(View.VISIBLE);
                }
                if (isCanUpdatePg) {

                    // The casts keep both values in one unit, so a position of 30000 against a
                    // duration of 120000 puts the thumb at a quarter.
                    binding.bottonLL.sb.setMax((int) musicPlayStatus.getDucrtion());
                    binding.bottonLL.sb.setProgress((int) musicPlayStatus.getPostion());
                }

                if (musicPlayStatus.isStatus()) {
                    binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_stop);
                } else {
                    binding.bottonLL.ivPlay.setImageResource(R.mipmap.icon_play);
                }
                try {
                    // Copies the reported duration onto the current song; when no playlist or song
                    // is set yet, the exception is caught and printed.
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
        // onPre changes the playlist in place, so posting the same object again triggers the
        // observers above; a false result posts nothing.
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
     * The list dialog appears only for a playlist that exists and is not empty.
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
