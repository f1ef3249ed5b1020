/*
 * Shows the current track with its cover, blurred background, seek bar, time labels and two lyric
 * views kept in step with playback, and turns the user's taps into playback commands. Three
 * observed values drive the screen. musicLD carries the playlist and its current track.
 * musicStatusLD carries the position, duration and playing state. viewModel.lrcLD delivers lyrics
 * after a track change has reset the lyric views and asked the view model to load them. Commands
 * leave as EventBus posts or as changes to the shared playlist value, and a download goes through
 * a rewarded ad only when one has finished loading.
 */
package com.kw.music.ui.page;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.kw.music.MyApplication;
import com.kw.music.R;
import com.kw.music.bean.GeShouBean;
import com.kw.music.bean.MusicCtrl;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.bean.MusicProgressEvent;
import com.kw.music.common.MusicSevce;
import com.kw.music.databinding.ActivityMusicDetailBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.view.SMLLyricsView;
import com.evdavel.hp.lyrics.LyricsReader;
import com.evdavel.hp.lyrics.utils.ColorUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MusicDetailActivity extends BaseActvity {
    private ActivityMusicDetailBinding binding;
    private MusicDetailViewModel viewModel;
    /**
     * False while the user drags the seek bar, so status updates do not move the thumb under the
     * finger; the end of the drag sets it back to true.
     */
    private boolean isCanUpdatePg = true;

    /**
     * Passes no extras, because the screen reads everything it shows from musicLD.
     */
    public static void launch(final Context context) {
        context.startActivity(new Intent(context, MusicDetailActivity.class));
    }


    /**
     * Normal and highlight paint colours for the floating view and the full lyric view; the two
     * entries of each array are equal.
     */
    int[] floatPaintColors = {ColorUtils.parserColor("#ffffff"), ColorUtils.parserColor("#ffffff")};
    int[] floatPaintHLColors = {ColorUtils.parserColor("#fd9002"), ColorUtils.parserColor("#fd9002")};
    int[] lyricsPaintColors = {ColorUtils.parserColor("#ffffff"), ColorUtils.parserColor("#ffffff")};
    int[] lyricsPaintHLColors = {ColorUtils.parserColor("#fd9002"), ColorUtils.parserColor("#fd9002")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMusicDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity through ViewModelProvider, so it outlives configuration changes;
        // its lrcLD is observed further down.
        viewModel = new ViewModelProvider(this).get(MusicDetailViewModel.class);
        // Runs for every value set on musicLD, including the re-posts of the same playlist object
        // made by onPrevClick and onNextClick.
        musicLD.observe(this, new Observer<MusicPlayList>() {
            @Override
            public void onChanged(final MusicPlayList it) {
                MusicInfo musicInfo = it.getMusic();
                if (musicInfo == null) {
                    return;
                }
                if (it.getMusic() != null) {
                    binding.tvSongName.setText(it.getMusic().getSongName());
                    binding.tvSonger.setText(it.getMusic().getSingerName());
                    // The progress label starts at 00:00 until the first status update overwrites
                    // it.
                    binding.tvTimeProgess.setText("00:00");
                    binding.tvTimeDuration.setText(it.getMusic().getDurationText());
                    if (!TextUtils.isEmpty(it.getMusic().getImgUrl())) {
                         binding.MusicImg.setImageURI(it.getMusic().getImgUrl());
                    }
                    // Model 0 shows the list-loop icon and any other value shows the single-repeat
                    // icon, the same mapping onLimtClick uses.
                    if (it.getModel() == 0) binding.ivLimt.setImageResource(R.mipmap.icon_shunxu);
                    else binding.ivLimt.setImageResource((R.mipmap.icon_one));

                    // Both views drop the previous track's lyrics and show loading before the new
                    // ones are requested, so old lines never scroll against the new track's
                    // timing.
                    binding.floatLyricsView.setLyricsReader(null);
                    binding.lyricsView.setLyricsReader(null);
                    binding.floatLyricsView.setLrcStatus(SMLLyricsView.STATUS_LOADING);
                    binding.lyricsView.setLrcStatus(SMLLyricsView.STATUS_LOADING);

                    // For type 2 tracks the cover cannot be clicked and no lyrics are requested,
                    // so both views stay in the loading state and the lyric panel cannot be
                    // opened.
                    if (musicInfo.getType() == 2) {
                        binding.MusicImg.setEnabled(false);
                    } else {
                        binding.MusicImg.setEnabled(true);
                        viewModel.loadLrc(musicInfo);
                    }

                    // Announces the newly shown track on EventBus to any subscribers.
                    EventBus.getDefault().post(musicInfo);

                }
            }
        });

        musicStatusLD.observe(this, new Observer<MusicPlayStatus>() {
            @Override
            public void onChanged(MusicPlayStatus it) {
                if (it == null) return;
                if (isCanUpdatePg) {
                    // Duration and position are cast to int and used unchanged as seek bar values,
                    // so onProgressChanged can format a progress value with parseTimeToString
                    // directly.
                    binding.seekBar.setMax((int) it.getDucrtion());
                    binding.seekBar.setProgress((int) it.getPostion());
                }
                if (it.isStatus()) {
                    binding.ivPlay.setImageResource(R.mipmap.icon_stop);
                } else {
                    binding.ivPlay.setImageResource(R.mipmap.icon_play);
                }
                binding.tvTimeProgess.setText(MusicInfo.parseTimeToString(it.getPostion()));
                binding.tvTimeDuration.setText(MusicInfo.parseTimeToString(it.getDucrtion()));
                // Copies the player's reported duration into the track. If there is no playlist or
                // no track yet, the failed call chain is caught and printed.
                try {
                    musicLD.getValue().getMusic().setDuration(it.getDucrtion());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Advances a lyric view only once it holds lines; otherwise the view keeps its
                // loading or none status.
                if (binding.floatLyricsView.getLrcLineInfos() != null && !binding.floatLyricsView.getLrcLineInfos().isEmpty()) {
                    binding.floatLyricsView.play((int) it.getPostion());
                }
                if (binding.lyricsView.getLrcLineInfos() != null && !binding.lyricsView.getLrcLineInfos().isEmpty()) {
                    binding.lyricsView.play((int) it.getPostion());
                }

            }
        });

        // Readers are keyed by track hash, so the lookup below picks only the current track's
        // lyrics. If the map holds lyrics only for a previous track, the current hash finds
        // nothing and both views switch to the none status.
        viewModel.lrcLD.observe(this, new Observer<HashMap<String, LyricsReader>>() {
            @Override
            public void onChanged(final HashMap<String, LyricsReader> it) {
                try {
                    // The cover is refreshed here and prefers the cover URL when one is set,
                    // falling back to the image URL. The background blur always uses the image
                    // URL, with 50 iterations and radius 5.
                    if (!TextUtils.isEmpty(musicLD.getValue().getMusic().getImgUrl())) {
                        if (TextUtils.isEmpty(musicLD.getValue().getMusic().getCoverUrl()))
                            binding.MusicImg.setImageURI(musicLD.getValue().getMusic().getImgUrl());
                        else
                            binding.MusicImg.setImageURI(musicLD.getValue().getMusic().getCoverUrl());
                        showUrlBlur(binding.playBgImg, musicLD.getValue().getMusic().getImgUrl(), 50, 5);
                    }
                    // A singer id above 0 adds the arrow marker; gotoSinger uses the same test to
                    // decide whether the name opens anything.
                    if (musicLD.getValue().getMusic().getSingerId() > 0) {
                        binding.tvSonger.setText(musicLD.getValue().getMusic().getSingerName() + "   >");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (it == null || musicLD.getValue() == null) return;
                MusicInfo musicInfo = musicLD.getValue().getMusic();
                if (musicInfo == null) return;
                LyricsReader lyricsReader = it.get(musicInfo.getHash());
                try {
                    if (lyricsReader != null) {
                        binding.floatLyricsView.setLyricsReader(lyricsReader);
                        // The full lyric view is reinitialised before it receives the new reader,
                        // while the floating view takes the reader directly.
                        binding.lyricsView.initLrcData();
                        binding.lyricsView.setLyricsReader(lyricsReader);
                    } else {
                        binding.floatLyricsView.setLrcStatus(SMLLyricsView.STATUS_NONE);
                        binding.lyricsView.setLrcStatus(SMLLyricsView.STATUS_NONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Colours and 50f font sizes are applied once at creation, before any lyrics arrive.
        binding.floatLyricsView.setPaintColor(floatPaintColors);
        binding.lyricsView.setPaintColor(lyricsPaintColors);
        binding.floatLyricsView.setPaintHLColor(floatPaintHLColors);
        binding.lyricsView.setPaintHLColor(lyricsPaintHLColors);

        binding.lyricsView.initLrcData();
        binding.floatLyricsView.initLrcData();

        binding.floatLyricsView.setExtraLrcFontSize(50f, true);
        binding.floatLyricsView.setFontSize(50f, true);
        binding.lyricsView.setFontSize(50f, true);
        binding.lyricsView.setExtraLrcFontSize(50f, true);

        binding.floatLyricsView.setLrcStatus(SMLLyricsView.STATUS_LOADING);
        binding.lyricsView.setLrcStatus(SMLLyricsView.STATUS_LOADING);


        // Returning false leaves the event to the lyric view itself, so scrolling and its play
        // button keep working alongside this tap check.
        binding.lyricsView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stores the press time so the release can be measured against the 200 ms
                    // limit. For example, a press at 1000 and a release at 1150 counts as a tap.
                    touchDownTime = System.currentTimeMillis();
                }
                // a short tap outside the play button switches back to the cover view
                if (event.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - touchDownTime < 200
                        && !binding.lyricsView.isPlayClick(event)) {
                    binding.MusicImg.setVisibility(View.VISIBLE);
                    binding.floatLyricsView.setVisibility(View.VISIBLE);
                    binding.llLyric.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // The play button inside the lyric view seeks by posting the same MusicProgressEvent that
        // the seek bar sends when a drag ends.
        binding.lyricsView.setOnLrcClickListener(new SMLLyricsView.OnLrcClickListener() {
            @Override
            public void onLrcPlayClicked(int progress) {
                EventBus.getDefault().post(new MusicProgressEvent(progress));
            }
        });

        // Tapping the cover hides it and the floating view and shows the full lyric panel; the
        // touch listener above switches back.
        binding.MusicImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.MusicImg.setVisibility(View.GONE);
                binding.floatLyricsView.setVisibility(View.GONE);
                binding.llLyric.setVisibility(View.VISIBLE);
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the label both while the user drags and whenever a status update sets
                // the progress.
                binding.tvTimeProgess.setText(MusicInfo.parseTimeToString(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isCanUpdatePg = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is posted once, when the finger lifts, rather than on every progress
                // change during the drag.
                isCanUpdatePg = true;
                EventBus.getDefault().post(new MusicProgressEvent(seekBar.getProgress()));
            }
        });
        // One rewarded ad is requested each time the activity is created; until it loads,
        // rewardedAd stays null.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                // The loaded ad is kept for downloadClick. A failed load, or showing it, clears
                // it, so the download falls back to running directly.
                MusicDetailActivity.this.rewardedAd = rewardedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                MusicDetailActivity.this.rewardedAd = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both lyric views are released before the activity's own teardown.
        binding.floatLyricsView.release();
        binding.lyricsView.release();
        super.onDestroy();
    }

    public void backClick(View view) {
        finish();
    }

    public void onLimtClick(View view) {
        if (musicLD.getValue() == null) return;
        // The playlist changes its mode first, and the icon and toast then follow the resulting
        // model value, announcing list looping or single-track repeat.
        musicLD.getValue().setPlayModel();
        if (musicLD.getValue().getModel() == 0) {
            binding.ivLimt.setImageResource(R.mipmap.icon_shunxu);
            MyApplication.toast("已设为循环播放");
        } else {
            binding.ivLimt.setImageResource(R.mipmap.icon_one);
            MyApplication.toast("已设为单曲循环");
        }
    }

    public void onPrevClick(View view) {
        if (musicLD.getValue() == null) return;
        // Sets the static flag on MusicSevce before every user-driven playback change: previous,
        // play and next.
        MusicSevce.isCanPlaysend = true;
        // onPre reports whether the track changed. Only then is the same playlist posted again, so
        // every observer, this screen included, refreshes on the main thread.
        if (musicLD.getValue().onPre()) musicLD.postValue(musicLD.getValue());
    }

    public void onPlayClick(View view) {
        MusicSevce.isCanPlaysend = true;
        // Sends a MusicCtrl event. The play icon changes only when a later status update reports
        // the new playing state.
        EventBus.getDefault().post(new MusicCtrl());
    }

    public void onNextClick(View view) {
        if (musicLD.getValue() == null) return;
        MusicSevce.isCanPlaysend = true;
        if (musicLD.getValue().onNext()) musicLD.postValue(musicLD.getValue());
    }

    public void onListClick(View view) {
        ListDialog playlistDialog = new ListDialog();
        // Shows the playlist dialog with the fragment tag "1".
        playlistDialog.show(getSupportFragmentManager(), "1");
    }

    public void downloadClick(View view) {
        // Returns silently when there is no playlist or no current track, so the dialog never
        // opens without something to download.
        if (musicLD == null || musicLD.getValue() == null) return;
        final MusicInfo musicInfo = musicLD.getValue().getMusic();
        if (musicInfo == null) return;
        // With no rewarded ad loaded, either because loading failed or has not finished or the
        // ad was already shown, the download starts at once without a dialog.
        if(rewardedAd==null){
            viewModel.download(musicInfo, this);
            return;
        }
        //初始化对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //给对话框设置内容
        builder.setTitle("观看一条广告，立刻下载");
        // Cancelling only closes the dialog and keeps the loaded ad for the next tap.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The download starts when the ad is closed, not when the reward is earned. The
                // reward listener does nothing, so closing the ad early still downloads.
                rewardedAd.setFullScreenContentCallback( new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        viewModel.download(musicInfo, MusicDetailActivity.this);
                    }
                });
                rewardedAd.show(MusicDetailActivity.this, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {

                    }
                });
                // An ad shows only once, so the next download starts at once.
                rewardedAd = null;
            }
        });
        builder.show();
    }

    /**
     * Shared by the load callback and downloadClick; null means the next download starts without
     * the ad dialog.
     */
    RewardedAd rewardedAd = null;

    /**
     * Builds a Fresco request that box-blurs the image the given number of times at the given
     * radius, and reuses the view's old controller. Any exception is printed, and the view keeps
     * its previous image.
     */
    public static void showUrlBlur(SimpleDraweeView simpleDraweeView, String urlStr, int iterations, int blurRadius) {
        try {
            Uri uri = Uri.parse(urlStr);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                    .build();

            simpleDraweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(simpleDraweeView.getController())
                    .setImageRequest(request)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Time in milliseconds of the last ACTION_DOWN on the lyric view, compared with the release
     * time to detect a short tap.
     */
    long touchDownTime = 0;

    /**
     * Opens the singer's song list only for a singer id above 0, passing the id as a string
     * together with the singer name and image URL.
     */
    public void gotoSinger(View view) {
        if (musicLD.getValue() == null || musicLD.getValue().getMusic() == null) return;
        if (musicLD.getValue().getMusic().getSingerId() > 0) {
            MusicListActivity.startActivity(this, new GeShouBean(String.valueOf(musicLD.getValue().getMusic().getSingerId()),
                    musicLD.getValue().getMusic().getSingerName(), musicLD.getValue().getMusic().getImgUrl()));
        }
    }
}
