/*
 * RecyclerView adapter that shows each search-history string in a sreach_tag view. A tap passes
 * the tapped string to the listener given to setListener. The list is kept by reference, and a
 * null list gives no rows.
 */
package com.kw.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.R;

import java.util.List;

/**
 * The search history as tags; tapping one reports its text.
 */
public class SearchTagAdapter extends RecyclerView.Adapter<SearchTagAdapter.ContentViewHolder> {

    Context mContxt;
    List<String> list;

    public SearchTagAdapter(Context mContxt, List<String> list) {
        this.mContxt = mContxt;
        this.list = list;
    }

    private OnclickListion listener;

    public void setListener(OnclickListion listener) {
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.sreach_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        // Captured for each bind, so a tap reports the text this row showed when it was bound.
        final String tag = list.get(position);
        holder.tv_tag.setText(tag);
        // Only the tag's text view takes clicks, not the whole row as in ClassisfyAdapter.
        holder.tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped until a listener is set.
                if (listener != null) {
                    listener.onclick(tag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_tag;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }
    }

    public interface OnclickListion {
        void onclick(String tag);
    }
}
