/*
 * Shows singers two per row: each GeShouGroupBean carries a required first singer and an optional
 * second, and each slot has its own cover and name. Tapping a cover passes that slot's GeShouBean
 * straight to the listener instead of a position. When a group has no second singer, that slot's
 * views are hidden. This adapter has no load-more callback.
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
import com.kw.music.bean.GeShouBean;
import com.kw.music.bean.GeShouGroupBean;

import java.util.List;

public class GeshouAdapter extends RecyclerView.Adapter<GeshouAdapter.ContentViewHolder> {

    Context mContxt;
    List<GeShouGroupBean> list;

    public GeshouAdapter(Context mContxt, List<GeShouGroupBean> list) {
        this.mContxt = mContxt;
        this.list = list;
    }

    private OnclickListion listener;

    public void setListener(OnclickListion listener) {
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_geshou, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {

        // setData fills both slots and also sets the visibility of the second slot, so it must run
        // before the click listeners are attached for this position.
        holder.setData(list.get(position));
        holder.imgCover1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The group is looked up from the list when the click happens, not when the
                    // row is bound. If the list changed in between, the bean is taken from
                    // whatever group now sits at the captured position.
                    listener.onclick(list.get(position).geShouBean1);
                }
            }
        });

        holder.imgCover2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // geShouBean2 can be null, but its cover is set to GONE in that case, so a
                    // click here comes from a filled slot.
                    listener.onclick(list.get(position).geShouBean2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();

    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {


        SimpleDraweeView imgCover1;
        TextView tvName1;
        SimpleDraweeView imgCover2;
        TextView tvName2;


        public ContentViewHolder(View itemView) {
            super(itemView);

            imgCover1 = itemView.findViewById(R.id.imgCover1);
            tvName1 = itemView.findViewById(R.id.tvName1);
            imgCover2 = itemView.findViewById(R.id.imgCover2);
            tvName2 = itemView.findViewById(R.id.tvName2);
        }


        public void setData(GeShouGroupBean bean) {


            // geShouBean1 is used without a null check, so every group must have a first singer.
            tvName1.setText(bean.geShouBean1.getName());
            imgCover1.setImageURI(bean.geShouBean1.getPic());

            // The else branch sets VISIBLE again because a recycled holder may have been hidden
            // earlier by a group with no second singer.
            if (bean.geShouBean2 == null) {
                tvName2.setVisibility(View.GONE);
                imgCover2.setVisibility(View.GONE);
            } else {

                tvName2.setVisibility(View.VISIBLE);
                imgCover2.setVisibility(View.VISIBLE);

                tvName2.setText(bean.geShouBean2.getName());
                imgCover2.setImageURI(bean.geShouBean2.getPic());
            }


        }
    }

    /**
     * Receives the tapped singer itself; the callback has no position or load-more method.
     */
    public interface OnclickListion {
        void onclick(GeShouBean bean);


    }
}
