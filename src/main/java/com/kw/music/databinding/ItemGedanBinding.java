/*
 * Binds the item_gedan layout, a LinearLayout root holding imgCover, tvName and tvSonger. Both
 * inflate overloads funnel into bind, which looks up each child once and either returns a fully
 * populated binding or throws, naming the first view it could not find.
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

public final class ItemGedanBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it and the public rootView field to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSonger;

  private ItemGedanBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imgCover,
      @NonNull LinearLayout rootView1, @NonNull TextView tvName, @NonNull TextView tvSonger) {
    this.rootView_ = rootView;
    this.imgCover = imgCover;
    this.rootView = rootView1;
    this.tvName = tvName;
    this.tvSonger = tvSonger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemGedanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no container to apply to
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGedanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; the view is attached on the next lines when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gedan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGedanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in the order imgCover, tvName, tvSonger, and the first null breaks out with id
    // naming that view, so when both tvName and tvSonger are absent only tvName is reported.
    missingId: {
      id = R.id.imgCover;
      SimpleDraweeView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // The root doubles as rootView1, so a root of another type throws ClassCastException here
      // rather than the missing-view exception.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSonger;
      TextView tvSonger = ViewBindings.findChildViewById(rootView, id);
      if (tvSonger == null) {
        break missingId;
      }

      return new ItemGedanBinding((LinearLayout) rootView, imgCover, rootView1, tvName, tvSonger);
    }
    // id still holds the lookup that failed, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
