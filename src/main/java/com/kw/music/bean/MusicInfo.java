/*
 * Holds a track's ids, names, image URLs, singer id, source type, duration, local path and stream
 * URL behind plain getters and setters. The Mp3ListBean constructor copies a list song into it.
 * parseTimeToString turns a duration into display text.
 */
package com.kw.music.bean;

import java.util.Locale;

/**
 * One playable track: the play event for MusicSevce, an item of the play queue and a row of the
 * app database. Durations are in milliseconds.
 */
public class MusicInfo {
    private String id;
    private String hash;
    private String songName;
    private String singerName;
    private String imgUrl;
    private String coverUrl;
    private int singerId;
    private int type;
    private long duration;
    private String localPath;
    private String musicUrl;

    public MusicInfo() {
    }

    public MusicInfo(Mp3ListBean bean) {
        id = bean.getId();
        // hash gets the same bean id as id. FragmentListAdapter marks the playing row by comparing
        // the playing track's hash with that row's id.
        hash = bean.getId();
        songName = bean.getName();
        singerName = bean.getArtist_name();
        // The list picture goes into imgUrl. coverUrl, singerId, duration and localPath stay
        // unset.
        imgUrl = bean.getPic();
        type = bean.getType();
        musicUrl = bean.getMp3();
    }

    /** "mm:ss" for a time in milliseconds. */
    public static String parseTimeToString(long ms) {
        // Integer division drops the part below one second, so 125900 ms becomes 125 s and is
        // shown as 02:05.
        long s = ms / 1000;
        // Minutes are not limited to 59, so 3725000 ms gives 62:05. Locale.ROOT keeps ASCII digits
        // in every locale.
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    public String getDurationText() {
        return parseTimeToString(duration);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getSingerId() {
        return singerId;
    }

    public void setSingerId(int singerId) {
        this.singerId = singerId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }
}
