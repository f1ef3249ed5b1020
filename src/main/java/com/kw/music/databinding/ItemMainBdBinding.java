/*
 * Binds the item_main_bd layout, a LinearLayout root holding a CardView named card and a tvName
 * text view. Both inflate overloads call bind, which checks card and then tvName. It returns a
 * binding only when both exist; otherwise it throws, naming the first one missing.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

public final class ItemMainBdBinding implements ViewBinding {
  /**
   * rootView_ and rootView hold the same object, because bind passes the cast root in both
   * positions.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemMainBdBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull LinearLayout rootView1, @NonNull TextView tvName) {
    this.rootView_ = rootView;
    this.card = card;
    this.rootView = rootView1;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMainBdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching below happens when attachToParent is true and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_bd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after card was found but before tvName
      // is checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMainBdBinding((LinearLayout) rootView, card, rootView1, tvName);
    }
    // id holds whichever of card or tvName was not found, and its resource name is put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
