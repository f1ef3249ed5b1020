// Stand-in for the hp-lyrics library (com.evdavel.hp.lyrics, not served here).
package com.evdavel.hp.lyrics;

import com.evdavel.hp.lyrics.model.LyricsLineInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads LRC text into timed lines. */
public class LyricsReader {
    private static final Pattern STAMP = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");

    private TreeMap<Integer, LyricsLineInfo> lrcLineInfos = new TreeMap<>();

    /**
     * Parses lrcText ([mm:ss], [mm:ss.xx] or [mm:ss.xxx] stamps, several allowed before one text;
     * tag lines such as [ti:..] are skipped) into lines sorted by time, and writes the text to file.
     * extraLrcText (translated lyrics) is not used.
     */
    public void readLrcText(String lrcText, String extraLrcText, File file) throws Exception {
        List<LyricsLineInfo> lines = new ArrayList<>();
        for (String raw : lrcText.split("\\r?\\n|\\r")) {
            String row = raw.trim();
            Matcher m = STAMP.matcher(row);
            List<Integer> times = new ArrayList<>();
            int end = 0;
            while (m.lookingAt()) {
                int ms = (Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 1000;
                String frac = m.group(3);
                if (frac != null) ms += (int) Math.round(Integer.parseInt(frac) * 1000 / Math.pow(10, frac.length()));
                times.add(ms);
                end = m.end();
                m.region(end, row.length());
            }
            String text = row.substring(end).trim();
            for (int time : times) {
                LyricsLineInfo line = new LyricsLineInfo();
                line.setStartTime(time);
                line.setLineLyrics(text);
                lines.add(line);
            }
        }
        lines.sort((a, b) -> Integer.compare(a.getStartTime(), b.getStartTime()));
        TreeMap<Integer, LyricsLineInfo> map = new TreeMap<>();
        for (int i = 0; i < lines.size(); i++) map.put(i, lines.get(i));
        lrcLineInfos = map;

        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(lrcText.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The lines keyed by index 0..n-1 in time order. */
    public TreeMap<Integer, LyricsLineInfo> getLrcLineInfos() {
        return lrcLineInfos;
    }
}
