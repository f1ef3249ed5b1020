/*
 * Shows one singer per item_geshou2 row with a name and a cover image. A tap on the cover sends
 * the row position to the listener. Binding the last row calls onMoreLoad. The list is kept by
 * reference, so the caller adds items to it and notifies the adapter.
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

import java.util.List;

public class GeshouFragmentAdapter extends RecyclerView.Adapter<GeshouFragmentAdapter.ContentViewHolder> {

    Context mContxt;
    List<GeShouBean> list;

    public GeshouFragmentAdapter(Context mContxt, List<GeShouBean> list) {
        this.mContxt = mContxt;
        this.list = list;
    }

    private OnclickListion listener;

    public void setListener(OnclickListion listener) {
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_geshou2, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {

        // The position must be below list.size(); a null list never gets here because the count is
        // then zero.
        holder.setData(list.get(position));


        // Only the cover image takes clicks; the name text and the rest of the row do not.
        holder.imgCover1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclick(position);
                }
            }
        });


        // This runs on each bind of the final row, so the listener may get repeated onMoreLoad
        // calls as that row is rebound; with 12 singers it fires when position 11 binds.
        if (position==list.size()-1){
            if (listener!=null){
                listener.onMoreLoad();
            }
        }
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows rather than an exception.
        return list==null ? 0:list.size();

    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {


        SimpleDraweeView imgCover1;
        TextView tvName1;


        public ContentViewHolder(View itemView) {
            super(itemView);

            imgCover1 = itemView.findViewById(R.id.imgCover1);
            tvName1 = itemView.findViewById(R.id.tvName1);

        }


        public void setData(GeShouBean bean) {


            tvName1.setText(bean.getName());
            imgCover1.setImageURI(bean.getPic());

         
        }
    }

    public interface OnclickListion {
        void onclick(int p);


        void onMoreLoad();
    }
}
