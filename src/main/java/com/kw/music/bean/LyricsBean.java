package com.kw.music.bean;

/** One lyrics line of the Kuwo song info: its time in seconds and its text. */
public class LyricsBean {
    /**
     * Kept as a string; callers parse it into seconds themselves.
     */
    private String time;
    private String lineLyric;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLineLyric() {
        return lineLyric;
    }

    public void setLineLyric(String lineLyric) {
        this.lineLyric = lineLyric;
    }
}
