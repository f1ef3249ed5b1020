/*
 * Builds the home tabs from the two song-source flags on BaseActvity: with neither flag set there
 * are two tabs, SimpleFragment then NativeFragment, otherwise five ending with NativeFragment.
 * TAB_TITLES decides the tab count and titles, and getItem has to return pages in the same order.
 */
package com.kw.music.ui.home;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.kw.music.R;
import com.kw.music.ui.BaseActvity;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Per instance, so the constructor's shortened array lasts only for this adapter.
     */
    private int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3, R.string.tab_text_4, R.string.tab_text_6};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        if (!BaseActvity.sourceZz123 && !BaseActvity.sourceBoDian)
            TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_6};
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position not matched below falls through to NativeFragment, the last tab in both
        // layouts: position 1 with no source, or position 4 with one.
        if (!BaseActvity.sourceZz123 && !BaseActvity.sourceBoDian) {
            if (position == 0){

                return SimpleFragment.newInstance();
            }
        }else {
            if (position == 0) return IndexFragment.newInstance();
            if (position == 1) return GeDanFragment.newInstance();
            if (position == 2) return BangDanFragment.newInstance();
            if (position == 3) return GeshouFragment.newInstance();
        }
        return NativeFragment.newInstance();

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // position comes from the pager and stays below getCount, which is the length of this same
        // array.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
