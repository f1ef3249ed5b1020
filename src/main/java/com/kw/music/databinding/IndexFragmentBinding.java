/*
 * Gives typed access to the index_fragment layout, whose root is a FrameLayout holding three
 * RecyclerViews and a search row. The inflate overloads build the tree and hand it to bind. bind
 * resolves the four children in order and returns a holder of final fields, or throws naming the
 * first id that is absent.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

public final class IndexFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list01;

  @NonNull
  public final RecyclerView list03;

  @NonNull
  public final RecyclerView list04;

  @NonNull
  public final LinearLayout searchLL;

  private IndexFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list01,
      @NonNull RecyclerView list03, @NonNull RecyclerView list04,
      @NonNull LinearLayout searchLL) {
    this.rootView = rootView;
    this.list01 = list01;
    this.list03 = list03;
    this.list04 = list04;
    this.searchLL = searchLL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater still uses parent for layout params; attaching happens
    // below, and only when asked.
    View root = inflater.inflate(R.layout.index_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexFragmentBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup jump to a single error path; id is assigned
    // before each search so that path knows which view was absent.
    int id;
    missingId: {
      id = R.id.list01;
      RecyclerView list01 = ViewBindings.findChildViewById(rootView, id);
      if (list01 == null) {
        break missingId;
      }

      id = R.id.list03;
      RecyclerView list03 = ViewBindings.findChildViewById(rootView, id);
      if (list03 == null) {
        break missingId;
      }

      id = R.id.list04;
      RecyclerView list04 = ViewBindings.findChildViewById(rootView, id);
      if (list04 == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast expects a FrameLayout root, matching
      // the return type of getRoot; any other root type throws ClassCastException.
      return new IndexFragmentBinding((FrameLayout) rootView, list01, list03, list04, searchLL);
    }
    // The numeric id is turned into its resource name so the message points at the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
