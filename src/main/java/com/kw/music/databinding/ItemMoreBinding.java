/*
 * Holds typed references to the LinearLayout LLLoadMore, the ProgressBar pBar and the TextView
 * tvMsg inside the item_more layout, whose root is a LinearLayout. The inflate overloads build the
 * tree and call bind, which looks up the three children in order and throws if any is absent.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLLoadMore;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final TextView tvMsg;

  private ItemMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LLLoadMore,
      @NonNull ProgressBar pBar, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.LLLoadMore = LLLoadMore;
    this.pBar = pBar;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachToParent alone decides attachment; a true flag with a
    // null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing view,
    // checked in the order LLLoadMore, pBar, tvMsg.
    missingId: {
      id = R.id.LLLoadMore;
      LinearLayout LLLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (LLLoadMore == null) {
        break missingId;
      }

      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the given root is not a LinearLayout.
      return new ItemMoreBinding((LinearLayout) rootView, LLLoadMore, pBar, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
