/*
 * Holds typed references to the SimpleDraweeView pic and the TextViews tvTime and tvTitle of the
 * item_mv layout, plus the root LinearLayout under two names. inflate builds the tree and hands it
 * to bind, which resolves each child by id and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kw.music.R;

public final class ItemMvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SimpleDraweeView pic;

  /**
   * Filled by casting the root itself rather than by an id lookup, so it is the same object
   * getRoot returns through rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMvBinding(@NonNull LinearLayout rootView_, @NonNull SimpleDraweeView pic,
      @NonNull LinearLayout rootView, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.pic = pic;
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMvBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it names the first missing view, checked as
    // pic, tvTime, tvTitle.
    int id;
    missingId: {
      id = R.id.pic;
      SimpleDraweeView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before tvTime and tvTitle are
      // searched.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMvBinding((LinearLayout) rootView, pic, rootView_, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
