/*
 * Shows the current play queue as a full-width dialog at the bottom of the screen, with a
 * transparent window, a list and a close button. The list is fed by the shared BaseActvity.musicLD
 * LiveData: each update copies the play list into the adapter's list and scrolls to the playing
 * position. Tapping an entry, which the adapter reports through onclick, dismisses the dialog.
 */
package com.kw.music.ui.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.R;
import com.kw.music.adapter.DialogAdapter;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.ui.BaseActvity;
import com.kw.music.ui.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends DialogFragment {
    DialogAdapter adapter;
    List<MusicInfo> dataList;
    RecyclerView list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_fragment_dialog, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        list = view.findViewById(R.id.list);
        View closeView = view.findViewById(R.id.closeIV);

        // dataList is the same list object the adapter holds, so the observer below changes it in
        // place and then notifies. Assigning a new list would leave the adapter showing the old
        // one.
        adapter = new DialogAdapter(getActivity(), dataList=new ArrayList<>(),false);
        list.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The fragment is the lifecycle owner, so updates stop when it is destroyed. LiveData also
        // hands over its current value once the observer is active, so the list is filled as soon
        // as the dialog opens.
        BaseActvity.musicLD.observe(this, new Observer<MusicPlayList>() {
            @Override
            public void onChanged(MusicPlayList musicPlayList) {
                try {
                    // The copy is made before dataList is cleared, so this step works even if
                    // getList() returns dataList itself.
                    List<MusicInfo> musics = new ArrayList<>(musicPlayList.getList());
                    dataList.clear();
                    dataList.addAll(musics);
                    adapter.notifyDataSetChanged();

                    list.scrollToPosition(musicPlayList.getPostion());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        adapter.setListener(new DialogAdapter.OnclickListion() {
            @Override
            public void more() {

            }

            @Override
            public void onclick() {
                dismiss();
            }
        });


        // The screen width in pixels, together with WRAP_CONTENT height and BOTTOM gravity, makes
        // the dialog span the full width and sit at the bottom edge.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // A transparent window background means only the inflated layout's own background is
        // drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().width = screenWidth;
        getDialog().getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created, which is when the style takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomFullScreenDialog);
    }


}
