/*
 * Binds the views of layout activity_music_detail to typed final fields for a player screen. The
 * screen holds artwork and background images, two lyrics views, prev, play, next, list and ivLimt
 * buttons, a SeekBar, song and time text, and ad containers. inflate builds the tree and passes
 * its root to bind. bind looks up 21 required children by ID, each directly and none through a
 * nested binding. It calls the private constructor only when all are found. The root is a
 * ConstraintLayout, unlike the LinearLayout roots beside it, and getRoot returns it with that
 * type.
 */
package com.kw.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;
import com.kw.music.R;
import com.kw.music.ui.view.SMLLyricsView;

public final class ActivityMusicDetailBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so bind's cast fails with ClassCastException if the layout root
   * is changed to another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView MusicImg;

  @NonNull
  public final LinearLayout adLL;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView closeIV;

  /**
   * Same type as lyricsView but a different ID (floatLyricsView), so the two must not be swapped
   * when passed to the constructor.
   */
  @NonNull
  public final SMLLyricsView floatLyricsView;

  @NonNull
  public final ImageView ivLimt;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llLyric;

  @NonNull
  public final SMLLyricsView lyricsView;

  @NonNull
  public final SimpleDraweeView playBgImg;

  /**
   * Plain SeekBar with no listener attached here; whoever uses the binding sets its range and
   * listeners.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSonger;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTimeProgess;

  @NonNull
  public final FrameLayout u3dBannerFL;

  /**
   * Takes 21 views in the same order bind passes them. Several share a type, five ImageViews and
   * four TextViews, so a reordered argument would compile and silently bind the wrong view.
   */
  private ActivityMusicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView MusicImg, @NonNull LinearLayout adLL, @NonNull AdView adView,
      @NonNull ImageView closeIV, @NonNull SMLLyricsView floatLyricsView, @NonNull ImageView ivLimt,
      @NonNull ImageView ivList, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrev, @NonNull LinearLayout linearLayout, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llLyric, @NonNull SMLLyricsView lyricsView,
      @NonNull SimpleDraweeView playBgImg, @NonNull SeekBar seekBar, @NonNull TextView tvSongName,
      @NonNull TextView tvSonger, @NonNull TextView tvTimeDuration,
      @NonNull TextView tvTimeProgess, @NonNull FrameLayout u3dBannerFL) {
    this.rootView = rootView;
    this.MusicImg = MusicImg;
    this.adLL = adLL;
    this.adView = adView;
    this.closeIV = closeIV;
    this.floatLyricsView = floatLyricsView;
    this.ivLimt = ivLimt;
    this.ivList = ivList;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.linearLayout = linearLayout;
    this.ll2 = ll2;
    this.llLyric = llLyric;
    this.lyricsView = lyricsView;
    this.playBgImg = playBgImg;
    this.seekBar = seekBar;
    this.tvSongName = tvSongName;
    this.tvSonger = tvSonger;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTimeProgess = tvTimeProgess;
    this.u3dBannerFL = u3dBannerFL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attach false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true; the parent only supplies layout params,
    // and the addView below attaches the root before bind checks its children.
    View root = inflater.inflate(R.layout.activity_music_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // With 21 lookups, one absent view anywhere breaks out at once, and id still names it; later
    // views are not checked, so a layout missing several views reports only the first in this
    // order.
    missingId: {
      id = R.id.MusicImg;
      SimpleDraweeView MusicImg = ViewBindings.findChildViewById(rootView, id);
      if (MusicImg == null) {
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

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.floatLyricsView;
      SMLLyricsView floatLyricsView = ViewBindings.findChildViewById(rootView, id);
      if (floatLyricsView == null) {
        break missingId;
      }

      id = R.id.ivLimt;
      ImageView ivLimt = ViewBindings.findChildViewById(rootView, id);
      if (ivLimt == null) {
        break missingId;
      }

      // The resource ID is iv_list while the field is ivList; this ID constant follows the
      // layout's naming.
      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.llLyric;
      LinearLayout llLyric = ViewBindings.findChildViewById(rootView, id);
      if (llLyric == null) {
        break missingId;
      }

      id = R.id.lyricsView;
      SMLLyricsView lyricsView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsView == null) {
        break missingId;
      }

      id = R.id.playBgImg;
      SimpleDraweeView playBgImg = ViewBindings.findChildViewById(rootView, id);
      if (playBgImg == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvSonger;
      TextView tvSonger = ViewBindings.findChildViewById(rootView, id);
      if (tvSonger == null) {
        break missingId;
      }

      id = R.id.tvTimeDuration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tvTimeProgess;
      TextView tvTimeProgess = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeProgess == null) {
        break missingId;
      }

      id = R.id.u3dBannerFL;
      FrameLayout u3dBannerFL = ViewBindings.findChildViewById(rootView, id);
      if (u3dBannerFL == null) {
        break missingId;
      }

      // Builds the binding only after all 21 lookups succeeded; the cast matches getRoot's
      // ConstraintLayout type.
      return new ActivityMusicDetailBinding((ConstraintLayout) rootView, MusicImg, adLL, adView,
          closeIV, floatLyricsView, ivLimt, ivList, ivNext, ivPlay, ivPrev, linearLayout, ll2,
          llLyric, lyricsView, playBgImg, seekBar, tvSongName, tvSonger, tvTimeDuration,
          tvTimeProgess, u3dBannerFL);
    }
    // getResourceName gives a package:id/entry name, so a missing seekBar yields a message ending
    // in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
