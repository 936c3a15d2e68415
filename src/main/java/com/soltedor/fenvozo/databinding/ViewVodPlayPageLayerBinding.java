/*
 * Wraps the layout view_vod_play_page_layer and exposes its root ConstraintLayout plus twenty-four
 * public final fields, one per child view or nested binding. Callers either use inflate, which
 * builds the view tree and then hands it to bind, or call bind on a tree that already exists. bind
 * finds every required child by id in a fixed order and stops at the first one it cannot find.
 * Because of that, an instance only exists when all fields are non-null. Every field is set once
 * in the private constructor and never reassigned.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewVodPlayPageLayerBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind passes the same object here and to clParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself, so clParent and getRoot() return one and
   * the same object.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clSerialMore;

  /**
   * Holds the nested binding for the included author-info layout, not the raw View found under
   * R.id.clUgc.
   */
  @NonNull
  public final LayoutUgcAuthorInfoBinding clUgc;

  @NonNull
  public final AppCompatImageView ivBottomMask;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSubTitle;

  @NonNull
  public final LinearLayout llBuyVip;

  @NonNull
  public final LinearLayout llChange2Lan;

  @NonNull
  public final ConstraintLayout lottieLayout;

  /**
   * Filled from R.id.lottie_pause; lottieStart below is filled from R.id.lottie_start.
   */
  @NonNull
  public final LottieAnimationView lottiePause;

  @NonNull
  public final LottieAnimationView lottieStart;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final BoldTextView tvCollect;

  @NonNull
  public final BoldTextView tvComment;

  @NonNull
  public final BoldTextView tvLike;

  @NonNull
  public final BoldTextView tvList;

  @NonNull
  public final RegularTextView tvProgressive;

  @NonNull
  public final BoldTextView tvShare;

  @NonNull
  public final RegularTextView tvSpeed;

  @NonNull
  public final View viewSeekBarBaseLine;

  /**
   * Private so instances come only from bind, which calls it only after every lookup returned
   * non-null.
   */
  private ViewVodPlayPageLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clSerialMore,
      @NonNull LayoutUgcAuthorInfoBinding clUgc, @NonNull AppCompatImageView ivBottomMask,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivComment,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivList,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivSubTitle,
      @NonNull LinearLayout llBuyVip, @NonNull LinearLayout llChange2Lan,
      @NonNull ConstraintLayout lottieLayout, @NonNull LottieAnimationView lottiePause,
      @NonNull LottieAnimationView lottieStart, @NonNull AppCompatSeekBar seekBar,
      @NonNull BoldTextView tvCollect, @NonNull BoldTextView tvComment,
      @NonNull BoldTextView tvLike,
      @NonNull BoldTextView tvList, @NonNull RegularTextView tvProgressive,
      @NonNull BoldTextView tvShare, @NonNull RegularTextView tvSpeed,
      @NonNull View viewSeekBarBaseLine) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clSerialMore = clSerialMore;
    this.clUgc = clUgc;
    this.ivBottomMask = ivBottomMask;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivList = ivList;
    this.ivShare = ivShare;
    this.ivSubTitle = ivSubTitle;
    this.llBuyVip = llBuyVip;
    this.llChange2Lan = llChange2Lan;
    this.lottieLayout = lottieLayout;
    this.lottiePause = lottiePause;
    this.lottieStart = lottieStart;
    this.seekBar = seekBar;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvList = tvList;
    this.tvProgressive = tvProgressive;
    this.tvShare = tvShare;
    this.tvSpeed = tvSpeed;
    this.viewSeekBarBaseLine = viewSeekBarBaseLine;
  }

  /**
   * Returns the ConstraintLayout handed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams and the root is attached
   * nowhere; the caller must add getRoot() to a container.
   */
  @NonNull
  public static ViewVodPlayPageLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with attachToParent true
   * throws NullPointerException at parent.addView.
   */
  @NonNull
  public static ViewVodPlayPageLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so the inflater uses parent only to build
    // the root's LayoutParams and attaching happens in one place below.
    View root = inflater.inflate(R.layout.view_vod_play_page_layer, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing child, the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches the views beneath
   * rootView, in the same order as the constructor parameters.
   */
  @NonNull
  public static ViewVodPlayPageLayerBinding bind(@NonNull View rootView) {
    // Always set to the id of the lookup in progress, so after a break it still names the child
    // that was missing.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks to the error path after the
    // block instead of returning.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.clSerialMore;
      ConstraintLayout clSerialMore = ViewBindings.findChildViewById(rootView, id);
      if (clSerialMore == null) {
        break missingId;
      }

      // Found as a plain View because it is turned into a binding on the next step rather than
      // stored directly.
      id = R.id.clUgc;
      View clUgc = ViewBindings.findChildViewById(rootView, id);
      if (clUgc == null) {
        break missingId;
      }
      // The included layout's own children are resolved by LayoutUgcAuthorInfoBinding.bind; here
      // only the outer clUgc id is checked.
      LayoutUgcAuthorInfoBinding binding_clUgc = LayoutUgcAuthorInfoBinding.bind(clUgc);

      id = R.id.ivBottomMask;
      AppCompatImageView ivBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMask == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivComment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      // Example: if ivLike is absent, the break happens with id still equal to R.id.ivLike, the
      // views already found are discarded, and nothing after ivLike is searched.
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivList;
      AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSubTitle;
      AppCompatImageView ivSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitle == null) {
        break missingId;
      }

      id = R.id.llBuyVip;
      LinearLayout llBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (llBuyVip == null) {
        break missingId;
      }

      id = R.id.llChange2Lan;
      LinearLayout llChange2Lan = ViewBindings.findChildViewById(rootView, id);
      if (llChange2Lan == null) {
        break missingId;
      }

      id = R.id.lottieLayout;
      ConstraintLayout lottieLayout = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayout == null) {
        break missingId;
      }

      id = R.id.lottie_pause;
      LottieAnimationView lottiePause = ViewBindings.findChildViewById(rootView, id);
      if (lottiePause == null) {
        break missingId;
      }

      id = R.id.lottie_start;
      LottieAnimationView lottieStart = ViewBindings.findChildViewById(rootView, id);
      if (lottieStart == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      BoldTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      BoldTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvLike;
      BoldTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvList;
      BoldTextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tvProgressive;
      RegularTextView tvProgressive = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressive == null) {
        break missingId;
      }

      id = R.id.tvShare;
      BoldTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      RegularTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.viewSeekBarBaseLine;
      View viewSeekBarBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekBarBaseLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again to fill the private root
      // field.
      return new ViewVodPlayPageLayerBinding((ConstraintLayout) rootView, clParent, clSerialMore,
          binding_clUgc, ivBottomMask, ivCollect, ivComment, ivLike, ivList, ivShare, ivSubTitle,
          llBuyVip, llChange2Lan, lottieLayout, lottiePause, lottieStart, seekBar, tvCollect,
          tvComment, tvLike, tvList, tvProgressive, tvShare, tvSpeed,
          viewSeekBarBaseLine);
    }
    // Converts the failing numeric id into its resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, because the block exits at the first
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
