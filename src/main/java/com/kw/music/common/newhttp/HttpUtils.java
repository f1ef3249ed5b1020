package com.kw.music.common.newhttp;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.RankingBean;
import com.kw.music.bean.SongSheetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Song sheets and charts of two sources; each bean's sourceType picks the source: 0 HtpBodian,
 * anything else HtpKuwo.
 */
public class HttpUtils {
    // 0 for the Bodian charts, anything else for the Kuwo ones.
    public static int sourceType = 0;

    /** The song sheets of a category, page from 1. */
    public static List<SongSheetBean> getGeDanList(RankingBean bean, int page) throws Exception {
        if (bean.sourceType == 0) {
            return HtpBodian.getGeDanList(bean.itemId, page);
        }
        return HtpKuwo.getGeDanList(bean.itemId, page);
    }

    /** The songs of a sheet, or of a chart when isBangdan is 1, page from 1. */
    public static List<Mp3ListBean> getMusicList(SongSheetBean bean, int page) throws Exception {
        if (bean.sourceType == 0) {
            return HtpBodian.getMusicList(bean, page);
        }
        return HtpKuwo.getMusicList(bean, page);
    }

    /** Song sheets {id, name, pic, <countKey>} of a source, with their play counts as hot numbers. */
    static List<SongSheetBean> sheets(JSONArray array, String countKey, int sourceType) {
        List<SongSheetBean> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject json = array.getJSONObject(i);
            SongSheetBean bean = new SongSheetBean(json.getString("id"), json.getString("name"), json.getString("pic"), sourceType);
            // Shown in units of ten thousand with one decimal: 123456 plays become "12.3万". A
            // missing count reads as 0 and shows "0.0万". The decimal mark follows the default
            // locale.
            bean.hotNum = String.format("%.1f万", json.getIntValue(countKey) / 10000.0);
            list.add(bean);
        }
        return list;
    }

    /** The fixed charts of the current source; no network, it runs on the main thread. */
    public static List<SongSheetBean> getAllBangdan() {
        // Reads the static sourceType, not a bean's, so the charts follow whichever source was set
        // last.
        String[][] charts = sourceType == 0 ? HtpBodian.bangdanList : HtpKuwo.bangdanList;
        List<SongSheetBean> list = new ArrayList<>();
        // chart[0] is the id and chart[1] the name, as the bangdanList arrays hold them.
        for (String[] chart : charts) {
            list.add(new SongSheetBean(chart[0], chart[1], sourceType, 1));
        }
        return list;
    }
}
