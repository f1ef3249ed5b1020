package com.kw.music.common.newhttp;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.RankingBean;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.common.BoDianTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Song sheets and charts of the BoDian service (bd-api.kuwo.cn), fetched like BoDianTools; its
 * songs are typed 3, so playback and lyrics go through BoDianTools.
 */
public class HtpBodian {
    /**
     * The 0 here matches the value HttpUtils sends to HtpBodian; HtpKuwo's categories carry 1.
     */
    public static RankingBean[] gedanList = {
            new RankingBean("1", "华语", 0),
            new RankingBean("2", "流行", 0),
            new RankingBean("3", "经典", 0),
            new RankingBean("4", "轻音乐", 0)};

    // Charts are categories of the service: {id, name}.
    static String[][] bangdanList = {{"77", "热歌榜"}, {"78", "新歌榜"}, {"79", "飙升榜"}};

    static List<SongSheetBean> getGeDanList(String id, int page) throws Exception {
        // This service counts pages from 0, so page 1 is sent as pn=0. Each page holds ten sheets.
        JSONArray array = JSONObject.parseObject(BoDianTools.getInstance().get("https://bd-api.kuwo.cn/api/service/category/" + id + "/playlists?pn=" + (page - 1) + "&rn=10"))
                .getJSONObject("data").getJSONArray("playlists");
        return HttpUtils.sheets(array, "listenCnt", 0);
    }

    /** A chart's or a sheet's songs, both served as category musics; MVs are skipped. */
    static List<Mp3ListBean> getMusicList(SongSheetBean bean, int page) throws Exception {
        // pn is zero-based here too, with thirty songs a page. A page of nothing but MVs comes
        // back empty even if later pages still have songs.
        JSONArray array = JSONObject.parseObject(BoDianTools.getInstance().get("https://bd-api.kuwo.cn/api/service/category/" + bean.id + "/musics?pn=" + (page - 1) + "&rn=30"))
                .getJSONObject("data").getJSONArray("musicList");
        List<Mp3ListBean> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject json = array.getJSONObject(i);
            // getIntValue gives 0 for a missing isMv, so entries without the flag count as songs.
            if (json.getIntValue("isMv") == 0) {
                Mp3ListBean mp3 = new Mp3ListBean(json.getString("id"), json.getString("name"), json.getString("artist"), json.getString("artistPic"));
                mp3.setType(3);
                list.add(mp3);
            }
        }
        return list;
    }
}
