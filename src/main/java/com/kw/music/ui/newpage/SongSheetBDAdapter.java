/*
 * Binds song sheets into a RecyclerView, one card per sheet showing its name as outlined black
 * text over a background drawable, and opens MusicListActivity for the tapped sheet. The adapter
 * keeps the caller's list by reference, so changes to it appear only after the owner calls a
 * notify method. On the first bind of each bean, the holder writes its chosen background into the
 * bean's resMipmap, so the background becomes part of the bean's state.
 */
package com.kw.music.ui.newpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.R;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.ui.page.MusicListActivity;

import java.util.List;
import java.util.Random;

public class SongSheetBDAdapter extends RecyclerView.Adapter<SongSheetBDAdapter.ContentViewHolder> {
    Context mContxt;
    List<SongSheetBean> list;


    public SongSheetBDAdapter(Context mContxt, List<SongSheetBean> list) {
        this.mContxt = mContxt;
        this.list = list;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView adds the row itself.
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_main_bd, parent, false));
    }

    /**
     * Fifteen fallback backgrounds; setData indexes this directly for positions below its length.
     */
    int []defs= new int[]{
        R.mipmap.def0,            R.mipmap.def1,R.mipmap.def2,R.mipmap.def3,R.mipmap.def5,
               R.mipmap.def4,               R.mipmap.def6,
            R.mipmap.def7 ,R.mipmap.def8,R.mipmap.def9,R.mipmap.def10,R.mipmap.def11,
        R.mipmap.def12,R.mipmap.def13,R.mipmap.def14
    };
    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        holder.setData(list.get(position), position);
        // The listener looks up list.get(position) at tap time using the position captured at bind
        // time. If the list changes without a rebind, the tap opens whatever bean now sits at that
        // index.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicListActivity.startActivity(v.getContext(), list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        CardView card;
        TextView tvName;
        TextView tvCount;

        public ContentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            card = itemView.findViewById(R.id.card);
            tvName = itemView.findViewById(R.id.tvName);
        }

        /**
         * Chooses a background only once per bean: the chosen id is written back into
         * sheet.resMipmap, so a rebind after scrolling shows the same background instead of a
         * new random one.
         */
        public void setData(SongSheetBean sheet, int postion) {
            // STROKE style makes the paint draw glyph outlines 1.5 px wide instead of filled
            // letters.
            tvName.getPaint().setStyle(Paint.Style.STROKE);
            tvName.setTextColor(Color.BLACK);
            tvName.getPaint().setStrokeWidth(1.5f);
            tvName.setText(sheet.name);

            // For example, position 3 gets defs[3]. Position 20 gets a random one of the fifteen
            // on its first bind and keeps it afterward, because resMipmap is no longer 0.
            if (sheet.resMipmap == 0) {
                if (postion < defs.length) {
                    sheet.resMipmap = defs[postion];
                } else {
                    sheet.resMipmap = defs[new Random().nextInt(defs.length)];
                }
            }
            card.setBackgroundResource(sheet.resMipmap);
        }
    }

}
