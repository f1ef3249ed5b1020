/*
 * Holds typed references to the views of the play_botton_layout layout: the ImageViews ivList,
 * ivNext, ivPlay and ivPre, the SimpleDraweeView ivPic, the ProgressBar sb and the TextViews
 * tvName and tvTitle, under a FrameLayout root. inflate builds the tree and calls bind, which
 * resolves each child by id in field order and throws NullPointerException naming the first one
 * absent.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kw.music.R;

public final class PlayBottonLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as llPlay, since bind passes the root view into both
   * slots.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final SimpleDraweeView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  /**
   * Not looked up by id: it is the root view cast to FrameLayout, so changes made through it apply
   * to getRoot as well.
   */
  @NonNull
  public final FrameLayout llPlay;

  @NonNull
  public final ProgressBar sb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private PlayBottonLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivList,
      @NonNull ImageView ivNext, @NonNull SimpleDraweeView ivPic, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPre, @NonNull FrameLayout llPlay, @NonNull ProgressBar sb,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivList = ivList;
    this.ivNext = ivNext;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.llPlay = llPlay;
    this.sb = sb;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayBottonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayBottonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.play_botton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayBottonLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current search; a break leaves the first missing one, for example
    // ivNext if both ivNext and tvTitle are absent.
    int id;
    missingId: {
      id = R.id.ivList;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPic;
      SimpleDraweeView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, before sb, tvName and tvTitle
      // are searched.
      FrameLayout llPlay = (FrameLayout) rootView;

      id = R.id.sb;
      ProgressBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlayBottonLayoutBinding((FrameLayout) rootView, ivList, ivNext, ivPic, ivPlay,
          ivPre, llPlay, sb, tvName, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
