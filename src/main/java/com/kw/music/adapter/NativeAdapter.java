/*
 * Lists locally stored MusicInfo tracks in item_layout_list02 rows with a 1-based index, the song
 * name, singer plus duration, and a marker on the track currently held in BaseActvity.musicLD. A
 * row tap sets MusicSevce.isCanPlaysend, posts a MusicPlayList of the whole list and the tapped
 * position to that shared LiveData, and then notifies the listener. The delete button removes the
 * track through the application database DAO and then calls onDel. The static helpers build fixed
 * request parameters for a singer image lookup and pull an image URL out of either a JSON or a
 * tagged-text response.
 */
package com.kw.music.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.MyApplication;
import com.kw.music.R;
import com.kw.music.bean.MusicInfo;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.common.MusicSevce;
import com.kw.music.ui.BaseActvity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdapter extends RecyclerView.Adapter<NativeAdapter.ContentViewHolder> {

    Context mContxt;
    List<MusicInfo> list;

    public NativeAdapter(Context mContxt, List<MusicInfo> list) {
        this.mContxt = mContxt;
        this.list = list;
    }

    private OnclickListion listener;

    public void setListener(OnclickListion listener) {
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(mContxt).inflate(R.layout.item_layout_list02, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {

        // setData reads musicLD to decide the playing marker, so the marker is right only as of
        // this bind; rows update when the adapter is notified after playback changes.
        holder.setData(list.get(position));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is set before postValue. postValue delivers to observers later on the
                // main thread, so the flag is already true when they run.
                MusicSevce.isCanPlaysend = true;
                // The full list is posted, not just the tapped track, so playback can move on
                // through the rest of the list from this position.
                BaseActvity.musicLD.postValue(new MusicPlayList(list, position));
                if (listener != null) {
                    listener.onclick(position);
                }
            }
        });

        // The index is shown 1-based: position 0 displays "1".
        holder.postionTv.setText(String.valueOf(position + 1));
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The item is not removed from list here, so the onDel handler must remove it from
                // the list and refresh the adapter. If the DAO call throws, onDel is skipped and
                // the exception is only printed.
                try {
                    MyApplication.getInstance().getAppDB().getDao().del(list.get(position));


                    if (listener != null) {
                        listener.onDel(position);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // The list must not be null: size() is called without a check.
        return list.size();

    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        View ivStatus;
        View rootView;
        TextView postionTv, tvName, Tvsinge;
        View ivDel;

        public ContentViewHolder(View itemView) {
            super(itemView);

            ivStatus = itemView.findViewById(R.id.ivStatus);

            rootView = itemView.findViewById(R.id.rootView);

            tvName = itemView.findViewById(R.id.tvName);


            postionTv = itemView.findViewById(R.id.postionTv);


            Tvsinge = itemView.findViewById(R.id.Tvsinge);
            ivDel = itemView.findViewById(R.id.ivDel);
        }


        public void setData(MusicInfo musicInfo) {


            tvName.setText(musicInfo.getSongName());
            // The singer and duration share one text view, separated by a run of spaces.
            Tvsinge.setText(musicInfo.getSingerName() + "      " + musicInfo.getDurationText());

            // TextUtils.equals treats two null hashes as equal, so a current track without a hash
            // marks every row whose hash is also null. INVISIBLE keeps the marker's space so row
            // text does not shift.
            if (BaseActvity.musicLD.getValue() != null && BaseActvity.musicLD.getValue().getMusic() != null) {

                if (TextUtils.equals(BaseActvity.musicLD.getValue().getMusic().getHash(), musicInfo.getHash())) {

                    ivStatus.setVisibility(View.VISIBLE);

                } else {

                    ivStatus.setVisibility(View.INVISIBLE);

                }

            } else {

                ivStatus.setVisibility(View.INVISIBLE);

            }


        }
    }

    public interface OnclickListion {
        void onclick(int p);

        void onDel(int p);
    }


    /**
     * Only builds the query map, with the singer name and three fixed values; no request is sent
     * here.
     */
    public static Map<String, String> getImg(String singer) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("singer", singer);
        params.put("size", "400");

        params.put("cmd", "104");

        params.put("type", "softhead");

        return params;
    }

    /**
     * Returns the "url" field only when the JSON "status" is 1; for example
     * {"status":1,"url":"a.jpg"} gives "a.jpg". A null input, any other status, malformed JSON or
     * a missing key gives null, and parse errors are only printed.
     */
    public static String getImgu(String result) {
        String imgUrl = null;
        try {
            if (result != null) {


                JSONObject obj = new JSONObject(result);

                if (obj.getInt("status") == 1) {
                    imgUrl = obj.getString("url");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgUrl;
    }

    /**
     * Takes the text between the first opening and first closing artist_pic240 tags. For
     * "x<artist_pic240>p.jpg</artist_pic240>", start is 1 and the tag is 15 characters long, so
     * the substring runs from 16 to end and gives "p.jpg". If either tag is missing, or the
     * closing tag comes first, the result is null.
     */
    public static String getKuWoImg(String result) {
        String imgUrl = null;
        try {
            if (result != null) {

                int start = result.indexOf("<artist_pic240>");

                int end = result.indexOf("</artist_pic240>");
                if (start > -1 && end > start) {
                    imgUrl = result.substring(start + "<artist_pic240>".length(), end);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgUrl;
    }
}
