/*
 * Unit-tests MusicPlayList's position logic without Android. onPre and onNext wrap around the ends
 * and return false on an empty list, and getNext depends on the play mode toggled by setPlayModel.
 * Out-of-range positions read back as 0 or give no song. queue builds the list from Mp3ListBean
 * ids; the constructor taking MusicInfo objects puts the list before the position.
 */
package com.kw.music.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MusicPlayListTest {
    private static MusicPlayList queue(int position, String... ids) {
        List<Mp3ListBean> beans = new ArrayList<>();
        for (String id : ids) beans.add(new Mp3ListBean(id, "song" + id, "singer", ""));
        return new MusicPlayList(position, beans);
    }

    @Test
    public void movesWrapAroundAndAnEmptyQueueDoesNotMove() {
        MusicPlayList list = queue(0, "a", "b", "c");
        // From position 0 of three, onPre wraps to position 2, id "c".
        assertTrue(list.onPre());
        assertEquals("a→prev wraps to the last", "c", list.getMusic().getId());
        assertTrue(list.onNext());
        assertEquals("a", list.getMusic().getId());
        // Two more moves go from a to b to c; the third, from c, wraps to position 0.
        list.onNext();
        list.onNext();
        assertTrue(list.onNext());
        assertEquals("c→next wraps to the first", 0, list.getPostion());

        MusicPlayList empty = new MusicPlayList(new ArrayList<MusicInfo>(), 0);
        assertFalse(empty.onNext());
        assertFalse(empty.onPre());
        assertNull(empty.getMusic());
    }

    @Test
    public void playModeChoosesTheNextPosition() {
        MusicPlayList list = new MusicPlayList(Arrays.asList(new MusicInfo(), new MusicInfo(), new MusicInfo()), 1);
        // Mode 0 is list loop and mode 1 single loop; setPlayModel toggles between them, so two
        // calls return to 0.
        assertEquals(0, list.getModel());
        assertEquals("list loop: the following song", 2, list.getNext());
        list.setPostion(2);
        assertEquals("list loop: after the last comes the first", 0, list.getNext());
        list.setPlayModel();
        assertEquals(1, list.getModel());
        assertEquals("single loop: the same song", 2, list.getNext());
        list.setPlayModel();
        assertEquals(0, list.getModel());
    }

    @Test
    public void outOfRangePositions() {
        // Position 5 in a three-song list reads as 0, and getMusic keeps it at 0.
        MusicPlayList list = queue(5, "a", "b", "c");
        assertEquals("past the end reads as 0", 0, list.getPostion());
        assertEquals("a", list.getMusic().getId());
        assertEquals("getMusic moved it back to the start", 0, list.getPostion());
        // A negative position gives no song instead of being read as 0.
        assertNull(queue(-1, "a").getMusic());
    }
}
