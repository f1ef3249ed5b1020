/*
 * RecyclerView adapter that puts each GeDanSortBean's name into an itme_fenleitab_layout row. When
 * a row is tapped, it passes that bean to the listener given to setListener. The list is kept by
 * reference and not copied, so changes to it appear once the adapter is notified.
 */
package com.kw.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.R;
import com.kw.music.bean.GeDanSortBean;

import java.util.List;

/**
 * The song-sheet categories of the category picker; tapping one reports it.
 */
public class ClassisfyAdapter extends RecyclerView.Adapter<ClassisfyAdapter.ContentViewHolder> {

    Context mContxt;
    List<GeDanSortBean> list;

    public ClassisfyAdapter(Context mContxt, List<GeDanSortBean> list) {
        this.mContxt = mContxt;
        this.list = list;
    }

    private OnclickListion listener;

    public void setListener(OnclickListion listener) {
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.itme_fenleitab_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        // Captured as final for the click listener, so a tap reports the bean that was bound to
        // this row.
        final GeDanSortBean bean = list.get(position);
        holder.tv.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before setListener is called are ignored.
                if (listener != null) {
                    listener.onclick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }
    }

    public interface OnclickListion {
        void onclick(GeDanSortBean bean);
    }
}
