/*
 * Lists the tracks that NativeViewModel supplies and shows an empty-state text when there are
 * none. It reloads the list on every resume and 100 ms after a row reports a delete. It also
 * watches the app-wide playback status and rebinds the rows when the current track's hash changes.
 */
package com.kw.music.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.kw.music.adapter.NativeAdapter;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.databinding.NativeFragmentBinding;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.BaseFragment;
import com.kw.music.ui.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NativeFragment extends BaseFragment {


    public static NativeFragment newInstance() {
        return new NativeFragment();
    }

    private NativeViewModel mViewModel;
    NativeFragmentBinding binding =null;
    NativeAdapter adapter;
    List<MusicInfo> list;
    /**
     * Hash of the track that was current when the rows were last rebound for a playback change; it
     * starts null.
     */
    String hash;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = NativeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(NativeViewModel.class);
        // The adapter holds the same list object the observer refills, so clearing, refilling and
        // notifying is enough to redraw.
        adapter =new NativeAdapter(getActivity(),list=new ArrayList<>());
        binding.list.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        binding.list.setAdapter(adapter);
        mViewModel.listLD.observe(getViewLifecycleOwner(), new Observer<List<MusicInfo>>() {
            @Override
            public void onChanged(List<MusicInfo> musicInfos) {
                list.clear();
                if (musicInfos !=null){
                    list.addAll(musicInfos);
                }
                if (list.size() ==0) binding.tvEmpty.setVisibility(View.VISIBLE);
                else binding.tvEmpty.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setListener(new NativeAdapter.OnclickListion() {

            @Override
            public void onDel(int postion) {
                binding.list.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mViewModel.getData();
                    }
                }, 100);


            }

            @Override
            public void onclick(int postion) {

            }
        });
        BaseActvity.musicStatusLD.observe(getViewLifecycleOwner(), new Observer<MusicPlayStatus>() {
            @Override
            public void onChanged(MusicPlayStatus it) {

                try {
                    // Any failure here, such as musicLD having no value yet, is printed and
                    // ignored, so a status change before a track is set does not crash the screen.
                    if (BaseActvity.musicLD.getValue().getMusic() !=null &&  BaseActvity.musicLD.getValue().getMusic().getHash() !=hash){
                        adapter.notifyDataSetChanged();
                        hash =BaseActvity.musicLD.getValue().getMusic().getHash();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so mViewModel is already set here; every return to
        // the fragment asks for the list again.
        mViewModel.getData();
    }
}
