/*
 * Runs the playback service MusicSevce inside a launched MainActivity and watches it through the
 * shadow MediaPlayers Host records, the requests WebServices logs, and the toasts shown. Songs
 * reach the service when a MusicPlayList is posted to BaseActvity.musicLD; MusicCtrl events on the
 * EventBus toggle pause and play, and MusicProgressEvent seeks. Each new song creates a new
 * player, so the last one in Host.players is the current one. The tests cover URL resolution per
 * song type, pause, seek, the play-mode advance at a track's end, a paused service ignoring new
 * queues, errors that must not advance, failed lookups and release on destroy.
 */
package com.kw.music.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import com.kw.music.Host;
import com.kw.music.MainActivity;
import com.kw.music.R;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicCtrl;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.bean.MusicProgressEvent;
import com.kw.music.ui.BaseActvity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.WebServices;

@RunWith(RobolectricTestRunner.class)
public class MusicSevceTest {
    /**
     * Prefix of every playable URL; playing(id) expects exactly this, then the id, then ".mp3".
     */
    private static final String MEDIA = "http://media.standin.test/song/";
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        main = Host.launch(MainActivity.class, null);
        Host.startPlayback(main);
    }

    /** A queue as the lists build it: id, type, and (for Kugou songs) the known URL. */
    private static MusicPlayList queue(int pos, Object... idTypeMp3) {
        List<Mp3ListBean> beans = new ArrayList<>();
        // Arguments come in triples of id, type and URL, so the count must be a multiple of three;
        // queue(0, 1011, 2, url) gives one song.
        for (int i = 0; i < idTypeMp3.length; i += 3) {
            Mp3ListBean b = new Mp3ListBean(String.valueOf(idTypeMp3[i]), "song" + idTypeMp3[i], "singer", null);
            // The type must be passed as an Integer or the cast fails.
            b.setType((Integer) idTypeMp3[i + 1]);
            b.setMp3((String) idTypeMp3[i + 2]);
            beans.add(b);
        }
        return new MusicPlayList(pos, beans);
    }

    private ShadowMediaPlayer player() {
        // Gives null before any player exists, so callers check before reading its state.
        return Host.players.isEmpty() ? null : Host.players.get(Host.players.size() - 1);
    }

    /** Waits until the newest player plays the song of that id. */
    private boolean playing(Object id) {
        // Requires both the STARTED state and the exact source, so a player still preparing, or
        // one playing an older song, does not count.
        return Host.runUntil(() -> player() != null && player().getState() == State.STARTED
                && player().getSourceUri().toString().equals(MEDIA + id + ".mp3"), 15_000);
    }

    private boolean logged(String part) {
        // Copies the log before streaming it, since requests may be added while it is read.
        return new ArrayList<>(WebServices.log).stream().anyMatch(l -> l.contains(part));
    }

    @Test
    public void resolvesAndPlaysASongOfEachType() {
        // Each row holds id, type, known URL (only type 2 has one) and a request fragment the log
        // must show once the song plays; type 2 needs no lookup, so its fragment is null.
        Object[][] songs = {{1001, 1, null, "zz123.com/ajax/?"}, {1002, 2, MEDIA + "1002.mp3", null},
                {1003, 3, null, "bd-api.kuwo.cn/api/service/music/audioUrl/1003"},
                {1004, 4, null, "m.kuwo.cn/newh5app/api/mobile/v1/music/src/1004"}};
        for (Object[] s : songs) {
            BaseActvity.musicLD.postValue(queue(0, s[0], s[1], s[2]));
            assertTrue("song " + s[0], playing(s[0]));
            if (s[3] != null) assertTrue(logged((String) s[3]));
        }
        // After the songs play, the status LiveData reports playing.
        assertTrue(Host.runUntil(() -> BaseActvity.musicStatusLD.getValue().isStatus(), 5_000));
        // Type 1 also fetches song info for its id.
        assertTrue(logged("act=songinfo") && logged("id=1001"));
    }

    @Test
    public void controlsTheTrackAndAdvancesPerPlayMode() {
        BaseActvity.musicLD.postValue(queue(0, 1011, 2, MEDIA + "1011.mp3", 1012, 2, MEDIA + "1012.mp3",
                1013, 2, MEDIA + "1013.mp3"));
        assertTrue(playing(1011));
        // progress reaches the bar, whose length is the song's, 207 s
        ProgressBar bar = main.findViewById(R.id.sb);
        // Needs both the length as max and some progress, so the progress updates have reached the
        // bar.
        assertTrue(Host.runUntil(() -> bar.getMax() == 207_000 && bar.getProgress() > 0, 5_000));
        EventBus.getDefault().post(new MusicCtrl());
        // MusicCtrl is a toggle; the first one pauses the player at once, on the posting thread.
        assertEquals(State.PAUSED, player().getState());
        assertTrue(Host.runUntil(() -> !BaseActvity.musicStatusLD.getValue().isStatus(), 5_000));
        EventBus.getDefault().post(new MusicCtrl());
        assertEquals(State.STARTED, player().getState());
        // a seek while paused plays on from there, and the end still advances
        EventBus.getDefault().post(new MusicCtrl());
        EventBus.getDefault().post(new MusicProgressEvent(20_000));
        assertTrue(Host.runUntil(() -> player().getCurrentPositionRaw() >= 20_000, 5_000));
        // list loop: the track's end plays the next song
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(207_000));
        assertTrue(playing(1012));
        // The move to the next song is announced by a toast.
        assertTrue(ShadowToast.showedToast("即将进行下一曲"));
        // single loop: the end (of 244 s) replays it
        BaseActvity.musicLD.getValue().setPlayModel();
        // Keeps the current player so the check can show that the replay creates a new one rather
        // than rewinding.
        ShadowMediaPlayer first = player();
        // 244 s is the length of 1012, plus one second of margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(244_000 + 1000));
        assertTrue(Host.runUntil(() -> player() != first, 5_000));
        assertTrue(playing(1012));
        // The position stays at 1, the same song.
        assertEquals(1, BaseActvity.musicLD.getValue().getPostion());
        // previous and next (as the bars move the queue)
        for (int[] move : new int[][]{{-1, 1011}, {1, 1012}}) {
            MusicPlayList list = BaseActvity.musicLD.getValue();
            if (move[0] < 0) list.onPre();
            else list.onNext();
            // Reposting the changed queue object is what makes the service play the new position.
            BaseActvity.musicLD.postValue(list);
            assertTrue(playing(move[1]));
        }
    }

    @Test
    public void pausedPlayerIgnoresNewSongsAndAnEarlyEndDoesNotAdvance() {
        BaseActvity.musicLD.postValue(queue(0, 1022, 2, MEDIA + "1022.mp3"));
        assertTrue(playing(1022));
        EventBus.getDefault().post(new MusicCtrl());
        BaseActvity.musicLD.postValue(queue(0, 1021, 2, MEDIA + "1021.mp3", 1022, 2, MEDIA + "1022.mp3"));
        // While paused, a new queue creates no player within a second, and the old one stays
        // paused.
        assertFalse(Host.runUntil(() -> Host.players.size() > 1, 1_000));
        assertEquals(State.PAUSED, player().getState());
        // play resumes and lets new songs through again; the device fails 1021 a second in
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(277_000, 10);
        failing.scheduleErrorAtOffset(1000, 1, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA + "1021.mp3"), failing);
        // This MusicCtrl resumes play, after which a posted queue is accepted again.
        EventBus.getDefault().post(new MusicCtrl());
        BaseActvity.musicLD.postValue(queue(0, 1021, 2, MEDIA + "1021.mp3", 1022, 2, MEDIA + "1022.mp3"));
        assertTrue(playing(1021));
        int created = Host.players.size();
        // Two seconds pass the error point: the player ends in ERROR, yet no new player is made,
        // the position stays 0 and no next-song toast appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(State.ERROR, player().getState());
        assertEquals(created, Host.players.size());
        assertEquals(0, BaseActvity.musicLD.getValue().getPostion());
        assertFalse(ShadowToast.showedToast("即将进行下一曲"));
    }

    @Test
    public void failedLookupsPlayNothing() {
        // a failing Kuwo lookup says so
        WebServices.failing.add("m.kuwo.cn/newh5app/api/mobile/v1/music/src");
        // Type 4 resolves its URL through the lookup path marked as failing above.
        BaseActvity.musicLD.postValue(queue(0, 1004, 4, null));
        assertTrue(Host.runUntil(() -> logged("src/1004"), 10_000));
        // A failed lookup creates no player.
        assertFalse(Host.runUntil(() -> !Host.players.isEmpty(), 1_000));
        assertTrue(ShadowToast.showedToast("播放失败！"));
        // Clears the toast history so the second check cannot see the first toast.
        ShadowToast.reset();
        // a failing BoDian lookup gives an empty URL and says so
        WebServices.failing.add("bd-api.kuwo.cn/api/service/music/audioUrl");
        BaseActvity.musicLD.postValue(queue(0, 1003, 3, null));
        assertTrue(Host.runUntil(() -> ShadowToast.showedToast("播放失败！"), 10_000));
        assertTrue(Host.players.isEmpty());
    }

    @Test
    public void destroyReleasesThePlayer() {
        BaseActvity.musicLD.postValue(queue(0, 1031, 2, MEDIA + "1031.mp3"));
        assertTrue(playing(1031));
        // Calls onDestroy directly on the first MusicSevce among the started services; END is the
        // state a released shadow MediaPlayer reports.
        Host.services.stream().filter(s -> s instanceof MusicSevce).findFirst().get().onDestroy();
        assertEquals(State.END, player().getState());
    }
}
