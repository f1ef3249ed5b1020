/*
 * Binds item_layout_serch: a FrameLayout root over a nested LinearLayout with the id rootView, the
 * Tvsinge, postionTv, tvName and tvPostion text views, the ivStatus image and a plain View,
 * ivStatusView. Its set of children matches ItemLayoutListBinding, except that postionTv takes the
 * place of imgCover. inflate routes through bind, which resolves all seven children in order and
 * returns a binding only when none is missing.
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

import com.kw.music.R;

public final class ItemLayoutSerchBinding implements ViewBinding {
  /**
   * Outermost FrameLayout for getRoot; not the same object as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView Tvsinge;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Declared as plain View, so any widget type under this id satisfies bind.
   */
  @NonNull
  public final View ivStatusView;

  @NonNull
  public final TextView postionTv;

  /**
   * Nested LinearLayout found by the id rootView beneath the root, so it can be reported missing
   * like any other child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostion;

  private ItemLayoutSerchBinding(@NonNull FrameLayout rootView, @NonNull TextView Tvsinge,
      @NonNull ImageView ivStatus, @NonNull View ivStatusView, @NonNull TextView postionTv,
      @NonNull LinearLayout rootView1, @NonNull TextView tvName, @NonNull TextView tvPostion) {
    this.rootView_ = rootView;
    this.Tvsinge = Tvsinge;
    this.ivStatus = ivStatus;
    this.ivStatusView = ivStatusView;
    this.postionTv = postionTv;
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
  public static ItemLayoutSerchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_layout_serch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSerchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups follow field order: Tvsinge, ivStatus, ivStatusView, postionTv, rootView, tvName,
    // tvPostion. With both postionTv and tvName absent, only postionTv is reported.
    missingId: {
      id = R.id.Tvsinge;
      TextView Tvsinge = ViewBindings.findChildViewById(rootView, id);
      if (Tvsinge == null) {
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

      id = R.id.postionTv;
      TextView postionTv = ViewBindings.findChildViewById(rootView, id);
      if (postionTv == null) {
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

      // The FrameLayout cast comes last, so a root of the wrong type throws ClassCastException
      // only after all seven children were found.
      return new ItemLayoutSerchBinding((FrameLayout) rootView, Tvsinge, ivStatus, ivStatusView,
          postionTv, rootView1, tvName, tvPostion);
    }
    // The failed id's resource name completes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
