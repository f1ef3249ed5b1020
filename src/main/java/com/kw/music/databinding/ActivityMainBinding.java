/*
 * Binds the views of layout activity_main to typed final fields: an ad area, a bottom bar, a
 * TabLayout with its ViewPager and a FrameLayout. inflate builds the view tree and bind resolves
 * six required children by ID before the private constructor runs. The bottom bar is wrapped as a
 * nested PlayBottonLayoutBinding. Any missing child ends bind with an exception naming it, so a
 * returned binding always has all fields set.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.kw.music.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLL,
      @NonNull AdView adView, @NonNull PlayBottonLayoutBinding bottonLL,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout u3dBannerFL,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the parent supplies layout params
    // and the addView below attaches the view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Each check breaks out at the first absent view, leaving id on that view's ID for the message
    // built after the block.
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
      View bottonLL = ViewBindings.findChildViewById(rootView, id);
      if (bottonLL == null) {
        break missingId;
      }
      // The bottom bar view is handed to the nested binding, whose fields give access to the views
      // inside it.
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

      // This ID is view_pager while the field is named viewPager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the type of getRoot.
      return new ActivityMainBinding((LinearLayout) rootView, adLL, adView, bindingBottonLl,
          tabLayout, u3dBannerFL, viewPager);
    }
    // getResourceName yields a package:id/entry name, so a missing u3dBannerFL reports a name
    // ending in id/u3dBannerFL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
