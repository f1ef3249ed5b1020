// Stand-in for the hp-lyrics library (com.evdavel.hp.lyrics, not served here).
package com.evdavel.hp.lyrics.model;

/** One lyric line: start and end in ms, and its text. */
public class LyricsLineInfo {
    private int startTime;
    private int endTime;
    private String lineLyrics;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getLineLyrics() {
        return lineLyrics;
    }

    public void setLineLyrics(String lineLyrics) {
        this.lineLyrics = lineLyrics;
    }
}
