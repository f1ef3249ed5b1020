/*
 * Binds the item_activity screen: an ad row with an AdView, a content container, a banner frame
 * and an embedded play bar. The inflate overloads build the tree and pass it to bind, which looks
 * up each child in order. The play bar is not held as a plain view but wrapped in its own
 * PlayBottonLayoutBinding, so its inner views are reached through that nested holder. A missing
 * required child stops bind with an exception naming it.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.kw.music.R;

public final class ItemActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLL;

  @NonNull
  public final AdView adView;

  /**
   * This field is a nested binding, not a view; callers reach the play bar's root and children
   * through it.
   */
  @NonNull
  public final PlayBottonLayoutBinding bottonLL;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout u3dBannerFL;

  private ItemActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLL,
      @NonNull AdView adView, @NonNull PlayBottonLayoutBinding bottonLL,
      @NonNull FrameLayout container, @NonNull FrameLayout u3dBannerFL) {
    this.rootView = rootView;
    this.adLL = adLL;
    this.adView = adView;
    this.bottonLL = bottonLL;
    this.container = container;
    this.u3dBannerFL = u3dBannerFL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params; the optional
    // addView then attaches it exactly once.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // Fetched as a plain View because its type only matters to the nested binding; only its
      // presence is checked here.
      View bottonLL = ViewBindings.findChildViewById(rootView, id);
      if (bottonLL == null) {
        break missingId;
      }
      // The nested bind runs as soon as the play bar is found, before container and u3dBannerFL
      // are looked up.
      PlayBottonLayoutBinding binding_bottonLL = PlayBottonLayoutBinding.bind(bottonLL);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.u3dBannerFL;
      FrameLayout u3dBannerFL = ViewBindings.findChildViewById(rootView, id);
      if (u3dBannerFL == null) {
        break missingId;
      }

      // The root cast comes last, after every child, including the nested binding, has been
      // resolved.
      return new ItemActivityBinding((LinearLayout) rootView, adLL, adView, binding_bottonLL,
          container, u3dBannerFL);
    }
    // id still holds whichever lookup broke out of the block, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
