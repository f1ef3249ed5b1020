/*
 * Holds a static list of playlist categories, each pairing a short lowercase key with a text
 * label; the static block fills it once when the class loads, and getZZ123List returns it.
 */
package com.kw.music.common;

import com.kw.music.bean.GeDanSortBean;

import java.util.ArrayList;
import java.util.List;

public class ViewCommon {
    /**
     * Returns the shared list itself, not a copy, so a caller that changes it changes what every
     * other caller sees.
     */
    public static List<GeDanSortBean> getZZ123List() {
        return sortList;
    }

    /**
     * Public, non-final and mutable; its order is the order of the adds below, which callers see
     * unchanged.
     */
    public static List<GeDanSortBean> sortList = new ArrayList<>();

    static {
        // Several labels below keep a leading or trailing space, such as " 茶道" and "戏曲 ", and
        // callers that show or compare them get those spaces as written. The keys are passed as
        // given, with no checking and no removal of duplicates.
        sortList.add(new GeDanSortBean("mszm", "抖音"));
        sortList.add(new GeDanSortBean("azz", "老歌"));
        sortList.add(new GeDanSortBean("msdm", "DJ"));
        sortList.add(new GeDanSortBean("qda", "最火"));
        sortList.add(new GeDanSortBean("mv", "古风"));
        sortList.add(new GeDanSortBean("vmvav", "语种"));
        sortList.add(new GeDanSortBean("zxzxu", "场景"));
        sortList.add(new GeDanSortBean("kuau", "心情"));
        sortList.add(new GeDanSortBean("axzzdz", "中文舞曲"));
        sortList.add(new GeDanSortBean("d", "助眠"));
        sortList.add(new GeDanSortBean("asx", "神曲"));
        sortList.add(new GeDanSortBean("ssmma", "广场舞"));
        sortList.add(new GeDanSortBean("zud", "儿童"));
        sortList.add(new GeDanSortBean("sxuus", "网络"));
        sortList.add(new GeDanSortBean("az", "纯音乐"));
        sortList.add(new GeDanSortBean("vadqm", " 茶道"));
        sortList.add(new GeDanSortBean("qdsam", " 相声"));
        sortList.add(new GeDanSortBean("quvma", " 流行"));
        sortList.add(new GeDanSortBean("qdk", " 影视"));
        sortList.add(new GeDanSortBean("szdd", " 铃声"));
        sortList.add(new GeDanSortBean("saak", "戏曲 "));
        sortList.add(new GeDanSortBean("vamau", " 基督教"));
        sortList.add(new GeDanSortBean("azss", " 佛教"));
        sortList.add(new GeDanSortBean("ms", "民谣 "));
        sortList.add(new GeDanSortBean("qz", "说唱"));
        sortList.add(new GeDanSortBean("qqs", " 健身"));
        sortList.add(new GeDanSortBean("uz", "女声 "));
        sortList.add(new GeDanSortBean("akka", "KTV "));
        sortList.add(new GeDanSortBean("akda", "soul "));
        sortList.add(new GeDanSortBean("ka", "欧美 "));
        sortList.add(new GeDanSortBean("qmkv", " HIFL"));
        sortList.add(new GeDanSortBean("aaq", "婚礼 "));
        sortList.add(new GeDanSortBean("mqmz", "红歌"));
        sortList.add(new GeDanSortBean("aamz", " 60后"));
        sortList.add(new GeDanSortBean("dxa", " 70后"));
        sortList.add(new GeDanSortBean("skx", " 80后"));
        sortList.add(new GeDanSortBean("sdq", " 90后"));
        sortList.add(new GeDanSortBean("msuv", " 00后"));
        sortList.add(new GeDanSortBean("aza", " 好听"));
        sortList.add(new GeDanSortBean("mqvk", " 民歌"));
        sortList.add(new GeDanSortBean("mkzmx", " 军旅"));
        sortList.add(new GeDanSortBean("mdz", "精选 "));
        sortList.add(new GeDanSortBean("aku", " 乡村"));
        sortList.add(new GeDanSortBean("mqms", "酒廊情歌 "));
        sortList.add(new GeDanSortBean("mxqv", "圣诞节 "));
        sortList.add(new GeDanSortBean("asuuq", "情人节 "));
        sortList.add(new GeDanSortBean("qux", "新年 "));
        sortList.add(new GeDanSortBean("aqsvau", "商业 "));
        sortList.add(new GeDanSortBean("aqsvmx", "叫声 "));
    }
}
