/*
 * RecyclerView adapter for the play queue. Each row shows its 1-based index, the song and the
 * singer. The row whose index equals the position held in BaseActvity.musicLD is marked. A tap
 * sets MusicSevce.isCanPlaysend and posts a new MusicPlayList of the same list, starting at the
 * tapped index. Only then is the listener's onclick called.
 */
package com.kw.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.R;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.common.MusicSevce;
import com.kw.music.ui.BaseActvity;

import java.util.List;

/**
 * The play queue; the playing entry (the queue's current position) is marked. The queue has no
 * footer, so hasMore is not used.
 */
public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ContentViewHolder> {

    Context mContxt;
    List<MusicInfo> list;

    public DialogAdapter(Context mContxt, List<MusicInfo> list, boolean hasMore) {
        this.mContxt = mContxt;
        this.list = list;
    }

    private OnclickListion listener;

    public void setListener(OnclickListion listener) {
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        holder.setData(list.get(position), position);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicSevce.isCanPlaysend = true;
                // postValue sets the value asynchronously, so getValue can still return the old
                // playlist right after this line.
                BaseActvity.musicLD.postValue(new MusicPlayList(list, position));
                if (listener != null) {
                    listener.onclick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per queue entry, with no extra footer row.
        return list.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        View ivStatus;
        View rootView;
        TextView postionTv, tvName, Tvsinge;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            rootView = itemView.findViewById(R.id.rootView);
            postionTv = itemView.findViewById(R.id.postionTv);
            tvName = itemView.findViewById(R.id.tvName);
            Tvsinge = itemView.findViewById(R.id.Tvsinge);
        }

        public void setData(MusicInfo musicInfo, int position) {
            // Shown 1-based, so index 0 reads "1".
            postionTv.setText(String.valueOf(position + 1));
            tvName.setText(musicInfo.getSongName());
            Tvsinge.setText(musicInfo.getSingerName());
            // The queue is the playing list itself, so the playing row is the one at its position.
            MusicPlayList playList = BaseActvity.musicLD.getValue();
            // If musicLD is empty or holds no music, every row stays unmarked. Otherwise only the
            // row whose index equals getPostion() is marked; for example, position 2 marks the
            // third row.
            boolean playing = playList != null && playList.getMusic() != null && playList.getPostion() == position;
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
            // marked.
            ivStatus.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * This adapter never calls more; it only calls onclick.
     */
    public interface OnclickListion {
        void more();

        void onclick();
    }
}
