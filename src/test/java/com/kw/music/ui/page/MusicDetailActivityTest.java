/*
 * Checks the playback detail screen against songs posted to BaseActvity.musicLD. It covers
 * progress and duration, timed lyrics, play mode, downloading with its database row, the
 * rewarded-ad gate and a song type that loads no lyrics. setUp launches the activity and starts
 * playback through Host, and each test posts a one-song MusicPlayList, then polls the views until
 * they reflect it. position reads the raw position of the newest player Host recorded. highlighted
 * renders the lyrics view onto a bitmap canvas to find the line drawn in the highlight colour.
 */
package com.kw.music.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.kw.music.Host;
import com.kw.music.MyApplication;
import com.kw.music.R;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.view.SMLLyricsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.WebServices;

@RunWith(RobolectricTestRunner.class)
public class MusicDetailActivityTest {
    private MusicDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        detail = Host.launch(MusicDetailActivity.class, null);
        Host.startPlayback(detail);
    }

    private static MusicInfo song(String id, String name, String singer, int type, String mp3) {
        Mp3ListBean b = new Mp3ListBean(id, name, singer, null);
        b.setType(type);
        b.setMp3(mp3);
        return new MusicInfo(b);
    }

    private int position() {
        // The last entry is taken because Host keeps every player created, and the newest one
        // plays the current song.
        return Host.players.get(Host.players.size() - 1).getCurrentPositionRaw();
    }

    private int icon(int id) {
        // Compares the resource id the drawable was created from, so the mode icon is checked
        // without comparing bitmaps.
        return shadowOf(((ImageView) detail.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** The line drawn in the highlight colour. */
    private static String highlighted(SMLLyricsView view) {
        // The bitmap only gives the canvas a size; ShadowCanvas records each text draw, and that
        // record is what is read back.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            // Returns the first text drawn in colour 0xfffd9002, or null when nothing was drawn in
            // it, for example before any lyrics have arrived.
            if (shadow.getDrawnTextEvent(i).paint.getColor() == 0xfffd9002) return shadow.getDrawnTextEvent(i).text;
        }
        return null;
    }

    @Test
    public void followsPlaybackTogglesModeShowsTimedLyricsAndDownloads() {
        MusicInfo song = song("1001", "夜航船", "林子航", 3, null);
        BaseActvity.musicLD.postValue(new MusicPlayList(Collections.singletonList(song), 0));
        SeekBar seekBar = detail.findViewById(R.id.seekBar);
        // the length of the song's audio, 287 s
        assertTrue(Host.runUntil(() -> seekBar.getMax() == 287_000 && seekBar.getProgress() > 0
                && text(R.id.tvTimeDuration).equals("04:47"), 15_000));
        // The progress label is expected to be the seek bar's progress formatted as mm:ss.
        assertEquals(MusicInfo.parseTimeToString(seekBar.getProgress()), text(R.id.tvTimeProgess));

        // the lyrics, timed to the position
        SMLLyricsView lyrics = detail.findViewById(R.id.lyricsView);
        assertTrue(Host.runUntil(() -> lyrics.getLrcLineInfos() != null && lyrics.getLrcLineInfos().size() == 6, 10_000));
        // Clicking the cover shows the lyrics panel, which is checked as visible further down.
        detail.findViewById(R.id.MusicImg).performClick();
        // The start and stop callbacks wrap setProgress as a drag would, and the seek to 16 s is
        // expected once tracking stops.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(seekBar);
        seekBar.setProgress(16_000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertTrue(Host.runUntil(() -> position() >= 16_000, 2_000));
        assertTrue(Host.runUntil(() -> "我在路口等你出现".equals(highlighted(lyrics)), 5_000));
        // a tap on the highlighted (centred) line seeks to its start
        long t = SystemClock.uptimeMillis();
        // The highlighted line is drawn at the view's centre, so a tap there lands on it and is
        // expected to seek back into 15–16 s.
        float x = lyrics.getWidth() / 2f, y = lyrics.getHeight() / 2f;
        lyrics.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        lyrics.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(Host.runUntil(() -> position() >= 15_000 && position() < 16_000, 2_000));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llLyric).getVisibility());

        // Each tap on ivLimt moves to the next mode: first model 1 with the single-loop icon and
        // toast, then the sequential icon and its toast.
        detail.findViewById(R.id.ivLimt).performClick();
        assertEquals(1, BaseActvity.musicLD.getValue().getModel());
        assertEquals(R.mipmap.icon_one, icon(R.id.ivLimt));
        assertTrue(Host.runUntil(() -> "已设为单曲循环".equals(ShadowToast.getTextOfLatestToast()), 1_000));
        detail.findViewById(R.id.ivLimt).performClick();
        assertEquals(R.mipmap.icon_shunxu, icon(R.id.ivLimt));
        assertTrue(Host.runUntil(() -> "已设为循环播放".equals(ShadowToast.getTextOfLatestToast()), 1_000));

        // download: the file and the database row
        View download = null;
        // The download button is found by its label among the touchable views, without using an
        // id.
        for (View v : detail.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "下载".contentEquals(((TextView) v).getText())) download = v;
        }
        download.performClick();
        // The file name is the song name under cacheDir/mp3, and the new database row must point
        // to that file.
        File file = new File(detail.getCacheDir(), "mp3/夜航船.mp3");
        assertTrue(Host.runUntil(() -> ShadowToast.showedToast("下载成功"), 10_000));
        assertTrue(file.length() > 0);
        List<MusicInfo> rows = MyApplication.getInstance().getAppDB().getDao().getAll();
        assertEquals(1, rows.size());
        assertEquals(file.getAbsolutePath(), rows.get(0).getLocalPath());

        // nothing sets the song's singer id, so the singer is shown without ">" and a tap opens nothing
        assertEquals("林子航", text(R.id.tvSonger));
        detail.findViewById(R.id.tvSonger).performClick();
        assertFalse(Host.runUntil(() -> Host.last(MusicListActivity.class) != null, 1_000));
    }

    @Test
    public void aRewardedAdIsShownOnceThenDownloadsStartAtOnce() {
        BaseActvity.musicLD.postValue(new MusicPlayList(Collections.singletonList(song("1001", "夜航船", "林子航", 3, null)), 0));
        assertTrue(Host.runUntil(() -> "夜航船".equals(text(R.id.tvSongName)), 10_000));
        // a loaded ad: it shows once; shown again, it fails and is never dismissed
        int[] shows = {0};
        // Only the first show calls onAdDismissedFullScreenContent; later shows do nothing, so a
        // download that waited on a second ad would never finish.
        detail.rewardedAd = new RewardedAd() {
            FullScreenContentCallback callback;

            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                if (shows[0]++ == 0) callback.onAdDismissedFullScreenContent();
            }
        };
        // The first round is expected to go through the ad and end in a completed download. The
        // second is expected to report the song as already downloaded without showing the ad,
        // which keeps shows at 1.
        for (String toast : new String[]{"下载成功", "夜航船已下载"}) {
            detail.downloadClick(null);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            // The dialog is confirmed only when one is showing, since a round may not show one.
            if (dialog != null && dialog.isShowing()) dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(toast, Host.runUntil(() -> ShadowToast.showedToast(toast), 10_000));
        }
        assertEquals(1, shows[0]);
    }

    @Test
    public void aKugouSongLoadsNoLyrics() {
        BaseActvity.musicLD.postValue(new MusicPlayList(Collections.singletonList(
                song("1002", "风吹过的街", "林子航", 2, "http://media.standin.test/song/1002.mp3")), 0));
        assertTrue(Host.runUntil(() -> "风吹过的街".equals(text(R.id.tvSongName)) && !Host.players.isEmpty(), 10_000));
        // settle lets any lyrics request run before the checks, so an absence of lyrics is not
        // just a matter of timing.
        Host.settle();
        assertFalse(detail.findViewById(R.id.MusicImg).isEnabled());
        assertNull(((SMLLyricsView) detail.findViewById(R.id.lyricsView)).getLrcLineInfos());
        // only the audio is fetched for it
        assertFalse(new ArrayList<>(WebServices.log).stream().anyMatch(l -> l.contains("1002") && !l.contains(" media.standin.test/")));
    }
}
