/*
 * Plain holder with getters and setters for one chart: its songs as BangdanListBean items, plus
 * the header strings pic_bg, pic_title, label and type_id. Nothing is checked or converted.
 */
package com.kw.music.bean;

import java.util.List;

/** A Kuwo chart: its header fields and its songs (fastjson fills it by these keys). */
public class BangDanBean {
    /**
     * Has no default value, so it stays null until it is set.
     */
    private List<BangdanListBean> list;
    private String pic_bg;
    private String pic_title;
    private String label;
    private String type_id;

    public List<BangdanListBean> getList() {
        return list;
    }

    public void setList(List<BangdanListBean> list) {
        this.list = list;
    }

    public String getPic_bg() {
        return pic_bg;
    }

    public void setPic_bg(String pic_bg) {
        this.pic_bg = pic_bg;
    }

    public String getPic_title() {
        return pic_title;
    }

    public void setPic_title(String pic_title) {
        this.pic_title = pic_title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
}
