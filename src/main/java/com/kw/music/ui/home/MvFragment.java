/*
 * Shows a paged list of videos for the category chosen in a radio group, backed by MvViewModel.
 * The fragment tracks the checked button and the page number: a category change restarts at page
 * 1, and the adapter's onMoreLoad asks for the next page. The observer rebinds the whole list each
 * time the view model posts its grown list. Tapping a row opens MvActivity for that video.
 */
package com.kw.music.ui.home;

import android.os.Bundle;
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
import com.kw.music.adapter.MvAdapter;
import com.kw.music.bean.GeMvBean;
import com.kw.music.databinding.MvFragmentBinding;
import com.kw.music.ui.page.MvActivity;
import com.kw.music.ui.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MvFragment extends Fragment {

    MvFragmentBinding binding;
    List<GeMvBean> mList;
    MvAdapter adapter;
    /**
     * Id of the checked radio button, passed straight to the view model, which maps it to a list
     * id; rb0 is the category loaded first.
     */
    private int cid =R.id.rb0;
    /**
     * The page last asked for: it rises on load-more, returns to 1 on a category change and drops
     * again when a page adds nothing.
     */
    int page =1;

    public static MvFragment newInstance() {
        return new MvFragment();
    }

    private MvViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MvFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mList =new ArrayList<>();
        adapter =new MvAdapter(getActivity(), mList);
        binding.list.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        binding.list.setAdapter(adapter);

        binding.rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new category replaces the shown rows, because the view model appends only when
                // page is 2 or more.
                cid=checkedId;
                page =1;
                mViewModel.getMv(cid,page);
            }
        });

        adapter.setListener(new MvAdapter.OnclickListion() {

            @Override
            public void onclick(int postion) {

                try {
                    MvActivity.startActivity(getActivity(),mList.get(postion));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onMoreLoad() {
                // loadLD is 1 while a request runs, so load-more is ignored until that request
                // ends with 0 or -1.
                if (mViewModel.loadLD.getValue() !=1) {
                    // after a failure the same page is asked for again
                    if (mViewModel.loadLD.getValue() != -1) page++;
                    mViewModel.getMv(cid,page);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mViewModel is assigned here, after onViewCreated set listeners that use it; those
        // listeners read the field only when they fire.
        mViewModel = new ViewModelProvider(this).get(MvViewModel.class);
        mViewModel.mvLD.observe(getViewLifecycleOwner(), new Observer<List<GeMvBean>>() {
            @Override
            public void onChanged(List<GeMvBean> mvBeans) {
                // A later page that adds no rows is the end of the list: the rows are not
                // rebound, so the last row does not ask for the next page again.
                if (page > 1 && mvBeans != null && mvBeans.size() <= mList.size()) {
                    // For example, with 20 rows shown, a page 2 with no rows leaves the view
                    // model's list at 20, so 20 <= 20 and page drops back to 1.
                    page--;
                    return;
                }
                mList.clear();
                if (mvBeans !=null){
                    mList.addAll(mvBeans);
                }
                adapter.notifyDataSetChanged();
            }
        });

        mViewModel.getMv(cid,page);
    }

}
