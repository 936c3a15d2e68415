/*
 * Holds typed references to the views of the layout_author_info layout so callers can reach them
 * without their own lookups. Both inflate methods end in bind, and bind can also take an already
 * inflated root. bind resolves fifteen child views by id and hands them, with the root, to the
 * private constructor. The fields are final and set once, so an instance stays tied to the one
 * view tree it was built from.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class LayoutAuthorInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given view to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a child found under the root by its matching R.id in bind. None can
   * be null once an instance exists, because bind throws rather than construct one with a missing
   * child.
   */
  @NonNull
  public final ConstraintLayout clAuthorInfo;

  @NonNull
  public final View followArea;

  @NonNull
  public final AppCompatImageView ivAuthorCenter;

  @NonNull
  public final AppCompatImageView ivAuthorInfo;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final View likeArea;

  @NonNull
  public final RegularTextView tvAuthorCenterTips;

  @NonNull
  public final BoldTextView tvAuthorCenterTitle;

  @NonNull
  public final BoldTextView tvAuthorInfoTitle;

  @NonNull
  public final RegularTextView tvFollowContent;

  @NonNull
  public final BoldTextView tvFollowValue;

  @NonNull
  public final BoldTextView tvLikeValue;

  @NonNull
  public final BoldTextView tvWatchValue;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final View watchArea;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so it just stores the
   * references it is given.
   */
  private LayoutAuthorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuthorInfo, @NonNull View followArea,
      @NonNull AppCompatImageView ivAuthorCenter, @NonNull AppCompatImageView ivAuthorInfo,
      @NonNull AppCompatImageView ivNext, @NonNull View likeArea,
      @NonNull RegularTextView tvAuthorCenterTips, @NonNull BoldTextView tvAuthorCenterTitle,
      @NonNull BoldTextView tvAuthorInfoTitle, @NonNull RegularTextView tvFollowContent,
      @NonNull BoldTextView tvFollowValue, @NonNull BoldTextView tvLikeValue,
      @NonNull BoldTextView tvWatchValue, @NonNull View vTopBg, @NonNull View watchArea) {
    this.rootView = rootView;
    this.clAuthorInfo = clAuthorInfo;
    this.followArea = followArea;
    this.ivAuthorCenter = ivAuthorCenter;
    this.ivAuthorInfo = ivAuthorInfo;
    this.ivNext = ivNext;
    this.likeArea = likeArea;
    this.tvAuthorCenterTips = tvAuthorCenterTips;
    this.tvAuthorCenterTitle = tvAuthorCenterTitle;
    this.tvAuthorInfoTitle = tvAuthorInfoTitle;
    this.tvFollowContent = tvFollowContent;
    this.tvFollowValue = tvFollowValue;
    this.tvLikeValue = tvLikeValue;
    this.tvWatchValue = tvWatchValue;
    this.vTopBg = vTopBg;
    this.watchArea = watchArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static LayoutAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // from parent without adding the view, so the adding happens once, below, and only when asked.
    View root = inflater.inflate(R.layout.layout_author_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and any null jumps past the return, so id holds the id of the
    // lookup that failed. If ivNext is absent, for example, id is R.id.ivNext when control reaches
    // the error, and the children after it are never searched.
    missingId: {
      id = R.id.clAuthorInfo;
      // findChildViewById searches beneath rootView rather than matching rootView itself. Because
      // the call is generic, a view with this id but a different class fails with
      // ClassCastException at this assignment.
      ConstraintLayout clAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAuthorInfo == null) {
        break missingId;
      }

      id = R.id.followArea;
      View followArea = ViewBindings.findChildViewById(rootView, id);
      if (followArea == null) {
        break missingId;
      }

      id = R.id.ivAuthorCenter;
      AppCompatImageView ivAuthorCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorCenter == null) {
        break missingId;
      }

      id = R.id.ivAuthorInfo;
      AppCompatImageView ivAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorInfo == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.likeArea;
      View likeArea = ViewBindings.findChildViewById(rootView, id);
      if (likeArea == null) {
        break missingId;
      }

      id = R.id.tvAuthorCenterTips;
      RegularTextView tvAuthorCenterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorCenterTips == null) {
        break missingId;
      }

      id = R.id.tvAuthorCenterTitle;
      BoldTextView tvAuthorCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthorInfoTitle;
      BoldTextView tvAuthorInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvFollowContent;
      RegularTextView tvFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowContent == null) {
        break missingId;
      }

      id = R.id.tvFollowValue;
      BoldTextView tvFollowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowValue == null) {
        break missingId;
      }

      id = R.id.tvLikeValue;
      BoldTextView tvLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeValue == null) {
        break missingId;
      }

      id = R.id.tvWatchValue;
      BoldTextView tvWatchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchValue == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.watchArea;
      View watchArea = ViewBindings.findChildViewById(rootView, id);
      if (watchArea == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new LayoutAuthorInfoBinding((ConstraintLayout) rootView, clAuthorInfo, followArea,
          ivAuthorCenter, ivAuthorInfo, ivNext, likeArea, tvAuthorCenterTips, tvAuthorCenterTitle,
          tvAuthorInfoTitle, tvFollowContent, tvFollowValue, tvLikeValue, tvWatchValue, vTopBg,
          watchArea);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
