/*
 * Gives typed access to the item_fragment layout: a back button, a title area with two images and
 * a text view, an empty-state label, and a list inside a pull-to-refresh container. The inflate
 * overloads build the tree and hand it to bind, which resolves the children in order. One field,
 * search, is the root itself rather than a looked-up child. bind returns a holder of final fields,
 * or throws naming the first absent id.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kw.music.R;

public final class ItemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the same LinearLayout object that getRoot returns, not a separate search row.
   */
  @NonNull
  public final LinearLayout search;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final SimpleDraweeView titleBgImg;

  @NonNull
  public final SimpleDraweeView titleImg;

  @NonNull
  public final TextView tvTitle;

  private ItemFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView emptyTv, @NonNull RecyclerView list, @NonNull LinearLayout search,
      @NonNull SwipeRefreshLayout srl, @NonNull SimpleDraweeView titleBgImg,
      @NonNull SimpleDraweeView titleImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.emptyTv = emptyTv;
    this.list = list;
    this.search = search;
    this.srl = srl;
    this.titleBgImg = titleBgImg;
    this.titleImg = titleImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the optional addView below attaches the
    // root once.
    View root = inflater.inflate(R.layout.item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path after the block can report which view was
    // null.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // search is not found by id: it is the root cast to LinearLayout, so it has no null check
      // and cannot be a missing view. The cast throws ClassCastException if the root is another
      // type.
      LinearLayout search = (LinearLayout) rootView;

      // Lookups resume after the root assignment, so the order of checks for the reported id is
      // backIv, emptyTv, list, srl, titleBgImg, titleImg, tvTitle.
      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.titleBgImg;
      SimpleDraweeView titleBgImg = ViewBindings.findChildViewById(rootView, id);
      if (titleBgImg == null) {
        break missingId;
      }

      id = R.id.titleImg;
      SimpleDraweeView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so search and getRoot() end up
      // as the same object.
      return new ItemFragmentBinding((LinearLayout) rootView, backIv, emptyTv, list, search, srl,
          titleBgImg, titleImg, tvTitle);
    }
    // The resource name of the id that broke out of the block goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
