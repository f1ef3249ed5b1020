/*
 * Starts the app through Host.start and reads the tab titles of the screen it opens, joined with
 * commas. When the source check succeeds, the splash sets BaseActvity.sourceBoDian, MusicSevce is
 * the first service started, the splash finishes and five tabs appear. When requests to the
 * checked host fail, only two tabs remain, while a service is still started.
 */
package com.kw.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.kw.music.common.MusicSevce;
import com.kw.music.ui.BaseActvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.WebServices;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    private String startAndReadTabs() throws Exception {
        TabLayout tabs = Host.start().findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(i > 0 ? "," : "").append(tabs.getTabAt(i).getText());
        return titles.toString();
    }

    @Test
    public void splashChecksTheSourceStartsTheServiceAndOpensFiveTabs() throws Exception {
        String tabs = startAndReadTabs();
        assertTrue(BaseActvity.sourceBoDian);
        assertTrue(Host.services.get(0) instanceof MusicSevce);
        assertTrue(Host.last(SplashActivity.class).isFinishing());
        assertEquals("首页,歌单,排行榜,歌手,本地音乐", tabs);
    }

    @Test
    public void failedSourceCheckLeavesTwoTabs() throws Exception {
        // Marking the host as failing before start makes the source check fail, which removes the
        // three middle tabs.
        WebServices.failing.add("bd-api.kuwo.cn");
        assertEquals("首页,本地音乐", startAndReadTabs());
        assertFalse(Host.services.isEmpty());
    }
}
