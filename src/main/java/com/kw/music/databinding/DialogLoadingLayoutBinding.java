/*
 * Binds the dialog_loading_layout layout, whose binding exposes a tip TextView and a LinearLayout
 * field that is the root itself. inflate builds the tree and passes its root to bind. bind
 * searches only for the text view and reuses the root for the second field.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

public final class DialogLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogLoadingTipTextView;

  @NonNull
  public final LinearLayout dialogLoadingView;

  private DialogLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogLoadingTipTextView, @NonNull LinearLayout dialogLoadingView) {
    this.rootView = rootView;
    this.dialogLoadingTipTextView = dialogLoadingTipTextView;
    this.dialogLoadingView = dialogLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself. A true attachToParent requires a
    // non-null parent for the manual add.
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup, so a missing tip text view is the only missing-view error bind
      // can raise.
      id = R.id.dialog_loading_tipTextView;
      TextView dialogLoadingTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingTipTextView == null) {
        break missingId;
      }

      // dialogLoadingView is the root cast to LinearLayout, so it needs no search. Both
      // dialogLoadingView and getRoot return the same object.
      LinearLayout dialogLoadingView = (LinearLayout) rootView;

      return new DialogLoadingLayoutBinding((LinearLayout) rootView, dialogLoadingTipTextView,
          dialogLoadingView);
    }
    // getResourceName supplies the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
