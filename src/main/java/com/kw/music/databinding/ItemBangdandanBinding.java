/*
 * Gives typed access to the item_bangdandan layout: two image views, a CardView, a title and three
 * song-name text views. The inflate overloads build the tree and call bind, which resolves the
 * seven children in a fixed order. bind returns an immutable holder or throws naming the first
 * absent id. The tree root, returned by getRoot, is kept apart from a child view whose id happens
 * to be rootView.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.kw.music.R;

public final class ItemBangdandanBinding implements ViewBinding {
  /**
   * This private field is the tree root that getRoot returns; it is not the public rootView field
   * below.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SimpleDraweeView bgImg;

  @NonNull
  public final SimpleDraweeView imgCover;

  /**
   * Despite its name, this is a CardView child looked up by the id rootView, not the root of the
   * layout.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvSongName1;

  @NonNull
  public final TextView tvSongName2;

  @NonNull
  public final TextView tvSongName3;

  @NonNull
  public final TextView tvTitle;

  private ItemBangdandanBinding(@NonNull LinearLayout rootLayout,
      @NonNull SimpleDraweeView bgImg, @NonNull SimpleDraweeView imgCover,
      @NonNull CardView rootView, @NonNull TextView tvSongName1, @NonNull TextView tvSongName2,
      @NonNull TextView tvSongName3, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.bgImg = bgImg;
    this.imgCover = imgCover;
    this.rootView = rootView;
    this.tvSongName1 = tvSongName1;
    this.tvSongName2 = tvSongName2;
    this.tvSongName3 = tvSongName3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBangdandanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBangdandanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bangdandan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBangdandanBinding bind(@NonNull View rootView) {
    // The first lookup that comes back null breaks out with id still set to that view's id.
    int id;
    missingId: {
      id = R.id.bgImg;
      SimpleDraweeView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.imgCover;
      SimpleDraweeView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // The found CardView goes into rootView_ because the parameter rootView is still needed for
      // the later lookups and the final cast.
      id = R.id.rootView;
      CardView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The three song-name views are checked in order 1, 2, 3, so if several are absent the
      // message names the lowest-numbered one.
      id = R.id.tvSongName1;
      TextView tvSongName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName1 == null) {
        break missingId;
      }

      id = R.id.tvSongName2;
      TextView tvSongName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName2 == null) {
        break missingId;
      }

      id = R.id.tvSongName3;
      TextView tvSongName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The parameter becomes rootLayout and rootView_ becomes the public rootView field, keeping
      // the two views apart.
      return new ItemBangdandanBinding((LinearLayout) rootView, bgImg, imgCover, rootView_,
          tvSongName1, tvSongName2, tvSongName3, tvTitle);
    }
    // The message carries the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
