/*
 * Shows a three-column grid of singers for the category picked in a radio group, loads further
 * pages as the list asks for more, and opens a singer's song list on tap. Data flows from
 * GeshouViewModel.geShouLD into this fragment's own mList copy. page and cid are kept here and
 * sent with every request. The view model is created in onActivityCreated, after onViewCreated has
 * set the listeners that call it.
 */
package com.kw.music.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.kw.music.R;
import com.kw.music.adapter.GeshouFragmentAdapter;
import com.kw.music.bean.GeShouBean;
import com.kw.music.databinding.GeshouFragmentBinding;
import com.kw.music.ui.page.MusicListActivity;
import com.kw.music.ui.view.WarpContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GeshouFragment extends Fragment {

    private GeshouViewModel mViewModel;
    GeshouFragmentBinding binding;
    List<GeShouBean> mList;
    GeshouFragmentAdapter adapter;

    /**
     * The checked radio button id, sent unchanged; the view model maps it to a category index.
     */
    private int cid = R.id.rb0;

    public static GeshouFragment newInstance() {
        return new GeshouFragment();
    }


    /**
     * The page last requested for cid. It is reset to 1 on a category change and decremented when
     * a page brings nothing new.
     */
    int page = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GeshouFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mList = new ArrayList<>();
        adapter = new GeshouFragmentAdapter(getActivity(), mList);
        binding.list.setLayoutManager(new WarpContentGridLayoutManager(getActivity(), 3));
        binding.list.setAdapter(adapter);
        binding.rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.e("ssssssssss", checkedId + "");

                // A new category restarts at page 1, which the view model treats as a replace
                // rather than an append.
                cid = checkedId;
                page = 1;
                mViewModel.getGeShou(cid, page);
            }
        });

        adapter.setListener(new GeshouFragmentAdapter.OnclickListion() {
            @Override
            public void onclick(int postion) {
                try {
                    MusicListActivity.startActivity(getActivity(), mList.get(postion));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMoreLoad() {
                // No request is made while loadLD is 1, so repeated callbacks during a load do not
                // start and cancel each other. The first request sets loadLD synchronously, so it
                // is not null here once rows exist.
                if (mViewModel.loadLD.getValue() != 1) {
                    // after a failure the same page is asked for again
                    if (mViewModel.loadLD.getValue() != -1) page++;
                    mViewModel.getGeShou(cid, page);
                }
            }
        });
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(GeshouViewModel.class);

        mViewModel.geShouLD.observe(getViewLifecycleOwner(), new Observer<List<GeShouBean>>() {
            @Override
            public void onChanged(List<GeShouBean> geShouBeans) {
                // A later page that adds no rows is the end of the list: the rows are not
                // rebound, so the last row does not ask for the next page again.
                if (page > 1 && geShouBeans != null && geShouBeans.size() <= mList.size()) {
                    // Example: with 30 rows held, a page 2 that returns nothing leaves the shared
                    // list at 30, so 30 <= 30 and page rolls back to 1.
                    page--;
                    return;
                }
                mList.clear();
                if (geShouBeans != null) mList.addAll(geShouBeans);
                adapter.notifyDataSetChanged();
            }
        });
        // Loads page 1 of the default category once the observer is in place.
        mViewModel.getGeShou(cid, page);

    }

}
