/*
 * Exercises SearchAdapter directly against a detached FrameLayout parent, with no RecyclerView on
 * screen. adapter(n) builds n rows with ids from 1001 upward and registers a listener that counts
 * more() calls. One test checks the footer that appears past five results, in its loading and
 * finished states; the other checks that the playing marker follows BaseActvity.musicLD.
 */
package com.kw.music.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.Host;
import com.kw.music.R;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.ui.BaseActvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchAdapterTest {
    /**
     * A one-element array so the anonymous listener can increment it; each more() call adds one.
     */
    private final int[] calls = new int[1]; // more
    /**
     * Used only as the parent for onCreateViewHolder, which needs a ViewGroup to inflate into but
     * no layout pass.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    private SearchAdapter adapter(int n) {
        List<Mp3ListBean> list = new ArrayList<>();
        // Row i gets id 1001+i, so row 2 has id "1003", which the playing song matches later.
        for (int i = 0; i < n; i++) list.add(new Mp3ListBean("" + (1001 + i), "song" + i, "singer", ""));
        SearchAdapter a = new SearchAdapter(RuntimeEnvironment.getApplication(), list);
        a.setListener(new SearchAdapter.OnclickListion() {
            public void onclick() {
            }

            public void more() {
                calls[0]++;
            }
        });
        return a;
    }

    private static String text(RecyclerView.ViewHolder h, int id) {
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void footerFollowsMoreThanFiveResultsAndAsksForMoreUntilDone() {
        assertEquals("five results: no footer", 5, adapter(5).getItemCount());
        SearchAdapter a = adapter(6);
        // Six results give seven items: rows of type 0 at positions 0 to 5, and the footer of type
        // 1 at position 6.
        assertEquals(7, a.getItemCount());
        assertEquals(0, a.getItemViewType(5));
        assertEquals(1, a.getItemViewType(6));
        RecyclerView.ViewHolder footer = a.onCreateViewHolder(parent, 1);
        a.onBindViewHolder(footer, 6);
        assertEquals("数据正在加载", text(footer, R.id.tvMsg));
        // Binding the footer while the list is not finished calls more() once per bind.
        assertEquals("binding the loading footer asks for more", 1, calls[0]);
        // setMore(true) marks the list finished: the rebind shows the done text, hides the
        // progress bar and makes no further more() call.
        a.setMore(true);
        a.onBindViewHolder(footer, 6);
        assertEquals("加载完成", text(footer, R.id.tvMsg));
        assertEquals(View.GONE, footer.itemView.findViewById(R.id.pBar).getVisibility());
        assertEquals("a finished list asks for nothing", 1, calls[0]);
    }

    @Test
    public void thePlayingSongsRowIsMarked() {
        SearchAdapter a = adapter(6);
        RecyclerView.ViewHolder row = a.onCreateViewHolder(parent, 0);
        a.onBindViewHolder(row, 2);
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.ivStatus).getVisibility());
        // setValue rather than postValue, so the change is visible at once to the rebind on the
        // same thread; the song's id "1003" equals row 2's.
        BaseActvity.musicLD.setValue(new MusicPlayList(0, Collections.singletonList(new Mp3ListBean("1003", "song2", "singer", ""))));
        a.onBindViewHolder(row, 2);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ivStatus).getVisibility());
    }
}
