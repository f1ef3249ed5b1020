/*
 * Shows song-sheet lists in a three-column grid, with a category popup and newest/hottest sort
 * buttons, and pages through results from GeDanViewModel. The request state (typeId, sourctype,
 * type, page) is changed by the sort buttons, the popup and the show-all control. Each of these
 * resets page to 1 before calling getgeDan, and swipe refresh and end-of-list loading reuse the
 * same state. The geDanLD observer copies results into the adapter's list, and loadLD drives the
 * spinner and the failure toast. A tapped row turns the whole list into a playlist posted to
 * BaseActvity.musicLD.
 */
package com.kw.music.ui.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kw.music.R;
import com.kw.music.adapter.ClassisfyAdapter;
import com.kw.music.adapter.GeDanAdapter;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.GeDanSortBean;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.common.BoDianTools;
import com.kw.music.common.MusicSevce;
import com.kw.music.databinding.FragmentGedanBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.view.SpaceItemDecoration;
import com.kw.music.ui.view.WarpContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GeDanFragment extends Fragment {

    private GeDanViewModel mViewModel;
    FragmentGedanBinding binding;
    /**
     * The source of the current typeId. It starts from the source flags and is overwritten by each
     * popup choice.
     */
    int sourctype = 0;
    int page = 1;
    String typeId = "mszm";
    List<GeDanBean> geDanList;
    GeDanAdapter geDanAdapter;
    /**
     * The sort sent with requests: source 0 starts at 1 (newest), while source 1 keeps 0.
     */
    int type = 0;//1 最新 2 最热
    ClassisfyAdapter adapter;
    /**
     * Re-armed by each 0 or 1 load state and cleared after a failure toast, so a run of failures
     * shows one toast.
     */
    private boolean isToast = false;

    public static GeDanFragment newInstance() {
        return new GeDanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (BaseActvity.sourceZz123) {
            sourctype = 0;
            type = 1;
            typeId = "mszm";
        } else if (BaseActvity.sourceBoDian) {
            sourctype = 1;
            typeId = "77";

        }
        binding = FragmentGedanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(GeDanViewModel.class);
        geDanList = new ArrayList<>();
        geDanAdapter = new GeDanAdapter(getActivity(), geDanList);
        binding.list.setLayoutManager(new WarpContentGridLayoutManager(getActivity(), 3));
        binding.list.addItemDecoration(new SpaceItemDecoration(30, 3));
        binding.list.setAdapter(geDanAdapter);
        binding.srl.setRefreshing(true);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the current category and sort and starts over at page 1.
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
                    // For example, at page 3 with 60 rows shown, a result of 60 rows sets page
                    // back to 2 and keeps the rows as they are.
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
                // State 0 stops the spinner and re-arms the toast. State -1 stops the spinner and
                // shows the toast only if it is armed. State 1 only re-arms the toast.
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

        geDanAdapter.setListener(new GeDanAdapter.OnclickListion() {
            @Override
            public void onclick(int key) {

                try {
                    // The whole loaded list is converted, so the player receives the tapped row
                    // with its neighbours and key as its index. Source type 0 becomes item type 1
                    // and any other value becomes 3.
                    MusicSevce.isCanPlaysend = true;
                    List<Mp3ListBean> list = new ArrayList<>();
                    for (GeDanBean bean : geDanList) {
                        Mp3ListBean mp3Bean = new Mp3ListBean();
                        mp3Bean.setId(bean.getId());
                        mp3Bean.setPic(bean.getPic());
                        mp3Bean.setArtist_name(bean.getSname());
                        mp3Bean.setName(bean.getMname());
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
                // Skipped while a load is running (state 1), so the repeated calls from rebinding
                // the last rows send only one request.
                if (mViewModel.loadLD.getValue() != 1) {
                    // after a failure the same page is asked for again
                    if (mViewModel.loadLD.getValue() != -1) page++;
                    mViewModel.getgeDan(typeId, type, page, sourctype);
                }
            }
        });

        // geDanList was just created, so the first page is always requested here.
        if (geDanList.size() == 0) {
            page = 1;
            mViewModel.getgeDan(typeId, type, 1, sourctype); //首次进入更新一下
        }

        binding.allTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the label and switches to newest sort for the current typeId. The sort
                // buttons come back and the show-all control hides.
                binding.allItem.setText("全部分类");
                page = 1;
                type = 1;
                binding.srl.setRefreshing(true);
                mViewModel.getgeDan(typeId, type, page, sourctype);
                binding.allTv.setVisibility(View.GONE);
                binding.newTv.setVisibility(View.VISIBLE);
                binding.hotTv.setVisibility(View.VISIBLE);

            }
        });
        binding.newTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the chosen sort button and dims the other one; hotTv does the mirror
                // image of this.
                binding.newTv.setTextColor(Color.parseColor("#F9BC34"));
                binding.newTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.hotTv.setTextColor(Color.parseColor("#111111"));
                binding.hotTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                type = 1;
                page = 1;
                binding.srl.setRefreshing(true);
                mViewModel.getgeDan(typeId, type, page, sourctype);
            }
        });
        binding.hotTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.newTv.setTextColor(Color.parseColor("#111111"));
                binding.newTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.hotTv.setTextColor(Color.parseColor("#F9BC34"));
                binding.hotTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                page = 1;
                type = 2;
                binding.srl.setRefreshing(true);
                mViewModel.getgeDan(typeId, type, page, sourctype);
            }
        });
        binding.allItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Each tap toggles the popup: dismiss it if it is showing, otherwise build a
                    // new one.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        showPop();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // For source 1 the three sort controls start hidden. Choosing a type-0 category from the
        // popup shows newest and hottest again.
        if (sourctype == 1) {
            binding.allTv.setVisibility(View.GONE);
            binding.newTv.setVisibility(View.GONE);
            binding.hotTv.setVisibility(View.GONE);
        }

    }

    /**
     * The popup shown most recently. showPop replaces it with a new window each time.
     */
    PopupWindow popupWindow = null;
    /**
     * The category list, loaded from BoDianTools on the first showPop and reused after that as
     * long as it is not empty.
     */
    List<GeDanSortBean> clist = new ArrayList<>();

    private void showPop() {
        // Fetched only when empty, so an empty result is asked for again the next time the popup
        // opens.
        if (clist.isEmpty()) {
            clist.addAll(BoDianTools.getInstance().getClassify());
        }
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout, null);
        popupWindow = new PopupWindow(popView);
        RecyclerView rv = popView.findViewById(R.id.rv);
        // Full width, height fitted to content, and placed just below the category label.
        popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(binding.allItem);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv.setAdapter(adapter = new ClassisfyAdapter(getActivity(), clist));
        adapter.setListener(new ClassisfyAdapter.OnclickListion() {
            @Override
            public void onclick(GeDanSortBean bean) {
                // The chosen category's URL and source become the typeId and sourctype for all
                // later requests, including refresh and paging.
                typeId = bean.getUrl();
                sourctype = bean.getType();
                // Type-0 categories get the newest/hottest buttons and start at newest (type 1).
                // Other categories hide those buttons and keep the current type.
                if (bean.getType() == 0) {
                    binding.allTv.setVisibility(View.GONE);
                    binding.newTv.setVisibility(View.VISIBLE);
                    binding.hotTv.setVisibility(View.VISIBLE);
                    type = 1;
                } else {
                    binding.allTv.setVisibility(View.GONE);
                    binding.newTv.setVisibility(View.GONE);
                    binding.hotTv.setVisibility(View.GONE);
                }
                page = 1;
                mViewModel.getgeDan(typeId, type, page, sourctype);
                binding.srl.setRefreshing(true);
                binding.allItem.setText(bean.getName());
                // Closes the popup after the new request has been sent and the label shows the
                // chosen category's name.
                popupWindow.dismiss();

            }
        });

    }
}
