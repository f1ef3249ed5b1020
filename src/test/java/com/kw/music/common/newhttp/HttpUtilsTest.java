/*
 * Checks two HttpUtils calls against WebServices responses. getAllBangdan returns three charts.
 * getMusicList for a category fetches page 0 with 30 per page, drops MV entries and marks each
 * remaining song as type 3.
 */
package com.kw.music.common.newhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kw.music.Host;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.SongSheetBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.WebServices;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    private static String charts() {
        List<String> out = new ArrayList<>();
        // Each chart reads as id, name, sourceType and isBangdan run together, so "77热歌榜01" is id
        // 77 with sourceType 0 and isBangdan 1.
        for (SongSheetBean b : HttpUtils.getAllBangdan()) out.add(b.id + b.name + b.sourceType + b.isBangdan);
        return out.toString();
    }

    @Test
    public void bodianChartsAndSongsSkipMvsAndAreTyped() throws Exception {
        assertEquals("[77热歌榜01, 78新歌榜01, 79飙升榜01]", charts());

        // BoDian category 95 (1050 is an MV and is skipped), typed 3
        List<Mp3ListBean> bodian = HttpUtils.getMusicList(new SongSheetBean("95", "", 0, 0), 1);
        assertEquals(11, bodian.size());
        assertEquals("Midnight Drive", bodian.get(0).getName());
        assertEquals(3, bodian.get(0).getType());
        // Page 1 of the call is sent as pn=0 with rn=30, so server pages count from 0.
        assertTrue(WebServices.log.contains("GET bd-api.kuwo.cn/api/service/category/95/musics?pn=0&rn=30"));
    }
}
