/*
 * Tests the BoDianTools singleton against the responses served through WebServices. It covers the
 * source check test() and the category list getClassify, which depend on the same host, and time
 * formatting. It also covers empty results for unknown song ids, and a search that resolves song
 * URLs through an MD5 key. Failures are set up by adding a host to WebServices.failing before a
 * call and clearing it afterwards.
 */
package com.kw.music.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kw.music.Host;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.GeDanSortBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.WebServices;

@RunWith(RobolectricTestRunner.class)
public class BoDianToolsTest {
    /**
     * The shared instance keeps state between calls, so a failed load must not stop the next
     * getClassify from fetching again.
     */
    private final BoDianTools tools = BoDianTools.getInstance();

    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    @Test
    public void categoryCheckFillsCategoriesWithTheirSubCategories() {
        WebServices.failing.add("bd-api.kuwo.cn");
        // With the host failing, test() is false and getClassify gives null rather than an empty
        // list.
        assertFalse(tools.test());
        assertNull(tools.getClassify());
        WebServices.failing.clear();
        List<String> names = new ArrayList<>();
        // the first call loads them
        for (GeDanSortBean b : tools.getClassify()) names.add(b.getUrl() + b.getName() + b.getType());
        // a category with sub-categories stands for them, not itself
        assertEquals("[86推荐1, 77热门1, 91快乐1, 92伤感1, 93华语1, 94日韩1, 95欧美1]", names.toString());
        // Once the categories have loaded, the check passes.
        assertTrue(tools.test());
    }

    @Test
    public void timesCountMinutesPastAnHourAndUnknownSongsGiveEmptyUrlAndLyrics() {
        // Seconds become mm:ss with minutes not wrapped at the hour: 3661 s is 61 min 1 s,
        // "61:01".
        assertEquals("00:05", tools.getTime(5));
        assertEquals("61:01", tools.getTime(3661));
        // An id the services don't know gives an empty string, not null, for both URL and lyrics.
        assertEquals("", tools.getPlayUrl("9999"));
        assertEquals("", tools.getLrc("9999"));
    }

    @Test
    public void kugouSearchGetsUrlsThroughTheMd5Key() {
        // singer Maple Road: 1051 Maple Leaves, 1052 Long Way Home (the tracker has no URL for it)
        List<GeDanBean> list = tools.searchKugou("Maple Road", 1);
        // Only one of the singer's two songs comes back: the one with a URL.
        assertEquals(1, list.size());
        GeDanBean song = list.get(0);
        assertEquals("Maple Leaves", song.getMname());
        // The id comes back already in lower case.
        assertEquals(song.getId().toLowerCase(), song.getId());
        assertEquals("http://media.standin.test/song/1051.mp3", song.getMp3());
    }
}
