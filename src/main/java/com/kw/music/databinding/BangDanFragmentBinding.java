/*
 * Binds the bang_dan_fragment layout to its RecyclerView, SwipeRefreshLayout and TabLayout.
 * inflate creates the tree and passes the root to bind. bind finds each child by ID in turn and
 * builds the immutable binding only when all three exist. getRoot returns the LinearLayout root
 * that callers place on screen.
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

import com.google.android.material.tabs.TabLayout;
import com.kw.music.R;

public final class BangDanFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TabLayout tabLayout;

  private BangDanFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout srl, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.list = list;
    this.srl = srl;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BangDanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BangDanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root. parent still
    // shapes its layout parameters, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.bang_dan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BangDanFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order list, srl, tabLayout, and id holds the current one when a break
    // happens. For example, with list found and srl missing, tabLayout is never searched and the
    // exception names srl.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BangDanFragmentBinding((LinearLayout) rootView, list, srl, tabLayout);
    }
    // Only a break reaches here. getResourceName turns the stored ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
