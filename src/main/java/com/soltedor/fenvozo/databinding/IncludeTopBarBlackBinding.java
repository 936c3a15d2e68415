/*
 * Holds typed references to the views of the include_top_bar_black layout, whose root is a
 * ConstraintLayout. inflate inflates that layout and hands the root to bind. bind finds the five
 * required children by id and throws a NullPointerException naming the first one missing. The root
 * itself serves as clTop.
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
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class IncludeTopBarBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind looks up no separate view for it.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMsgPoint;

  @NonNull
  public final ImageView ivRightOption;

  @NonNull
  public final MediumBoldTv tvRightOption;

  @NonNull
  public final MediumBoldTv tvTitle;

  private IncludeTopBarBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivMsgPoint,
      @NonNull ImageView ivRightOption, @NonNull MediumBoldTv tvRightOption,
      @NonNull MediumBoldTv tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivMsgPoint = ivMsgPoint;
    this.ivRightOption = ivRightOption;
    this.tvRightOption = tvRightOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopBarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopBarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the bar's own root, which bind
    // requires.
    View root = inflater.inflate(R.layout.include_top_bar_black, parent, false);
    // When this is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTopBarBlackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so the throw after this block reports the first absent id in
    // the order iv_back, iv_msg_point, iv_right_option, tv_right_option, tv_title.
    missingId: {
      // The cast happens before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException even when all five children exist.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      // findChildViewById searches below rootView and returns null when the id is absent, which
      // sends control straight to the throw.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_msg_point;
      ImageView ivMsgPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgPoint == null) {
        break missingId;
      }

      id = R.id.iv_right_option;
      ImageView ivRightOption = ViewBindings.findChildViewById(rootView, id);
      if (ivRightOption == null) {
        break missingId;
      }

      id = R.id.tv_right_option;
      MediumBoldTv tvRightOption = ViewBindings.findChildViewById(rootView, id);
      if (tvRightOption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView_ fills both the root slot and clTop, so changing clTop changes the whole bar.
      return new IncludeTopBarBlackBinding(rootView_, rootView_, ivBack, ivMsgPoint, ivRightOption,
          tvRightOption, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
