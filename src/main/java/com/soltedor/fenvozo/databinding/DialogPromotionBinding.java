/*
 * Wraps the dialog_promotion layout in a holder with direct, final references to its eight child
 * views. Either inflate overload builds the tree and hands the root to bind. bind looks up each ID
 * in field order and builds the holder only when all eight resolve, otherwise throwing for the
 * first ID it cannot find. Because the references are set once in the private constructor, each
 * binding matches exactly one inflated tree.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayNow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final RegularTextView tvCountdown;

  @NonNull
  public final BoldTextView tvPlayCount;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * This field is bound from R.id.v_top, whose form differs from the field name, so renaming that
   * ID in the layout must be matched in bind.
   */
  @NonNull
  public final View vTop;

  private DialogPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayNow, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivCover, @NonNull ImageView ivPlayIcon,
      @NonNull RegularTextView tvCountdown, @NonNull BoldTextView tvPlayCount,
      @NonNull RegularTextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.clPlayNow = clPlayNow;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivPlayIcon = ivPlayIcon;
    this.tvCountdown = tvCountdown;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind requires; attachToParent
    // only controls the addView that follows, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the error names only the
    // first, for example clPlayNow rather than ivClose.
    missingId: {
      id = R.id.clPlayNow;
      ConstraintLayout clPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (clPlayNow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      RegularTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      BoldTextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to ConstraintLayout, so the layout's top
      // element must be one or this line throws ClassCastException.
      return new DialogPromotionBinding((ConstraintLayout) rootView, clPlayNow, ivClose, ivCover,
          ivPlayIcon, tvCountdown, tvPlayCount, tvTitle, vTop);
    }
    // If clPlayNow and ivClose exist but ivCover does not, id equals R.id.ivCover and the
    // NullPointerException message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
