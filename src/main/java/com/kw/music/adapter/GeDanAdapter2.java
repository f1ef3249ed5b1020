/*
 * Works the same way as the first song-list adapter, but inflates item_gedan2 and fills two more
 * text views per row. Row taps send the position to the listener, and binding the last row calls
 * onMoreLoad. The bean's name, singer text, picture URI and play time are the only fields shown.
 */
package com.kw.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kw.music.R;
import com.kw.music.bean.GeDanBean;

import java.util.List;

public class GeDanAdapter2 extends RecyclerView.Adapter<GeDanAdapter2.ContentViewHolder> {

    Context mContxt;
    List<GeDanBean> list;

    public GeDanAdapter2(Context mContxt,  List<GeDanBean>  list) {
        this.mContxt = mContxt;
        this.list =   list  ;
    }

    private  OnclickListion  listener;

    public void setListener( OnclickListion listener) {
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_gedan2, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {

        // This reads from the list held by reference, so items appended by the caller appear once
        // the adapter is notified.
        holder.setData(list.get(position));

        // The listener is replaced on every bind, so a recycled holder always reports the position
        // it was most recently bound to.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (listener!=null){
                    listener.onclick(position);

                }
            }
        });

        // This fires on every bind of the final row, not once per page; with 30 items it fires
        // whenever position 29 binds, including after scrolling back to it.
        if (position==list.size()-1){
            if (listener!=null){
                listener.onMoreLoad();
            }
        }

    }

    @Override
    public int getItemCount() {

        // Null gives an empty list instead of a crash, since no row is bound when the count is
        // zero.
        return list==null ? 0:list.size();

    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        SimpleDraweeView imgCover;
        TextView tvName, tvSonger,tvTime,deTv;


        public ContentViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.rootView);

            imgCover = itemView.findViewById(R.id.imgCover);

            tvName = itemView.findViewById(R.id.tvName);

            tvSonger = itemView.findViewById(R.id.tvSonger);

            tvTime=itemView.findViewById(R.id.tvTime);
            deTv=itemView.findViewById(R.id.deTv);
        }


        public void setData(GeDanBean musicInfo) {


            tvName.setText(musicInfo.getMname());


            tvSonger.setText(musicInfo.getSname());


            imgCover.setImageURI(musicInfo.getPic());
            // tvTime is cleared on each bind, so a recycled row never keeps text from earlier
            // data.
            tvTime.setText("");
            // The play time from the bean goes into deTv, not tvTime.
            deTv.setText(musicInfo.getPlay_time());

        }
    }

    public interface OnclickListion { void onclick(int postion);

        void onMoreLoad();
    }
}
