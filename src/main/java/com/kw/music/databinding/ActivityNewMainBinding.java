/*
 * Binds the activity_new_main layout to typed references for its images, ad views, five
 * RecyclerView/LinearLayout pairs, refresh layout, title text and banner frame. inflate builds the
 * tree and hands the root to bind. bind looks up each child in field order and builds a nested
 * PlayBottonLayoutBinding for the included bottonLL view. The first ID it cannot find stops the
 * process with a NullPointerException, so a returned object always has every field set. Fields are
 * public final and are assigned once in the private constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.kw.music.R;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvMine;

  @NonNull
  public final ImageView IvMunu;

  @NonNull
  public final LinearLayout adLL;

  @NonNull
  public final AdView adView;

  /**
   * Holds the nested binding object built from the bottonLL view, not the view itself, so that
   * view's children are reached through this object's own fields.
   */
  @NonNull
  public final PlayBottonLayoutBinding bottonLL;

  @NonNull
  public final RecyclerView list01;

  @NonNull
  public final RecyclerView list02;

  @NonNull
  public final RecyclerView list03;

  @NonNull
  public final RecyclerView list04;

  @NonNull
  public final RecyclerView list05;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  @NonNull
  public final LinearLayout ll03;

  @NonNull
  public final LinearLayout ll04;

  @NonNull
  public final LinearLayout ll05;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvTitlt;

  @NonNull
  public final FrameLayout u3dBannerFL;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private ActivityNewMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvMine,
      @NonNull ImageView IvMunu, @NonNull LinearLayout adLL, @NonNull AdView adView,
      @NonNull PlayBottonLayoutBinding bottonLL, @NonNull RecyclerView list01,
      @NonNull RecyclerView list02, @NonNull RecyclerView list03, @NonNull RecyclerView list04,
      @NonNull RecyclerView list05, @NonNull LinearLayout ll01, @NonNull LinearLayout ll02,
      @NonNull LinearLayout ll03, @NonNull LinearLayout ll04, @NonNull LinearLayout ll05,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvTitlt,
      @NonNull FrameLayout u3dBannerFL) {
    this.rootView = rootView;
    this.IvMine = IvMine;
    this.IvMunu = IvMunu;
    this.adLL = adLL;
    this.adView = adView;
    this.bottonLL = bottonLL;
    this.list01 = list01;
    this.list02 = list02;
    this.list03 = list03;
    this.list04 = list04;
    this.list05 = list05;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.ll03 = ll03;
    this.ll04 = ll04;
    this.ll05 = ll05;
    this.srl = srl;
    this.tvTitlt = tvTitlt;
    this.u3dBannerFL = u3dBannerFL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root instead of the parent,
    // while parent still supplies layout parameters. Adding the root by hand afterwards needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed. Lookups run in field order from IvMine to u3dBannerFL. For
    // example, if list03 is absent, lists 01 and 02 and the nested binding have already been
    // built, and they are dropped. The message then names list03.
    missingId: {
      id = R.id.IvMine;
      ImageView IvMine = ViewBindings.findChildViewById(rootView, id);
      if (IvMine == null) {
        break missingId;
      }

      id = R.id.IvMunu;
      ImageView IvMunu = ViewBindings.findChildViewById(rootView, id);
      if (IvMunu == null) {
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
      // The view is fetched as a plain View because typed access to its children comes from the
      // nested binding built just below.
      View bottonLL = ViewBindings.findChildViewById(rootView, id);
      if (bottonLL == null) {
        break missingId;
      }
      // This nested bind runs before the list01 to u3dBannerFL lookups, and its result is what the
      // bottonLL field receives.
      PlayBottonLayoutBinding binding_bottonLL = PlayBottonLayoutBinding.bind(bottonLL);

      id = R.id.list01;
      RecyclerView list01 = ViewBindings.findChildViewById(rootView, id);
      if (list01 == null) {
        break missingId;
      }

      id = R.id.list02;
      RecyclerView list02 = ViewBindings.findChildViewById(rootView, id);
      if (list02 == null) {
        break missingId;
      }

      id = R.id.list03;
      RecyclerView list03 = ViewBindings.findChildViewById(rootView, id);
      if (list03 == null) {
        break missingId;
      }

      id = R.id.list04;
      RecyclerView list04 = ViewBindings.findChildViewById(rootView, id);
      if (list04 == null) {
        break missingId;
      }

      id = R.id.list05;
      RecyclerView list05 = ViewBindings.findChildViewById(rootView, id);
      if (list05 == null) {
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

      id = R.id.ll03;
      LinearLayout ll03 = ViewBindings.findChildViewById(rootView, id);
      if (ll03 == null) {
        break missingId;
      }

      id = R.id.ll04;
      LinearLayout ll04 = ViewBindings.findChildViewById(rootView, id);
      if (ll04 == null) {
        break missingId;
      }

      id = R.id.ll05;
      LinearLayout ll05 = ViewBindings.findChildViewById(rootView, id);
      if (ll05 == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvTitlt;
      TextView tvTitlt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlt == null) {
        break missingId;
      }

      id = R.id.u3dBannerFL;
      FrameLayout u3dBannerFL = ViewBindings.findChildViewById(rootView, id);
      if (u3dBannerFL == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here. A root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityNewMainBinding((LinearLayout) rootView, IvMine, IvMunu, adLL, adView,
          binding_bottonLL, list01, list02, list03, list04, list05, ll01, ll02, ll03, ll04, ll05,
          srl, tvTitlt, u3dBannerFL);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
