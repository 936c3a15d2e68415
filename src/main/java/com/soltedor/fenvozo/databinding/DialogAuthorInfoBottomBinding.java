/*
 * Binds the dialog_author_info_bottom layout into typed fields: the ConstraintLayout root, eleven
 * plain views and two nested LayoutUgcActivityInfoBinding wrappers. Inflation goes through
 * inflate, which hands the new root to bind. bind looks up each child in a fixed order and then
 * either passes all of them to the private constructor or throws, naming the first absent id. No
 * field is ever reassigned after construction, so the view references stay fixed for the life of
 * the binding.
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

public final class DialogAuthorInfoBottomBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View likeArea;

  @NonNull
  public final View playArea;

  @NonNull
  public final View timeArea;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final BoldTextView tvLikeValue;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvPlayContent;

  @NonNull
  public final BoldTextView tvPlayValue;

  @NonNull
  public final BoldTextView tvTimeValue;

  /**
   * Holds a nested binding rather than a View. bind finds the matching view by id and wraps it, so
   * its inner children are reached through this object.
   */
  @NonNull
  public final LayoutUgcActivityInfoBinding ugcAct;

  /**
   * Same binding type as ugcAct but a separate instance over a different view id, so the two
   * included blocks are addressed independently.
   */
  @NonNull
  public final LayoutUgcActivityInfoBinding ugcActivity;

  @NonNull
  public final View vLeftPadding;

  /**
   * Private, so the only route to an instance is bind, whose checks ensure none of the fourteen
   * arguments is null.
   */
  private DialogAuthorInfoBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull View likeArea, @NonNull View playArea,
      @NonNull View timeArea, @NonNull RegularTextView tvContent,
      @NonNull BoldTextView tvLikeValue, @NonNull RegularTextView tvName,
      @NonNull RegularTextView tvPlayContent, @NonNull BoldTextView tvPlayValue,
      @NonNull BoldTextView tvTimeValue, @NonNull LayoutUgcActivityInfoBinding ugcAct,
      @NonNull LayoutUgcActivityInfoBinding ugcActivity, @NonNull View vLeftPadding) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.likeArea = likeArea;
    this.playArea = playArea;
    this.timeArea = timeArea;
    this.tvContent = tvContent;
    this.tvLikeValue = tvLikeValue;
    this.tvName = tvName;
    this.tvPlayContent = tvPlayContent;
    this.tvPlayValue = tvPlayValue;
    this.tvTimeValue = tvTimeValue;
    this.ugcAct = ugcAct;
    this.ugcActivity = ugcActivity;
    this.vLeftPadding = vLeftPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent supplies layout params and nothing is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with a parent given, that parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_author_info_bottom, parent, false);
    if (attachToParent) {
      // Runs after inflation and before bind. When attachToParent is false, the root comes back
      // detached and placing it is left to the caller.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorInfoBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      // findChildViewById returns null when no descendant of rootView has the id. Because the type
      // is inferred from the assignment, a view of another class under this id fails with
      // ClassCastException.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.likeArea;
      View likeArea = ViewBindings.findChildViewById(rootView, id);
      if (likeArea == null) {
        break missingId;
      }

      id = R.id.playArea;
      View playArea = ViewBindings.findChildViewById(rootView, id);
      if (playArea == null) {
        break missingId;
      }

      id = R.id.timeArea;
      View timeArea = ViewBindings.findChildViewById(rootView, id);
      if (timeArea == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLikeValue;
      BoldTextView tvLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlayContent;
      RegularTextView tvPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayContent == null) {
        break missingId;
      }

      id = R.id.tvPlayValue;
      BoldTextView tvPlayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayValue == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      BoldTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.ugcAct;
      View ugcAct = ViewBindings.findChildViewById(rootView, id);
      if (ugcAct == null) {
        break missingId;
      }
      // Wraps the found view before the next lookup. If a later lookup breaks out, this wrapper is
      // dropped with the other locals and is never stored.
      LayoutUgcActivityInfoBinding binding_ugcAct = LayoutUgcActivityInfoBinding.bind(ugcAct);

      id = R.id.ugcActivity;
      View ugcActivity = ViewBindings.findChildViewById(rootView, id);
      if (ugcActivity == null) {
        break missingId;
      }
      LayoutUgcActivityInfoBinding binding_ugcActivity = LayoutUgcActivityInfoBinding.bind(ugcActivity);

      id = R.id.vLeftPadding;
      View vLeftPadding = ViewBindings.findChildViewById(rootView, id);
      if (vLeftPadding == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeed. The cast requires a ConstraintLayout root,
      // or it throws ClassCastException.
      return new DialogAuthorInfoBottomBinding((ConstraintLayout) rootView, ivClose, likeArea,
          playArea, timeArea, tvContent, tvLikeValue, tvName, tvPlayContent, tvPlayValue,
          tvTimeValue, binding_ugcAct, binding_ugcActivity, vLeftPadding);
    }
    // If ugcAct and vLeftPadding are both absent, id is R.id.ugcAct when the break fires, because
    // lookups stop at the first gap; the message carries its full resource name, ending in
    // id/ugcAct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
