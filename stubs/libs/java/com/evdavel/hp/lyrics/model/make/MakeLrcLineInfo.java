// Stand-in for the hp-lyrics library (com.evdavel.hp.lyrics, not served here).
package com.evdavel.hp.lyrics.model.make;

import com.evdavel.hp.lyrics.model.LyricsLineInfo;

/** A line being timed by hand; getFinishLrcLineInfo gives the line it has made. */
public class MakeLrcLineInfo {
    private final LyricsLineInfo lyricsLineInfo = new LyricsLineInfo();

    public LyricsLineInfo getFinishLrcLineInfo() {
        return lyricsLineInfo;
    }
}
