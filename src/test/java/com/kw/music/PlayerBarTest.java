/*
 * Drives the main screen's bottom player bar under Robolectric. Setup launches MainActivity,
 * starts playback through Host and posts a three-song queue to the shared BaseActvity.musicLD;
 * each test then waits on views and on the newest shadow MediaPlayer. The first test checks the
 * bar's title, singer and play/pause icon. It also checks that next and previous change both the
 * title and the player's source, and that tapping the bar opens MusicDetailActivity. The second
 * opens the queue dialog, checks that only the playing row is marked, and taps the third row to
 * switch songs.
 */
package com.kw.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.page.MusicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The mini player bar of the main screen and the queue dialog it opens. */
@RunWith(RobolectricTestRunner.class)
public class PlayerBarTest {
    /**
     * Each row is id, title, singer; the id also names the media file the player must load, so
     * showing(1) expects a source ending in "1004.mp3".
     */
    private static final String[][] SONGS = {{"1001", "夜航船", "林子航"}, {"1004", "远方的信", "陈远舟"},
            {"1007", "牧野之歌", "周牧野"}};
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        main = Host.launch(MainActivity.class, null);
        Host.startPlayback(main);
        List<Mp3ListBean> beans = new ArrayList<>();
        for (String[] s : SONGS) {
            Mp3ListBean b = new Mp3ListBean(s[0], s[1], s[2], null);
            // Type 2 songs carry their own URL, set on the next line, so playback starts without a
            // lookup request.
            b.setType(2);
            b.setMp3("http://media.standin.test/song/" + s[0] + ".mp3");
            beans.add(b);
        }
        // postValue delivers on the main looper, so observers see the queue only once the tests
        // run the looper through Host.runUntil.
        BaseActvity.musicLD.postValue(new MusicPlayList(0, beans));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Compares the resource id the play button's drawable was created from, since the icon is
     * swapped by resource, not by a view state.
     */
    private boolean playIcon(int res) {
        return Host.runUntil(() -> shadowOf(((ImageView) main.findViewById(R.id.ivPlay)).getDrawable())
                .getCreatedFromResId() == res, 5_000);
    }

    /**
     * A song counts as shown only when the title matches and the most recently created player's
     * source ends with that song's id, so a title change alone is not enough.
     */
    private boolean showing(int song) {
        return Host.runUntil(() -> SONGS[song][1].equals(text(R.id.tvTitle)) && !Host.players.isEmpty()
                && String.valueOf(Host.players.get(Host.players.size() - 1).getSourceUri()).endsWith(SONGS[song][0] + ".mp3"), 10_000);
    }

    @Test
    public void showsTheSongAndItsButtonsActAndOpensNowPlaying() {
        assertTrue(showing(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottonLL).getVisibility());
        assertEquals("林子航", text(R.id.tvName));
        // The stop icon shows while playing; each tap toggles it to play and back.
        assertTrue(playIcon(R.mipmap.icon_stop));
        main.findViewById(R.id.ivPlay).performClick();
        assertTrue(playIcon(R.mipmap.icon_play));
        main.findViewById(R.id.ivPlay).performClick();
        assertTrue(playIcon(R.mipmap.icon_stop));
        main.findViewById(R.id.ivNext).performClick();
        assertTrue(showing(1));
        main.findViewById(R.id.ivPre).performClick();
        assertTrue(showing(0));
        main.findViewById(R.id.bottonLL).performClick();
        assertTrue(Host.runUntil(() -> Host.last(MusicDetailActivity.class) != null, 5_000));
    }

    @Test
    public void queueDialogMarksThePlayingSongAndPlaysATappedOne() {
        assertTrue(showing(0));
        main.findViewById(R.id.ivList).performClick();
        // The queue dialog is found by the fragment tag "1" under which the activity shows it.
        assertTrue(Host.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null, 5_000));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        RecyclerView list = dialog.getView().findViewById(R.id.list);
        assertTrue(Host.runUntil(() -> list.getChildCount() == 3, 5_000));
        for (int i = 0; i < 3; i++) {
            assertTrue(Host.texts(list.getChildAt(i)).contains(SONGS[i][1]));
            // Only the row at the queue's starting position 0 shows its status icon.
            assertEquals(i == 0, list.getChildAt(i).findViewById(R.id.ivStatus).getVisibility() == View.VISIBLE);
        }
        list.getChildAt(2).findViewById(R.id.rootView).performClick();
        assertTrue(showing(2));
        // Tapping a row also moves the shared queue's position, here to 2.
        assertEquals(2, BaseActvity.musicLD.getValue().getPostion());
        // The dialog is gone once the tapped song has started.
        assertTrue(Host.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("1") == null, 5_000));
    }
}
