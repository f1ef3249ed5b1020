/*
 * Runs the song search screen. A text box and a tag grid feed a keyword and page number to
 * SearchViewModel. Its mp3LD list replaces the shown results, and its loadLD value decides whether
 * more pages are requested. Past keywords are kept newest first in tagLists, read from and saved
 * to a file under the key "www" through MD5Util, and shown as tags sized to their text width.
 * While history exists, its panel takes the place of the result list until results arrive. The
 * result list is also redrawn whenever the current track's hash changes on
 * BaseActvity.musicStatusLD.
 */
package com.kw.music.ui.search;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kw.music.MyApplication;
import com.kw.music.R;
import com.kw.music.adapter.SearchAdapter;
import com.kw.music.adapter.SearchTagAdapter;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.common.MD5Util;
import com.kw.music.common.MusicAdFactory;
import com.kw.music.databinding.SreachFragmentBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.view.WarpContentGridLayoutManager;
import com.kw.music.ui.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Default keyword and page; page starts at 1 and is reset to 1 for every new keyword.
     */
    String searchKey = "热门歌曲";
    int page = 1;
    SearchAdapter adapter;
    /**
     * The adapter's backing list; it is cleared and refilled rather than replaced, so the adapter
     * keeps the same reference.
     */
    List<Mp3ListBean> list;
    List<String> tagLists;
    private SearchViewModel mViewModel;
    SearchTagAdapter tagAdapter;
    SreachFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SreachFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 20 dp gives 55.0 + 0.5 = 55.5, truncated to 55
     * px.
     */
    public static int dp2px(final float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        adapter = new SearchAdapter(getActivity(), list = new ArrayList<>());
        binding.list.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        binding.list.setAdapter(adapter);
        tagAdapter = new SearchTagAdapter(getActivity(), tagLists = new ArrayList<>());

        // The second argument is the screen width in pixels less 20 dp; getSpanSize below measures
        // tags in pixels and caps them at getSpanCount.
        WarpContentGridLayoutManager manager = new WarpContentGridLayoutManager(getActivity(), getActivity().getResources().getDisplayMetrics().widthPixels - dp2px(20));
        // A tag view is inflated only to borrow its TextView's Paint, so measured widths use the
        // text style of the sreach_tag layout.
        View tagView = View.inflate(getActivity(), R.layout.sreach_tag, null);
        TextView tv_tag = tagView.findViewById(R.id.tv_tag);
        Paint paint = tv_tag.getPaint();
        binding.tagListView.setLayoutManager(manager);
        binding.tagListView.setAdapter(tagAdapter);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the end of the list get span 0.
                if (tagLists.size() <= position) {
                    return 0;
                }
                float textWidth = paint.measureText(tagLists.get(position));
                // A tag's span is its text width plus 37.2 dp of padding; for example text 100 px
                // wide at density 2 gives 100 + 74 = 174 px. A tag wider than the grid takes a
                // whole row.
                return Math.min((int) (textWidth + dp2px(37.2f)), manager.getSpanCount());
            }
        });
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first shows an ad and finishes the activity only in adFinish; the null
                // check covers the fragment being detached by then.
                MusicAdFactory.getInstance().show(getActivity(), new MusicAdFactory.ADShowListener() {
                    @Override
                    public void adFinish() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }
        });
        binding.delInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etSearch.setText("");
                binding.delInput.setVisibility(View.GONE);
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible exactly while the box holds text.
                if (binding.etSearch.getText().length() > 0) {
                    binding.delInput.setVisibility(View.VISIBLE);
                } else {
                    binding.delInput.setVisibility(View.GONE);
                }
            }
        });

        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a toast instead of searching; otherwise the keyword is saved
                // to history and page 1 is requested.
                if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                    MyApplication.getInstance().toast("请输入搜索内容");
                } else {
                    page = 1;
                    searchKey = binding.etSearch.getText().toString();
                    saveHL(searchKey);
                    mViewModel.search(searchKey, page);
                    MyApplication.getInstance().toast("正在为您搜索请稍候..");
                }
            }
        });

        tagAdapter.setListener(new SearchTagAdapter.OnclickListion() {
            @Override
            public void onclick(String tag) {
                // A tapped tag is searched from page 1 and put in the box; it is not saved again
                // because it already came from the history.
                page = 1;
                searchKey = tag;
                binding.etSearch.setText(searchKey);
                mViewModel.search(searchKey, page);
            }
        });
        binding.tvClearAllhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the empty list to the file keeps the history gone after a restart, then
                // the result list or the empty message is shown.
                tagLists.clear();
                MD5Util.saveDataOfFile(getActivity(), "www", tagLists);
                binding.llHistory.setVisibility(View.GONE);
                binding.list.setVisibility(View.VISIBLE);
                if (list.size() > 0) {
                    binding.emptyTv.setVisibility(View.GONE);
                } else {
                    binding.emptyTv.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter.setListener(new SearchAdapter.OnclickListion() {
            @Override
            public void more() {
                // A loadLD value of 1 skips the request; any other value asks for the next page.
                if (0x1 == mViewModel.loadLD.getValue()) {

                } else {
                    page = page + 1;
                    mViewModel.search(searchKey, page);
                }
            }

            @Override
            public void onclick() {
                // The redraw is delayed 500 ms by posting through backIv.
                binding.backIv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                }, 500);
            }
        });

        adapter.setMore(false);
        mViewModel.loadLD.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A failed page is asked for again by the next more(), not skipped.
                if (integer == -1 && page > 1) {
                    page--;
                }
            }
        });

        mViewModel.mp3LD.observe(this, new Observer<List<Mp3ListBean>>() {
            @Override
            public void onChanged(List<Mp3ListBean> mp3ListBeans) {
                // An empty answer clears the shown results and shows the empty message.
                if (mp3ListBeans.size() == 0) {
                    binding.emptyTv.setVisibility(View.VISIBLE);
                    list.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    binding.emptyTv.setVisibility(View.GONE);
                    // The incoming list replaces the shown one; setMore(true) is chosen when it is
                    // fewer than 5 items longer, e.g. 20 shown and 23 received gives 23 < 25,
                    // while 20 and 40 gives false.
                    if (mp3ListBeans.size() < list.size() + 5) {
                        adapter.setMore(true);
                    } else {
                        adapter.setMore(false);
                    }
                    list.clear();
                    list.addAll(mp3ListBeans);
                    adapter.notifyDataSetChanged();
                }
                // Once results exist, the history panel is hidden so the list takes its place.
                if (list.size() == 0) {
                    binding.emptyTv.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyTv.setVisibility(View.GONE);
                    binding.llHistory.setVisibility(View.GONE);
                    binding.list.setVisibility(View.VISIBLE);
                }
            }
        });

        // Runs after both adapters exist, since it fills tagLists and switches the panels.
        getHsData();

        BaseActvity.musicStatusLD.observe(this, new Observer<MusicPlayStatus>() {
            @Override
            public void onChanged(@Nullable MusicPlayStatus it) {
                try {
                    // A status update redraws the results only when the current track's hash
                    // differs from the last one seen; the try covers a missing value or track.
                    if (BaseActvity.musicLD.getValue().getMusic() != null)
                        if (BaseActvity.musicLD.getValue().getMusic().getHash() != hash) {
                            adapter.notifyDataSetChanged();
                            hash = BaseActvity.musicLD.getValue().getMusic().getHash();
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hash of the track last seen by the status observer; null until the first track arrives.
     */
    String hash;

    /**
     * A non-empty history shows its panel instead of the results; no history or a failed read
     * shows the result list, or the empty message when that list is empty.
     */
    public void getHsData() {
        try {
            ArrayList<String> data = (ArrayList<String>) MD5Util.readDataOfFile(getActivity(), "www");
            if (data != null && data.size() > 0) {
                tagLists.addAll(data);
                tagAdapter.notifyDataSetChanged();
                binding.llHistory.setVisibility(View.VISIBLE);
                binding.list.setVisibility(View.GONE);
                binding.emptyTv.setVisibility(View.GONE);
            } else {
                binding.llHistory.setVisibility(View.GONE);
                binding.list.setVisibility(View.VISIBLE);
                if (list.size() > 0) {
                    binding.emptyTv.setVisibility(View.GONE);
                } else {
                    binding.emptyTv.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.llHistory.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
            if (list.size() > 0) {
                binding.emptyTv.setVisibility(View.GONE);
            } else {
                binding.emptyTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A new keyword goes to the front and a repeat is left where it is, so [b, a] plus c gives [c,
     * b, a] and plus a stays [b, a]. The whole list is then written back to the file.
     */
    public void saveHL(String keyword) {
        try {
            boolean alreadySaved = false;
            for (String s : tagLists) {
                if (TextUtils.equals(s, keyword)) {
                    alreadySaved = true;
                }
            }
            if (!alreadySaved) {
                tagLists.add(0, keyword);
            }
            MD5Util.saveDataOfFile(getActivity(), "www", tagLists);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
