package com.kw.music.common;

import com.kw.music.bean.GeDanSortBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Static table of playlist categories shown in the UI, as pairs of a request key and a display
 * label.
 */
public class ViewCommon {
    /**
     * Returns the live mutable list itself, so callers that modify it change it for every later
     * caller.
     */
    public static List<GeDanSortBean> getZZ123List() {
        return sortMap;
    }

    /**
     * Order here is display order. Keys are sent as given, so they must not be altered. Some
     * labels keep leading or trailing spaces, and equality checks on labels must account for them.
     */
    public static List<GeDanSortBean> sortMap = new ArrayList<>();

    static {
        sortMap.add(new GeDanSortBean("mszm", "抖音"));
        sortMap.add(new GeDanSortBean("azz", "老歌"));
        sortMap.add(new GeDanSortBean("msdm", "DJ"));
        sortMap.add(new GeDanSortBean("qda", "最火"));
        sortMap.add(new GeDanSortBean("mv", "古风"));
        sortMap.add(new GeDanSortBean("vmvav", "语种"));
        sortMap.add(new GeDanSortBean("zxzxu", "场景"));
        sortMap.add(new GeDanSortBean("kuau", "心情"));
        sortMap.add(new GeDanSortBean("axzzdz", "中文舞曲"));
        sortMap.add(new GeDanSortBean("d", "助眠"));
        sortMap.add(new GeDanSortBean("asx", "神曲"));
        sortMap.add(new GeDanSortBean("ssmma", "广场舞"));
        sortMap.add(new GeDanSortBean("zud", "儿童"));
        sortMap.add(new GeDanSortBean("sxuus", "网络"));
        sortMap.add(new GeDanSortBean("az", "纯音乐"));
        sortMap.add(new GeDanSortBean("vadqm", " 茶道"));
        sortMap.add(new GeDanSortBean("qdsam", " 相声"));
        sortMap.add(new GeDanSortBean("quvma", " 流行"));
        sortMap.add(new GeDanSortBean("qdk", " 影视"));
        sortMap.add(new GeDanSortBean("szdd", " 铃声"));
        sortMap.add(new GeDanSortBean("saak", "戏曲 "));
        sortMap.add(new GeDanSortBean("vamau", " 基督教"));
        sortMap.add(new GeDanSortBean("azss", " 佛教"));
        sortMap.add(new GeDanSortBean("ms", "民谣 "));
        sortMap.add(new GeDanSortBean("qz", "说唱"));
        sortMap.add(new GeDanSortBean("qqs", " 健身"));
        sortMap.add(new GeDanSortBean("uz", "女声 "));
        sortMap.add(new GeDanSortBean("akka", "KTV "));
        sortMap.add(new GeDanSortBean("akda", "soul "));
        sortMap.add(new GeDanSortBean("ka", "欧美 "));
        sortMap.add(new GeDanSortBean("qmkv", " HIFL"));
        sortMap.add(new GeDanSortBean("aaq", "婚礼 "));
        sortMap.add(new GeDanSortBean("mqmz", "红歌"));
        sortMap.add(new GeDanSortBean("aamz", " 60后"));
        sortMap.add(new GeDanSortBean("dxa", " 70后"));
        sortMap.add(new GeDanSortBean("skx", " 80后"));
        sortMap.add(new GeDanSortBean("sdq", " 90后"));
        sortMap.add(new GeDanSortBean("msuv", " 00后"));
        sortMap.add(new GeDanSortBean("aza", " 好听"));
        sortMap.add(new GeDanSortBean("mqvk", " 民歌"));
        sortMap.add(new GeDanSortBean("mkzmx", " 军旅"));
        sortMap.add(new GeDanSortBean("mdz", "精选 "));
        sortMap.add(new GeDanSortBean("aku", " 乡村"));
        sortMap.add(new GeDanSortBean("mqms", "酒廊情歌 "));
        sortMap.add(new GeDanSortBean("mxqv", "圣诞节 "));
        sortMap.add(new GeDanSortBean("asuuq", "情人节 "));
        sortMap.add(new GeDanSortBean("qux", "新年 "));
        sortMap.add(new GeDanSortBean("aqsvau", "商业 "));
        sortMap.add(new GeDanSortBean("aqsvmx", "叫声 "));
    }
}
