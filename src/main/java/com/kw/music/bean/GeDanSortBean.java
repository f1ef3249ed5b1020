package com.kw.music.bean;

/**
 * A song category: its request key (url), its label and its source (0 zz123, 1 BoDian).
 */
public class GeDanSortBean {
    private String url;
    private String name;
    private int type;

    /**
     * The two-argument form always makes a zz123 (type 0) category.
     */
    public GeDanSortBean(String url, String name) {
        this(url, name, 0);
    }

    public GeDanSortBean(String url, String name, int type) {
        this.url = url;
        this.name = name;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
