/*
 * Binds the views of layout activity_all_ge_dan, a screen with a TabLayout and a ViewPager, to
 * typed final fields. inflate creates the tree and hands its root to bind. bind looks up eight
 * required children in a fixed order and builds the object only if all are found. The nested
 * PlayBottonLayoutBinding in bottonLL gives access to the bottom area's own views. getRoot returns
 * the same LinearLayout that bind received.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.kw.music.R;

public final class ActivityAllGeDanBinding implements ViewBinding {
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
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout u3dBannerFL;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAllGeDanBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvBank,
      @NonNull ImageView IvMine, @NonNull LinearLayout adLL, @NonNull AdView adView,
      @NonNull PlayBottonLayoutBinding bottonLL, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout u3dBannerFL, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.IvBank = IvBank;
    this.IvMine = IvMine;
    this.adLL = adLL;
    this.adView = adView;
    this.bottonLL = bottonLL;
    this.tabLayout = tabLayout;
    this.u3dBannerFL = u3dBannerFL;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllGeDanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither given parent layout params nor attached;
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllGeDanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_ge_dan, parent, false);
    if (attachToParent) {
      // The root is added to the parent before bind runs, so a missing child throws after the
      // parent already holds the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllGeDanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Breaking out of this block skips the constructor and leaves id at the lookup that failed;
    // the later lookups are not tried.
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
      // The bottom area is bound as its own binding object, so its inner views are reached as
      // bottonLL's fields.
      PlayBottonLayoutBinding bindingBottonLl = PlayBottonLayoutBinding.bind(bottonLL);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.u3dBannerFL;
      FrameLayout u3dBannerFL = ViewBindings.findChildViewById(rootView, id);
      if (u3dBannerFL == null) {
        break missingId;
      }

      // The resource ID is view_pager while the field is viewPager; renaming the ID in the layout
      // changes this constant, not the field.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAllGeDanBinding((LinearLayout) rootView, IvBank, IvMine, adLL, adView,
          bindingBottonLl, tabLayout, u3dBannerFL, viewPager);
    }
    // The thrown message names the first absent view, for example a missing tabLayout gives a name
    // ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
