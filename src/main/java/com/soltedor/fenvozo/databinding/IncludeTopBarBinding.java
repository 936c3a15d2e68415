/*
 * Binds the top-bar layout. bind treats the inflated root itself as the bar container, looks up
 * the icons, the right option area, the fake status-bar strip and the title beneath it, and builds
 * an unchanging holder. Both inflate overloads end in bind, which throws naming the first missing
 * id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class IncludeTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMsgPoint;

  @NonNull
  public final ImageView ivRightOption;

  @NonNull
  public final LinearLayout llFakeStateBar;

  @NonNull
  public final RelativeLayout rlRightOption;

  @NonNull
  public final BoldTextView tvRightOption;

  @NonNull
  public final BoldTextView tvTitle;

  private IncludeTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivMsgPoint, @NonNull ImageView ivRightOption,
      @NonNull LinearLayout llFakeStateBar, @NonNull RelativeLayout rlRightOption,
      @NonNull BoldTextView tvRightOption, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivMsgPoint = ivMsgPoint;
    this.ivRightOption = ivRightOption;
    this.llFakeStateBar = llFakeStateBar;
    this.rlRightOption = rlRightOption;
    this.tvRightOption = tvRightOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below so bind always gets the inflated bar rather
    // than the parent; passing parent still lets the bar's layout attributes be resolved.
    View root = inflater.inflate(R.layout.include_top_bar, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clTop is not searched for: it is the root view itself cast to ConstraintLayout, so clTop
      // and getRoot refer to one object. A root of another type fails here with ClassCastException
      // before any lookup runs.
      ConstraintLayout clTop = (ConstraintLayout) rootView;

      // Lookups run in field order. For example, if ivBack is present but ivMsgPoint is absent, id
      // is left at R.id.ivMsgPoint and the thrown message names that entry.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMsgPoint;
      ImageView ivMsgPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgPoint == null) {
        break missingId;
      }

      id = R.id.ivRightOption;
      ImageView ivRightOption = ViewBindings.findChildViewById(rootView, id);
      if (ivRightOption == null) {
        break missingId;
      }

      id = R.id.llFakeStateBar;
      LinearLayout llFakeStateBar = ViewBindings.findChildViewById(rootView, id);
      if (llFakeStateBar == null) {
        break missingId;
      }

      id = R.id.rlRightOption;
      RelativeLayout rlRightOption = ViewBindings.findChildViewById(rootView, id);
      if (rlRightOption == null) {
        break missingId;
      }

      id = R.id.tvRightOption;
      BoldTextView tvRightOption = ViewBindings.findChildViewById(rootView, id);
      if (tvRightOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clTop.
      return new IncludeTopBarBinding((ConstraintLayout) rootView, clTop, ivBack, ivMsgPoint,
          ivRightOption, llFakeStateBar, rlRightOption, tvRightOption, tvTitle);
    }
    // Reached only through a break; id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
