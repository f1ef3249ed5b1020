/*
 * Binds the views of the search_activity layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id, wraps the included bottom layout in
 * its own binding, and throws on the first absent view. The root must be a LinearLayout, and the
 * adView and u3dBannerFL ids here are the ones BaseActvity.onResume looks up.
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

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLL;

  @NonNull
  public final AdView adView;

  /**
   * Nested binding for the included bottom layout, so its children are reached through this field
   * rather than as direct members.
   */
  @NonNull
  public final PlayBottonLayoutBinding bottonLL;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout u3dBannerFL;

  private SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLL,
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
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params; addView below does
    // the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout adLL = ViewBindings.findChildViewById(rootView, R.id.adLL);
      if (adLL == null) {
        id = R.id.adLL;
        break missingId;
      }
      AdView adView = ViewBindings.findChildViewById(rootView, R.id.adView);
      if (adView == null) {
        id = R.id.adView;
        break missingId;
      }
      View bottonLL = ViewBindings.findChildViewById(rootView, R.id.bottonLL);
      if (bottonLL == null) {
        id = R.id.bottonLL;
        break missingId;
      }
      // Binding the include at this point means a view missing inside it throws from
      // PlayBottonLayoutBinding.bind before container and u3dBannerFL are checked.
      PlayBottonLayoutBinding binding_bottonLL = PlayBottonLayoutBinding.bind(bottonLL);
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      FrameLayout u3dBannerFL = ViewBindings.findChildViewById(rootView, R.id.u3dBannerFL);
      if (u3dBannerFL == null) {
        id = R.id.u3dBannerFL;
        break missingId;
      }
      return new SearchActivityBinding((LinearLayout) rootView, adLL, adView, binding_bottonLL,
          container, u3dBannerFL);
    }
    // Reached only via break, with id holding the first missing view in lookup order; e.g. adLL
    // present but adView absent reports adView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
