/*
 * Wraps the view_play_error layout, holding its ConstraintLayout root plus an ImageView, a
 * RegularTextView and a BoldTextView as final fields. Inflation defers attaching to the parent,
 * then calls bind, which resolves ivNoFound, tvFeedback and tvNoFoundTitle in that order. bind
 * throws on the first missing view, so a returned binding has all three.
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

public final class ViewPlayErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoFound;

  @NonNull
  public final RegularTextView tvFeedback;

  @NonNull
  public final BoldTextView tvNoFoundTitle;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ViewPlayErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoFound,
      @NonNull RegularTextView tvFeedback, @NonNull BoldTextView tvNoFoundTitle) {
    this.rootView = rootView;
    this.ivNoFound = ivNoFound;
    this.tvFeedback = tvFeedback;
    this.tvNoFoundTitle = tvNoFoundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the inflated root is returned rather than the parent; the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.view_play_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivNoFound;
      // The declared field type is enforced by this assignment: if the layout used an unrelated
      // class for this id, this line throws ClassCastException rather than the missing-view
      // exception.
      ImageView ivNoFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoFound == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      RegularTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvNoFoundTitle;
      BoldTextView tvNoFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFoundTitle == null) {
        break missingId;
      }

      return new ViewPlayErrorBinding((ConstraintLayout) rootView, ivNoFound, tvFeedback,
          tvNoFoundTitle);
    }
    // getResourceName gives the full package:type/name form, so a missing tvFeedback produces a
    // message ending in id/tvFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
