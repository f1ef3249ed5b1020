/*
 * Binds a list of GeDanBean items to item_gedan rows, each showing a name, a singer line and a
 * cover image loaded from the bean's picture URI. Tapping a row reports its position to the
 * registered OnclickListion. Binding the last row calls onMoreLoad on the same listener. The list
 * is kept by reference, so the caller changes that same list and then notifies the adapter.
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

public class GeDanAdapter extends RecyclerView.Adapter<GeDanAdapter.ContentViewHolder> {

    Context mContxt;
    List<GeDanBean> list;

    public GeDanAdapter(Context mContxt,  List<GeDanBean>  list) {
        this.mContxt = mContxt;
        this.list =   list  ;
    }

    private  OnclickListion  listener;

    public void setListener( OnclickListion listener) {
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_gedan, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {

        // The position comes from RecyclerView and must be below list.size().
        holder.setData(list.get(position));

        // A new click listener is set on every bind, so a recycled holder reports the position of
        // its latest bind; if items move without a rebind, the captured position is out of date.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (listener!=null){
                    listener.onclick(position);

                }
            }
        });

        // This runs on each bind of the last row, including rebinds after scrolling away and back,
        // so onMoreLoad can be called more than once for the same list length; with 20 items it
        // fires whenever position 19 binds.
        if (position==list.size()-1){
            if (listener!=null){
                listener.onMoreLoad();
            }
        }

    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return list==null ? 0:list.size();

    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        SimpleDraweeView imgCover;
        TextView tvName, tvSonger;


        public ContentViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.rootView);

            imgCover = itemView.findViewById(R.id.imgCover);

            tvName = itemView.findViewById(R.id.tvName);

            tvSonger = itemView.findViewById(R.id.tvSonger);
        }


        public void setData(GeDanBean musicInfo) {


            tvName.setText(musicInfo.getMname());


            tvSonger.setText(musicInfo.getSname());


            imgCover.setImageURI(musicInfo.getPic());




        }
    }

    public interface OnclickListion { void onclick(int postion);

        void onMoreLoad();
    }
}
