/*
 * Binds the item_sub_comment layout, a ConstraintLayout root with nineteen required children, to
 * typed fields. The children are avatar images, a loading container, several text views and plain
 * spacer views. Both inflate overloads create the tree and then call bind. bind checks each ID in
 * declaration order and calls the private constructor only after all nineteen resolve. The first
 * missing ID stops the checks and becomes the exception message, so callers never receive a
 * binding with an empty field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.CircleImageView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemSubCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCommentExp;

  @NonNull
  public final ImageView ivCommentTag;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final FrameLayout loadingGroup;

  /**
   * Same class as ivAvatar, but resolved from its own ID, so the two fields hold separate views.
   */
  @NonNull
  public final CircleImageView place;

  @NonNull
  public final RegularTextView tvComment;

  @NonNull
  public final BoldTextView tvCommentExp;

  @NonNull
  public final BoldTextView tvCommentName;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvLikeNum;

  /**
   * tvMeFromTag and tvMeToTag share a type, so their IDs and constructor positions are the only
   * thing keeping them apart.
   */
  @NonNull
  public final RegularTextView tvMeFromTag;

  @NonNull
  public final RegularTextView tvMeToTag;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final RegularTextView tvTime;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final View vCommentExp;

  @NonNull
  public final View vLike;

  @NonNull
  public final View vLine;

  /**
   * The parameter order matches the order bind resolves views. Several neighbours share a type,
   * such as tvMeFromTag and tvMeToTag, so swapping arguments would still compile but would bind
   * the wrong views.
   */
  private ItemSubCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCommentExp,
      @NonNull ImageView ivCommentTag, @NonNull ImageView ivLike,
      @NonNull FrameLayout loadingGroup, @NonNull CircleImageView place,
      @NonNull RegularTextView tvComment, @NonNull BoldTextView tvCommentExp,
      @NonNull BoldTextView tvCommentName, @NonNull RegularTextView tvContent,
      @NonNull RegularTextView tvLikeNum, @NonNull RegularTextView tvMeFromTag,
      @NonNull RegularTextView tvMeToTag, @NonNull BoldTextView tvName,
      @NonNull RegularTextView tvTime, @NonNull View vBtPadding, @NonNull View vCommentExp,
      @NonNull View vLike, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCommentExp = ivCommentExp;
    this.ivCommentTag = ivCommentTag;
    this.ivLike = ivLike;
    this.loadingGroup = loadingGroup;
    this.place = place;
    this.tvComment = tvComment;
    this.tvCommentExp = tvCommentExp;
    this.tvCommentName = tvCommentName;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvMeFromTag = tvMeFromTag;
    this.tvMeToTag = tvMeToTag;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vBtPadding = vBtPadding;
    this.vCommentExp = vCommentExp;
    this.vLike = vLike;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does it instead, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Lookups run in the same order as the fields. If both ivAvatar and tvTime are absent, the
      // reported ID is ivAvatar.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCommentExp;
      ImageView ivCommentExp = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentExp == null) {
        break missingId;
      }

      id = R.id.ivCommentTag;
      ImageView ivCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentTag == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      // The view under this ID must be a FrameLayout or a subclass. Any other view class fails the
      // assignment with ClassCastException, not with the missing-view message.
      FrameLayout loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.place;
      CircleImageView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.tvComment;
      RegularTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentExp;
      BoldTextView tvCommentExp = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentExp == null) {
        break missingId;
      }

      id = R.id.tvCommentName;
      BoldTextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      RegularTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvMeFromTag;
      RegularTextView tvMeFromTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMeFromTag == null) {
        break missingId;
      }

      id = R.id.tvMeToTag;
      RegularTextView tvMeToTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMeToTag == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vBtPadding;
      // This lookup and the next three are typed as plain View, so any view class passes; only an
      // absent ID fails them.
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      id = R.id.vCommentExp;
      View vCommentExp = ViewBindings.findChildViewById(rootView, id);
      if (vCommentExp == null) {
        break missingId;
      }

      id = R.id.vLike;
      View vLike = ViewBindings.findChildViewById(rootView, id);
      if (vLike == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nineteen children are found, so a
      // wrong root class is detected last.
      return new ItemSubCommentBinding((ConstraintLayout) rootView, ivAvatar, ivCommentExp,
          ivCommentTag, ivLike, loadingGroup, place, tvComment, tvCommentExp, tvCommentName,
          tvContent, tvLikeNum, tvMeFromTag, tvMeToTag, tvName, tvTime, vBtPadding, vCommentExp,
          vLike, vLine);
    }
    // id holds the last ID tried. In a layout lacking only vLine, all eighteen earlier checks pass
    // and the message names a resource ending in :id/vLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
