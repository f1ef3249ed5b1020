/*
 * Lays out song sheets as one featured first row followed by rows of two. Each entry shows a cover
 * loaded by URI, a name and the getHot() text, and tapping a cover opens MusicListActivity.
 * getItemCount turns the list size into a row count and setData maps a row back to list indices,
 * so the two formulas must change together. Every row layout holds both the single block ll01 and
 * the pair block ll02, and setData switches their visibility, so a recycled row can change between
 * the two forms.
 */
package com.kw.music.ui.newpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kw.music.R;
import com.kw.music.bean.SongSheetBean;
import com.kw.music.ui.page.MusicListActivity;

import java.util.List;

public class SongSheetTopAdapter extends RecyclerView.Adapter<SongSheetTopAdapter.ContentViewHolder> {
    Context mContxt;
    List<SongSheetBean> list;

    /**
     * Callback hook; the adapter never invokes it.
     */
    public interface OnclickListion {
        void onclick(int pos);
    }

    private OnclickListion listener;

    public void setListener(OnclickListion listener) {
        this.listener = listener;
    }

    public SongSheetTopAdapter(Context mContxt, List<SongSheetBean> list) {
        this.mContxt = mContxt;
        this.list = list;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_main_top, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        // Only the row index is passed on; the holder reads the adapter's list directly.
        holder.setData(position);

    }

    @Override
    public int getItemCount() {
        // Row 0 holds the first item and each later row the next two: 6 items give 4 rows (the
        // last with one item) and 7 items give 4 rows.
        return list.isEmpty() ? 0 : list.size() / 2 + 1;
    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {
        View ll01;
        View ll02;

        View fl01;
        View fl02;

        SimpleDraweeView imgCover2;
        TextView tvName2;
        TextView tvCount2;
        SimpleDraweeView imgCover0;
        TextView tvName0;
        TextView tvCount0;

        SimpleDraweeView imgCover;
        TextView tvName;
        TextView tvCount;

        public ContentViewHolder(View itemView) {
            super(itemView);

            ll01 = itemView.findViewById(R.id.ll01);
            ll02 = itemView.findViewById(R.id.ll02);

            fl01 = itemView.findViewById(R.id.fl01);
            fl02 = itemView.findViewById(R.id.fl02);

            imgCover2 = itemView.findViewById(R.id.imgCover2);
            tvName2 = itemView.findViewById(R.id.tvName2);
            tvCount2 = itemView.findViewById(R.id.tvCount2);


            imgCover0 = itemView.findViewById(R.id.imgCover0);
            tvName0 = itemView.findViewById(R.id.tvName0);
            tvCount0 = itemView.findViewById(R.id.tvCount0);

            imgCover = itemView.findViewById(R.id.imgCover);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
        }

        /**
         * postion is a row index, not a list index. Row 0 uses only the ll01 views, and every
         * other row uses only the ll02 pair.
         */
        public void setData(int postion) {
            if (postion == 0) {
                ll01.setVisibility(View.VISIBLE);
                ll02.setVisibility(View.GONE);

                tvName0.setText(list.get(0).name);
                tvCount0.setText(list.get(0).getHot());
                imgCover0.setImageURI(list.get(0).pic);
                // Only the cover images get click listeners here; the name and count views get
                // none.
                imgCover0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MusicListActivity.startActivity(v.getContext(), list.get(0));
                    }
                });

                // Returning here leaves the pair views untouched, which is safe only because ll02
                // is GONE.
                return;
            } else {
                ll01.setVisibility(View.GONE);
                ll02.setVisibility(View.VISIBLE);

                // Row p shows indices 2p-1 and 2p. With 6 items, row 1 shows items 1 and 2, row 2
                // items 3 and 4, and row 3 item 5 alone.
                tvName.setText(list.get(postion * 2 - 1).name);
                tvCount.setText(list.get(postion * 2 - 1).getHot());
                imgCover.setImageURI(list.get(postion * 2 - 1).pic);
                imgCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is recomputed from the captured row number at tap time, so it
                        // follows the list's contents at that moment.
                        MusicListActivity.startActivity(v.getContext(), list.get(postion * 2 - 1));
                    }
                });

                // With an even number of items the last row has one, and its second half is hidden.
                fl02.setVisibility(postion * 2 < list.size() ? View.VISIBLE : View.INVISIBLE);
                // INVISIBLE rather than GONE keeps fl02's space, so a lone item stays in the left
                // half. The second-half views keep whatever a recycled row last bound, but stay
                // hidden.
                if (postion * 2 >= list.size()) {
                    return;
                }

                tvName2.setText(list.get(postion * 2).name);
                tvCount2.setText(list.get(postion * 2).getHot());
                imgCover2.setImageURI(list.get(postion * 2).pic);
                imgCover2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MusicListActivity.startActivity(v.getContext(), list.get(postion * 2));
                    }
                });

            }


        }
    }

}
