package com.kw.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.R;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.common.MusicSevce;
import com.kw.music.ui.BaseActvity;

import java.util.List;

/**
 * The play queue; the playing entry (the queue's current position) is marked. With hasMore an
 * item_more footer row follows the songs and asks for more; viewType 0 is a song, 1 the footer.
 */
public class DialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContxt;
    List<MusicInfo> list;
    boolean hasMore;

    public DialogAdapter(Context mContxt, List<MusicInfo> list, boolean hasMore) {
        this.mContxt = mContxt;
        this.list = list;
        this.hasMore = hasMore;
    }

    private OnclickListion listener;

    public void setListener(OnclickListion listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_dialog, parent, false));
        } else {
            return new LoadingViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            contentHolder.setData(list.get(position), position);
            contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MusicSevce.isCanPlaysend = true;
                    BaseActvity.musicLD.postValue(new MusicPlayList(list, position));
                    if (listener != null) {
                        listener.onclick();
                    }
                }
            });
        } else {
            ((LoadingViewHolder) holder).onView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return list.size() == position ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return hasMore ? list.size() + 1 : list.size();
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
            postionTv.setText(String.valueOf(position + 1));
            tvName.setText(musicInfo.getSongName());
            Tvsinge.setText(musicInfo.getSingerName());
            // The queue is the playing list itself, so the playing row is the one at its position.
            MusicPlayList playList = BaseActvity.musicLD.getValue();
            boolean playing = playList != null && playList.getMusic() != null && playList.getPostion() == position;
            ivStatus.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnclickListion {
        void more();

        void onclick();
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pBar;
        TextView tvMsg;

        public LoadingViewHolder(View viewItem) {
            super(viewItem);
            pBar = viewItem.findViewById(R.id.pBar);
            tvMsg = viewItem.findViewById(R.id.tvMsg);
        }

        public void onView() {
            tvMsg.setText("数据正在加载");
            pBar.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.more();
            }
        }
    }
}
