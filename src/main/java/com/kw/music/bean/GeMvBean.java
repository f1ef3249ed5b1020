/*
 * Plain holder with getters and setters for one MV entry: id, name, picture and songTimeMinutes.
 */
package com.kw.music.bean;

/** An MV of the Kuwo MV list (fastjson fills it by these keys). */
public class GeMvBean {
    private String id;
    private String name;
    private String pic;
    /**
     * Kept as text; nothing here converts it to a number.
     */
    private String songTimeMinutes;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSongTimeMinutes() {
        return songTimeMinutes;
    }

    public void setSongTimeMinutes(String songTimeMinutes) {
        this.songTimeMinutes = songTimeMinutes;
    }
}
