/*
 * Builds the home screen from IndexViewModel data: a search entry, a three-column grid of song
 * lists, a horizontal row of paired singers and a vertical list of videos. Each adapter is bound
 * to a list owned by this fragment. The observers clear that list and refill it whenever the
 * matching LiveData changes, and getAll starts the loads once every observer is registered.
 * Tapping a song list builds a play list, a singer opens that singer's page, and a video opens the
 * video page.
 */
package com.kw.music.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kw.music.adapter.GeDanAdapter;
import com.kw.music.adapter.GeshouAdapter;
import com.kw.music.adapter.MvAdapter;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.GeMvBean;
import com.kw.music.bean.GeShouBean;
import com.kw.music.bean.GeShouGroupBean;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.common.MusicSevce;
import com.kw.music.databinding.IndexFragmentBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.page.MusicListActivity;
import com.kw.music.ui.page.MvActivity;
import com.kw.music.ui.search.SearchActivity;
import com.kw.music.ui.view.SpaceItemDecoration;
import com.kw.music.ui.view.WarpContentGridLayoutManager;
import com.kw.music.ui.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends Fragment {

    private IndexViewModel mViewModel;
    IndexFragmentBinding binding;
    GeDanAdapter geDanAdapter;
    GeshouAdapter geshouAdapter;
    MvAdapter mvAdapter;

    /**
     * Backing lists passed to the adapters at creation. After that they are only changed in place
     * with clear and addAll, never replaced.
     */
    List<GeDanBean> geDanList;
    List<GeShouGroupBean> gsgList;
    List<GeMvBean> mvList;


    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IndexFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.searchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        geDanList = new ArrayList<>();
        geDanAdapter = new GeDanAdapter(getActivity(), geDanList);
        gsgList = new ArrayList<>();
        geshouAdapter = new GeshouAdapter(getActivity(), gsgList);
        mvList = new ArrayList<>();
        mvAdapter = new MvAdapter(getActivity(), mvList);

        geDanAdapter.setListener(new GeDanAdapter.OnclickListion() {
            @Override
            public void onclick(int postion) {
                try {
                    // The static flag is set before the play list is posted.
                    MusicSevce.isCanPlaysend = true;
                    List<Mp3ListBean> list = new ArrayList<>();
                    // The whole shown list is converted and queued, not just the tapped entry, and
                    // postion is passed with it as the index of the tapped entry.
                    for (GeDanBean b : geDanList) {
                        Mp3ListBean mp3Bean = new Mp3ListBean();
                        mp3Bean.setId(b.getId());
                        mp3Bean.setPic(b.getPic());
                        mp3Bean.setArtist_name(b.getSname());
                        mp3Bean.setName(b.getMname());
                        mp3Bean.setMp3(b.getMp3());
                        // A bean type of 0 becomes type 1, and every other value becomes 3.
                        mp3Bean.setType(b.getType() == 0 ? 1 : 3);
                        list.add(mp3Bean);
                    }
                    // postValue hands the play list to the shared LiveData on BaseActvity; no
                    // observer of it is registered in this fragment.
                    BaseActvity.musicLD.postValue(new MusicPlayList(postion, list));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMoreLoad() {

            }
        });

        geshouAdapter.setListener(new GeshouAdapter.OnclickListion() {
            @Override
            public void onclick(GeShouBean item) {
                try {
                    // Singer taps pass the item itself rather than a position into gsgList.
                    MusicListActivity.startActivity(getActivity(), item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mvAdapter.setListener(new MvAdapter.OnclickListion() {
            @Override
            public void onclick(int postion) {
                try {
                    // A position beyond mvList throws, and the catch below only prints it.
                    MvActivity.startActivity(getActivity(), mvList.get(postion));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMoreLoad() {

            }
        });


        // list01 shows song lists three per row, with spacing from SpaceItemDecoration. list03
        // scrolls sideways through the singer pairs, and list04 stacks videos vertically.
        binding.list01.setLayoutManager(new WarpContentGridLayoutManager(getActivity(), 3));
        binding.list03.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.list04.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        binding.list01.addItemDecoration(new SpaceItemDecoration(30, 3));
        binding.list01.setAdapter(geDanAdapter);
        binding.list03.setAdapter(geshouAdapter);
        binding.list04.setAdapter(mvAdapter);

        // Scoped to this fragment, so the model and its loaded data outlive a rebuilt view but not
        // the fragment itself.
        mViewModel = new ViewModelProvider(this).get(IndexViewModel.class);

        // Observers are tied to the view lifecycle, so they stop with the view and are added again
        // with each new view.
        mViewModel.geDanLD.observe(getViewLifecycleOwner(), new Observer<List<GeDanBean>>() {
            @Override
            public void onChanged(List<GeDanBean> geDanBeans) {
                // The adapter is told the list is empty before the refill, then told again once
                // the new rows are in.
                geDanList.clear();
                geDanAdapter.notifyDataSetChanged();
                if (geDanBeans != null) geDanList.addAll(geDanBeans);
                geDanAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.geShouLD.observe(getViewLifecycleOwner(), new Observer<List<GeShouBean>>() {
            @Override
            public void onChanged(List<GeShouBean> geshoulist) {
                gsgList.clear();
                geshouAdapter.notifyDataSetChanged();
                if (geshoulist != null) {
                    // pair singers two per row; an odd last one gets a null partner
                    for (int i = 0; i < geshoulist.size() / 2 + (geshoulist.size() % 2 == 0 ? 0 : 1); i++) {
                        // Example with 5 singers: the loop runs 5/2 + 1 = 3 times. At i = 2 the
                        // partner index 5 is out of range, so the last row holds singer 4 and
                        // null.
                        if (i * 2 + 1 >= geshoulist.size()) {
                            gsgList.add(new GeShouGroupBean(geshoulist.get(i * 2), null));
                        } else {
                            gsgList.add(new GeShouGroupBean(geshoulist.get(i * 2), geshoulist.get(i * 2 + 1)));
                        }
                    }
                }
                geshouAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.mvLD.observe(getViewLifecycleOwner(), new Observer<List<GeMvBean>>() {
            @Override
            public void onChanged(List<GeMvBean> geMvBeans) {
                mvList.clear();
                geshouAdapter.notifyDataSetChanged();
                if (geMvBeans != null) mvList.addAll(geMvBeans);
                mvAdapter.notifyDataSetChanged();
            }
        });

        // Starts loading every home section only after all three observers are registered.
        mViewModel.getAll();
    }
}
