/*
 * Gives typed access to the geshou_fragment layout: one RecyclerView, one RadioGroup and eleven
 * RadioButtons named rb0 through rb10. The inflate overloads create the tree and hand its root to
 * bind. bind checks the thirteen required children in a fixed order and either builds the holder
 * or stops at the first absent id and throws. Every field is final, so a holder stays tied to the
 * one tree it was bound against.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

public final class GeshouFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb10;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rb6;

  @NonNull
  public final RadioButton rb7;

  @NonNull
  public final RadioButton rb8;

  @NonNull
  public final RadioButton rb9;

  @NonNull
  public final RadioGroup rgroup;

  /**
   * All eleven buttons share one type and are passed in the order rb0, rb1, rb10, rb2 … rb9, so
   * bind must pass its arguments in that same order; two swapped arguments would still compile but
   * would bind the wrong buttons.
   */
  private GeshouFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull RadioButton rb0, @NonNull RadioButton rb1, @NonNull RadioButton rb10,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rb5, @NonNull RadioButton rb6, @NonNull RadioButton rb7,
      @NonNull RadioButton rb8, @NonNull RadioButton rb9, @NonNull RadioGroup rgroup) {
    this.rootView = rootView;
    this.list = list;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb10 = rb10;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rb7 = rb7;
    this.rb8 = rb8;
    this.rb9 = rb9;
    this.rgroup = rgroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeshouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeshouFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching so its layout params are resolved
    // from parent; the view is attached afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.geshou_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeshouFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup currently being tried, which is what the exception
    // after the block reports.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rb0;
      RadioButton rb0 = ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      // rb10 is checked right after rb1 and before rb2, so if both rb10 and rb2 are absent the
      // message names rb10, not rb2.
      id = R.id.rb10;
      RadioButton rb10 = ViewBindings.findChildViewById(rootView, id);
      if (rb10 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb6;
      RadioButton rb6 = ViewBindings.findChildViewById(rootView, id);
      if (rb6 == null) {
        break missingId;
      }

      id = R.id.rb7;
      RadioButton rb7 = ViewBindings.findChildViewById(rootView, id);
      if (rb7 == null) {
        break missingId;
      }

      id = R.id.rb8;
      RadioButton rb8 = ViewBindings.findChildViewById(rootView, id);
      if (rb8 == null) {
        break missingId;
      }

      id = R.id.rb9;
      RadioButton rb9 = ViewBindings.findChildViewById(rootView, id);
      if (rb9 == null) {
        break missingId;
      }

      id = R.id.rgroup;
      RadioGroup rgroup = ViewBindings.findChildViewById(rootView, id);
      if (rgroup == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed; a root that is not a
      // LinearLayout then fails with ClassCastException rather than the missing-id exception.
      return new GeshouFragmentBinding((LinearLayout) rootView, list, rb0, rb1, rb10, rb2, rb3, rb4,
          rb5, rb6, rb7, rb8, rb9, rgroup);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // recognised in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
