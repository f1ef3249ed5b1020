/*
 * Runs as a foreground service that owns the one MediaPlayer and drives it from EventBus messages:
 * a MusicInfo starts a track, a MusicCtrl toggles pause, and a MusicProgressEvent seeks. onPlay
 * picks a source and hands it to pNetWork, which replaces the player and prepares it
 * asynchronously. The source is the local path, a stored URL, or a URL fetched on an io thread by
 * the track's type. Once a track is loaded, a Runnable on the Handler posts position, duration and
 * playing state to a LiveData every 500 ms. When a track ends, the completion listener reads the
 * shared playlist LiveData and either advances or replays the current track, while the public
 * static isCanPlaysend flag makes onPlay ignore new tracks whenever it is false.
 */
package com.kw.music.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSONObject;
import com.kw.music.MainActivity;
import com.kw.music.MyApplication;
import com.kw.music.R;
import com.kw.music.bean.MusicCtrl;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.bean.MusicProgressEvent;
import com.kw.music.ui.BaseActvity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicSevce extends Service {
    /**
     * Created with the looper of the thread that constructs the service, so the status Runnable
     * and the delayed advance run on the main thread alongside the EventBus MAIN handlers.
     */
    private Handler handler = new Handler();

    /**
     * Reposts itself every time, so once started it keeps running until onDestroy removes it, even
     * when no track is playing.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // Any exception from the player is caught, so the repost below still happens and
            // polling does not stop.
            try {
                if (mediaPlayer != null) {
                    // Position and duration are the player's millisecond values; postValue hands
                    // the latest snapshot to observers on the main thread.
                    BaseActvity.musicStatusLD.postValue(new MusicPlayStatus(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration(), mediaPlayer.isPlaying()));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.postDelayed(run, 500);
        }
    };

    /**
     * Builds the ongoing notification that startForeground needs; tapping it opens MainActivity.
     * On API 26 and above the channel is registered under the same id the builder uses.
     */
    private Notification getNotification(Context context, String title, String message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent startIntent = new Intent(context, MainActivity.class);
        // API 31 and above require a mutability flag on every PendingIntent; this one is never
        // filled in, so immutable is enough.
        int flag = PendingIntent.FLAG_IMMUTABLE;

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, startIntent, flag);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Service_Idaaaa")
                .setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        //兼容Android8.0以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "Service_Idaaaa";
            String CHANNEL_ONE_NAME = "音乐通知";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId(CHANNEL_ONE_ID);
        }
        return mBuilder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Resources r = getResources();
            // The notification text is the app_name string, looked up by name. If this line
            // throws, the catch also skips EventBus registration, and the service then gets no
            // play events.
            startForeground(1, getNotification(this, "音乐播放", r.getString(r.getIdentifier("app_name", "string", getPackageName()))));
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position is handed to seekTo, so it is in milliseconds. The seek-complete listener
     * restarts playback afterwards, even if the player was paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayJingdou(MusicProgressEvent message){
        if(mediaPlayer != null){
            mediaPlayer.seekTo(message.position);
        }
    }
    /**
     * Toggles by the player's current state and keeps the flag in step, so onPlay ignores new
     * tracks while paused. Before the first track the message is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayCtrl(MusicCtrl message){
        if(mediaPlayer != null){
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                isCanPlaysend = false;
            }else{
                mediaPlayer.start();
                isCanPlaysend = true;
            }
        }
    }

    /**
     * The track last requested; the completion handler replays it in any playlist mode other than
     * 0.
     */
    MusicInfo mp3;

    /**
     * Runs on the main thread, as do the controls and the completion, so mp3 and mediaPlayer are
     * touched by one thread only. The URL lookups below that may block run on an io thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlay(MusicInfo musicInfo) {
        // While the flag is false, every new track is dropped until a resume or a seek sets it
        // again.
        if (!isCanPlaysend) {
            return;
        }
        // Returns early only when the same object is passed again while it is playing; an equal
        // track in a new object reloads.
        if (mp3 == musicInfo && mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (mp3 != null && TextUtils.equals(mp3.getId(), musicInfo.getId())) {
                return;
            }
        }
        // Set before the source is resolved, so a later replay uses this track even if its lookup
        // fails.
        mp3 = musicInfo;
        // Source order: local path first, then a stored URL, then a lookup keyed by the track's
        // type.
        if (TextUtils.isEmpty(musicInfo.getLocalPath())) {
            if (!TextUtils.isEmpty(musicInfo.getMusicUrl())) {
                pNetWork(musicInfo.getMusicUrl());
            } else {
                // Only one lookup stays live: a newer request disposes the previous one, so a slow
                // earlier reply cannot start an outdated track.
                if (loadKwUrlDisposable != null) {
                    if (!loadKwUrlDisposable.isDisposed()) {
                        loadKwUrlDisposable.dispose();
                    }
                }
                loadKwUrlDisposable = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // Type 1 asks the songinfo endpoint, type 3 asks BoDianTools, and any
                            // other type queries a per-id source endpoint that also supplies the
                            // duration.
                            if (musicInfo.getType() == 1) {
                                Map<String, String> map = new HashMap<>();
                                map.put("act", "songinfo");
                                map.put("id", musicInfo.getId());
                                map.put("lang", "");
                                String data = MusicFactory.getInstance().postCovertGet("ajax/", map);
                                JSONObject json = JSONObject.parseObject(data);
                                JSONObject dataJSONObject = json.getJSONObject("data");
                                String musicUrl = dataJSONObject.getString("mp3");
                                // A relative value such as /a.mp3 gets the site root prefixed;
                                // values already starting with http are kept unchanged.
                                if (!musicUrl.startsWith("http")) {
                                    musicUrl = "https://zz123.com" + musicUrl;
                                }
                                // Stored on the MusicInfo, so the next onPlay with this object
                                // takes the stored-URL branch and skips the lookup.
                                musicInfo.setMusicUrl(musicUrl);
                                emitter.onNext(musicInfo.getMusicUrl());
                            } else if (musicInfo.getType() == 3) {
                                String musicUrl = BoDianTools.getInstance().getPlayUrl(musicInfo.getId());
                                musicInfo.setMusicUrl(musicUrl);
                                emitter.onNext(musicUrl);
                            } else {
                                String data = MusicFactory.getInstance().download("https://m.kuwo.cn/newh5app/api/mobile/v1/music/src/" + musicInfo.getId(), null);
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                                String musicUrl = dataJSONObject.getString("url");
                                // The duration is read in seconds and stored in milliseconds, so
                                // 215 becomes 215000. A missing "duration" key throws on unboxing,
                                // and the catch turns that into an error.
                                int duration = dataJSONObject.getInteger("duration");
                                musicInfo.setDuration(1000 * duration);

                                musicInfo.setMusicUrl(musicUrl);
                                emitter.onNext(musicUrl);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // tryOnError, unlike onError, does not send the error to the global
                            // RxJava handler when the stream is already disposed.
                            emitter.tryOnError(e);
                        }
                        // A failed lookup ends the stream with an error (as a null URL does), and
                        // that shows "播放失败" as an empty URL does. After an error this is a no-op.
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // observeOn puts this consumer on the main thread, where both the
                                // toast and pNetWork must run.
                                if (TextUtils.isEmpty(s)) {
                                    MyApplication.toast("播放失败！");
                                } else {
                                    pNetWork(s);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                MyApplication.toast("播放失败！");
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
            }
        } else {
            pNetWork(musicInfo.getLocalPath());
        }
    }

    Disposable loadKwUrlDisposable;

    MediaPlayer mediaPlayer;

    private void pNetWork(String source) {
        try {
            String url = source.replace("https:", "http:");
            //重置一下资源文件，这样可以播放另一个url
            if (mediaPlayer != null) {
                // Released first so the old track stops and its native resources are freed; its
                // listeners can no longer fire.
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Uri mediaUri = Uri.parse(url);
            //载入更改后的url资源
            mediaPlayer.setDataSource(MyApplication.getInstance(), mediaUri);
            //处理异步。
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    try {
                        // Uses the field, which is the player just prepared unless a newer track
                        // has already replaced it; the catch absorbs a failing start.
                        MusicSevce.this.mediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning false makes MediaPlayer call the completion listener after an
                    // error as well.
                    return false;
                }
            });
            //播放完成后的动作。
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Completions before 3000 ms are ignored, which covers an early error, so a
                    // broken source cannot start a chain of skips; a 2-second clip ends near 2000
                    // and never auto-advances.
                    if (mediaPlayer.getCurrentPosition() < 3000) {
                        return;
                    }
                    // The 200 ms delay runs on the main Handler; onDestroy clears it if the
                    // service stops first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.toast("即将进行下一曲");
                            try {
                                MusicPlayList value = BaseActvity.musicLD.getValue();
                                // Mode 0 moves the playlist position to getNext() and plays that
                                // entry; any other mode replays mp3.
                                if (value.getModel() == 0) {
                                    if (value != null) {
                                        value.setPostion(value.getNext());
                                    }
                                    if (value.getMusic() != null) {
                                        // Called on the main thread, where the EventBus also
                                        // delivers it. It may call pNetWork directly.
                                        onPlay(value.getMusic());
                                    }
                                    // Posted after the move, so observers receive the new position
                                    // on the main thread.
                                    BaseActvity.musicLD.postValue(value);
                                } else {
                                    // The finished player is no longer playing, so onPlay does not
                                    // return early and reloads the same track, with no second
                                    // lookup once the URL is stored.
                                    onPlay(MusicSevce.this.mp3);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 200);
                }
            });

            //处理快进，快退
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    // A seek also resumes playback, so the flag is set to allow new tracks again.
                    isCanPlaysend = true;
                }
            });
            //异步开始
            mediaPlayer.prepareAsync();
            // Clears any pending status post before posting again, so each new player keeps a
            // single polling loop running.
            handler.removeCallbacks(run);
            handler.postDelayed(run, 100);
            MyApplication.toast("正在加载，请稍后");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started, not bound: returning null means no client can bind.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the status Runnable and a pending advance, releases the player and cancels a
        // lookup still in flight.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (loadKwUrlDisposable != null) {
            loadKwUrlDisposable.dispose();
        }
    }


    /**
     * 是否可以播放声音
     */
    public static boolean isCanPlaysend = true;
}
