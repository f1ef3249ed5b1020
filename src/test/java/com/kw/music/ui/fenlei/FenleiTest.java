/*
 * Opens the chart and category screens of the fenlei package and checks their lists against
 * WebServices data. Host.texts joins the visible texts with " | ". openSongs taps a row, waits for
 * MusicListActivity, checks its title and returns its song rows once the adapter has items. The
 * tests cover the chart list opening a chart's songs, and the tabbed category screen paging sheets
 * in tens and retrying a failed page on scrolling back to the end. They also cover the
 * single-category screen.
 */
package com.kw.music.ui.fenlei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kw.music.Host;
import com.kw.music.R;
import com.kw.music.ui.page.MusicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.WebServices;

@RunWith(RobolectricTestRunner.class)
public class FenleiTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    /**
     * Every wait allows up to 20 s and fails the test if the condition never holds.
     */
    private static void await(BooleanSupplier done) {
        assertTrue(Host.runUntil(done, 20_000));
    }

    /** Taps the row at position and returns the songs of the list screen it opens, once filled. */
    private static String openSongs(RecyclerView list, int position, String title) {
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, so the
        // position must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        await(() -> Host.last(MusicListActivity.class) != null);
        Activity songs = Host.last(MusicListActivity.class);
        // The list screen takes its title from the tapped row's name.
        assertEquals(title, ((TextView) songs.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rows = songs.findViewById(R.id.list);
        await(() -> rows.getAdapter().getItemCount() > 0);
        return Host.texts(rows);
    }

    @Test
    public void allChartsScreenListsTheChartsAndOneOpensItsSongs() {
        AllBangDanActivity a = Host.launch(AllBangDanActivity.class, null);
        RecyclerView charts = a.findViewById(R.id.mRecyclerView);
        await(() -> charts.getChildCount() == 3);
        assertEquals("热歌榜 | 新歌榜 | 飙升榜", Host.texts(charts));
        assertTrue(openSongs(charts, 2, "飙升榜").startsWith("风吹过的街 | 林子航 | 1 | 一叶舟 | 陈远舟 | 2"));
        // Opening chart 79 asks for page 0 with 30 songs.
        assertTrue(WebServices.log.contains("GET bd-api.kuwo.cn/api/service/category/79/musics?pn=0&rn=30"));
    }

    @Test
    public void allCategoriesScreenHasATabEachWithPagedSheetsThatOpen() {
        AllGeDanActivity a = Host.launch(AllGeDanActivity.class, null);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // The tabs come from a request, so their count is awaited.
        await(() -> tabs.getTabCount() == 4);
        assertEquals("华语 | 流行 | 经典 | 轻音乐", Host.texts(tabs));
        // category 1 holds 13 sheets, in pages of 10
        RecyclerView first = page(a, 0);
        await(() -> first.getAdapter().getItemCount() == 10);
        assertTrue(Host.texts(first).startsWith("夜晚的耳机 | 172.2万 | 通勤路上 | 69.3万"));
        // a failed second page is asked for again when the end is reached again
        WebServices.failing.add("bd-api.kuwo.cn/api/service/category/1/");
        // Scrolling to the last loaded row asks for the second page; it fails and shows the error
        // toast.
        first.scrollToPosition(9);
        await(() -> "网络加载失败，请稍候重试".equals(ShadowToast.getTextOfLatestToast()));
        WebServices.failing.clear();
        // Scrolling away and back reaches the end again, which asks for that page again; with
        // failures cleared it adds the last 3 of 13 sheets.
        first.scrollBy(0, -1000);
        first.scrollBy(0, 1000);
        await(() -> first.getAdapter().getItemCount() == 13);
        // the empty third page ends the paging
        Host.settle();
        assertFalse(WebServices.log.contains("GET bd-api.kuwo.cn/api/service/category/1/playlists?pn=3&rn=10"));

        // Selecting tab 1 makes the pager build the second category's page.
        tabs.getTabAt(1).select();
        RecyclerView second = page(a, 1);
        await(() -> Host.texts(second).equals("独立乐队 | 65.7万 | 民谣与诗 | 83.5万 | 睡前故事 | 32.9万 | 通勤路上 | 69.3万"));
        assertTrue(openSongs(second, 0, "独立乐队").startsWith("晴天的约定 | 苏晚晴 | 1"));
    }

    private static RecyclerView page(FragmentActivity a, int position) {
        // A FragmentPagerAdapter tags each page fragment "android:switcher:" plus the pager id and
        // the position, which is how a page is found here.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position)
                .getView().findViewById(R.id.mRecyclerView);
    }

    @Test
    public void oneCategoryScreenShowsTheSheetsOfTheCategoryAtThatPosition() {
        FragmentActivity host = Host.launch(FragmentActivity.class, null);
        // Position 2 selects category 3, requested as page 0 of 10 sheets.
        OneGeDanActivity.launch(host, "经典", 2);
        await(() -> Host.last(OneGeDanActivity.class) != null);
        OneGeDanActivity a = Host.last(OneGeDanActivity.class);
        assertEquals("经典", ((TextView) a.findViewById(R.id.tvTltle)).getText().toString());
        RecyclerView sheets = a.findViewById(R.id.mRecyclerView);
        await(() -> Host.texts(sheets).equals("雨天咖啡馆 | 82.3万 | 青春纪念册 | 61.0万 | 深夜书房 | 38.0万"));
        assertTrue(WebServices.log.contains("GET bd-api.kuwo.cn/api/service/category/3/playlists?pn=0&rn=10"));
    }
}
