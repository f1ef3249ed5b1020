/*
 * Lists GeMvBean items in item_mv rows showing a title, a duration text from getSongTimeMinutes
 * and a picture URI. Taps on the row root report the position to the listener. Binding the last
 * row calls onMoreLoad. The same listener field serves both callbacks, and both are skipped while
 * it is null.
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
import com.kw.music.bean.GeMvBean;

import java.util.List;

public class MvAdapter extends RecyclerView.Adapter<MvAdapter.ContentViewHolder> {

    Context  mContxt;
    List<GeMvBean> list;

    public MvAdapter(Context mContxt, List<GeMvBean>  list) {
        this.mContxt = mContxt;
        this.list  = list ;
    }

    private  OnclickListion  listener;

    public void setListener( OnclickListion listener) {
        this.listener = listener;
    }


    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_mv, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {

        // setData is called before the click listener is set; a recycled holder gets its text,
        // image and click target refreshed together on each bind.
        holder.setData(list.get(position));
        // The captured position is the one from this bind; the listener is replaced on every
        // rebind.
        holder. rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener!=null){
                    listener.onclick(position);

                }
            }
        });

        // This fires on every bind of the last row, not once; with 10 items it triggers when
        // position 9 binds, and again on later rebinds.
        if (position==list.size()-1){
            if (listener!=null){
                listener.onMoreLoad();
            }
        }
    }

    @Override
    public int getItemCount() {

        return list==null ? 0:list.size();

    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

         View rootView;
         SimpleDraweeView pic;
        TextView tvTitle,tvTime;


        public ContentViewHolder(View itemView) {
            super(itemView);

            rootView=itemView.findViewById(R.id.rootView);

            pic=itemView.findViewById(R.id.pic);


            tvTitle=itemView.findViewById(R.id.tvTitle);

            tvTime=itemView.findViewById(R.id.tvTime);
        }


        public void setData(GeMvBean bean) {


            // The bean supplies the duration already formatted as text, and the adapter shows it
            // as it is.
            tvTime.setText(bean.getSongTimeMinutes());

            pic.setImageURI(bean.getPic());

            tvTitle.setText(bean.getName());
        }
    }

    public interface OnclickListion {
        void onclick(int p);

        void onMoreLoad();
    }
}
