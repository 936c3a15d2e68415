/*
 * Binds the video limit tip layout. It finds a group container, an image, title, content, cancel
 * and watch text views and a top padding view under a ConstraintLayout root, and keeps typed
 * references to them. The inflate overloads inflate the layout and hand its root to bind. bind
 * checks each view in a fixed order and either builds the binding or throws for the first one
 * missing.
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

public final class ViewVideoLimitTip19Binding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroup;

  /**
   * Not looked up by id but taken by casting the root itself, so it never causes the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivVideoLimit;

  @NonNull
  public final RegularTextView tvCancel;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvWatch;

  @NonNull
  public final View vTopPadding;

  private ViewVideoLimitTip19Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivVideoLimit, @NonNull RegularTextView tvCancel,
      @NonNull RegularTextView tvContent, @NonNull BoldTextView tvTitle,
      @NonNull BoldTextView tvWatch, @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.clRoot = clRoot;
    this.ivVideoLimit = ivVideoLimit;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
    this.vTopPadding = vTopPadding;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoLimitTip19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoLimitTip19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root, not parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_limit_tip_19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoLimitTip19Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so if both tvTitle and tvWatch are
    // absent the error names only tvTitle.
    missingId: {
      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivVideoLimit;
      // The result type comes from the assignment, so a view with this id but of another class
      // fails here with ClassCastException instead of the missing-view error.
      ImageView ivVideoLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLimit == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RegularTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      BoldTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.vTopPadding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      return new ViewVideoLimitTip19Binding((ConstraintLayout) rootView, clGroup, clRoot,
          ivVideoLimit, tvCancel, tvContent, tvTitle, tvWatch, vTopPadding);
    }
    // Reached only by a break. id holds the failed lookup, and getResourceName turns it into a
    // name such as package:id/tvCancel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
