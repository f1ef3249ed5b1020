/*
 * Shows ranking song lists in a two-column grid with four tabs for sort type, pulls pages from
 * GeDanViewModel, and plays a tapped entry through the shared music LiveData. The fields page,
 * type, typeId and sourctype form the request state that tab changes, swipe refresh and
 * end-of-list loading all pass to getgeDan. The geDanLD observer copies results into the adapter's
 * list. The loadLD observer stops the refresh spinner and shows at most one failure toast for each
 * run of failures.
 */
package com.kw.music.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.kw.music.adapter.BangDanAdapter;
import com.kw.music.adapter.GeDanAdapter2;
import com.kw.music.bean.BangDanBean;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.common.MusicSevce;
import com.kw.music.databinding.BangDanFragmentBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.view.SpaceItemDecoration;
import com.kw.music.ui.view.WarpContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BangDanFragment extends Fragment {

    private GeDanViewModel mViewModel;
    BangDanFragmentBinding binding;
    /**
     * Set to 0 or 1 in onCreateView from the source flags and sent with every request. When it is
     * 1, the tabs are hidden.
     */
    int sourctype = 0;
    int page = 1;
    String typeId = "vszs";
    List<BangDanBean> bangDanList;
    List<GeDanBean> geDanList;
    BangDanAdapter bangDanAdapter;
    GeDanAdapter2 geDanAdapter;
    int type = 0;//0 推荐 1 最新 2 最热 3 评分
    TabLayout tabLayout;
    /**
     * Cleared after a failure toast and set again by any 0 or 1 state, so repeated failures show
     * only one toast.
     */
    private boolean isToast = false;

    public static BangDanFragment newInstance() {
        return new BangDanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If neither source flag is set, the field defaults stay: source 0 with its initial
        // typeId.
        if (BaseActvity.sourceZz123) {
            sourctype = 0;
            typeId = "vszs";
        } else if (BaseActvity.sourceBoDian) {
            sourctype = 1;
            typeId = "77";
        }
        binding = BangDanFragmentBinding.inflate(inflater, container, false);
        tabLayout = binding.tabLayout;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tabs are added before the listener is attached, so the automatic selection of the
        // first tab sends no request. The first load happens at the end of this method.
        tabLayout.addTab(tabLayout.newTab().setText("推荐"), 0);
        tabLayout.addTab(tabLayout.newTab().setText("最新"), 1);
        tabLayout.addTab(tabLayout.newTab().setText("最热"), 2);
        tabLayout.addTab(tabLayout.newTab().setText("评分"), 3);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.list.scrollToPosition(0);
                // The tab index is the type sent to the ViewModel. Page goes back to 1 so the
                // result replaces the list.
                type = tab.getPosition();
                binding.srl.setRefreshing(true);
                page = 1;
                mViewModel.getgeDan(typeId, type, page, sourctype);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewModel = new ViewModelProvider(this).get(GeDanViewModel.class);
        geDanList = new ArrayList<>();
        geDanAdapter = new GeDanAdapter2(getActivity(), geDanList);
        binding.list.setLayoutManager(new WarpContentGridLayoutManager(getActivity(), 2));
        binding.list.addItemDecoration(new SpaceItemDecoration(30, 2));
        binding.list.setAdapter(geDanAdapter);
        binding.srl.setRefreshing(true);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mViewModel.getgeDan(typeId, type, page, sourctype);
            }
        });
        mViewModel.geDanLD.observe(getViewLifecycleOwner(), new Observer<List<GeDanBean>>() {
            @Override
            public void onChanged(List<GeDanBean> geDanBeans) {
                // A later page that adds no rows is the end of the list: the rows are not
                // rebound, so the last row does not ask for the next page again.
                if (page > 1 && geDanBeans != null && geDanBeans.size() <= geDanList.size()) {
                    // Undoes the increment made by onMoreLoad, so the next attempt asks for the
                    // same page again.
                    page--;
                    return;
                }
                geDanList.clear();
                if (geDanBeans != null) {
                    geDanList.addAll(geDanBeans);
                }
                geDanAdapter.notifyDataSetChanged();
            }
        });

        //加载过程中的变化
        mViewModel.loadLD.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // State 0 means done: stop the spinner and re-arm the toast. For example, states
                // 1, -1, -1 give a single toast, because the second -1 finds isToast false.
                if (integer != 1 && integer != -1) {
                    binding.srl.setRefreshing(false);
                    isToast = true;
                } else {
                    if (integer == -1) {
                        binding.srl.setRefreshing(false);
                        if (isToast) {
                            Toast.makeText(getActivity(), "网络加载失败，请稍候重试", Toast.LENGTH_SHORT).show();
                        }
                        isToast = false;
                    } else {
                        isToast = true;
                    }
                }
            }
        });
        geDanAdapter.setListener(new GeDanAdapter2.OnclickListion() {
            @Override
            public void onclick(int key) {
                try {
                    MusicSevce.isCanPlaysend = true;
                    // The whole loaded list is converted, so the player gets the tapped entry
                    // together with its neighbours, and key is the tapped index.
                    List<Mp3ListBean> list = new ArrayList<>();
                    for (GeDanBean bean : geDanList) {
                        Mp3ListBean mp3Bean = new Mp3ListBean();
                        mp3Bean.setId(bean.getId());
                        mp3Bean.setPic(bean.getPic());
                        mp3Bean.setArtist_name(bean.getSname());
                        mp3Bean.setName(bean.getMname());
                        // Source type 0 becomes item type 1; every other value becomes 3.
                        mp3Bean.setType(bean.getType() == 0 ? 1 : 3);
                        mp3Bean.setMp3(bean.getMp3());
                        list.add(mp3Bean);
                    }
                    BaseActvity.musicLD.postValue(new MusicPlayList(key, list));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMoreLoad() {
                // No request is sent while one is loading (state 1). This absorbs the repeated
                // calls that come from rebinding the last rows.
                if (mViewModel.loadLD.getValue() != 1) {
                    // after a failure the same page is asked for again
                    if (mViewModel.loadLD.getValue() != -1) page++;
                    mViewModel.getgeDan(typeId, type, page, sourctype);
                }
            }
        });

        // geDanList was created just above, so this first request is always sent.
        if (geDanList.size() == 0) {
            page = 1;
            mViewModel.getgeDan(typeId, type, 1, sourctype); //首次进入更新一下
        }
        if (sourctype == 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }

}
