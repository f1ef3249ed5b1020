/*
 * Shows Mp3ListBean search results in item_layout_serch rows, and can add one footer row from
 * item_more after them. The footer is added only when there are more than five results. Binding
 * the footer either shows the completed text or shows a progress bar and calls listener.more(), so
 * the footer reaching the screen is what asks for more data. setMore switches the footer between
 * these two states. A row tap marks MusicSevce.isCanPlaysend, posts the result list with the
 * tapped position to BaseActvity.musicLD and calls onclick.
 */
package com.kw.music.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.R;
import com.kw.music.bean.Mp3ListBean;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.common.MusicSevce;
import com.kw.music.ui.BaseActvity;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContxt;
    List<Mp3ListBean> list;

    public SearchAdapter(Context mContxt, List<Mp3ListBean> list) {
        this.mContxt = mContxt;
        this.list = list;
    }

    private OnclickListion listener;

    public void setListener(OnclickListion listener) {
        this.listener = listener;
    }


    /**
     * hasMore is never changed here, so the footer depends only on the list size; loadComplete
     * selects the footer state.
     */
    boolean hasMore = true, loadComplete;


    /**
     * Only the flag changes here; a footer already on screen shows the new state after its next
     * bind, so the caller must notify the adapter.
     */
    public void setMore(boolean loadComplete) {

        this.loadComplete = loadComplete;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 is a content row and any other type is the footer, matching getItemViewType.
        if (viewType == 0) {
            return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_layout_serch, parent, false));
        } else {
            return new LoadingViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_more, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The holder type, not the position, picks the branch, so a footer holder is never passed
        // to list.get.
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            contentHolder.setData(list.get(position));

            contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flag is set before postValue, whose observers run later on the main
                    // thread, so they already see it as true.
                    MusicSevce.isCanPlaysend = true;
                    BaseActvity.musicLD.postValue(new MusicPlayList(position, list));

                    if (listener != null) {
                        listener.onclick();
                    }
                }
            });

            // The index is 1-based with a trailing dot, so position 0 shows "1.".
            contentHolder.postionTv.setText(String.valueOf(position + 1) + ".");
        } else {

            ((LoadingViewHolder) holder).onView();
        }


    }


    @Override
    public int getItemViewType(int position) {


        // The footer sits at index list.size(), one past the last result: with 8 results,
        // positions 0 to 7 are content and 8 is the footer. With five or fewer results the count
        // never reaches that index, so type 1 is never asked for.
        if (list.size() == position) {

            return 1;
        } else {
            return 0;
        }


    }


    @Override
    public int getItemCount() {
        // The footer is added only for more than five results: 6 results give a count of 7, while
        // 5 give 5 and no footer.
        if (hasMore && list.size() > 5) {
            return list.size() + 1;

        } else {
            return list.size();
        }

    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        View ivStatus;
        View rootView;
        TextView postionTv, Tvsinge, tvName, tvPostion;
        View ivStatusView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ivStatus = itemView.findViewById(R.id.ivStatus);

            postionTv = itemView.findViewById(R.id.postionTv);
            rootView = itemView.findViewById(R.id.rootView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPostion = itemView.findViewById(R.id.tvPostion);
            Tvsinge = itemView.findViewById(R.id.Tvsinge);
            ivStatusView = itemView.findViewById(R.id.ivStatusView);

        }


        public void setData(Mp3ListBean musicInfo) {


            tvName.setText(musicInfo.getName());
            Tvsinge.setText(musicInfo.getArtist_name());
            // The hot value is turned into text by concatenating it with an empty string.
            tvPostion.setText("" + musicInfo.getHot());


            if (BaseActvity.musicLD.getValue() != null && BaseActvity.musicLD.getValue().getMusic() != null) {

                // The current track's hash is compared with this bean's id as a string.
                // ivStatusView uses GONE and ivStatus uses INVISIBLE, so only the first gives up
                // its space when the row is not playing.
                if (TextUtils.equals(BaseActvity.musicLD.getValue().getMusic().getHash(), "" + musicInfo.getId())) {

                    ivStatus.setVisibility(View.VISIBLE);

                    ivStatusView.setVisibility(View.VISIBLE);

                } else {

                    ivStatus.setVisibility(View.INVISIBLE);
                    ivStatusView.setVisibility(View.GONE);
                }

            } else {

                ivStatus.setVisibility(View.INVISIBLE);
                ivStatusView.setVisibility(View.GONE);
            }


        }
    }

    /**
     * onclick carries no position; more() is the load request sent from the footer.
     */
    public interface OnclickListion {
        void onclick();

        void more();
    }


    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LinearLayout LLLoadMore;
        ProgressBar pBar;
        TextView tvMsg;

        public LoadingViewHolder(View viewItem) {
            super(viewItem);
            LLLoadMore = viewItem.findViewById(R.id.LLLoadMore);
            pBar = viewItem.findViewById(R.id.pBar);
            tvMsg = viewItem.findViewById(R.id.tvMsg);
        }

        /**
         * This runs on every bind of the footer. While loading is not complete, each rebind calls
         * more() again, so the listener can get repeated requests before setMore(true) is called.
         */
        public void onView() {


            if (loadComplete) {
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
