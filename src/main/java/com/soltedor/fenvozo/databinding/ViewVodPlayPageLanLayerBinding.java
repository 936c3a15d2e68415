/*
 * Binds the views of the layout resource view_vod_play_page_lan_layer to typed, final fields so
 * callers can reach each child without their own lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds all forty required children by ID, in a fixed order,
 * and passes them to the private constructor. If any ID is not found, it stops at the first one
 * missing and throws with that ID's resource name, so a caller never gets a binding with some
 * fields unset. getRoot returns the ConstraintLayout that was passed to bind.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

/**
 * Instances only come from bind, so every public field refers to a view that was present when the
 * binding was made. The fields are final, so the binding cannot be pointed at other views later,
 * but the views they reference can still be changed through them.
 */
public final class ViewVodPlayPageLanLayerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its type is ConstraintLayout because bind casts the
   * root view to that type before building the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clAuthorGroup;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clSerialMore;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivSerial;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSubTitle;

  @NonNull
  public final AppCompatImageView ivTopMore;

  @NonNull
  public final AppCompatImageView ivUgcAvatar;

  /**
   * Despite its name, this field is a ConstraintLayout, not a LottieAnimationView; the two
   * animation views are lottiePause and lottieStart.
   */
  @NonNull
  public final ConstraintLayout lottieLayout;

  /**
   * The field names are camelCase, but the layout IDs they come from use underscores: lottie_pause
   * here and lottie_start below.
   */
  @NonNull
  public final LottieAnimationView lottiePause;

  @NonNull
  public final LottieAnimationView lottieStart;

  /**
   * Typed as AppCompatSeekBar, so callers can use SeekBar methods such as progress and listeners
   * without casting.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final RegularTextView tvBottomTitle;

  @NonNull
  public final RegularTextView tvCollect;

  @NonNull
  public final RegularTextView tvComment;

  /**
   * tvCurPosition, tvDuration, tvFollowAuthor, tvLine, tvTitle and tvUgcName are BoldTextView. The
   * other text fields are RegularTextView, so code that swaps one for the other must also change
   * the layout.
   */
  @NonNull
  public final BoldTextView tvCurPosition;

  @NonNull
  public final BoldTextView tvDuration;

  @NonNull
  public final BoldTextView tvFollowAuthor;

  @NonNull
  public final RegularTextView tvLike;

  @NonNull
  public final BoldTextView tvLine;

  @NonNull
  public final RegularTextView tvProgressive;

  @NonNull
  public final RegularTextView tvSeriesUpdateInfo;

  @NonNull
  public final RegularTextView tvShare;

  @NonNull
  public final RegularTextView tvSpeed;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvUgcName;

  /**
   * vBg and the two mask fields are typed only as View, so callers need a cast to use anything
   * beyond View methods.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View viewBottomMask;

  @NonNull
  public final View viewTopMask;

  /**
   * Private, so bind is the only path that creates an instance. The parameter order must match the
   * argument list in bind exactly, because several adjacent parameters share a type and a swap
   * would still compile.
   */
  private ViewVodPlayPageLanLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clAuthorGroup,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clCollect, @NonNull ConstraintLayout clComment,
      @NonNull ConstraintLayout clLike, @NonNull ConstraintLayout clParent,
      @NonNull ConstraintLayout clSerialMore, @NonNull ConstraintLayout clShare,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCollect,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivSerial, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivSubTitle, @NonNull AppCompatImageView ivTopMore,
      @NonNull AppCompatImageView ivUgcAvatar, @NonNull ConstraintLayout lottieLayout,
      @NonNull LottieAnimationView lottiePause, @NonNull LottieAnimationView lottieStart,
      @NonNull AppCompatSeekBar seekBar, @NonNull RegularTextView tvBottomTitle,
      @NonNull RegularTextView tvCollect, @NonNull RegularTextView tvComment,
      @NonNull BoldTextView tvCurPosition, @NonNull BoldTextView tvDuration,
      @NonNull BoldTextView tvFollowAuthor, @NonNull RegularTextView tvLike,
      @NonNull BoldTextView tvLine, @NonNull RegularTextView tvProgressive,
      @NonNull RegularTextView tvSeriesUpdateInfo, @NonNull RegularTextView tvShare,
      @NonNull RegularTextView tvSpeed, @NonNull BoldTextView tvTitle,
      @NonNull BoldTextView tvUgcName, @NonNull View vBg, @NonNull View viewBottomMask,
      @NonNull View viewTopMask) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having already
    // rejected any missing child.
    this.rootView = rootView;
    this.cardView = cardView;
    this.clAuthorGroup = clAuthorGroup;
    this.clBack = clBack;
    this.clBottom = clBottom;
    this.clCollect = clCollect;
    this.clComment = clComment;
    this.clLike = clLike;
    this.clParent = clParent;
    this.clSerialMore = clSerialMore;
    this.clShare = clShare;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivSerial = ivSerial;
    this.ivShare = ivShare;
    this.ivSubTitle = ivSubTitle;
    this.ivTopMore = ivTopMore;
    this.ivUgcAvatar = ivUgcAvatar;
    this.lottieLayout = lottieLayout;
    this.lottiePause = lottiePause;
    this.lottieStart = lottieStart;
    this.seekBar = seekBar;
    this.tvBottomTitle = tvBottomTitle;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCurPosition = tvCurPosition;
    this.tvDuration = tvDuration;
    this.tvFollowAuthor = tvFollowAuthor;
    this.tvLike = tvLike;
    this.tvLine = tvLine;
    this.tvProgressive = tvProgressive;
    this.tvSeriesUpdateInfo = tvSeriesUpdateInfo;
    this.tvShare = tvShare;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvUgcName = tvUgcName;
    this.vBg = vBg;
    this.viewBottomMask = viewBottomMask;
    this.viewTopMask = viewTopMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call. This is the view to pass to setContentView or return
    // from a fragment's onCreateView.
    return rootView;
  }

  @NonNull
  public static ViewVodPlayPageLanLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The inflater then has no parent from which to build
    // LayoutParams, so the layout_ attributes on the layout's root element are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVodPlayPageLanLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false. With that flag the inflater returns the
    // layout's own root, which bind needs; with true it would return the parent. Passing the
    // parent still lets the inflater build LayoutParams suited to it.
    View root = inflater.inflate(R.layout.view_vod_play_page_lan_layer, parent, false);
    // If attachToParent is true, parent must be non-null; with a null parent this call fails
    // before bind runs.
    if (attachToParent) {
      // Attaching here, after inflation, rather than through the inflater keeps root as the
      // returned object. The root is added at the end of the parent's child list.
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call below casts it. The lookups
   * run in the order of the fields, so when several IDs are missing, only the first in this order
   * is reported.
   */
  @NonNull
  public static ViewVodPlayPageLanLayerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // A labeled block rather than a loop: each failed check breaks out past the return and falls
    // through to the exception. On success the return inside the block means the code after it
    // never runs.
    missingId: {
      // id is reassigned just before each lookup, so after a break it holds the ID that failed.
      // For example, if cardView is found but clAuthorGroup is not, id equals R.id.clAuthorGroup
      // when control reaches the throw.
      id = R.id.cardView;
      // findChildViewById is generic, so the result is assigned to CardView without an explicit
      // cast; a view of another type under this ID would fail with a ClassCastException here, not
      // a null.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clAuthorGroup;
      ConstraintLayout clAuthorGroup = ViewBindings.findChildViewById(rootView, id);
      if (clAuthorGroup == null) {
        break missingId;
      }

      id = R.id.clBack;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clCollect;
      ConstraintLayout clCollect = ViewBindings.findChildViewById(rootView, id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.clComment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.clLike;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.clSerialMore;
      ConstraintLayout clSerialMore = ViewBindings.findChildViewById(rootView, id);
      if (clSerialMore == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivSerial;
      AppCompatImageView ivSerial = ViewBindings.findChildViewById(rootView, id);
      if (ivSerial == null) {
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

      id = R.id.ivTopMore;
      AppCompatImageView ivTopMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMore == null) {
        break missingId;
      }

      id = R.id.ivUgcAvatar;
      AppCompatImageView ivUgcAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUgcAvatar == null) {
        break missingId;
      }

      id = R.id.lottieLayout;
      ConstraintLayout lottieLayout = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayout == null) {
        break missingId;
      }

      // The layout ID is lottie_pause, not lottiePause, so searching the layout for the field name
      // will not find it.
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

      id = R.id.tvBottomTitle;
      RegularTextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      RegularTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      RegularTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCurPosition;
      BoldTextView tvCurPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPosition == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      BoldTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFollowAuthor;
      BoldTextView tvFollowAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAuthor == null) {
        break missingId;
      }

      id = R.id.tvLike;
      RegularTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLine;
      BoldTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvProgressive;
      RegularTextView tvProgressive = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressive == null) {
        break missingId;
      }

      id = R.id.tvSeriesUpdateInfo;
      RegularTextView tvSeriesUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvShare;
      RegularTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      RegularTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUgcName;
      BoldTextView tvUgcName = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcName == null) {
        break missingId;
      }

      // vBg, viewBottomMask and viewTopMask are looked up as plain View, so any view type under
      // these IDs is accepted.
      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.viewBottomMask;
      View viewBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMask == null) {
        break missingId;
      }

      // The last required child; reaching past this check means all forty lookups returned
      // non-null.
      id = R.id.viewTopMask;
      View viewTopMask = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMask == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all forty children are found, so a root of
      // the wrong type that is also missing a child reports the missing ID rather than a
      // ClassCastException.
      return new ViewVodPlayPageLanLayerBinding((ConstraintLayout) rootView, cardView,
          clAuthorGroup, clBack, clBottom, clCollect, clComment, clLike, clParent, clSerialMore,
          clShare, ivBack, ivCollect, ivComment, ivLike, ivSerial, ivShare, ivSubTitle, ivTopMore,
          ivUgcAvatar, lottieLayout, lottiePause, lottieStart, seekBar, tvBottomTitle, tvCollect,
          tvComment, tvCurPosition, tvDuration, tvFollowAuthor, tvLike, tvLine, tvProgressive,
          tvSeriesUpdateInfo, tvShare, tvSpeed, tvTitle, tvUgcName, vBg, viewBottomMask,
          viewTopMask);
    }
    // The resource name is resolved only on failure, so the success path pays no lookup cost. The
    // message names the resource, for example "com.soltedor.fenvozo:id/seekBar", instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource or state exception, is what callers must catch to
    // detect an incomplete layout. The message holds the name of the first missing ID only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
