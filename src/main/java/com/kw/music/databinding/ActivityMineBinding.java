/*
 * Binds the views of layout activity_mine to typed final fields. Its content slot is the
 * FrameLayout container, with two header images, an ad area, a bottom bar and a FrameLayout
 * u3dBannerFL. inflate builds the tree and bind checks seven required children in order. Only when
 * every lookup succeeds does bind call the private constructor, so each field is non-null. The
 * bottom bar is kept as a nested PlayBottonLayoutBinding.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.kw.music.R;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Root of the layout, returned unchanged by getRoot; bind casts it to LinearLayout.
   */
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
  public final FrameLayout container;

  @NonNull
  public final FrameLayout u3dBannerFL;

  private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvBank,
      @NonNull ImageView IvMine, @NonNull LinearLayout adLL, @NonNull AdView adView,
      @NonNull PlayBottonLayoutBinding bottonLL, @NonNull FrameLayout container,
      @NonNull FrameLayout u3dBannerFL) {
    this.rootView = rootView;
    this.IvBank = IvBank;
    this.IvMine = IvMine;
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
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attach false, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the parent gives layout params and the
    // addView below adds the root before bind checks its children.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // The first null lookup breaks out with id still holding that ID, so only the first missing
    // view is reported.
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
      View bottonLL = ViewBindings.findChildViewById(rootView, id);
      if (bottonLL == null) {
        break missingId;
      }
      // Wraps the bottom bar view in its own binding, reached through the field bottonLL.
      PlayBottonLayoutBinding bindingBottonLl = PlayBottonLayoutBinding.bind(bottonLL);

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

      // Argument order matches the constructor; container and u3dBannerFL are both FrameLayout, so
      // swapping them would still compile.
      return new ActivityMineBinding((LinearLayout) rootView, IvBank, IvMine, adLL, adView,
          bindingBottonLl, container, u3dBannerFL);
    }
    // Converts the failed ID to a package:id/entry name, so a missing container gives a message
    // ending in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
