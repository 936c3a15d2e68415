/*
 * Wraps the dialog_author_feedback layout so callers reach its five child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which resolves
 * every child before the private constructor runs, so an instance never holds a null view. A
 * layout that lacks any of them fails in bind with the resource name of the missing id.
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

public final class DialogAuthorFeedbackBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which narrows the ViewBinding return type from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View infoArea;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final RegularTextView tvInfo;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and its checks ensure every argument is
   * non-null.
   */
  private DialogAuthorFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull View infoArea,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCopy,
      @NonNull RegularTextView tvInfo, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.infoArea = infoArea;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here; the
    // addView below does the attaching, before bind runs.
    View root = inflater.inflate(R.layout.dialog_author_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.infoArea;
      View infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      RegularTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogAuthorFeedbackBinding((ConstraintLayout) rootView, infoArea, ivClose, ivCopy,
          tvInfo, tvTitle);
    }
    // Reached only through a break, so id still holds the last id tried. With both ivCopy and
    // tvTitle absent, ivCopy is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
