/*
 * Checks how MusicDetailViewModel turns a song's lyrics into a LyricsReader by song type, and that
 * each reader is cached in lrcLD under the song's hash. lyrics builds a MusicInfo whose hash is
 * "h" plus its id, calls loadLrcByType and polls until lrcLD holds that key.
 */
package com.kw.music.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evdavel.hp.lyrics.LyricsReader;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;
import com.kw.music.Host;
import com.kw.music.bean.MusicInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.WebServices;

@RunWith(RobolectricTestRunner.class)
public class MusicDetailViewModelTest {
    /**
     * There is one view model per test, so lrcLD gathers the reader of every song loaded in that
     * test.
     */
    private final MusicDetailViewModel vm = new MusicDetailViewModel();

    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    private LyricsReader lyrics(String id, int type) {
        MusicInfo m = new MusicInfo();
        m.setId(id);
        m.setHash("h" + id);
        m.setSongName("song" + id);
        m.setType(type);
        vm.loadLrcByType(m);
        // The map is keyed by hash, not id, so the wait and the lookup both use "h" + id.
        assertTrue(Host.runUntil(() -> vm.lrcLD.getValue() != null && vm.lrcLD.getValue().containsKey("h" + id), 10_000));
        return vm.lrcLD.getValue().get("h" + id);
    }

    @Test
    public void lyricsBecomeTimedLinesOncePerSong() {
        // type 4: the Kuwo info lines joined as "[time]text"
        StringBuilder lines = new StringBuilder();
        for (LyricsLineInfo l : lyrics("1041", 4).getLrcLineInfos().values()) {
            lines.append(l.getStartTime()).append(' ').append(l.getLineLyrics()).append('\n');
        }
        assertEquals("0 Midnight Drive - Leo Hart\n4000 Every song brings me home\n"
                + "9500 The night is young and so are we\n15000 Say my name in the quiet\n"
                + "21500 Hold on to the morning\n28000 Nothing left but the sea\n", lines.toString());
        LyricsReader first = vm.lrcLD.getValue().get("h1041");
        // Loading 1041 again returns the very same reader; settle then lets the log show that the
        // info URL was requested only once.
        assertSame(first, lyrics("1041", 4));
        Host.settle();
        assertEquals("a song's lyrics are fetched once", 1,
                Collections.frequency(WebServices.log, "GET m.kuwo.cn/newh5app/api/mobile/v1/music/info/1041"));
        assertSame(first, vm.lrcLD.getValue().get("h1041"));

        // songs without lyrics, through BoDian (type 3) and zz123 (other types)
        assertEquals(0, lyrics("1043", 3).getLrcLineInfos().size());
        assertEquals(0, lyrics("1049", 1).getLrcLineInfos().size());
        // Three distinct hashes give three entries, the two readers with no lines included.
        assertEquals(3, vm.lrcLD.getValue().size());
    }
}
