/*
 * Gives typed access to the views of the fragment_simple layout: a list, a search row and a
 * pull-to-refresh container. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child once and returns a holder with final fields, or throws naming
 * the first id it could not find.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

public final class FragmentSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull RecyclerView list,
      @NonNull LinearLayout searchLL, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.list = list;
    this.searchLL = searchLL;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's layout
    // params without adding it, and the addView below attaches it only on request, so the view is
    // never added twice.
    View root = inflater.inflate(R.layout.fragment_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleBinding bind(@NonNull View rootView) {
    // constraintLayout is the root itself, not a looked-up child, so it and getRoot() return the
    // same object; the cast throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout constraintLayout = (LinearLayout) rootView;

    int id;
    // Each step writes its id before searching, so breaking out leaves id holding the first view
    // that came back null.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentSimpleBinding((LinearLayout) rootView, constraintLayout, list, searchLL,
          srl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
