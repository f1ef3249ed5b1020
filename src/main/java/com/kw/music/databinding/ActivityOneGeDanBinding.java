/*
 * Binds the activity_one_ge_dan layout to typed references: two images, an ad container and
 * AdView, a nested PlayBottonLayoutBinding, a FrameLayout named container, a title TextView and a
 * banner frame. inflate creates the tree from the layout resource and passes its root to bind.
 * bind resolves every ID before the private constructor runs, so a returned object never holds a
 * null field. A missing ID ends with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.kw.music.R;

public final class ActivityOneGeDanBinding implements ViewBinding {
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

  /**
   * Holds the nested binding created from the bottonLL view, so its children are reached through
   * that object rather than through this one.
   */
  @NonNull
  public final PlayBottonLayoutBinding bottonLL;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvTltle;

  @NonNull
  public final FrameLayout u3dBannerFL;

  private ActivityOneGeDanBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvBank,
      @NonNull ImageView IvMine, @NonNull LinearLayout adLL, @NonNull AdView adView,
      @NonNull PlayBottonLayoutBinding bottonLL, @NonNull FrameLayout container,
      @NonNull TextView tvTltle, @NonNull FrameLayout u3dBannerFL) {
    this.rootView = rootView;
    this.IvBank = IvBank;
    this.IvMine = IvMine;
    this.adLL = adLL;
    this.adView = adView;
    this.bottonLL = bottonLL;
    this.container = container;
    this.tvTltle = tvTltle;
    this.u3dBannerFL = u3dBannerFL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneGeDanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneGeDanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root itself.
    // Passing parent still lets the root's layout parameters be resolved. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_one_ge_dan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneGeDanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each search, so breaking out of this block carries the failing
    // ID to the error path. For example, if IvBank and IvMine are found but adLL is not, no
    // further lookups run and the message names adLL.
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
      // Found as a plain View and then wrapped by PlayBottonLayoutBinding.bind. That nested bind
      // runs before container, tvTltle and u3dBannerFL are looked up.
      View bottonLL = ViewBindings.findChildViewById(rootView, id);
      if (bottonLL == null) {
        break missingId;
      }
      PlayBottonLayoutBinding binding_bottonLL = PlayBottonLayoutBinding.bind(bottonLL);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException instead.
      return new ActivityOneGeDanBinding((LinearLayout) rootView, IvBank, IvMine, adLL, adView,
          binding_bottonLL, container, tvTltle, u3dBannerFL);
    }
    // getResourceName converts the numeric ID left by the break into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
