package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

/**
 * The type Sreach tag binding.
 */
public final class SreachTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTag;

  private SreachTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate sreach tag binding.
   *
   * @param inflater the inflater
   * @return the sreach tag binding
   */
  @NonNull
  public static SreachTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate sreach tag binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the sreach tag binding
   */
  @NonNull
  public static SreachTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a requested attach happens explicitly afterwards.
    View root = inflater.inflate(R.layout.sreach_tag, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind sreach tag binding.
   *
   * @param rootView the root view
   * @return the sreach tag binding
   */
  @NonNull
  public static SreachTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field tvTag is bound to the id tv_tag, so that id must stay in the layout.
      TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
      if (tvTag == null) {
        id = R.id.tv_tag;
        break missingId;
      }
      // Requires the layout's root to be a FrameLayout, or the cast throws.
      return new SreachTagBinding((FrameLayout) rootView, tvTag);
    }
    // Reached only when tv_tag is absent; reports it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
