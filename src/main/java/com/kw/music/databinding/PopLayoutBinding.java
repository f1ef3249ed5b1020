package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

/**
 * The type Pop layout binding.
 */
public final class PopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private PopLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate pop layout binding.
   *
   * @param inflater the inflater
   * @return the pop layout binding
   */
  @NonNull
  public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate pop layout binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the pop layout binding
   */
  @NonNull
  public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached so layout params come from the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.pop_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind pop layout binding.
   *
   * @param rootView the root view
   * @return the pop layout binding
   */
  @NonNull
  public static PopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails records its id and breaks out, so only the first missing view is
    // reported.
    missingId: {
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }
      // The cast assumes the layout's root element is a LinearLayout; any other root fails here
      // with a ClassCastException.
      return new PopLayoutBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
