/*
 * Wraps one inflated list row and exposes its fourteen named child views, plus the
 * ConstraintLayout root, as final fields, so callers can reach them without repeated id lookups.
 * Either inflate overload builds the tree from R.layout.item_mylist_follow_has_result and hands it
 * to bind. bind finds every child by id and only then calls the private constructor. A binding
 * therefore never exists with a null field, because bind throws instead and names the first id it
 * could not find. The fields hold references into the live view tree and are never reassigned
 * after construction.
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

public final class ItemMylistFollowHasResultBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clOption;

  @NonNull
  public final ConstraintLayout clPlayPercent;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivShareIcon;

  @NonNull
  public final AppCompatImageView rivCover;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rivCoverShadow;

  @NonNull
  public final RegularTextView tvOption;

  @NonNull
  public final RegularTextView tvPlayPercent;

  @NonNull
  public final RegularTextView tvProgress;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * checks nothing itself.
   */
  private ItemMylistFollowHasResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clOption,
      @NonNull ConstraintLayout clPlayPercent, @NonNull ConstraintLayout clShare,
      @NonNull AppCompatImageView ivOption, @NonNull AppCompatImageView ivPlayIcon,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView ivShareIcon,
      @NonNull AppCompatImageView rivCover, @NonNull View rivCoverShadow,
      @NonNull RegularTextView tvOption, @NonNull RegularTextView tvPlayPercent,
      @NonNull RegularTextView tvProgress, @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clOption = clOption;
    this.clPlayPercent = clPlayPercent;
    this.clShare = clShare;
    this.ivOption = ivOption;
    this.ivPlayIcon = ivPlayIcon;
    this.ivSelect = ivSelect;
    this.ivShareIcon = ivShareIcon;
    this.rivCover = rivCover;
    this.rivCoverShadow = rivCoverShadow;
    this.tvOption = tvOption;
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
   * Passes a null parent, so root layout attributes that need a parent's LayoutParams are not
   * applied, and the row is left unattached.
   */
  @NonNull
  public static ItemMylistFollowHasResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the row's own root rather than
   * parent, then attaches it by hand if asked. Passing parent still gives the root LayoutParams
   * that suit it. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemMylistFollowHasResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mylist_follow_has_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ItemMylistFollowHasResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A null lookup breaks out of this labeled block while id still holds that lookup's id, so
    // only a complete set of views reaches the return. For example, if clOption is absent, id
    // equals R.id.clOption when control leaves, and the cardView found earlier is discarded.
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns null when no view under rootView has this id. A view with the id
      // but an incompatible type throws ClassCastException at this assignment instead of being
      // reported as missing.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clOption;
      ConstraintLayout clOption = ViewBindings.findChildViewById(rootView, id);
      if (clOption == null) {
        break missingId;
      }

      id = R.id.clPlayPercent;
      ConstraintLayout clPlayPercent = ViewBindings.findChildViewById(rootView, id);
      if (clPlayPercent == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.ivOption;
      AppCompatImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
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

      id = R.id.ivShareIcon;
      AppCompatImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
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

      id = R.id.tvOption;
      RegularTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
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

      return new ItemMylistFollowHasResultBinding((ConstraintLayout) rootView, cardView, clOption,
          clPlayPercent, clShare, ivOption, ivPlayIcon, ivSelect, ivShareIcon, rivCover,
          rivCoverShadow, tvOption, tvPlayPercent, tvProgress, tvTitle);
    }
    // Reached only after a break. It turns the numeric id into its package:type/entry resource
    // name, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
