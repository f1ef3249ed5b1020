package com.kw.music.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kw.music.Host;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.GeDanSortBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.WebServices;

@RunWith(RobolectricTestRunner.class)
public class BoDianToolsTest {
    private final BoDianTools tools = BoDianTools.getInstance();

    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    @Test
    public void categoryCheckFillsCategoriesWithTheirSubCategories() {
        WebServices.failing.add("bd-api.kuwo.cn");
        assertFalse(tools.test());
        assertNull(tools.getClassify());
        WebServices.failing.clear();
        assertTrue(tools.test());
        List<String> names = new ArrayList<>();
        for (GeDanSortBean b : tools.getClassify()) names.add(b.getUrl() + b.getName() + b.getType());
        // a category with sub-categories stands for them, not itself
        assertEquals("[86推荐1, 77热门1, 91快乐1, 92伤感1, 93华语1, 94日韩1, 95欧美1]", names.toString());
    }

    @Test
    public void listSkipsMvsAndSongsWithoutUrlAndFormatsTimes() {
        // category 95: songs 1041-1052; 1050 is an MV, 1052 has no URL
        List<GeDanBean> list = tools.getListMusic("95", 1);
        List<String> ids = new ArrayList<>();
        for (GeDanBean b : list) ids.add(b.getId());
        assertEquals("[1041, 1042, 1043, 1044, 1045, 1046, 1047, 1048, 1049, 1051]", ids.toString());
        GeDanBean first = list.get(0);
        assertEquals("Midnight Drive", first.getMname());
        assertEquals("Leo Hart", first.getSname());
        assertEquals("04:27", first.getPlay_time());
        assertEquals("http://media.standin.test/song/1041.mp3", first.getMp3());
        assertEquals("00:05", tools.getTime(5));
        assertEquals("61:01", tools.getTime(3661));
        assertEquals("", tools.getPlayUrl("1052"));
        assertEquals("", tools.getPlayUrl("9999"));
        assertEquals(0, tools.getListMusic("95", 2).size());
    }

    @Test
    public void lyricsAreDecodedFromBase64() {
        String lrc = tools.getLrc("1001");
        assertTrue(lrc, lrc.startsWith("[00:00.00]夜航船 - 林子航\n[00:04.00]时间慢慢走远\n"));
        assertEquals("", tools.getLrc("9999"));
    }

    @Test
    public void kugouSearchGetsUrlsOnlyWithTheMd5Key() throws Exception {
        // singer Maple Road: 1051 Maple Leaves, 1052 Long Way Home (the tracker has no URL for it)
        List<GeDanBean> list = tools.searchKugou("Maple Road", 1);
        assertEquals(1, list.size());
        GeDanBean song = list.get(0);
        assertEquals("Maple Leaves", song.getMname());
        assertEquals(song.getId().toLowerCase(), song.getId());
        assertEquals("http://media.standin.test/song/1051.mp3", song.getMp3());

        Map<String, String> params = new HashMap<>();
        params.put("hash", song.getId());
        params.put("key", MD5Util.encrypt(song.getId().toUpperCase() + "kgcloudv2"));
        try {
            MusicFactory.getInstance().download("http://trackercdn.kugou.com/i/v2/", params);
            fail("a wrong key must be refused");
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("403"));
        }
    }
}
