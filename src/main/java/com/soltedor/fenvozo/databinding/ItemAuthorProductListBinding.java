/*
 * Binds the item_author_product_list layout, holding its ConstraintLayout root and twenty-eight
 * view fields. Twenty-seven of these come from child lookups by id, and clGroup is the root
 * itself. Both inflate overloads inflate the layout and pass the root to bind. bind resolves the
 * children one after another and stops at the first missing id, then throws with that id's
 * resource name. Otherwise it builds the immutable holder through the private constructor, so a
 * caller receives either every view or an exception, never a partly filled binding.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemAuthorProductListBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot. clGroup below holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Unlike every other child field, this one is not searched for by id. bind assigns it from the
   * root cast, so clGroup and getRoot() return the identical layout.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  /**
   * A nested ConstraintLayout found by id, distinct from clGroup and the root.
   */
  @NonNull
  public final ConstraintLayout clUpload;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivProductLike;

  @NonNull
  public final AppCompatImageView ivProductMore;

  @NonNull
  public final AppCompatImageView ivRetry;

  /**
   * One of two ProgressBar fields. progressBar and waitingProgress resolve from separate ids, so
   * they are two different views.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvActivityTitle;

  @NonNull
  public final RegularTextView tvCollectValue;

  @NonNull
  public final RegularTextView tvCommentValue;

  @NonNull
  public final RegularTextView tvDuration;

  @NonNull
  public final RegularTextView tvLikeValue;

  @NonNull
  public final RegularTextView tvName;

  /**
   * The only BoldTextView here. The other text fields are RegularTextView, and a view of the wrong
   * type under this id fails with a cast error.
   */
  @NonNull
  public final BoldTextView tvNo;

  @NonNull
  public final RegularTextView tvPlayValue;

  @NonNull
  public final RegularTextView tvProgress;

  @NonNull
  public final RegularTextView tvState;

  @NonNull
  public final RegularTextView tvTime;

  @NonNull
  public final View vTopLine;

  /**
   * view1 to view4 are typed only as View, so any view class under these ids satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final ProgressBar waitingProgress;

  /**
   * Private and called only from bind after all twenty-seven lookups succeed. The root fills both
   * rootView and clGroup.
   */
  private ItemAuthorProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clGroup,
      @NonNull ConstraintLayout clUpload, @NonNull AppCompatImageView ivCollect,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivProductLike, @NonNull AppCompatImageView ivProductMore,
      @NonNull AppCompatImageView ivRetry, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView rivCover, @NonNull RegularTextView tvActivityTitle,
      @NonNull RegularTextView tvCollectValue, @NonNull RegularTextView tvCommentValue,
      @NonNull RegularTextView tvDuration, @NonNull RegularTextView tvLikeValue,
      @NonNull RegularTextView tvName, @NonNull BoldTextView tvNo,
      @NonNull RegularTextView tvPlayValue, @NonNull RegularTextView tvProgress,
      @NonNull RegularTextView tvState, @NonNull RegularTextView tvTime, @NonNull View vTopLine,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull ProgressBar waitingProgress) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clGroup = clGroup;
    this.clUpload = clUpload;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivPlay = ivPlay;
    this.ivProductLike = ivProductLike;
    this.ivProductMore = ivProductMore;
    this.ivRetry = ivRetry;
    this.progressBar = progressBar;
    this.rivCover = rivCover;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCollectValue = tvCollectValue;
    this.tvCommentValue = tvCommentValue;
    this.tvDuration = tvDuration;
    this.tvLikeValue = tvLikeValue;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPlayValue = tvPlayValue;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.vTopLine = vTopLine;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.waitingProgress = waitingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent to generate its layout params from, and
    // attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned view is the layout root that bind
    // expects. With attachToParent true, parent must be non-null, because it receives the addView
    // call.
    View root = inflater.inflate(R.layout.item_author_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path is checked here, so a layout edit that drops one of the twenty-seven ids
    // fails on first inflation.
    return bind(root);
  }

  @NonNull
  public static ItemAuthorProductListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Lookups follow the field order. The position of an id in this sequence decides which one is
    // reported when several are absent.
    missingId: {
      id = R.id.cardView;
      // A view that has the id but the wrong type throws ClassCastException from the generic
      // return at assignment and never reaches the missing-id path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Taken from the root directly, not through findChildViewById, and never checked for null. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any later
      // lookup.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      id = R.id.clUpload;
      // From here on, every lookup is required. Each null result leaves the block with id still
      // set to the value it was searching for.
      ConstraintLayout clUpload = ViewBindings.findChildViewById(rootView, id);
      if (clUpload == null) {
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

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivProductLike;
      AppCompatImageView ivProductLike = ViewBindings.findChildViewById(rootView, id);
      if (ivProductLike == null) {
        break missingId;
      }

      id = R.id.ivProductMore;
      AppCompatImageView ivProductMore = ViewBindings.findChildViewById(rootView, id);
      if (ivProductMore == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      AppCompatImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      RegularTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvCollectValue;
      RegularTextView tvCollectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectValue == null) {
        break missingId;
      }

      id = R.id.tvCommentValue;
      RegularTextView tvCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentValue == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      RegularTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLikeValue;
      RegularTextView tvLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      // A lookup that finds a RegularTextView under this id fails with ClassCastException, not
      // with the missing-id message.
      BoldTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvPlayValue;
      RegularTextView tvPlayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayValue == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      RegularTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvState;
      RegularTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.view1;
      // The four plain View lookups follow the same null check, so an absent view1 stops binding
      // just as an absent text view would.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.waitingProgress;
      // The last required lookup. Getting past it means all twenty-seven children were found.
      ProgressBar waitingProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitingProgress == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The root is cast again here
      // for the rootView parameter, next to the clGroup reference to that same object.
      return new ItemAuthorProductListBinding((ConstraintLayout) rootView, cardView, clGroup,
          clUpload, ivCollect, ivComment, ivPlay, ivProductLike, ivProductMore, ivRetry, progressBar,
          rivCover, tvActivityTitle, tvCollectValue, tvCommentValue, tvDuration, tvLikeValue,
          tvName, tvNo, tvPlayValue, tvProgress, tvState, tvTime, vTopLine, view1, view2, view3,
          view4, waitingProgress);
    }
    // For example, if tvState and tvTime are both missing, the block was left at tvState, so id
    // holds R.id.tvState and its full resource name is reported. tvTime is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind or inflate need no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
