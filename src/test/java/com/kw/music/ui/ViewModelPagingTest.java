package com.kw.music.ui;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import com.kw.music.Host;
import com.kw.music.R;
import com.kw.music.bean.GeShouBean;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.common.newhttp.HtpBodian;
import com.kw.music.common.newhttp.HtpKuwo;
import com.kw.music.ui.fenlei.OneGeDanViewModel;
import com.kw.music.ui.home.GeshouViewModel;
import com.kw.music.ui.page.MainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.WebServices;

/** Page 1 replaces a list, later pages append; loadLD: 1 loading, 0 done, 2 end, -1 error. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelPagingTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    /** Waits for the load started last to end, and gives its code. */
    private static int done(MutableLiveData<Integer> loadLD) {
        Host.runUntil(() -> loadLD.getValue() != 1, 10_000);
        return loadLD.getValue();
    }

    @Test
    public void chartSongsAppendUntilAnEmptyPageThenPageOneReplaces() {
        // chart 16 of the Kuwo source holds 56 songs, 30 a page
        MainViewModel vm = new MainViewModel();
        SongSheetBean chart = new SongSheetBean("16", "酷我热歌榜", 1, 1);
        vm.getNewBean(chart, 1);
        assertEquals(1, (int) vm.loadLD.getValue());
        assertEquals(0, done(vm.loadLD));
        assertEquals(30, vm.mp3LD.getValue().size());
        vm.getNewBean(chart, 2);
        assertEquals(0, done(vm.loadLD));
        assertEquals(56, vm.mp3LD.getValue().size());
        assertEquals("夜航船", vm.mp3LD.getValue().get(0).getName());
        vm.getNewBean(chart, 3);
        assertEquals("an empty page is the end", 2, done(vm.loadLD));
        assertEquals(56, vm.mp3LD.getValue().size());
        vm.getNewBean(chart, 1);
        assertEquals(0, done(vm.loadLD));
        assertEquals(30, vm.mp3LD.getValue().size());
        WebServices.failing.add("m.kuwo.cn");
        vm.getNewBean(chart, 2);
        assertEquals(-1, done(vm.loadLD));
        assertEquals("a failed page keeps the list", 30, vm.mp3LD.getValue().size());
    }

    @Test
    public void songSheetsOfACategoryAppendAndAnotherCategoryReplaces() {
        // Kuwo category 37 holds 13 sheets, 10 a page; BoDian category 2 holds 4
        OneGeDanViewModel vm = new OneGeDanViewModel();
        vm.getAll(HtpKuwo.gedanList[0], 1);
        assertEquals(0, done(vm.loadLD));
        assertEquals(10, vm.listLD.getValue().size());
        vm.getAll(HtpKuwo.gedanList[0], 2);
        assertEquals(0, done(vm.loadLD));
        List<SongSheetBean> sheets = vm.listLD.getValue();
        assertEquals(13, sheets.size());
        assertEquals("周末慢时光", sheets.get(0).name);
        assertEquals(1, sheets.get(0).sourceType);
        vm.getAll(HtpBodian.gedanList[1], 1);
        assertEquals(0, done(vm.loadLD));
        assertEquals(4, vm.listLD.getValue().size());
        assertEquals(0, vm.listLD.getValue().get(0).sourceType);
        WebServices.failing.add("bd-api.kuwo.cn");
        vm.getAll(HtpBodian.gedanList[1], 2);
        assertEquals(-1, done(vm.loadLD));
        assertEquals(4, vm.listLD.getValue().size());
    }

    @Test
    public void singersOfAGroupFallBackToTheBundledListWhenTheSiteFails() {
        GeshouViewModel vm = new GeshouViewModel();
        vm.getGeShou(R.id.rb1, 1);
        assertEquals(0, done(vm.loadLD));
        List<GeShouBean> singers = vm.geShouLD.getValue();
        assertEquals(3, singers.size());
        assertEquals("林子航 http://media.standin.test/pic/singer301.png", singers.get(0).getName() + " " + singers.get(0).getPic());
        vm.getGeShou(R.id.rb1, 2);
        assertEquals(0, done(vm.loadLD));
        assertEquals("an empty later page keeps the list", 3, vm.geShouLD.getValue().size());
        WebServices.failing.add("m.kuwo.cn/newh5/artist");
        vm.getGeShou(R.id.rb1, 1);
        assertEquals(0, done(vm.loadLD));
        singers = vm.geShouLD.getValue();
        assertEquals(3, singers.size());
        assertEquals("林子航 http://m.kuwo.cn/star/starheads/301.jpg", singers.get(0).getName() + " " + singers.get(0).getPic());
    }
}
