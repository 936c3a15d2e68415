/*
 * Wraps the toast layout by finding its container and content text view under a root and keeping
 * typed references to them. Both inflate overloads end in bind, which returns a full binding or
 * throws naming the first view it could not find.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewToastActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final RegularTextView tvToastContent;

  private ViewToastActionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llToast,
      @NonNull RegularTextView tvToastContent) {
    this.rootView = rootView;
    this.llToast = llToast;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies layout params. Attaching is done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_toast_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and reaches the error with id still set to the failed lookup.
    // If only tv_toast_content is absent, the message names that id in the form
    // package:id/tv_toast_content.
    missingId: {
      id = R.id.ll_toast;
      LinearLayout llToast = ViewBindings.findChildViewById(rootView, id);
      if (llToast == null) {
        break missingId;
      }

      id = R.id.tv_toast_content;
      RegularTextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      return new ViewToastActionBinding((ConstraintLayout) rootView, llToast, tvToastContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
