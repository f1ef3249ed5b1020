/*
 * Loads pages through several view models, checks the loadLD code each load ends with, and checks
 * that a failed page leaves the data already loaded in place. done waits until loadLD is no longer
 * 1 and returns its value, so each load on a model is followed by done before the next one.
 * Failures are set up by adding a host or path prefix to WebServices.failing before the page is
 * asked for.
 */
package com.kw.music.ui;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import com.kw.music.Host;
import com.kw.music.R;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.common.newhttp.HtpBodian;
import com.kw.music.ui.fenlei.OneGeDanViewModel;
import com.kw.music.ui.home.GeDanViewModel;
import com.kw.music.ui.home.GeshouViewModel;
import com.kw.music.ui.home.MvViewModel;
import com.kw.music.ui.page.MainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.WebServices;

/** loadLD: 1 loading, 0 done, 2 end, -1 error. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelPagingTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    /** Waits for the load started last to end, and gives its code. */
    private static int done(MutableLiveData<Integer> loadLD) {
        // The runUntil result is ignored; if time runs out, done returns the 1 still held and the
        // caller's assert fails.
        Host.runUntil(() -> loadLD.getValue() != 1, 10_000);
        return loadLD.getValue();
    }

    @Test
    public void aFailedPageReportsTheErrorAndKeepsTheList() {
        // the songs of BoDian chart 77
        MainViewModel songs = new MainViewModel();
        SongSheetBean chart = new SongSheetBean("77", "热歌榜", 0, 1);
        songs.getNewBean(chart, 1);
        // The loading code 1 is set at once by getNewBean, before any response arrives.
        assertEquals(1, (int) songs.loadLD.getValue());
        assertEquals(0, done(songs.loadLD));
        // The size after page 1, which the failed page 2 must leave unchanged.
        int shown = songs.mp3LD.getValue().size();
        // BoDian category 2 holds 4 song sheets
        OneGeDanViewModel sheets = new OneGeDanViewModel();
        sheets.getAll(HtpBodian.gedanList[1], 1);
        assertEquals(0, done(sheets.loadLD));
        assertEquals(4, sheets.listLD.getValue().size());

        WebServices.failing.add("bd-api.kuwo.cn");
        songs.getNewBean(chart, 2);
        assertEquals(-1, done(songs.loadLD));
        // The failed page 2 reports -1 and the song count stays at page 1's.
        assertEquals(shown, songs.mp3LD.getValue().size());
        sheets.getAll(HtpBodian.gedanList[1], 2);
        assertEquals(-1, done(sheets.loadLD));
        assertEquals(4, sheets.listLD.getValue().size());
    }

    @Test
    public void homeTabLoadsReportAFailure() {
        // the 11 singers of group 0, then a failing second page
        GeshouViewModel singers = new GeshouViewModel();
        singers.getGeShou(R.id.rb0, 1);
        assertEquals(0, done(singers.loadLD));
        WebServices.failing.add("m.kuwo.cn/newh5/artist");
        // Page 2 of group 0 fails, and the 11 singers from page 1 remain.
        singers.getGeShou(R.id.rb0, 2);
        assertEquals(-1, done(singers.loadLD));
        assertEquals(11, singers.geShouLD.getValue().size());

        WebServices.failing.add("www.kuwo.cn/api/www/music/mvList");
        MvViewModel mvs = new MvViewModel();
        // The MV model is asked for page 2 with no first page loaded; the failure still reports
        // -1.
        mvs.getMv(R.id.rb0, 2);
        assertEquals(-1, done(mvs.loadLD));

        WebServices.failing.add("mobilecdn.kugou.com");
        GeDanViewModel songs = new GeDanViewModel();
        songs.getSimple(1);
        // Page 1 fails here too, and still reports -1.
        assertEquals(-1, done(songs.loadLD));
    }
}
