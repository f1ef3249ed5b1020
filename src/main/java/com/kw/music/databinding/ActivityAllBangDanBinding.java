/*
 * Binds the views of layout activity_all_bang_dan to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds every required child by ID and only then calls the private constructor, and
 * getRoot returns that same root. The bottom area bottonLL is held as a nested
 * PlayBottonLayoutBinding instead of a plain view. A binding is created only when all eight
 * children are found, so no public field is ever null.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.kw.music.R;

public final class ActivityAllBangDanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvBank;

  @NonNull
  public final ImageView IvMine;

  @NonNull
  public final LinearLayout adLL;

  @NonNull
  public final AdView adView;

  @NonNull
  public final PlayBottonLayoutBinding bottonLL;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvTltle;

  @NonNull
  public final FrameLayout u3dBannerFL;

  private ActivityAllBangDanBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvBank,
      @NonNull ImageView IvMine, @NonNull LinearLayout adLL, @NonNull AdView adView,
      @NonNull PlayBottonLayoutBinding bottonLL, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvTltle, @NonNull FrameLayout u3dBannerFL) {
    this.rootView = rootView;
    this.IvBank = IvBank;
    this.IvMine = IvMine;
    this.adLL = adLL;
    this.adView = adView;
    this.bottonLL = bottonLL;
    this.mRecyclerView = mRecyclerView;
    this.tvTltle = tvTltle;
    this.u3dBannerFL = u3dBannerFL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllBangDanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllBangDanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so a given parent only supplies
    // layout params; the view is added in the next step, before bind checks its children.
    View root = inflater.inflate(R.layout.activity_all_bang_dan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllBangDanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // A failed lookup jumps past the return with id still set, and lookups run in this order, so
    // if IvMine and adView were both absent only IvMine would be named.
    missingId: {
      id = R.id.IvBank;
      ImageView IvBank = ViewBindings.findChildViewById(rootView, id);
      if (IvBank == null) {
        break missingId;
      }

      id = R.id.IvMine;
      ImageView IvMine = ViewBindings.findChildViewById(rootView, id);
      if (IvMine == null) {
        break missingId;
      }

      id = R.id.adLL;
      LinearLayout adLL = ViewBindings.findChildViewById(rootView, id);
      if (adLL == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bottonLL;
      // Taken as a plain View because the next step wraps it in its own binding, which holds the
      // children of that included layout.
      View bottonLL = ViewBindings.findChildViewById(rootView, id);
      if (bottonLL == null) {
        break missingId;
      }
      PlayBottonLayoutBinding bindingBottonLl = PlayBottonLayoutBinding.bind(bottonLL);

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTltle;
      TextView tvTltle = ViewBindings.findChildViewById(rootView, id);
      if (tvTltle == null) {
        break missingId;
      }

      id = R.id.u3dBannerFL;
      FrameLayout u3dBannerFL = ViewBindings.findChildViewById(rootView, id);
      if (u3dBannerFL == null) {
        break missingId;
      }

      return new ActivityAllBangDanBinding((LinearLayout) rootView, IvBank, IvMine, adLL, adView,
          bindingBottonLl, mRecyclerView, tvTltle, u3dBannerFL);
    }
    // getResourceName turns the numeric ID into a package:id/entry name, so a missing tvTltle
    // gives a message ending in id/tvTltle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
