/*
 * Holds typed references to the views of the item_gedan2 layout, whose root must be a LinearLayout
 * containing deTv, imgCover, tvName, tvSonger and tvTime. Callers either inflate the layout
 * through one of the inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind resolves each view once and fails at the first one it cannot find, so a
 * returned binding has all six references non-null.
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

public final class ItemGedan2Binding implements ViewBinding {
  /**
   * Backs getRoot and holds the same LinearLayout as the public rootView field, since bind passes
   * the root in both positions.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView deTv;

  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSonger;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
   */
  private ItemGedan2Binding(@NonNull LinearLayout rootView, @NonNull TextView deTv,
      @NonNull SimpleDraweeView imgCover, @NonNull LinearLayout rootView1,
      @NonNull TextView tvName, @NonNull TextView tvSonger, @NonNull TextView tvTime) {
    this.rootView_ = rootView;
    this.deTv = deTv;
    this.imgCover = imgCover;
    this.rootView = rootView1;
    this.tvName = tvName;
    this.tvSonger = tvSonger;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemGedan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGedan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false defers
    // attaching; the flag is applied by hand on the next lines, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gedan2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGedan2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so the first
    // missing view in lookup order is reported. For example, with deTv present and imgCover
    // absent, id is R.id.imgCover and the message ends with its name in package:id/imgCover form.
    missingId: {
      id = R.id.deTv;
      TextView deTv = ViewBindings.findChildViewById(rootView, id);
      if (deTv == null) {
        break missingId;
      }

      id = R.id.imgCover;
      SimpleDraweeView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // The root itself serves as rootView1 through a cast rather than a lookup; a root that is
      // not a LinearLayout fails here with ClassCastException, after deTv and imgCover were
      // already found.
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemGedan2Binding((LinearLayout) rootView, deTv, imgCover, rootView1, tvName,
          tvSonger, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
