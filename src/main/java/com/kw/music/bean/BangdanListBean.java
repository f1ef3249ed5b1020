/*
 * Plain holder with getters and setters for one chart song: its id, name, artist name and picture.
 */
package com.kw.music.bean;

/** A song of a chart (fastjson fills it by these keys). */
public class BangdanListBean {
    /**
     * Kept as a long, while Mp3ListBean and GeDanBean keep their ids as strings.
     */
    private long id;
    private String name;
    private String artist_name;
    private String pic;

    public long getId() {
        return id;
    }

    public void setId(long id) {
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
}
