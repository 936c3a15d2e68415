/*
 * Gives typed access to the views of the dialog_series_info_list_lan layout through one immutable
 * object per inflated tree. Control flows from either inflate overload into bind, which checks
 * fifteen required children one by one and builds the binding only if all are present. The root
 * must be a ConstraintLayout, since bind casts it before calling the private constructor. A
 * missing child ends binding with an exception naming the first absent id in lookup order, so no
 * caller ever sees a binding with an unset field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogSeriesInfoListLanBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which getRoot returns; the fields below are its descendants, not
   * this view itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rcvInterval;

  @NonNull
  public final RecyclerView rcvListData;

  @NonNull
  public final RecyclerView rcvTags;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvFollow;

  @NonNull
  public final RegularTextView tvLanguage;

  @NonNull
  public final RegularTextView tvMore;

  @NonNull
  public final BoldTextView tvSeriesName;

  @NonNull
  public final RegularTextView tvUpdateInfo;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewIndicatorBottomLine;

  /**
   * Only bind calls this, after confirming each argument is non-null, so the constructor just
   * copies references.
   */
  private DialogSeriesInfoListLanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clFollow,
      @NonNull ImageView ivFollow, @NonNull ImageView ivMore, @NonNull RecyclerView rcvInterval,
      @NonNull RecyclerView rcvListData, @NonNull RecyclerView rcvTags,
      @NonNull AppCompatImageView rivCover, @NonNull BoldTextView tvFollow,
      @NonNull RegularTextView tvLanguage, @NonNull RegularTextView tvMore,
      @NonNull BoldTextView tvSeriesName, @NonNull RegularTextView tvUpdateInfo,
      @NonNull View viewEmpty, @NonNull View viewIndicatorBottomLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clFollow = clFollow;
    this.ivFollow = ivFollow;
    this.ivMore = ivMore;
    this.rcvInterval = rcvInterval;
    this.rcvListData = rcvListData;
    this.rcvTags = rcvTags;
    this.rivCover = rivCover;
    this.tvFollow = tvFollow;
    this.tvLanguage = tvLanguage;
    this.tvMore = tvMore;
    this.tvSeriesName = tvSeriesName;
    this.tvUpdateInfo = tvUpdateInfo;
    this.viewEmpty = viewEmpty;
    this.viewIndicatorBottomLine = viewIndicatorBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root has no container layout
   * params until a caller adds it somewhere.
   */
  @NonNull
  public static DialogSeriesInfoListLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeriesInfoListLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, while parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_series_info_list_lan, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup still leaves root inside parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a ConstraintLayout and contains all fifteen
   * ids checked below.
   */
  @NonNull
  public static DialogSeriesInfoListLanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order and stop at the first null, so if both tvMore and viewEmpty
    // are absent, id holds tvMore when the block is left.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clFollow;
      ConstraintLayout clFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rcvInterval;
      RecyclerView rcvInterval = ViewBindings.findChildViewById(rootView, id);
      if (rcvInterval == null) {
        break missingId;
      }

      id = R.id.rcvListData;
      RecyclerView rcvListData = ViewBindings.findChildViewById(rootView, id);
      if (rcvListData == null) {
        break missingId;
      }

      id = R.id.rcvTags;
      RecyclerView rcvTags = ViewBindings.findChildViewById(rootView, id);
      if (rcvTags == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      BoldTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      RegularTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvMore;
      RegularTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      BoldTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      RegularTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewIndicatorBottomLine;
      View viewIndicatorBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorBottomLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is unchecked and throws
      // ClassCastException for any other root type.
      return new DialogSeriesInfoListLanBinding((ConstraintLayout) rootView, clContent, clFollow,
          ivFollow, ivMore, rcvInterval, rcvListData, rcvTags, rivCover, tvFollow, tvLanguage,
          tvMore, tvSeriesName, tvUpdateInfo, viewEmpty, viewIndicatorBottomLine);
    }
    // Executed only after a break; it resolves the failing id to its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
