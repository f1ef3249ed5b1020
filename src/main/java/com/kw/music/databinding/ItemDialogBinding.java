/*
 * Gives typed access to the item_dialog layout: an image view, a child LinearLayout and four text
 * views. The inflate overloads create the tree and pass its root to bind, which resolves the six
 * children in a fixed order. bind returns a holder of final fields or throws naming the first id
 * it could not find. As in the other list-item binding, the tree root and a child with the id
 * rootView are held in separate fields.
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

public final class ItemDialogBinding implements ViewBinding {
  /**
   * rootLayout is the tree root returned by getRoot; the public rootView field holds a different
   * view found by id.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView Tvsinge;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView postionTv;

  /**
   * A child LinearLayout looked up by the id rootView; code that needs the whole item should use
   * getRoot instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostion;

  private ItemDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView Tvsinge,
      @NonNull ImageView ivStatus, @NonNull TextView postionTv, @NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvPostion) {
    this.rootLayout = rootLayout;
    this.Tvsinge = Tvsinge;
    this.ivStatus = ivStatus;
    this.postionTv = postionTv;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPostion = tvPostion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params; attaching is
    // optional and done below.
    View root = inflater.inflate(R.layout.item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBinding bind(@NonNull View rootView) {
    // Views are checked in the order Tvsinge, ivStatus, postionTv, rootView, tvName, tvPostion; if
    // several are absent, the message names the earliest.
    int id;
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

      id = R.id.postionTv;
      TextView postionTv = ViewBindings.findChildViewById(rootView, id);
      if (postionTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is named rootView_ so the parameter rootView stays usable for the remaining
      // lookups and the root cast.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      // The cast parameter fills the private rootLayout, and the looked-up child fills the public
      // rootView.
      return new ItemDialogBinding((LinearLayout) rootView, Tvsinge, ivStatus, postionTv, rootView_,
          tvName, tvPostion);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
