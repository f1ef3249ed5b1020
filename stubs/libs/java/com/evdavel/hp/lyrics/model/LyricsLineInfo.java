// Stand-in for the hp-lyrics library (com.evdavel.hp.lyrics, not served here).
package com.evdavel.hp.lyrics.model;

/** One lyric line: its start in ms and its text. */
public class LyricsLineInfo {
    private int startTime;
    private String lineLyrics;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public String getLineLyrics() {
        return lineLyrics;
    }

    public void setLineLyrics(String lineLyrics) {
        this.lineLyrics = lineLyrics;
    }
}
