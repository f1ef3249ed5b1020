package com.kw.music.bean;

import java.io.Serializable;

public class RankingBean implements Serializable {
    public String itemId;
    public String itemName;
    public int sourceType = 0;

    public RankingBean(String id, String name) {
        itemId = id;
        itemName = name;
    }

    public RankingBean(String id, String name, int sourceType) {
        this.sourceType = sourceType;
        itemId = id;
        itemName = name;
    }
}
