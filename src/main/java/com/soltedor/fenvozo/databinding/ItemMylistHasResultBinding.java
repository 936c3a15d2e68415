/*
 * Binds the row layout R.layout.item_mylist_has_result to eleven typed child fields plus its
 * ConstraintLayout root. The inflate overloads create the view tree and pass it to bind. bind
 * looks up each child by id in turn and calls the private constructor only when all of them were
 * found, so no field of a built binding is null. A failed lookup ends in a NullPointerException
 * that names the first missing id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.hotwordflowlayout.TagFlowLayout;

public final class ItemMylistHasResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clPlayPercent;

  /**
   * Typed as TagFlowLayout, so the view with id flTag must be that class or a subclass, otherwise
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flTag;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView rivCover;

  /**
   * Only a View, so any drawing-specific calls on it need a cast.
   */
  @NonNull
  public final View rivCoverShadow;

  @NonNull
  public final RegularTextView tvPlayPercent;

  @NonNull
  public final RegularTextView tvProgress;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * Private; bind is the sole caller and has already rejected every null.
   */
  private ItemMylistHasResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clPlayPercent,
      @NonNull TagFlowLayout flTag, @NonNull AppCompatImageView ivFollow,
      @NonNull AppCompatImageView ivPlayIcon, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView rivCover, @NonNull View rivCoverShadow,
      @NonNull RegularTextView tvPlayPercent, @NonNull RegularTextView tvProgress,
      @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clPlayPercent = clPlayPercent;
    this.flTag = flTag;
    this.ivFollow = ivFollow;
    this.ivPlayIcon = ivPlayIcon;
    this.ivSelect = ivSelect;
    this.rivCover = rivCover;
    this.rivCoverShadow = rivCoverShadow;
    this.tvPlayPercent = tvPlayPercent;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ItemMylistHasResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here so that inflate returns the row root itself. Manual
   * attachment follows only when attachToParent is true, and that requires a non-null parent.
   */
  @NonNull
  public static ItemMylistHasResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mylist_has_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMylistHasResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup leaves the block with id set to its own id. For example, a layout lacking
    // ivFollow exits with id equal to R.id.ivFollow, after cardView, clPlayPercent and flTag were
    // already found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clPlayPercent;
      ConstraintLayout clPlayPercent = ViewBindings.findChildViewById(rootView, id);
      if (clPlayPercent == null) {
        break missingId;
      }

      id = R.id.flTag;
      TagFlowLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      AppCompatImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.rivCoverShadow;
      View rivCoverShadow = ViewBindings.findChildViewById(rootView, id);
      if (rivCoverShadow == null) {
        break missingId;
      }

      id = R.id.tvPlayPercent;
      RegularTextView tvPlayPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPercent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      RegularTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root of the wrong type is detected
      // only once every child has been found.
      return new ItemMylistHasResultBinding((ConstraintLayout) rootView, cardView, clPlayPercent,
          flTag, ivFollow, ivPlayIcon, ivSelect, rivCover, rivCoverShadow, tvPlayPercent,
          tvProgress, tvTitle);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
