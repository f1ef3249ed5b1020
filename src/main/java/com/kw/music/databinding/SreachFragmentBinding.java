/*
 * Binds the sreach_fragment layout's views to typed fields: three ImageViews, an EditText, two
 * TextViews, two RecyclerViews and a nested LinearLayout, plus the root. inflate creates the tree
 * and passes it to bind, which looks up each child by id in a fixed order and throws naming the
 * first one absent. Only on full success does the constructor store every view. The root must be a
 * LinearLayout, and it is exposed twice, through getRoot and through the search field.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kw.music.R;

/**
 * The type Sreach fragment binding.
 */
public final class SreachFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView delInput;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout search;

  @NonNull
  public final RecyclerView tagListView;

  @NonNull
  public final ImageView tvClearAllhistory;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this, after every lookup succeeded, so all fields are non-null for the
   * binding's lifetime.
   */
  private SreachFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView delInput, @NonNull TextView emptyTv, @NonNull EditText etSearch,
      @NonNull RecyclerView list, @NonNull LinearLayout llHistory, @NonNull LinearLayout search,
      @NonNull RecyclerView tagListView, @NonNull ImageView tvClearAllhistory,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.delInput = delInput;
    this.emptyTv = emptyTv;
    this.etSearch = etSearch;
    this.list = list;
    this.llHistory = llHistory;
    this.search = search;
    this.tagListView = tagListView;
    this.tvClearAllhistory = tvClearAllhistory;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate sreach fragment binding.
   *
   * @param inflater the inflater
   * @return the sreach fragment binding
   */
  @NonNull
  public static SreachFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate sreach fragment binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the sreach fragment binding
   */
  @NonNull
  public static SreachFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the tree is added by hand below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sreach_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind sreach fragment binding.
   *
   * @param rootView the root view
   * @return the sreach fragment binding
   */
  @NonNull
  public static SreachFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is followed by a break on null, so the reported id is the first missing one in
      // this order; e.g. if delInput and list are both absent, the exception names delInput.
      ImageView backIv = ViewBindings.findChildViewById(rootView, R.id.backIv);
      if (backIv == null) {
        id = R.id.backIv;
        break missingId;
      }
      ImageView delInput = ViewBindings.findChildViewById(rootView, R.id.delInput);
      if (delInput == null) {
        id = R.id.delInput;
        break missingId;
      }
      TextView emptyTv = ViewBindings.findChildViewById(rootView, R.id.emptyTv);
      if (emptyTv == null) {
        id = R.id.emptyTv;
        break missingId;
      }
      EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
      if (etSearch == null) {
        id = R.id.etSearch;
        break missingId;
      }
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, R.id.llHistory);
      if (llHistory == null) {
        id = R.id.llHistory;
        break missingId;
      }
      // No lookup for search: the root itself fills this field, so it can never be reported
      // missing; the cast throws ClassCastException if the root is another view type.
      LinearLayout search = (LinearLayout) rootView;
      RecyclerView tagListView = ViewBindings.findChildViewById(rootView, R.id.tagListView);
      if (tagListView == null) {
        id = R.id.tagListView;
        break missingId;
      }
      ImageView tvClearAllhistory = ViewBindings.findChildViewById(rootView, R.id.tvClearAllhistory);
      if (tvClearAllhistory == null) {
        id = R.id.tvClearAllhistory;
        break missingId;
      }
      // The field tvSearch is wired to the resource id tv_search, so renaming either side must
      // keep this mapping.
      TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tv_search);
      if (tvSearch == null) {
        id = R.id.tv_search;
        break missingId;
      }
      return new SreachFragmentBinding((LinearLayout) rootView, backIv, delInput, emptyTv, etSearch,
          list, llHistory, search, tagListView, tvClearAllhistory, tvSearch);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, e.g.
    // com.kw.music:id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
