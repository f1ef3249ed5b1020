/*
 * Holds typed references to the ImageView closeIV and the RecyclerView list of the
 * list_fragment_dialog layout, rooted in a LinearLayout. inflate creates the tree and calls bind,
 * which resolves both children and throws if either is missing. Nothing here sets an adapter or
 * layout manager on the list.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

public final class ListFragmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RecyclerView list;

  private ListFragmentDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIV,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; a true attachToParent with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.list_fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentDialogBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break reports closeIV if both children are missing, since
    // it is checked first.
    int id;
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ListFragmentDialogBinding((LinearLayout) rootView, closeIV, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
