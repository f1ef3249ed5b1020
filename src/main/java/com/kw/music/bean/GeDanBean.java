/*
 * Plain holder with getters and setters only, for one song row: id, mname, sname, pic, mp3,
 * play_time and type. Nothing is checked or converted.
 */
package com.kw.music.bean;

/**
 * A song row of the zz123 and BoDian lists (fastjson fills it by these keys). Type 0 is zz123.
 */
public class GeDanBean {
    private String id;
    private String mname;
    private String sname;
    private String pic;
    private String mp3;
    /**
     * Kept as the text it was received as; nothing here parses it.
     */
    private String play_time;
    /**
     * An int that defaults to 0, so a row that never gets a type value reads as type 0.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
