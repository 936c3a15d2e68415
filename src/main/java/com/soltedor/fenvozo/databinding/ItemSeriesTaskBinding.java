/*
 * Binds the item_series_task layout, a ConstraintLayout holding two image views, two text views
 * and six plain views, to typed fields. inflate builds the tree from the layout resource, can add
 * it to a parent, and passes the root to bind. bind looks up all ten children by id in a fixed
 * order. It either returns a holder in which every field is non-null or throws naming the first
 * missing id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemSeriesTaskBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind requires the passed view to be a ConstraintLayout, or
   * its final cast throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTaskGift;

  @NonNull
  public final ImageView ivTaskGiftSun;

  @NonNull
  public final RegularTextView tvTaskMin;

  @NonNull
  public final BoldTextView tvTaskValue;

  /**
   * The v-prefixed fields are typed as plain View, so bind accepts any view class under those ids,
   * and code that needs a subtype must cast it.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vEndEmpty;

  @NonNull
  public final View vLeftEmpty;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLinePoint;

  @NonNull
  public final View vLinePointGet;

  /**
   * Private, and called only by bind once all ten lookups have succeeded.
   */
  private ItemSeriesTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTaskGift,
      @NonNull ImageView ivTaskGiftSun, @NonNull RegularTextView tvTaskMin,
      @NonNull BoldTextView tvTaskValue, @NonNull View vBg, @NonNull View vEndEmpty,
      @NonNull View vLeftEmpty, @NonNull View vLine, @NonNull View vLinePoint,
      @NonNull View vLinePointGet) {
    this.rootView = rootView;
    this.ivTaskGift = ivTaskGift;
    this.ivTaskGiftSun = ivTaskGiftSun;
    this.tvTaskMin = tvTaskMin;
    this.tvTaskValue = tvTaskValue;
    this.vBg = vBg;
    this.vEndEmpty = vEndEmpty;
    this.vLeftEmpty = vLeftEmpty;
    this.vLine = vLine;
    this.vLinePoint = vLinePoint;
    this.vLinePointGet = vLinePointGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent. It
    // still returns the layout's own root, which bind needs, and attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.item_series_task, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If vLine is absent, the block breaks with id set to R.id.vLine. vLinePoint and vLinePointGet
    // are then never looked up, and the error names vLine alone.
    missingId: {
      id = R.id.ivTaskGift;
      ImageView ivTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskGift == null) {
        break missingId;
      }

      id = R.id.ivTaskGiftSun;
      ImageView ivTaskGiftSun = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskGiftSun == null) {
        break missingId;
      }

      id = R.id.tvTaskMin;
      RegularTextView tvTaskMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMin == null) {
        break missingId;
      }

      id = R.id.tvTaskValue;
      BoldTextView tvTaskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskValue == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vEndEmpty;
      View vEndEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEndEmpty == null) {
        break missingId;
      }

      id = R.id.vLeftEmpty;
      View vLeftEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vLeftEmpty == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLinePoint;
      View vLinePoint = ViewBindings.findChildViewById(rootView, id);
      if (vLinePoint == null) {
        break missingId;
      }

      id = R.id.vLinePointGet;
      View vLinePointGet = ViewBindings.findChildViewById(rootView, id);
      if (vLinePointGet == null) {
        break missingId;
      }

      return new ItemSeriesTaskBinding((ConstraintLayout) rootView, ivTaskGift, ivTaskGiftSun,
          tvTaskMin, tvTaskValue, vBg, vEndEmpty, vLeftEmpty, vLine, vLinePoint, vLinePointGet);
    }
    // Only reached through a break, so id is the lookup that returned null. getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
