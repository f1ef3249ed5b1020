package com.kw.music.bean;

import java.io.Serializable;
import java.util.Random;

public class SongSheetBean implements Serializable {
    public String id;
    public String name;
    public String pic = "";
    public String hotNum = "";
    public int resMipmap;
    public int isBangdan;
    public int sourceType = 0;

    public SongSheetBean(String id, String name, String pic, int sourceType) {
        this.sourceType = sourceType;
        this.id = id;
        this.name = name;
        this.pic = pic;
        this.isBangdan = 0;
    }

    public SongSheetBean(String id, String name, int sourceType, int isBangdan) {
        this.sourceType = sourceType;
        this.id = id;
        this.name = name;
        this.isBangdan = isBangdan;
    }

    public String getHot() {
        if (!hotNum.isEmpty()) {
            return hotNum;
        }
        Random random = new Random();
        int num = random.nextInt(200);
        return (num / 10) + "." + (num % 10) + "万";
    }
}
