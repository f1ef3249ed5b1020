/*
 * Binds item_layout_list, whose root is a FrameLayout rather than a LinearLayout. Inside it sit a
 * nested LinearLayout with the id rootView, the Tvsinge, tvName and tvPostion text views, the
 * imgCover image, the ivStatus image and a plain View, ivStatusView. Both inflate overloads route
 * through bind, which checks each child in order. It either returns a binding with all seven
 * references set or throws a NullPointerException naming the first absent id.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kw.music.R;

public final class ItemLayoutListBinding implements ViewBinding {
  /**
   * FrameLayout root returned by getRoot, distinct from the nested LinearLayout held in rootView.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView Tvsinge;

  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed only as View, so bind accepts any view class under this id, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View ivStatusView;

  /**
   * A child found by id, so changes made through rootView do not touch the item's outermost
   * FrameLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostion;

  private ItemLayoutListBinding(@NonNull FrameLayout rootView, @NonNull TextView Tvsinge,
      @NonNull SimpleDraweeView imgCover, @NonNull ImageView ivStatus, @NonNull View ivStatusView,
      @NonNull LinearLayout rootView1, @NonNull TextView tvName, @NonNull TextView tvPostion) {
    this.rootView_ = rootView;
    this.Tvsinge = Tvsinge;
    this.imgCover = imgCover;
    this.ivStatus = ivStatus;
    this.ivStatusView = ivStatusView;
    this.rootView = rootView1;
    this.tvName = tvName;
    this.tvPostion = tvPostion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Order is Tvsinge, imgCover, ivStatus, ivStatusView, rootView, tvName, tvPostion; for
    // example, if ivStatusView and tvPostion are both absent, the exception names only
    // ivStatusView.
    missingId: {
      id = R.id.Tvsinge;
      TextView Tvsinge = ViewBindings.findChildViewById(rootView, id);
      if (Tvsinge == null) {
        break missingId;
      }

      id = R.id.imgCover;
      SimpleDraweeView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivStatusView;
      View ivStatusView = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusView == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPostion;
      TextView tvPostion = ViewBindings.findChildViewById(rootView, id);
      if (tvPostion == null) {
        break missingId;
      }

      // Cast to FrameLayout; a root of another type throws ClassCastException here even though
      // every child was found.
      return new ItemLayoutListBinding((FrameLayout) rootView, Tvsinge, imgCover, ivStatus,
          ivStatusView, rootView1, tvName, tvPostion);
    }
    // id still names the failed lookup, so the message identifies that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
