/*
 * Inflates the item_feedback_reply layout and binds six children, an avatar image and five text
 * views, to typed fields beside the ConstraintLayout root. bind resolves them in a fixed sequence
 * and hands all six to the private constructor, whose parameter order matches that sequence. Any
 * absent id stops the sequence and raises a NullPointerException naming it, so an instance never
 * holds a null field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.CircleImageView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemFeedbackReplyBinding implements ViewBinding {
  /**
   * Top view of the item, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView, so the view with the ivAvatar id in the layout must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final RegularTextView tvQuestionContent;

  @NonNull
  public final RegularTextView tvQuestionTime;

  @NonNull
  public final BoldTextView tvReplyContent;

  @NonNull
  public final RegularTextView tvReplyTime;

  @NonNull
  public static ItemFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_reply, parent, false);
    // If attachToParent is true and parent is null, this call throws, so a container is needed
    // whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemFeedbackReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull BoldTextView tvName,
      @NonNull RegularTextView tvQuestionContent, @NonNull RegularTextView tvQuestionTime,
      @NonNull BoldTextView tvReplyContent, @NonNull RegularTextView tvReplyTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionTime = tvQuestionTime;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
  }

  @NonNull
  public static ItemFeedbackReplyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Six lookups follow, one per field, in constructor argument order. None run after the first
      // failure.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuestionContent;
      RegularTextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionTime;
      RegularTextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      // tvReplyContent is a BoldTextView, while the time and question fields are RegularTextView.
      // A mismatched class in the layout throws ClassCastException at this assignment.
      id = R.id.tvReplyContent;
      BoldTextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      RegularTextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // Built only after all six views were found.
      return new ItemFeedbackReplyBinding((ConstraintLayout) rootView, ivAvatar, tvName,
          tvQuestionContent, tvQuestionTime, tvReplyContent, tvReplyTime);
    }
    // For example, a layout missing only tvQuestionTime passes ivAvatar, tvName and
    // tvQuestionContent, then reports tvQuestionTime's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
