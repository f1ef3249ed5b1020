/*
 * Binds the item_geshou2 layout, a LinearLayout root with one image, imgCover1, and one text view,
 * tvName1. The inflate overloads inflate that layout and hand the result to bind, which either
 * returns a binding whose two child references are both non-null or throws, naming the child it
 * could not find.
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

public final class ItemGeshou2Binding implements ViewBinding {
  /**
   * Unlike the item_gedan bindings, the root is kept only privately and is reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgCover1;

  @NonNull
  public final TextView tvName1;

  private ItemGeshou2Binding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imgCover1,
      @NonNull TextView tvName1) {
    this.rootView = rootView;
    this.imgCover1 = imgCover1;
    this.tvName1 = tvName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeshou2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeshou2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_geshou2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeshou2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // imgCover1 is checked before tvName1, so if both are missing the message names imgCover1.
    missingId: {
      id = R.id.imgCover1;
      SimpleDraweeView imgCover1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCover1 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children were found, so a root of another
      // type passes both lookups and then throws ClassCastException.
      return new ItemGeshou2Binding((LinearLayout) rootView, imgCover1, tvName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
