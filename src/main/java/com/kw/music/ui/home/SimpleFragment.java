/*
 * Shows a three-column grid of playlist items from GeDanViewModel.getSimple, with pull-to-refresh,
 * paging through the adapter's onMoreLoad, and a search bar that opens SearchActivity. The view
 * model's loadLD drives the refresh spinner and a failure toast. Tapping an item turns the whole
 * shown list into a play list and posts it to BaseActvity.musicLD with the tapped key.
 */
package com.kw.music.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kw.music.adapter.GeDanAdapter;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.common.MusicSevce;
import com.kw.music.databinding.FragmentSimpleBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.search.SearchActivity;
import com.kw.music.ui.view.SpaceItemDecoration;
import com.kw.music.ui.view.WarpContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragment extends Fragment {

    public static SimpleFragment newInstance() {
        return new SimpleFragment();
    }

    FragmentSimpleBinding binding;
    private GeDanViewModel mViewModel;
    List<GeDanBean> geDanList;
    GeDanAdapter geDanAdapter;
    /**
     * The page last asked for: refresh resets it to 1, load-more raises it, and a page that adds
     * no rows lowers it again.
     */
    int page =1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSimpleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(GeDanViewModel.class);
        geDanList =new ArrayList<>();
        geDanAdapter =new GeDanAdapter(getActivity(),geDanList);
        binding.list.setLayoutManager(new WarpContentGridLayoutManager(getActivity(),3));
        binding.list.addItemDecoration(new SpaceItemDecoration(30,3));
        binding.list.setAdapter(geDanAdapter);
        // The spinner is turned on before the first request and turned off by the loadLD observer
        // on success or failure.
        binding.srl.setRefreshing(true);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, and the observer below clears the grid before
                // filling it with what arrives.
                page =1;
                mViewModel.getSimple(page);
            }
        });
        binding.searchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        mViewModel.geDanLD.observe(getViewLifecycleOwner(), new Observer<List<GeDanBean>>() {
            @Override
            public void onChanged(List<GeDanBean> s) {
                // A later page that adds no rows is the end of the list: the rows are not
                // rebound, so the last row does not ask for the next page again.
                if (page > 1 && s != null && s.size() <= geDanList.size()) {
                    page--;
                    return;
                }
                geDanList.clear();
                if (s !=null)  geDanList.addAll(s);
                 geDanAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.loadLD.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any state other than loading or failure stops the spinner and re-arms the toast; a
                // failure stops it and shows the toast once.
                if (integer !=1 && integer != -1){
                            binding.srl.setRefreshing(false);
                            isToast =true;

                }else {
                    // States 1, -1, -1 in a row show the toast once, since the second failure
                    // finds isToast false; a 0 or 1 in between re-arms it.
                    if (integer == -1) {
                        binding.srl.setRefreshing(false);
                        if (isToast) Toast.makeText(getActivity(), "网络加载失败，请稍候重试", Toast.LENGTH_SHORT).show();
                        isToast =false;
                    }else {
                        isToast =true;
                    }
                }
            }
        });

        geDanAdapter.setListener(new GeDanAdapter.OnclickListion() {
            @Override
            public void onclick(int key) {
                try {
                    MusicSevce.isCanPlaysend =true;
                    // Every shown item is copied, not only the tapped one; each entry is marked
                    // type 2 and keeps the item's own mp3 value, and key is posted alongside the
                    // whole list.
                    List<Mp3ListBean> list =new ArrayList<>();
                    for (GeDanBean bean : geDanList){
                        Mp3ListBean mp3Bean=new Mp3ListBean();
                        mp3Bean.setId(bean.getId());
                        mp3Bean.setPic(bean.getPic());
                        mp3Bean.setArtist_name(bean.getSname());
                        mp3Bean.setName(bean.getMname());
                        mp3Bean.setType(2);
                        mp3Bean.setMp3(bean.getMp3());
                        list.add(mp3Bean);
                    }
                    // An exception while copying is printed and nothing is posted, so playback is
                    // left as it was.
                    BaseActvity.musicLD.postValue(new MusicPlayList(key,list));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onMoreLoad() {
                // A request still running (state 1) makes load-more do nothing.
                if (mViewModel.loadLD.getValue() !=1) {
                    // after a failure the same page is asked for again
                    if (mViewModel.loadLD.getValue() != -1) page++;
                    mViewModel.getSimple(page);
                }
            }
        });
        // The first page is requested only when the grid holds nothing yet.
        if (geDanList.size() ==0) {
            page =1;
            mViewModel.getSimple(page);
        }

    }
    /**
     * Starts false; the loadLD observer sets it true on loading or success and clears it once the
     * failure toast has been shown.
     */
    private boolean isToast =false;

}
