/*
 * Shows the tracks of one selected source (a song sheet, singer, playlist or chart) with a title,
 * a cover, a blurred header background, and a paged list with pull-to-refresh. The source comes
 * from four static fields that must be set before the fragment is constructed: the constructor
 * derives the header from them and getData picks the request from them. Requests go to
 * MainViewModel, whose mp3LD fills the adapter's list and whose loadLD state drives the refresh
 * spinner and the adapter's footer. BaseActvity.musicStatusLD triggers a full redraw when the
 * playing track changes.
 */
package com.kw.music.ui.page;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kw.music.adapter.FragmentListAdapter;
import com.kw.music.bean.BangDanBean;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.GeShouBean;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.databinding.ItemFragmentBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends Fragment {

    private MainViewModel mViewModel;
    List<Mp3ListBean> list;
    FragmentListAdapter adapter;
    ItemFragmentBinding binding;
    /**
     * These are static, so they outlive any one fragment and are shared by every ListFragment; a
     * bean left set by an earlier screen is still read by the next constructor.
     */
    static SongSheetBean newBean;
    static GeShouBean gsBean;
    static GeDanBean gdBean;
    static BangDanBean bdBean;
    String hash;

    public static ListFragment newInstance() {
        return new ListFragment();
    }


    String imagUrl;
    String title;
    String bgUrl;

    /**
     * When several beans are set, later checks win: newBean over gsBean, gsBean over bdBean, and
     * bdBean over gdBean. Only bdBean supplies a separate background; in every other case bgUrl
     * falls back to the cover URL.
     */
    public ListFragment() {
        if (gdBean != null) {
            imagUrl = gdBean.getPic();
            title = gdBean.getMname();
        }

        if (bdBean != null) {
            bgUrl = bdBean.getPic_bg();
            imagUrl = bdBean.getPic_title();
            title = bdBean.getLabel();
        }

        if (gsBean != null) {
            imagUrl = gsBean.getPic();
            title = gsBean.getName();
        }

        if (newBean != null) {
            imagUrl = newBean.pic;
            title = newBean.name;
        }

        if (bgUrl == null || bgUrl.isEmpty()) {
            bgUrl = imagUrl;
        }
        page = 1;
    }

    /**
     * Builds a Fresco request that runs IterativeBoxBlurPostProcessor(iterations, blurRadius) on
     * the image before display, reusing the view's old controller. A null url makes Uri.parse
     * throw, and that or any other failure is only printed, leaving the view unchanged.
     */
    public static void showUrlBlur(SimpleDraweeView imgview, String url, int iterations, int blurRadius) {
        try {

            Uri bgUri = Uri.parse(url);
            //处理毛玻璃效果
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(bgUri)
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                    .build();
            DraweeController controller = Fresco
                    .newDraweeControllerBuilder()
                    .setOldController(imgview.getController())
                    .setImageRequest(imageRequest)
                    .build();
            imgview.setController(controller);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemFragmentBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvTitle.setText(title);
        if (!TextUtils.isEmpty(imagUrl)) {
            binding.titleImg.setImageURI(imagUrl);
        } else {
            if (newBean != null && newBean.resMipmap != 0) {
                binding.titleImg.setImageResource(newBean.resMipmap);
            }
        }

        showUrlBlur(binding.titleBgImg, bgUrl, 80, 5);


        // list is the adapter's backing list, and the mp3LD observer below refills it in place.
        adapter = new FragmentListAdapter(getActivity(), list = new ArrayList<>());
        binding.list.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        binding.list.setAdapter(adapter);

        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // The spinner shows during the first load and is cleared once loadLD reports a state other
        // than 1.
        binding.srl.setRefreshing(true);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1 and resets the footer with setMore(1) before
                // requesting.
                page = 1;
                adapter.setMore(1);
                getData();
            }
        });


        adapter.setListener(new FragmentListAdapter.OnclickListion() {
            @Override
            public void more() {
                // The next page is requested only while loadLD holds 0, so more() calls made in
                // any other load state do not advance page.
                if (mViewModel.loadLD.getValue() == 0) {
                    page++;
                    getData();
                }
            }

            @Override
            public void onclick() {
                // Posted through backIv so the redraw runs on the UI thread 500 ms after the tap.
                binding.backIv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                }, 500);

            }
        });
        adapter.setMore(1);

        BaseActvity.musicStatusLD.observe(this, new Observer<MusicPlayStatus>() {
            @Override
            public void onChanged(MusicPlayStatus it) {
                try {
                    // Redraws only when the current track's hash is not the stored one, then
                    // stores it. A missing play list or track throws, and the exception is only
                    // printed.
                    if (BaseActvity.musicLD.getValue().getMusic() != null && BaseActvity.musicLD.getValue().getMusic().getHash() != hash) {
                        adapter.notifyDataSetChanged();
                        hash = BaseActvity.musicLD.getValue().getMusic().getHash();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        mViewModel.loadLD.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Every state except 1 stops the spinner, and every state, 1 included, is passed
                // to the adapter's footer.
                if (integer != 1) {
                    binding.srl.setRefreshing(false);
                }
                adapter.setMore(integer);
            }
        });

        // Each emission replaces the whole list rather than appending to it.
        mViewModel.mp3LD.observe(this, new Observer<List<Mp3ListBean>>() {
            @Override
            public void onChanged(List<Mp3ListBean> mp3ListBeans) {
                // An empty result shows the empty text and clears the list.
                if (mp3ListBeans.size() == 0) {
                    binding.emptyTv.setVisibility(View.VISIBLE);
                    list.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    binding.emptyTv.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(mp3ListBeans);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Starts the first load with page set to 1 by the constructor.
        getData();
    }


    /**
     * Only the first non-null bean in this order is queried: newBean, then gdBean, then bdBean,
     * then gsBean. Singers are queried by name and picture rather than by an id.
     */
    private void getData() {
        if (newBean != null) {
            mViewModel.getNewBean(newBean, page);
        } else if (gdBean != null) {
            mViewModel.getGeDan(gdBean.getId(), page);
        } else if (bdBean != null) {
            mViewModel.getBangDan(bdBean.getType_id(), page);
        } else if (gsBean != null) {
            mViewModel.getGeShou(gsBean.getName(), gsBean.getPic(), page);
        }
    }
}
