package com.kw.music.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.Host;
import com.kw.music.R;
import com.kw.music.common.MD5Util;
import com.kw.music.ui.BaseActvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.WebServices;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    /**
     * Fails the test when Host.runUntil gives up before done turns true.
     */
    private static void await(BooleanSupplier done) {
        assertTrue(Host.runUntil(done, 20_000));
    }

    /** Starts the app and opens search from the home screen. */
    private static SearchActivity open() throws Exception {
        Host.start().findViewById(R.id.searchLL).performClick();
        await(() -> Host.last(SearchActivity.class) != null);
        return Host.last(SearchActivity.class);
    }

    private static void search(SearchActivity a, String key) {
        ((EditText) a.findViewById(R.id.etSearch)).setText(key);
        a.findViewById(R.id.tv_search).performClick();
    }

    /**
     * The row must already be laid out. An off-screen position gives a null holder and a
     * NullPointerException.
     */
    private static void tap(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void searchShowsResultsKeepsHistoryAndPlaysATappedResult() throws Exception {
        SearchActivity a = open();
        // With the box still empty this only prompts, and no search starts.
        a.findViewById(R.id.tv_search).performClick();
        await(() -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));

        search(a, "林子航");
        RecyclerView list = a.findViewById(R.id.list);
        await(() -> Host.texts(list).contains("3. | 旧时光 | 林子航"));
        assertTrue(Host.texts(list).startsWith("1. | 夜航船 | 林子航"));
        assertEquals("three results, no footer", 3, list.getAdapter().getItemCount());
        // The empty-box prompt has since been replaced by the searching toast.
        assertEquals("正在为您搜索请稍候..", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("林子航"), MD5Util.readDataOfFile(a, "www"));

        // a tap queues the results and the playback service looks up the tapped song's URL
        WebServices.log.clear();
        // The log was cleared just above, so the await sees only requests made by this tap.
        tap(list, 1, R.id.rootView);
        await(() -> WebServices.log.contains("GET bd-api.kuwo.cn/api/service/music/audioUrl/1002"));
        assertEquals("风吹过的街", BaseActvity.musicLD.getValue().getMusic().getSongName());

        // the next visit shows the history; a tag runs its search
        SearchActivity b = Host.launch(SearchActivity.class, null);
        assertTrue(b.findViewById(R.id.llHistory).isShown());
        RecyclerView tags = b.findViewById(R.id.tagListView);
        await(() -> "林子航".equals(Host.texts(tags)));
        tap(tags, 0, R.id.tv_tag);
        RecyclerView results = b.findViewById(R.id.list);
        await(() -> Host.texts(results).contains("旧时光"));
        // A tapped tag fills the box with its term as well as running the search.
        assertEquals("林子航", ((EditText) b.findViewById(R.id.etSearch)).getText().toString());
        assertFalse(b.findViewById(R.id.llHistory).isShown());

        // a term wider than the screen still fits the history grid; clearing empties the saved history
        String longTerm = "夜航船".repeat(90);
        search(b, longTerm);
        SearchActivity c = Host.launch(SearchActivity.class, null);
        await(() -> Host.texts(c.findViewById(R.id.tagListView)).startsWith(longTerm));
        c.findViewById(R.id.tvClearAllhistory).performClick();
        assertFalse(c.findViewById(R.id.llHistory).isShown());
        assertEquals(Collections.emptyList(), MD5Util.readDataOfFile(c, "www"));
    }

    @Test
    public void emptyResultsFallBackToKugouEachNewSearchReplacesTheRowsAndMoreBringsPageTwo() throws Exception {
        SearchActivity a = open();
        // The owner is the fragment in R.id.container, so this is the instance that fragment
        // already uses, not a new one.
        SearchViewModel vm = new ViewModelProvider(a.getSupportFragmentManager().findFragmentById(R.id.container))
                .get(SearchViewModel.class);
        RecyclerView list = a.findViewById(R.id.list);
        search(a, "zzzz");
        await(() -> vm.loadLD.getValue() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(a.findViewById(R.id.emptyTv).isShown());
        assertTrue(WebServices.log.stream().anyMatch(l -> l.startsWith("GET mobilecdn.kugou.com") && l.contains("keyword=zzzz")));

        search(a, "林子航");
        await(() -> list.getAdapter().getItemCount() == 3);
        assertFalse(a.findViewById(R.id.emptyTv).isShown());
        // BoDian lists this song only as an MV, so it comes from the Kugou fallback
        search(a, "Blue Tide");
        await(() -> Host.texts(list).startsWith("1. | Blue Tide | Blue Harbor"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(2, vm.mp3LD.getValue().get(0).getType());

        // every song is in the 热门 category: 49 of the first 50 play (1050 is an MV), then the
        // footer brings page 2, from 1051 on (1052 has no URL)
        search(a, "热门");
        await(() -> list.getAdapter().getItemCount() == 50);
        list.scrollToPosition(49);
        // Also waits for row 49 to be bound, since the assertion below reads its holder.
        await(() -> list.getAdapter().getItemCount() == 55 && list.findViewHolderForAdapterPosition(49) != null);
        assertEquals("50. | Maple Leaves | Maple Road", Host.texts(list.findViewHolderForAdapterPosition(49).itemView));

        // a repeated keyword keeps its place in the history, newest first
        search(a, "林子航");
        // This is read with no wait after the search, so the history must be saved when search is
        // tapped, not when results arrive. Five searches leave four entries.
        assertEquals(Arrays.asList("热门", "Blue Tide", "林子航", "zzzz"), MD5Util.readDataOfFile(a, "www"));
        // a search with no results after one with results empties the rows
        search(a, "zzzz");
        await(() -> list.getChildCount() == 0);
    }
}
