/*
 * Binds the item_layout_list02 layout: a LinearLayout root whose subtree holds the Tvsinge,
 * postionTv, tvName and tvPostion text views, the ivDel and ivStatus images, and a nested
 * LinearLayout with the id rootView. Both inflate overloads reach bind, which resolves the seven
 * children in turn. It either returns a binding with every reference non-null or throws, naming
 * the first view that is absent.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

public final class ItemLayoutList02Binding implements ViewBinding {
  /**
   * Holds the layout's outermost view for getRoot; it is a different object from the public
   * rootView field, which bind finds as a child.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView Tvsinge;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView postionTv;

  /**
   * Found under the root by the id rootView and not the root itself, so code that needs the item's
   * outermost view must use getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostion;

  private ItemLayoutList02Binding(@NonNull LinearLayout rootView, @NonNull TextView Tvsinge,
      @NonNull ImageView ivDel, @NonNull ImageView ivStatus, @NonNull TextView postionTv,
      @NonNull LinearLayout rootView1, @NonNull TextView tvName, @NonNull TextView tvPostion) {
    this.rootView_ = rootView;
    this.Tvsinge = Tvsinge;
    this.ivDel = ivDel;
    this.ivStatus = ivStatus;
    this.postionTv = postionTv;
    this.rootView = rootView1;
    this.tvName = tvName;
    this.tvPostion = tvPostion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLayoutList02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutList02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but attaches only through the check below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_list02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutList02Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The seven lookups run in field order, and the first null stops the block with id set to its
    // id; for example, a layout lacking only ivStatus and tvName is reported as missing ivStatus.
    missingId: {
      id = R.id.Tvsinge;
      TextView Tvsinge = ViewBindings.findChildViewById(rootView, id);
      if (Tvsinge == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.postionTv;
      TextView postionTv = ViewBindings.findChildViewById(rootView, id);
      if (postionTv == null) {
        break missingId;
      }

      // Here rootView1 is a looked-up child, not a cast of the root as in ItemGedanBinding, so it
      // can itself be the missing view reported.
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

      // The outer root is cast only at the end, so a root that is not a LinearLayout throws
      // ClassCastException after all children were found.
      return new ItemLayoutList02Binding((LinearLayout) rootView, Tvsinge, ivDel, ivStatus,
          postionTv, rootView1, tvName, tvPostion);
    }
    // Builds the message from the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
