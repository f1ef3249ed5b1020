/*
 * Holds typed references to the views of the item_main_top layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind,
 * which finds each required child by id and hands them all to the private constructor. Callers
 * that already have a tree can call bind directly. Every field is final and set once, and bind
 * throws rather than return a partly filled object.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kw.music.R;

public final class ItemMainTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field, because bind
   * passes the one root view into both constructor slots.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout fl01;

  @NonNull
  public final FrameLayout fl02;

  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final SimpleDraweeView imgCover0;

  @NonNull
  public final SimpleDraweeView imgCover2;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  /**
   * Not found by id: bind fills it with the root itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount0;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName0;

  @NonNull
  public final TextView tvName2;

  /**
   * Trusts bind to have resolved every view and performs no null checks of its own.
   */
  private ItemMainTopBinding(@NonNull LinearLayout rootView_, @NonNull FrameLayout fl01,
      @NonNull FrameLayout fl02, @NonNull SimpleDraweeView imgCover,
      @NonNull SimpleDraweeView imgCover0, @NonNull SimpleDraweeView imgCover2,
      @NonNull LinearLayout ll01, @NonNull LinearLayout ll02, @NonNull LinearLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvCount0, @NonNull TextView tvCount2,
      @NonNull TextView tvName, @NonNull TextView tvName0, @NonNull TextView tvName2) {
    this.rootView_ = rootView_;
    this.fl01 = fl01;
    this.fl02 = fl02;
    this.imgCover = imgCover;
    this.imgCover0 = imgCover0;
    this.imgCover2 = imgCover2;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvCount0 = tvCount0;
    this.tvCount2 = tvCount2;
    this.tvName = tvName;
    this.tvName0 = tvName0;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand below, and a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTopBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the first missing view in this order. If
    // fl01 and tvName were both absent, the message would name fl01.
    int id;
    missingId: {
      id = R.id.fl01;
      FrameLayout fl01 = ViewBindings.findChildViewById(rootView, id);
      if (fl01 == null) {
        break missingId;
      }

      id = R.id.fl02;
      FrameLayout fl02 = ViewBindings.findChildViewById(rootView, id);
      if (fl02 == null) {
        break missingId;
      }

      id = R.id.imgCover;
      SimpleDraweeView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgCover0;
      SimpleDraweeView imgCover0 = ViewBindings.findChildViewById(rootView, id);
      if (imgCover0 == null) {
        break missingId;
      }

      id = R.id.imgCover2;
      SimpleDraweeView imgCover2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCover2 == null) {
        break missingId;
      }

      id = R.id.ll01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll02;
      LinearLayout ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child is
      // present.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCount0;
      TextView tvCount0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount0 == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName0;
      TextView tvName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvName0 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // The cast root goes to the private rootView_ field and the local rootView_ goes to the
      // public rootView field; both are the same object.
      return new ItemMainTopBinding((LinearLayout) rootView, fl01, fl02, imgCover, imgCover0,
          imgCover2, ll01, ll02, rootView_, tvCount, tvCount0, tvCount2, tvName, tvName0, tvName2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
