/*
 * RecyclerView adapter for a paged song list. Song rows come from the bean list, and a footer row
 * after them drives paging. The footer exists only when the list is non-empty, and it sits at
 * index list.size(). A tap on a song posts a MusicPlayList starting at that index to
 * BaseActvity.musicLD. Binding the footer reads the load state set through setMore and, unless
 * that state is 2, asks the listener for the next page.
 */
package com.kw.music.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kw.music.R;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.common.MusicSevce;
import com.kw.music.ui.BaseActvity;

import java.util.List;

/**
 * The songs of a list screen, plus one item_more footer row once there are songs; viewType 0 is a
 * song row and 1 is the footer.
 */
public class FragmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContxt;
    List<Mp3ListBean> list;

    public FragmentListAdapter(Context mContxt, List<Mp3ListBean> list) {
        this.mContxt = mContxt;
        this.list = list;
    }

    private OnclickListion listener;

    public void setListener(OnclickListion listener) {
        this.listener = listener;
    }

    /** The caller's load state: 1 loading, 0 loaded, 2 no more pages, -1 failed. */
    int more = 1;

    /**
     * Does not notify the adapter, so the footer shows the new state only the next time it is
     * bound.
     */
    public void setMore(int more) {
        this.more = more;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_layout_list, parent, false));
        } else {
            return new LoadingViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // Song rows only use indices 0 to size-1, so list.get is never called with the
            // footer's index.
            contentHolder.setData(list.get(position));
            contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same play path as DialogAdapter: the flag is set and the playlist is posted
                    // before the listener hears about the tap.
                    MusicSevce.isCanPlaysend = true;
                    // This constructor takes (position, list), while DialogAdapter uses the (list,
                    // position) form.
                    BaseActvity.musicLD.postValue(new MusicPlayList(position, list));
                    if (listener != null) {
                        listener.onclick();
                    }
                }
            });
            // 1-based label, so the first song shows 1.
            contentHolder.tvPostion.setText(String.valueOf(position + 1));
        } else {
            ((LoadingViewHolder) holder).onView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 songs, positions 0 to 4 give 0, and position 5, the footer, gives 1.
        return list.size() == position ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, not even the footer, so more() cannot fire until a
        // page has songs. Five songs give six rows.
        return list.isEmpty() ? 0 : list.size() + 1;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        View ivStatus;
        View rootView;
        SimpleDraweeView imgCover;
        TextView tvName, Tvsinge, tvPostion;
        View ivStatusView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            rootView = itemView.findViewById(R.id.rootView);
            imgCover = itemView.findViewById(R.id.imgCover);
            tvName = itemView.findViewById(R.id.tvName);
            Tvsinge = itemView.findViewById(R.id.Tvsinge);
            tvPostion = itemView.findViewById(R.id.tvPostion);
            ivStatusView = itemView.findViewById(R.id.ivStatusView);
        }

        public void setData(Mp3ListBean musicInfo) {
            tvName.setText(musicInfo.getName());
            Tvsinge.setText(musicInfo.getArtist_name());
            imgCover.setImageURI(musicInfo.getPic());
            // As in SearchAdapter, the playing song's hash is the id of the bean it came from.
            boolean playing = BaseActvity.musicLD.getValue() != null && BaseActvity.musicLD.getValue().getMusic() != null
                    && TextUtils.equals(BaseActvity.musicLD.getValue().getMusic().getHash(), "" + musicInfo.getId());
            // The playing state uses two views. ivStatus keeps its space when hidden, while
            // ivStatusView collapses.
            ivStatus.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
            ivStatusView.setVisibility(playing ? View.VISIBLE : View.GONE);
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
            // Each bind of the footer while pages remain asks for more; ListFragment fetches only
            // when its load state is 0.
            if (more == 2) {
                tvMsg.setText("加载完成");
                pBar.setVisibility(View.GONE);
            } else {
                tvMsg.setText("数据正在加载");
                pBar.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.more();
                }
            }
        }
    }
}
