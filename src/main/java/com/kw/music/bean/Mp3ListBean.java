/*
 * Plain holder for one list song: id, name, artist, picture, mp3 link, source type and hot. The
 * no-argument constructor lets a JSON mapper fill it through the setters. The four-argument
 * constructor builds a song by hand and leaves mp3 and type unset.
 */
package com.kw.music.bean;

/**
 * A song of a list as the services give it (fastjson fills it by these keys).
 */
public class Mp3ListBean {
    private String id;
    private String name;
    private String artist_name;
    private String pic;
    private String mp3;
    /**
     * Defaults to 0 when never set.
     */
    private int type;
    /**
     * Starts as an empty string and has no setter, so nothing shown here changes it.
     */
    private String hot = "";

    public Mp3ListBean() {
    }

    public Mp3ListBean(String id, String name, String artist_name, String pic) {
        this.id = id;
        this.name = name;
        this.artist_name = artist_name;
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHot() {
        return hot;
    }
}
