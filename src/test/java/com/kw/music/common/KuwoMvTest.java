package com.kw.music.common;

import static org.junit.Assert.assertEquals;

import com.kw.music.Host;
import com.kw.music.R;
import com.kw.music.ui.home.MvViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class KuwoMvTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    @Test
    public void mvListPassesTheCookieHandshakeAndAppendsPages() throws Exception {
        String url = "https://www.kuwo.cn/api/www/music/mvList?pid=236682871&pn=1&rn=30";
        try (Response bare = KuwoMv.download("GET", url, null)) {
            assertEquals("a GET without the token is refused", 403, bare.code());
        }
        // category rb0 holds 35 MVs: pages of 30 and 5
        MvViewModel vm = new MvViewModel();
        vm.getMv(R.id.rb0, 1);
        assertEquals(1, (int) vm.loadLD.getValue());
        Host.runUntil(() -> vm.loadLD.getValue() == 0 && vm.mvLD.getValue() != null, 10_000);
        assertEquals(30, vm.mvLD.getValue().size());
        assertEquals("夜航船", vm.mvLD.getValue().get(0).getName());
        assertEquals("04:47", vm.mvLD.getValue().get(0).getSongTimeMinutes());
        vm.getMv(R.id.rb0, 2);
        Host.runUntil(() -> vm.loadLD.getValue() == 0, 10_000);
        assertEquals(35, vm.mvLD.getValue().size());
    }
}
