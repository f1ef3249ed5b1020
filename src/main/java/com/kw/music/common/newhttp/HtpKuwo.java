package com.kw.music.common.newhttp;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.RankingBean;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.common.MusicFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Song sheets and charts of the Kuwo mobile service (m.kuwo.cn); its songs are typed 4, so
 * MusicSevce resolves their URL through music/src and the lyrics come from getLrc.
 */
public class HtpKuwo {
    public static RankingBean[] gedanList = {
            new RankingBean("37", "华语", 1),
            new RankingBean("62", "流行", 1),
            new RankingBean("146", "怀旧", 1),
            new RankingBean("35", "轻音乐", 1)};

    // Charts are ranks of the service: {id, name}.
    static String[][] bangdanList = {{"16", "酷我热歌榜"}, {"17", "酷我新歌榜"}, {"93", "酷我飙升榜"}};

    static List<SongSheetBean> getGeDanList(String id, int page) throws Exception {
        // Unlike HtpBodian, this service takes the page as given, so page 1 is sent as pn=1.
        String data = MusicFactory.getInstance().download(String.format("https://m.kuwo.cn/newh5app/api/mobile/v1/playlist/tag/%s?pn=%d&rn=10", id, page), null);
        JSONArray array = JSONObject.parseObject(data).getJSONObject("data").getJSONArray("list");
        return HttpUtils.sheets(array, "listencnt", 1);
    }

    /** A chart's songs from the rank list, a sheet's from the playlist. */
    static List<Mp3ListBean> getMusicList(SongSheetBean bean, int page) throws Exception {
        List<Mp3ListBean> list;
        if (bean.isBangdan == 1) {
            // Charts come 30 to a page and sheets (below) 20, so callers cannot assume one page
            // size.
            String data = MusicFactory.getInstance().download(String.format("https://m.kuwo.cn/newh5app/api/mobile/v1/music/rank/%s?pn=%d&rn=30", bean.id, page), null);
            JSONArray array = JSONObject.parseObject(data).getJSONObject("data").getJSONArray("list");
            list = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                JSONObject json = array.getJSONObject(i);
                // Rank entries name the singer artist_name and the picture pic, unlike the
                // playlist entries.
                list.add(new Mp3ListBean(json.getString("id"), json.getString("name"), json.getString("artist_name"), json.getString("pic")));
            }
        } else {
            String data = MusicFactory.getInstance().download(String.format("http://m.kuwo.cn/newh5app/api/mobile/v1/music/playlist/%s?rn=20&pn=%d", bean.id, page), null);
            // Playlist entries are mapped onto Mp3ListBean by field name, so only bean fields
            // whose names match the JSON keys get filled.
            list = JSONObject.parseObject(data).getJSONObject("data").getJSONArray("musicList").toJavaList(Mp3ListBean.class);
        }
        // Both branches end typed 4, which sends URL and lyrics lookups to this service.
        for (Mp3ListBean mp3 : list) {
            mp3.setType(4);
        }
        return list;
    }

    /** The song's lyrics as LRC text, one "[time]text" line per lyrics line. */
    public static String getLrc(String id) throws Exception {
        String data = MusicFactory.getInstance().download(String.format("https://m.kuwo.cn/newh5app/api/mobile/v1/music/info/%s", id), null);
        JSONArray array = JSONObject.parseObject(data).getJSONObject("data").getJSONArray("lrc");
        StringBuilder lrc = new StringBuilder();
        for (int i = 0; i < array.size(); i++) {
            JSONObject json = array.getJSONObject(i);
            // Time and text are copied as sent. A missing field appends the text "null", as
            // StringBuilder does for a null String.
            lrc.append("[").append(json.getString("time")).append("]").append(json.getString("lineLyric")).append("\n");
        }
        return lrc.toString();
    }
}
