/*
 * Stores MusicInfo rows through the MusicDao of the app database and reads them back with getAll,
 * rendered as hash, name, type, duration and local path. Adding a song with an id and hash already
 * stored replaces the old row, and the replacement reads after the others. del removes a song even
 * when fields such as the path differ from the stored row.
 */
package com.kw.music.db;

import static org.junit.Assert.assertEquals;

import com.kw.music.Host;
import com.kw.music.MyApplication;
import com.kw.music.bean.MusicInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicDaoTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    private static MusicInfo song(String id, String path) {
        MusicInfo m = new MusicInfo();
        m.setId(id);
        m.setHash(id);
        m.setSongName("song" + id);
        m.setType(3);
        m.setDuration(287_000);
        m.setLocalPath(path);
        return m;
    }

    private static String rows(List<MusicInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (MusicInfo m : list) sb.append(m.getHash()).append(' ').append(m.getSongName()).append(' ')
                .append(m.getType()).append(' ').append(m.getDuration()).append(' ').append(m.getLocalPath()).append(';');
        return sb.toString();
    }

    @Test
    public void aSongStoredTwiceIsOneRowAndDeleteRemovesIt() {
        MusicDao dao = MyApplication.getInstance().getAppDB().getDao();
        dao.addMusic(song("1001", "/a.mp3"));
        dao.addMusic(song("1002", "/b.mp3"));
        dao.addMusic(song("1001", "/c.mp3"));
        // The second 1001 replaces the first instead of adding a row: its path /c.mp3 wins, and it
        // now reads after 1002.
        assertEquals("1002 song1002 3 287000 /b.mp3;1001 song1001 3 287000 /c.mp3;", rows(dao.getAll()));

        // Deleting with a null path still removes 1002, so matching does not use the path.
        dao.del(song("1002", null));
        assertEquals("1001 song1001 3 287000 /c.mp3;", rows(dao.getAll()));
    }
}
