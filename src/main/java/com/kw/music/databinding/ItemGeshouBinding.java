/*
 * Binds the item_geshou layout, whose LinearLayout root holds two image and text pairs: imgCover1
 * with tvName1, and imgCover2 with tvName2. inflate builds the view tree and passes it to bind,
 * and bind can also be called directly on a view inflated elsewhere. Both paths end in the same
 * checks, so every returned binding holds four non-null child views.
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

public final class ItemGeshouBinding implements ViewBinding {
  /**
   * The outermost view, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgCover1;

  @NonNull
  public final SimpleDraweeView imgCover2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  private ItemGeshouBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView imgCover1,
      @NonNull SimpleDraweeView imgCover2, @NonNull TextView tvName1, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.imgCover1 = imgCover1;
    this.imgCover2 = imgCover2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeshouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have no container to apply to and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeshouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching happens below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.item_geshou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeshouBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups go imgCover1, imgCover2, tvName1, tvName2, and whichever is missing first stops the
    // block, so a layout lacking both tvName1 and tvName2 is reported as missing tvName1.
    missingId: {
      id = R.id.imgCover1;
      SimpleDraweeView imgCover1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCover1 == null) {
        break missingId;
      }

      id = R.id.imgCover2;
      SimpleDraweeView imgCover2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCover2 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup but fails this cast with
      // ClassCastException.
      return new ItemGeshouBinding((LinearLayout) rootView, imgCover1, imgCover2, tvName1, tvName2);
    }
    // id holds the failed lookup's id and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
