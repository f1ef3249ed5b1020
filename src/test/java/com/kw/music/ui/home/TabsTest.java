/*
 * Exercises the main screen's ViewPager tabs, the screens they open, the banner area and the
 * no-network toast. open starts the app through Host.start, turns the pager and polls until a
 * fragment of the wanted class has a view; page finds that fragment among the activity's
 * fragments. row scrolls a position into view before returning its item view, so text reads and
 * clicks work on bound rows. Tests that need a source to fail add it to WebServices.failing before
 * calling open, because the page starts its requests as it opens. Expected row counts come from
 * the served data, with skipped songs and pairing noted beside each wait.
 */
package com.kw.music.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kw.music.Host;
import com.kw.music.MainActivity;
import com.kw.music.MyApplication;
import com.kw.music.R;
import com.kw.music.bean.GeShouBean;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.common.MusicSevce;
import com.kw.music.db.MusicDao;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.page.MusicListActivity;
import com.kw.music.ui.page.MvActivity;
import com.kw.music.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import standin.WebServices;

/** The main screen's tabs, its banner space and its no-network message. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * The activity from the latest open or launch; page reads its fragments, so a launch must come
     * first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    /** Starts the app from its launcher, turns the main screen to that tab and returns its page. */
    private <F extends Fragment> F open(int tab, Class<F> c) throws Exception {
        // main is reassigned here so that page and the test's later lookups use this launch.
        main = Host.start();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(tab);
        // The view check matters because list reads getView, which would still be null for a
        // fragment found before its view was created.
        assertTrue(Host.runUntil(() -> page(c) != null && page(c).getView() != null, 10_000));
        return page(c);
    }

    private <F extends Fragment> F page(Class<F> c) {
        // Returns the first fragment that is an instance of c, subclasses included, or null when
        // none is attached yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    private static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static boolean rows(RecyclerView list, int n) {
        // A list without an adapter counts as not ready instead of throwing, so counts can be
        // polled before the page sets its adapter.
        return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
    }

    /** The row at position i, scrolled into view. */
    private static View row(RecyclerView list, int i) {
        // RecyclerView binds only rows near the visible area, so the row is scrolled in and polled
        // for up to 5 s before its view holder is read.
        list.scrollToPosition(i);
        assertTrue(Host.runUntil(() -> list.findViewHolderForAdapterPosition(i) != null, 5_000));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(RecyclerView list, int i) {
        return Host.texts(row(list, i));
    }

    @Test
    public void homeTabShowsSongsSingersAndMvsAndOpensAnMvAndSearch() throws Exception {
        IndexFragment home = open(0, IndexFragment.class);
        RecyclerView songs = list(home, R.id.list01), singers = list(home, R.id.list03), mvs = list(home, R.id.list04);
        // category 86 of 24 songs, one of them an MV; the 11 singers of group 0 in pairs; the
        // first page of the MV category's 35
        assertTrue(Host.runUntil(() -> rows(songs, 23) && rows(singers, 6) && rows(mvs, 30), 30_000));
        assertEquals("夜航船 | 林子航", text(songs, 0));
        assertEquals("林子航 | 陈远舟", text(singers, 0));
        // Position 1 is MV 1002, whose play URL the player is expected to load below.
        assertEquals("风吹过的街 | 02:54", text(mvs, 1));
        row(mvs, 1).findViewById(R.id.rootView).performClick();
        assertTrue(Host.runUntil(() -> Host.last(MvActivity.class) != null, 10_000));
        VideoView video = Host.last(MvActivity.class).findViewById(R.id.videoView);
        assertTrue(Host.runUntil(() -> "http://media.standin.test/mv/1002.mp4".equals(shadowOf(video).getVideoURIString()), 10_000));

        // The home fragment's view is still reachable after the MV player has opened on top of it.
        home.getView().findViewById(R.id.searchLL).performClick();
        assertTrue(Host.runUntil(() -> Host.last(SearchActivity.class) != null, 10_000));
    }

    @Test
    public void bundledSingerListsStandInWhenTheOnlineListFails() throws Exception {
        // Added before open, so the very first singer request already fails and the bundled list
        // is used.
        WebServices.failing.add("m.kuwo.cn/newh5/artist");
        IndexFragment home = open(0, IndexFragment.class);
        RecyclerView pairs = list(home, R.id.list03);
        // the bundled group 0 holds 4 of the 11 singers online
        assertTrue(Host.runUntil(() -> rows(pairs, 2), 20_000));
        assertEquals("苏晚晴 | 白若溪", text(pairs, 1));

        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        assertTrue(Host.runUntil(() -> page(GeshouFragment.class) != null && page(GeshouFragment.class).getView() != null, 10_000));
        GeshouFragment singers = page(GeshouFragment.class);
        RecyclerView list = list(singers, R.id.list);
        assertTrue(Host.runUntil(() -> rows(list, 4), 20_000));
        singers.getView().findViewById(R.id.rb3).performClick();
        assertTrue(Host.runUntil(() -> rows(list, 2), 20_000));
        assertEquals("青石乐队", text(list, 0));
        // a failing later page brings no second copy of the bundled list
        Host.settle();
        assertTrue(rows(list, 2));
    }

    @Test
    public void songListTabPagesAndSwitchesCategory() throws Exception {
        GeDanFragment tab = open(1, GeDanFragment.class);
        RecyclerView list = list(tab, R.id.list);
        // category 77 (all 56 songs) by 50: one MV and one song without URL skipped
        assertTrue(Host.runUntil(() -> rows(list, 49), 30_000));
        assertEquals("夜航船 | 林子航", text(list, 0));
        assertEquals(View.GONE, tab.getView().findViewById(R.id.newTv).getVisibility());
        // Bringing row 48, the last loaded, into view triggers the second page.
        row(list, 48);
        assertTrue(Host.runUntil(() -> rows(list, 54), 30_000));
        // the empty third page ends the paging
        row(list, 53);
        Host.settle();
        assertFalse(WebServices.log.contains("GET bd-api.kuwo.cn/api/service/category/77/musics?pn=3&rn=50"));

        tab.getView().findViewById(R.id.allItem).performClick();
        // popupWindow is read straight from the fragment; its content view holds the category
        // picker.
        RecyclerView picker = tab.popupWindow.getContentView().findViewById(R.id.rv);
        // Both counts are needed: the adapter can report 7 items before all 7 rows are laid out,
        // and the loop below scans laid-out children only.
        assertTrue(Host.runUntil(() -> rows(picker, 7) && picker.getChildCount() == 7, 5_000));
        View japanese = null;
        for (int i = 0; i < picker.getChildCount(); i++) {
            // Matched on the row's whole joined text, so the label must be the row's only text.
            if ("日韩".equals(Host.texts(picker.getChildAt(i)))) japanese = picker.getChildAt(i);
        }
        assertNotNull(japanese);
        japanese.performClick();
        // Choosing a category closes the picker, reloads the list with that category's 16 songs
        // and puts the category name on the allItem button.
        assertFalse(tab.popupWindow.isShowing());
        assertTrue(Host.runUntil(() -> rows(list, 16), 30_000));
        assertEquals("桜の道 | 藤川遥人", text(list, 0));
        assertEquals("日韩", ((TextView) tab.getView().findViewById(R.id.allItem)).getText().toString());
    }

    @Test
    public void chartsTabShowsTimesAndLoadsMore() throws Exception {
        BangDanFragment tab = open(2, BangDanFragment.class);
        RecyclerView list = list(tab, R.id.list);
        // The same served songs as the song-list tab give 49, then 54 rows; chart rows add the
        // duration after the singer.
        assertTrue(Host.runUntil(() -> rows(list, 49), 30_000));
        assertEquals("夜航船 | 林子航 | 04:47", text(list, 0));
        row(list, 48);
        assertTrue(Host.runUntil(() -> rows(list, 54), 30_000));
        assertEquals("春日来信 | 小满 | 03:42", text(list, 53));
    }

    @Test
    public void singersTabSwitchesGroupAndOpensASingersSongs() throws Exception {
        GeshouFragment tab = open(3, GeshouFragment.class);
        RecyclerView list = list(tab, R.id.list);
        assertTrue(Host.runUntil(() -> rows(list, 11), 20_000));
        assertEquals("林子航", text(list, 0));
        tab.getView().findViewById(R.id.rb1).performClick();
        // the new group replaces the old one
        assertTrue(Host.runUntil(() -> rows(list, 3), 20_000));
        // imgCover1 is the clickable cover inside the row, and clicking it opens MusicListActivity
        // for that singer.
        row(list, 2).findViewById(R.id.imgCover1).performClick();
        assertTrue(Host.runUntil(() -> Host.last(MusicListActivity.class) != null, 10_000));
        MusicListActivity songs = Host.last(MusicListActivity.class);
        RecyclerView rows = songs.findViewById(R.id.list);
        // three songs and the footer
        assertTrue(Host.runUntil(() -> rows(rows, 4), 20_000));
        assertEquals("周牧野", ((TextView) songs.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(text(rows, 0).contains("牧野之歌"));
    }

    @Test
    public void localTabListsPlaysAndDeletesADownloadedSong() throws Exception {
        // The song is fetched from the media host into the app's files directory, so playback
        // reads a real local file.
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "1007.mp3");
        try (InputStream in = new URL("http://media.standin.test/song/1007.mp3").openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        MusicInfo song = new MusicInfo();
        song.setId("1007");
        song.setHash("1007");
        song.setSongName("牧野之歌");
        song.setSingerName("周牧野");
        // 209 000 ms is expected to show as 03:29 in the row, and as the player's duration below.
        song.setDuration(209_000);
        song.setType(3);
        song.setLocalPath(file.getAbsolutePath());
        MusicDao dao = MyApplication.getInstance().getAppDB().getDao();
        // The row is inserted before the tab opens, so the local list reads it on its first load.
        dao.addMusic(song);

        NativeFragment tab = open(4, NativeFragment.class);
        RecyclerView list = list(tab, R.id.list);
        assertTrue(Host.runUntil(() -> rows(list, 1), 10_000));
        assertTrue(text(list, 0).contains("牧野之歌 | 周牧野      03:29"));

        row(list, 0).findViewById(R.id.rootView).performClick();
        // A one-element array lets the lambda store the player it found for the checks after the
        // wait.
        MediaPlayer[] player = {null};
        assertTrue(Host.runUntil(() -> (player[0] = player()) != null && player[0].isPlaying(), 10_000));
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), shadowOf(player[0]).getDataSource());
        assertEquals("the length the file gives", 209_000, player[0].getDuration());

        // ivDel is expected to remove the song from both the list and the database, after which
        // the empty text shows.
        row(list, 0).findViewById(R.id.ivDel).performClick();
        assertTrue(Host.runUntil(() -> rows(list, 0), 10_000));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tvEmpty).getVisibility());
        assertTrue(dao.getAll().isEmpty());
    }

    /**
     * Reads the private mediaPlayer field of the first service Host recorded. It gives null while
     * no service exists, and a renamed field turns into an AssertionError.
     */
    private static MediaPlayer player() {
        try {
            Field f = MusicSevce.class.getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            return Host.services.isEmpty() ? null : (MediaPlayer) f.get(Host.services.get(0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void simpleTabWhenNoSourceAnswersQueuesTheTappedSong() throws Exception {
        // Every bd-api.kuwo.cn request fails, so tab 0 is expected to hold a SimpleFragment rather
        // than IndexFragment.
        WebServices.failing.add("bd-api.kuwo.cn");
        SimpleFragment tab = open(0, SimpleFragment.class);
        RecyclerView list = list(tab, R.id.list);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() >= 20, 30_000));
        assertEquals("夜航船 | 林子航", text(list, 0));
        View third = row(list, 2);
        // The count at tap time is kept because the queue posted to musicLD is expected to hold
        // every shown row, with the tapped position 2 as current.
        int shown = list.getAdapter().getItemCount();
        third.findViewById(R.id.rootView).performClick();
        assertTrue(Host.runUntil(() -> BaseActvity.musicLD.getValue() != null, 5_000));
        MusicPlayList queue = BaseActvity.musicLD.getValue();
        assertEquals(shown, queue.getList().size());
        assertEquals(2, queue.getPostion());
        assertEquals("旧时光", queue.getMusic().getSongName());
    }

    @Test
    public void failedAdsHideTheBannerAndListScreensStillOpen() {
        main = Host.launch(MainActivity.class, null);
        // Launched directly rather than through Host.start; with the ads failing, both banner
        // containers are expected to end up GONE.
        assertTrue(Host.runUntil(() -> main.findViewById(R.id.u3dBannerFL).getVisibility() == View.GONE, 5_000));
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        // The list screen still opens from a singer bean after the ads have failed.
        MusicListActivity.startActivity(main, new GeShouBean("303", "周牧野", ""));
        assertTrue(Host.runUntil(() -> Host.last(MusicListActivity.class) != null, 10_000));
    }

    @Test
    public void resumingWithoutNetworkShowsTheMessage() {
        String message = "没有网络，请检查网络连接！";
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Host.launch(MainActivity.class, null);
        // Gives the first launch a pass while the network is still up; a count of 0 shows that a
        // connected resume stays silent.
        Host.runUntil(() -> true, 0);
        assertEquals(0, ShadowToast.shownToastCount());
        // A disconnected Wi-Fi network, and below no network info at all, each make the next
        // launch show the message once, so the count goes to 1, then 2.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Host.launch(MainActivity.class, null);
        assertTrue(Host.runUntil(() -> ShadowToast.shownToastCount() == 1, 5_000));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(null);
        Host.launch(MainActivity.class, null);
        assertTrue(Host.runUntil(() -> ShadowToast.shownToastCount() == 2, 5_000));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
