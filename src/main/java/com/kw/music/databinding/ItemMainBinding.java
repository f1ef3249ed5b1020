/*
 * Binds the item_main layout, a LinearLayout root holding the imgCover image and the tvCount and
 * tvName text views. The inflate overloads inflate that layout and pass it to bind, which checks
 * the three children in order. It returns a binding only when all are present, and throws naming
 * the first missing one otherwise.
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

public final class ItemMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores the same root in the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemMainBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imgCover,
      @NonNull LinearLayout rootView1, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView_ = rootView;
    this.imgCover = imgCover;
    this.rootView = rootView1;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to apply to and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds matching layout params while leaving attachment to the
    // check below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Checks run imgCover, tvCount, tvName; for example, a layout missing tvCount and tvName is
    // reported as missing tvCount.
    missingId: {
      id = R.id.imgCover;
      SimpleDraweeView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // The root is reused as rootView1 through a cast, so a root that is not a LinearLayout
      // throws ClassCastException here, after imgCover was found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMainBinding((LinearLayout) rootView, imgCover, rootView1, tvCount, tvName);
    }
    // Reached only after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
