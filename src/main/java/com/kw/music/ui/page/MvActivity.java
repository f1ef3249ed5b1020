/*
 * Plays a music video full screen from the static bean that startActivity stores. A request on an
 * IO thread fetches a JSON document, and its data.url field is the stream address. On the main
 * thread an empty address closes the screen with a toast, and any other address goes to startPlay.
 * initVideoView wires a VideoView with a MediaController, hides the spinner and back button once
 * the stream is prepared, and shows the back button for three seconds on each touch. onPause
 * records the position and stops playback, onResume reopens the stream and seeks, and onDestroy
 * disposes a pending request.
 */
package com.kw.music.ui.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.kw.music.MyApplication;
import com.kw.music.bean.GeMvBean;
import com.kw.music.common.MusicFactory;
import com.kw.music.databinding.ActivityMvBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MvActivity extends AppCompatActivity {
    private ActivityMvBinding binding;

    /**
     * Stores the bean in a static field that onCreate reads, so every instance shares it and the
     * latest call sets what is played.
     */
    public static void startActivity(Context mContext, GeMvBean mvBean) {
        mContext.startActivity(new Intent(mContext, MvActivity.class));
        bean = mvBean;
    }

    static GeMvBean bean;
    /**
     * Kept so onDestroy can dispose the URL request if the screen closes before the answer
     * arrives.
     */
    Disposable urlDisposable;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a bean there is no id to request, so the screen closes before any network work
        // starts.
        if (bean == null) {
            finish();
            return;
        }
        urlDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                // An exception while downloading or parsing emits an empty string instead of an
                // error, and the consumer turns that into a toast and finish.
                try {
                    JSONObject jsonObject = JSONObject.parseObject(MusicFactory.getInstance().download(String.format("https://kuwo.cn/api/v1/www/music/playUrl?mid=%s&type=mv", bean.getId()), null));
                    String url = jsonObject.getJSONObject("data").getString("url");
                    emitter.onNext(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // An empty address means the lookup failed, so the screen shows a toast and
                // closes.
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(MvActivity.this, "播放失败,", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    startPlay(s, bean.getName());
                }
            }
        }, e -> {

        }, () -> {

        });
    }

    public void startPlay(String url, String name) {
        initVideoView(url);
    }

    ProgressBar progressBar;
    VideoView videoView;
    MediaController mediaController;

    /**
     * Touches views, so it must run on the main thread after binding is set; it is reached from
     * the URL consumer, which observes on the main thread.
     */
    public void initVideoView(String url) {

        progressBar = binding.progressBar;
        videoView = binding.videoView;

        // show(0) keeps the controller on screen until it is hidden, with no timeout.
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.show(0);


        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        // Playback starts only once the stream is prepared, and the spinner and back button are
        // hidden at the same moment.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressBar.setVisibility(View.GONE);
                videoView.start();
                binding.backIv.setVisibility(View.GONE);
            }
        });
        // Each touch shows the back button and schedules a hide after 3000 ms; returning false
        // lets the view still handle the event itself.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.backIv.setVisibility(View.VISIBLE);
                binding.backIv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.backIv.setVisibility(View.GONE);
                    }
                }, 3000);
                return false;
            }
        });
        // Returning true marks the error as handled, so VideoView shows no dialog of its own; the
        // user sees a toast and the screen closes.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                MyApplication.toast("播放失败！请稍后重试");
                finish();
                return true;
            }
        });

        Uri uri = Uri.parse(url);
        videoView.setVideoURI(uri);
        // Type 2 takes the branch that sizes the view to the screen's pixel width and height.
        setVideoViewLayoutParams(0x2);

    }

    // Type 1 stretches the video view to all edges of its parent;
    // any other type gives it the screen's width and height and centers it
    public void setVideoViewLayoutParams(int paramsType) {
        if (0x1 == paramsType) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            videoView.setLayoutParams(params);
        } else {
            // For example a 1080 x 2340 px display gives params of 1080 by 2340, centered in the
            // RelativeLayout.
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);

            //Use the screen's height and width for the video view
            int height = metric.heightPixels;
            int width = metric.widthPixels;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(params);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Playback position in milliseconds saved in onPause; it starts at 0 and is set to -1 after
     * being restored.
     */
    int intPositionWhenPause;

    @Override
    protected void onPause() {
        super.onPause();
        // videoView stays null until a URL has arrived, so pausing before then does nothing.
        if (videoView != null) {
            intPositionWhenPause = videoView.getCurrentPosition();
            videoView.stopPlayback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // The stream released by stopPlayback in onPause is opened again, and the saved
            // position is sought once it is prepared; it is then set to -1 so the branch runs once.
            videoView.resume();
            if (intPositionWhenPause > 0) {
                videoView.seekTo(intPositionWhenPause);
                intPositionWhenPause = -1;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps a late answer from calling finish or touching views of a destroyed
        // activity.
        if (urlDisposable != null && !urlDisposable.isDisposed()) {
            urlDisposable.dispose();
        }
    }
}
