/*
 * Wraps the view_player_lan_more_action layout, holding typed references to its ConstraintLayout
 * root and eight children: one ConstraintLayout, two image views, two text views and three plain
 * Views. Callers either inflate the layout through an inflate overload or pass an existing tree to
 * bind; both paths end in bind, which looks up every child in a fixed order and returns an
 * instance only when all eight exist. The first absent id stops the lookups and is reported by
 * name in a NullPointerException.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewPlayerLanMoreActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final View disLikeArea;

  @NonNull
  public final AppCompatImageView ivDisLike;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final View reportArea;

  @NonNull
  public final RegularTextView tvDisLike;

  @NonNull
  public final RegularTextView tvReport;

  @NonNull
  public final View viewEmpty;

  /**
   * Private, so the only instances are those bind returns once each lookup has produced a non-null
   * view.
   */
  private ViewPlayerLanMoreActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull View disLikeArea,
      @NonNull AppCompatImageView ivDisLike, @NonNull AppCompatImageView ivReport,
      @NonNull View reportArea, @NonNull RegularTextView tvDisLike,
      @NonNull RegularTextView tvReport, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.disLikeArea = disLikeArea;
    this.ivDisLike = ivDisLike;
    this.ivReport = ivReport;
    this.reportArea = reportArea;
    this.tvDisLike = tvDisLike;
    this.tvReport = tvReport;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerLanMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the root then has
    // no container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerLanMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_player_lan_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerLanMoreActionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and breaks out of this block when the result is null;
    // reaching the return means all eight ids resolved.
    missingId: {
      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.disLikeArea;
      View disLikeArea = ViewBindings.findChildViewById(rootView, id);
      if (disLikeArea == null) {
        break missingId;
      }

      id = R.id.ivDisLike;
      AppCompatImageView ivDisLike = ViewBindings.findChildViewById(rootView, id);
      if (ivDisLike == null) {
        break missingId;
      }

      id = R.id.ivReport;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.reportArea;
      View reportArea = ViewBindings.findChildViewById(rootView, id);
      if (reportArea == null) {
        break missingId;
      }

      id = R.id.tvDisLike;
      RegularTextView tvDisLike = ViewBindings.findChildViewById(rootView, id);
      if (tvDisLike == null) {
        break missingId;
      }

      id = R.id.tvReport;
      RegularTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new ViewPlayerLanMoreActionBinding((ConstraintLayout) rootView, clInfo, disLikeArea,
          ivDisLike, ivReport, reportArea, tvDisLike, tvReport, viewEmpty);
    }
    // For example, with clInfo and disLikeArea present but ivDisLike absent, the third check
    // breaks out with id equal to R.id.ivDisLike, and the thrown message names that resource
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
