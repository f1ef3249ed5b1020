// Stand-in for the hp-lyrics library (com.evdavel.hp.lyrics, not served here).
package com.evdavel.hp.lyrics.model;

import java.util.Map;
import java.util.TreeMap;

/** A whole lyric: its type, lines, file extension and tags. */
public class LyricsInfo {
    private int lyricsType;
    private TreeMap<Integer, LyricsLineInfo> lyricsLineInfoTreeMap;
    private String lyricsFileExt;
    private Map<String, Object> lyricsTags;

    public void setLyricsType(int lyricsType) {
        this.lyricsType = lyricsType;
    }

    public void setLyricsLineInfoTreeMap(TreeMap<Integer, LyricsLineInfo> lyricsLineInfoTreeMap) {
        this.lyricsLineInfoTreeMap = lyricsLineInfoTreeMap;
    }

    public void setLyricsFileExt(String lyricsFileExt) {
        this.lyricsFileExt = lyricsFileExt;
    }

    public void setLyricsTags(Map<String, Object> lyricsTags) {
        this.lyricsTags = lyricsTags;
    }
}
