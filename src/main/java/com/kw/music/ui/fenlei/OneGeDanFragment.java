/*
 * Shows one category's song sheets in a three-column grid, with pull-to-refresh and load-more
 * paging. newInstance stores the category in the arguments, and onCreate reads it back. After the
 * view exists, onActivityCreated wires up OneGeDanViewModel. listLD delivers the rows. loadLD
 * delivers a load state, where 1 means a request is running and -1 means a failure. Both observers
 * adjust page and the swipe spinner. Requests go through getAll with the category and page, from
 * the first load, from a refresh and from the adapter's onMoreLoad callback.
 */
package com.kw.music.ui.fenlei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kw.music.R;
import com.kw.music.bean.RankingBean;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.ui.view.WarpContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OneGeDanFragment extends Fragment {

    RecyclerView mRecyclerView;
    SongSheetDeatilAdapter adapter;
    List<SongSheetBean> mList=new ArrayList<>();
    SwipeRefreshLayout srl;
    RankingBean geDan;
    /**
     * One-based page number; reset to 1 on refresh, advanced by one for each load-more request and
     * moved back when that page fails or brings no rows, so the next load-more asks for it again.
     */
    int page=1;
    private OneGeDanViewModel mViewModel;

    public static OneGeDanFragment newInstance(RankingBean geDanBean) {
        OneGeDanFragment fragment = new OneGeDanFragment();
        if (geDanBean != null) {
            // The category travels as a Serializable argument, so it comes back with the fragment
            // after recreation.
            Bundle bundle = new Bundle();
            bundle.putSerializable("geDan", geDanBean);
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geDan = (RankingBean) getArguments().getSerializable("geDan");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_one_ge_dan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srl=view.findViewById(R.id.srl);
        mRecyclerView=view.findViewById(R.id.mRecyclerView);
        // The adapter shares mList, so the observers below change the grid by editing this list
        // and notifying.
        adapter=new SongSheetDeatilAdapter(getActivity(),mList);
        mRecyclerView.setLayoutManager(new WarpContentGridLayoutManager(getActivity(),3));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so each category page in a pager keeps its own rows and load
        // state.
        mViewModel = new ViewModelProvider(this).get(OneGeDanViewModel.class);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                mViewModel.getAll(geDan,page);
            }
        });
        mViewModel.listLD.observe(getViewLifecycleOwner(), new Observer<List<SongSheetBean>>() {
            @Override
            public void onChanged(List<SongSheetBean> geDanBeans) {
                srl.setRefreshing(false);
                // A later page that adds no rows is the end of the category: the rows are not
                // rebound, so the last rows do not ask for the next page again.
                if(page>1&&geDanBeans!=null&&geDanBeans.size()<=mList.size()){
                    page--;
                    return;
                }
                // mList is replaced by the delivered list, not appended to, so each delivery must
                // hold every row to show.
                mList.clear();
                if(geDanBeans!=null) {
                    mList.addAll(geDanBeans);
                }
                adapter.notifyDataSetChanged();
            }
        });
        mViewModel.loadLD.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any state other than running stops the spinner. A failure also shows a toast and
                // steps a later page back: a failed page 3 leaves page at 2, so the next load-more
                // requests 3 again.
                if(integer!=1){
                    srl.setRefreshing(false);
                    if(integer==-1){
                        Toast.makeText(getActivity(),"网络加载失败，请稍候重试",Toast.LENGTH_SHORT).show();
                        if(page>1){
                            page--;
                        }
                    }
                }
            }
        });
        adapter.setListener(new SongSheetDeatilAdapter.OnclickListion() {
            @Override
            public void onMoreLoad() {
                // Skipped while a request runs, so reaching the end of the grid twice does not ask
                // for the same page twice.
                if(mViewModel.loadLD.getValue()!=1) {
                    page++;
                    mViewModel.getAll(geDan, page);
                }
            }

            @Override
            public void onclick(int position) {
            }
        });
        // Shows the spinner before the first request, which always asks for page 1.
        srl.setRefreshing(true);
        page=1;
        mViewModel.getAll(geDan,1);
    }
}
