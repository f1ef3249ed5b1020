/*
 * Turns a list of RankingBean categories into ViewPager pages: each entry gets a OneGeDanFragment,
 * and its tab is titled with the entry's itemName.
 */
package com.kw.music.ui.fenlei;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.kw.music.bean.RankingBean;

import java.util.ArrayList;
import java.util.List;

public class AllGeDanPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    List<RankingBean>list=new ArrayList<>();

    public AllGeDanPagerAdapter(Context context, FragmentManager fm,List<RankingBean>list) {
        super(fm);
        mContext = context;
        // Keeps the caller's list by reference, so the count, titles and pages follow later edits
        // to it once notifyDataSetChanged is called.
        this.list=list;
    }

    @Override
    public Fragment getItem(int position) {
        return OneGeDanFragment.newInstance(list.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).itemName;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
