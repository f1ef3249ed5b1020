/*
 * Binds the fragment_gedan layout to four TextViews, a RecyclerView, a SwipeRefreshLayout and a
 * LinearLayout field that is the root. inflate creates the tree and passes its root to bind. bind
 * finds the children by ID in field order and sets constraintLayout from the root without a
 * search. A returned object therefore has every field non-null, and a missing ID ends in a
 * NullPointerException naming it.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

public final class FragmentGedanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allItem;

  @NonNull
  public final TextView allTv;

  /**
   * Despite its name, this field is typed LinearLayout and refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView newTv;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentGedanBinding(@NonNull LinearLayout rootView, @NonNull TextView allItem,
      @NonNull TextView allTv, @NonNull LinearLayout constraintLayout, @NonNull TextView hotTv,
      @NonNull RecyclerView list, @NonNull TextView newTv, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.allItem = allItem;
    this.allTv = allTv;
    this.constraintLayout = constraintLayout;
    this.hotTv = hotTv;
    this.list = list;
    this.newTv = newTv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGedanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGedanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because it is not asked to attach. parent only informs
    // layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gedan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGedanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break carries the ID of the first child not found.
    // For example, with allItem and allTv present but hotTv missing, list, newTv and srl are never
    // looked up and the message names hotTv.
    missingId: {
      id = R.id.allItem;
      TextView allItem = ViewBindings.findChildViewById(rootView, id);
      if (allItem == null) {
        break missingId;
      }

      id = R.id.allTv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      // The root is cast and reused here instead of being searched, so this step cannot trigger
      // the missing-view path. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.newTv;
      TextView newTv = ViewBindings.findChildViewById(rootView, id);
      if (newTv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // constraintLayout and the first constructor argument are the same root object.
      return new FragmentGedanBinding((LinearLayout) rootView, allItem, allTv, constraintLayout,
          hotTv, list, newTv, srl);
    }
    // getResourceName turns the failing numeric ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
