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
import java.util.Arrays;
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
        for (SongSheetBean b : HttpUtils.getAllBangdan()) out.add(b.id + b.name + b.sourceType + b.isBangdan);
        return out.toString();
    }

    @Test
    public void chartsAndSongsComeFromTheBeansSource() throws Exception {
        assertEquals("[77热歌榜01, 78新歌榜01, 79飙升榜01]", charts());
        HttpUtils.sourceType = 1;
        assertEquals("[16酷我热歌榜11, 17酷我新歌榜11, 93酷我飙升榜11]", charts());

        // BoDian category 95 (1050 is an MV and is skipped), typed 3
        List<Mp3ListBean> bodian = HttpUtils.getMusicList(new SongSheetBean("95", "", 0, 0), 1);
        assertEquals(11, bodian.size());
        assertEquals("Midnight Drive", bodian.get(0).getName());
        assertEquals(3, bodian.get(0).getType());
        // Kuwo: a chart from the rank list, a sheet from the playlist, typed 4
        List<Mp3ListBean> rank = HttpUtils.getMusicList(new SongSheetBean("93", "", 1, 1), 1);
        assertEquals(20, rank.size());
        assertEquals("旧时光", rank.get(0).getName());
        assertEquals(4, rank.get(0).getType());
        List<Mp3ListBean> sheet = HttpUtils.getMusicList(new SongSheetBean("5001", "", "", 1), 2);
        assertEquals(15, sheet.size());
        assertEquals("城市之光", sheet.get(0).getName());
        assertEquals(4, sheet.get(0).getType());
        assertTrue(WebServices.log.containsAll(Arrays.asList("GET bd-api.kuwo.cn/api/service/category/95/musics?pn=0&rn=30",
                "GET m.kuwo.cn/newh5app/api/mobile/v1/music/rank/93?pn=1&rn=30",
                "GET m.kuwo.cn/newh5app/api/mobile/v1/music/playlist/5001?rn=20&pn=2")));
    }
}
