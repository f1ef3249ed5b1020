/*
 * Shows song sheets in a list, each row with a cover image, a name and a hot count, and opens
 * MusicListActivity for the sheet that is tapped. The adapter keeps the caller's list by
 * reference, so the caller changes that list and then notifies the adapter. Binding one of the
 * last two rows asks the listener for the next page.
 */
package com.kw.music.ui.fenlei;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kw.music.R;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.ui.page.MusicListActivity;

import java.util.List;

public class SongSheetDeatilAdapter extends RecyclerView.Adapter<SongSheetDeatilAdapter.ContentViewHolder> {
    Context mContxt;
    List<SongSheetBean> list;
    private OnclickListion listener;

    /**
     * Callbacks for the host: onclick runs before the sheet page opens, and onMoreLoad runs when
     * the end of the list is near.
     */
    public interface OnclickListion {
        void onclick(int position);

        void onMoreLoad();
    }

    public void setListener(OnclickListion listener) {
        this.listener = listener;
    }

    public SongSheetDeatilAdapter(Context mContxt, List<SongSheetBean> list) {
        this.mContxt = mContxt;
        this.list = list;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_main, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        holder.setData(list.get(position));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position that was captured when this row was bound.
                    listener.onclick(position);
                }
                MusicListActivity.startActivity(v.getContext(), list.get(position));
            }
        });
        // Fires for the last two rows: with 20 rows, positions 18 and 19 qualify. It can fire
        // again each time those rows are rebound, so the host has to guard against duplicate
        // requests.
        if (position > list.size() - 3) {
            if (listener != null) {
                listener.onMoreLoad();
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imgCover;
        TextView tvName;
        TextView tvCount;
        View rootView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            imgCover = itemView.findViewById(R.id.imgCover);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
        }

        public void setData(SongSheetBean sheet) {
            tvName.setText(sheet.name);
            tvCount.setText(sheet.getHot());
            imgCover.setImageURI(sheet.pic);
        }
    }
}
