/*
 * Gives typed access to the eight child views of the item_product_add_list layout and its
 * ConstraintLayout root. Either inflate overload inflates R.layout.item_product_add_list and hands
 * the root to bind. bind looks up each id in turn: cardView, ivPlay, ivState, rivCover,
 * tvDuration, tvName, tvPlayValue and vTopLine. Only when all eight are found does it call the
 * private constructor; the first miss ends the search and becomes a NullPointerException naming
 * that id.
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

public final class ItemProductAddListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivState;

  /**
   * Typed as AppCompatImageView, and bind looks it up with that type, so the view with id rivCover
   * must be assignable to it.
   */
  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final RegularTextView tvDuration;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvPlayValue;

  @NonNull
  public final View vTopLine;

  /**
   * Private, so an instance exists only after bind has found every view; each argument is
   * therefore non-null.
   */
  private ItemProductAddListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivState, @NonNull AppCompatImageView rivCover,
      @NonNull RegularTextView tvDuration, @NonNull RegularTextView tvName,
      @NonNull RegularTextView tvPlayValue, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPlay = ivPlay;
    this.ivState = ivState;
    this.rivCover = rivCover;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPlayValue = tvPlayValue;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductAddListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent-supplied layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent, when given, only shapes the layout parameters, and
    // adding is done below once.
    View root = inflater.inflate(R.layout.item_product_add_list, parent, false);
    // attachToParent true with a null parent throws at addView, so callers attaching must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductAddListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // id is reassigned before every lookup, so on a break it holds the first missing id. For
    // example, with all views present except tvDuration, id is R.id.tvDuration and tvName,
    // tvPlayValue and vTopLine are not searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivState;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      RegularTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlayValue;
      RegularTextView tvPlayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayValue == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemProductAddListBinding((ConstraintLayout) rootView, cardView, ivPlay, ivState,
          rivCover, tvDuration, tvName, tvPlayValue, vTopLine);
    }
    // Resolves the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
