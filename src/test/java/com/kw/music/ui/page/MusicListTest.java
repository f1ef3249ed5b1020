/*
 * Exercises MusicListActivity for a singer opened from the home screen and for a song sheet
 * started directly. The tests cover paging through the footer, request order, playing a tapped
 * song and pull to refresh. await polls Host.runUntil for up to 20 seconds, and opened waits for
 * the newest MusicListActivity. The refresh listener is a private field of SwipeRefreshLayout, so
 * it is read through reflection and called directly instead of simulating a pull gesture.
 */
package com.kw.music.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kw.music.Host;
import com.kw.music.R;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.ui.BaseActvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.WebServices;

@RunWith(RobolectricTestRunner.class)
public class MusicListTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    private static void await(BooleanSupplier done) {
        assertTrue(Host.runUntil(done, 20_000));
    }

    private static MusicListActivity opened() {
        await(() -> Host.last(MusicListActivity.class) != null);
        return Host.last(MusicListActivity.class);
    }

    @Test
    public void singersSongsAreListedPageTwoRepeatsNoneAndATapPlaysOne() throws Exception {
        // the first singer of the home screen
        RecyclerView singers = Host.start().findViewById(R.id.list03);
        await(() -> singers.findViewHolderForAdapterPosition(0) != null);
        singers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgCover1).performClick();
        MusicListActivity screen = opened();
        RecyclerView list = screen.findViewById(R.id.list);
        // Each row shows the song name, the singer and a position number, joined by " | ".
        await(() -> Host.texts(list).startsWith("夜航船 | 林子航 | 1 | 风吹过的街 | 林子航 | 2 | 旧时光 | 林子航 | 3"));
        assertEquals("林子航", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        // the footer asks for page 2, where the BoDian fallback finds none of the three again;
        // once page 3 is asked for, page 2 has landed
        await(() -> new ArrayList<>(WebServices.log).stream().anyMatch(l -> l.contains("comprehensive/v2/list") && l.contains("&pn=3&")));
        assertEquals("the three songs and the footer", 4, list.getAdapter().getItemCount());

        // Row 1 is the second song; tapping it posts a play list whose current song is that one.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rootView).performClick();
        await(() -> BaseActvity.musicLD.getValue() != null);
        MusicInfo song = BaseActvity.musicLD.getValue().getMusic();
        assertEquals("风吹过的街 林子航", song.getSongName() + " " + song.getSingerName());

        // a refresh that finds nothing empties the shown list
        WebServices.failing.addAll(Arrays.asList("zz123.com", "bd-api.kuwo.cn", "mobilecdn.kugou.com"));
        // mListener is private, so this lookup depends on that field name inside
        // SwipeRefreshLayout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.srl))).onRefresh();
        // isShown also requires every ancestor to be visible, so the empty text really appears on
        // screen.
        await(() -> screen.findViewById(R.id.emptyTv).isShown());
        assertTrue(Host.runUntil(() -> !Host.texts(list).contains("夜航船"), 5_000));
    }

    @Test
    public void sheetPagesAppendUntilTheEndAndARefreshStartsAgain() throws Exception {
        // sheet 5001 holds 35 songs: pages of 30 and 5, then an empty one
        MusicListActivity.startActivity(Host.launch(FragmentActivity.class, null), new SongSheetBean("5001", "夜晚的耳机", "", 0));
        MusicListActivity screen = opened();
        RecyclerView list = screen.findViewById(R.id.list);
        // 30 songs plus the footer.
        await(() -> list.getAdapter().getItemCount() == 31);
        assertEquals("夜晚的耳机", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(Host.texts(list).startsWith("夜航船 | 林子航 | 1"));
        // Scrolling to the footer at position 30 asks for the next page: 5 more songs, 36 rows.
        list.scrollToPosition(30);
        await(() -> list.getAdapter().getItemCount() == 36);
        list.scrollToPosition(35);
        // After the empty page the footer's text changes, and it then follows the song numbered
        // 35.
        await(() -> Host.texts(list).endsWith("35 | 加载完成"));
        Host.settle();
        String pages = "GET bd-api.kuwo.cn/api/service/category/5001/musics?pn=%d&rn=30";
        List<String> sheetLog = WebServices.log.stream().filter(l -> l.contains("/5001/")).collect(Collectors.toList());
        // Pages are numbered from 0 here; exactly three requests were made, in order, and none was
        // repeated.
        assertEquals(Arrays.asList(String.format(pages, 0), String.format(pages, 1), String.format(pages, 2)), sheetLog);

        // pull to refresh: page 1 again replaces the list
        list.scrollToPosition(0);
        SwipeRefreshLayout srl = screen.findViewById(R.id.srl);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // Back to 31 rows: page 0 replaces the 35 songs instead of being appended to them.
        await(() -> list.getAdapter().getItemCount() == 31);
    }
}
