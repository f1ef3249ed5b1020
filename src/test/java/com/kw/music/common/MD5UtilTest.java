/*
 * Checks that MD5Util.encrypt gives the MD5 digest as 32 lower-case hex digits, and that
 * getAppCacheDirectory creates the named folder directly under the context's cache directory.
 */
package com.kw.music.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kw.music.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MD5UtilTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    @Test
    public void encryptGivesLowerCaseHexMd5() {
        // An empty input still gives a full digest, not an empty string.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.encrypt(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.encrypt("abc"));
    }

    @Test
    public void cacheFolderIsCreatedInTheCacheDir() {
        Context context = RuntimeEnvironment.getApplication();
        File dir = MD5Util.getAppCacheDirectory(context, "lrc");
        // isDirectory holds only if the call actually created the folder on disk.
        assertTrue(dir.isDirectory());
        assertEquals(context.getCacheDir(), dir.getParentFile());
    }
}
