/*
 * Drives the MV list page and the MV player against the recorded web services. setUp attaches
 * MvFragment to a bare FragmentActivity and keeps its RecyclerView. Each test then waits on that
 * list through await, which fails the test if its condition is not met in time. Failures are
 * injected by adding URL fragments to WebServices.failing, and requests are checked against
 * WebServices.log. A failing entry must therefore be cleared before the retry it is meant to
 * allow.
 */
package com.kw.music.ui.home;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.Host;
import com.kw.music.R;
import com.kw.music.ui.page.MvActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.function.BooleanSupplier;

import standin.WebServices;

@RunWith(RobolectricTestRunner.class)
public class MvTest {
    private FragmentActivity host;
    private RecyclerView list;

    /** MvFragment in a plain activity (it gets the app theme from the manifest's application). */
    @Before
    public void setUp() throws Exception {
        Host.prepare();
        host = Host.launch(FragmentActivity.class, null);
        // commitNow attaches the fragment synchronously, so its view and R.id.list already exist
        // when the next line looks them up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MvFragment.newInstance()).commitNow();
        list = host.findViewById(R.id.list);
    }

    /**
     * Wraps Host.runUntil so that a condition still unmet after 20 000 ms fails the test instead
     * of returning false.
     */
    private static void await(BooleanSupplier done) {
        assertTrue(Host.runUntil(done, 20_000));
    }

    @Test
    public void mvListShowsACategoryAnotherCategoryAndMore() {
        // the first category holds 35 MVs, in pages of 30
        await(() -> list.getAdapter().getItemCount() == 30);
        assertTrue(Host.texts(list).startsWith("夜航船 | 04:47 | 风吹过的街 | 02:54"));
        // a failed second page is asked for again, and the empty third one ends the paging
        WebServices.failing.add("www.kuwo.cn/api/www/music/mvList");
        list.scrollToPosition(29);
        Host.settle();
        WebServices.failing.clear();
        // Scrolling up and back down reaches the end again, which makes the list ask for that page
        // a second time, now answered: 30 + 5 = 35 rows.
        list.scrollBy(0, -10000);
        list.scrollBy(0, 10000);
        await(() -> list.getAdapter().getItemCount() == 35);
        Host.settle();
        // settle lets any further page request run first, so this check would catch a request for
        // pn=3.
        assertFalse(WebServices.log.stream().anyMatch(r -> r.contains("mvList") && r.contains("pn=3&")));

        // rb2 switches category: its 16 MVs replace the first category's rows rather than being
        // appended, and its first page is requested with pn=1&rn=30.
        host.findViewById(R.id.rb2).performClick();
        await(() -> Host.texts(list).startsWith("桜の道"));
        assertEquals(16, list.getAdapter().getItemCount());
        assertTrue(WebServices.log.contains("GET www.kuwo.cn/api/www/music/mvList?pid=236742444&pn=1&rn=30"));
    }

    @Test
    public void mvPlayerPlaysTheFetchedUrlAndClosesWhenTheFetchFails() {
        // At least two rows must be laid out before the second one, MV 1002, can be clicked.
        await(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        await(() -> Host.last(MvActivity.class) != null);
        MvActivity player = Host.last(MvActivity.class);
        VideoView video = player.findViewById(R.id.videoView);
        await(() -> "http://media.standin.test/mv/1002.mp4".equals(shadowOf(video).getVideoURIString()));
        assertTrue(WebServices.log.contains("GET kuwo.cn/api/v1/www/music/playUrl?mid=1002&type=mv"));
        // to the background and back: the stream released on pause is opened again
        getInstrumentation().callActivityOnPause(player);
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
        getInstrumentation().callActivityOnResume(player);
        assertEquals(ShadowVideoView.RESUME, shadowOf(video).getCurrentVideoState());

        // With playUrl failing, opening the first row gives a new MvActivity that finishes itself,
        // shows the toast and never gets a video URI; the await compares against player so that it
        // waits for the new instance.
        WebServices.failing.add("kuwo.cn/api/v1/www/music/playUrl");
        list.getChildAt(0).performClick();
        await(() -> Host.last(MvActivity.class) != player && Host.last(MvActivity.class).isFinishing());
        assertEquals("播放失败,", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf((VideoView) Host.last(MvActivity.class).findViewById(R.id.videoView)).getVideoURIString());
    }
}
