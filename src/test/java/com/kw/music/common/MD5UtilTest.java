package com.kw.music.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kw.music.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MD5UtilTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    @Test
    public void encryptGivesLowerCaseHexMd5() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.encrypt(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.encrypt("abc"));
    }

    @Test
    public void cacheFolderIsCreatedAndHistoryRoundTrips() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = MD5Util.getAppCacheDirectory(context, "lrc");
        assertTrue(dir.isDirectory());
        assertEquals(context.getCacheDir(), dir.getParentFile());

        assertNull(MD5Util.readDataOfFile(context, "www"));
        MD5Util.saveDataOfFile(context, "www", Arrays.asList("夜航船", "Leo"));
        assertEquals(Arrays.asList("夜航船", "Leo"), MD5Util.readDataOfFile(context, "www"));
        MD5Util.saveDataOfFile(context, "www", Arrays.asList("晚风"));
        assertEquals(Arrays.asList("晚风"), MD5Util.readDataOfFile(context, "www"));
    }
}
