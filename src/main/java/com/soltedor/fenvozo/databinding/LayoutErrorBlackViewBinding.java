/*
 * Gives typed access to the views of layout_error_black_view. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up five required children by id in a fixed
 * order and builds the binding from them. If a child is missing it throws a NullPointerException
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding always points at the tree it was built from.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class LayoutErrorBlackViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout, so that root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final RegularTextView tvOr;

  @NonNull
  public final RegularTextView tvRetry;

  @NonNull
  public final RegularTextView tvTip;

  private LayoutErrorBlackViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContactUs, @NonNull RegularTextView tvOr,
      @NonNull RegularTextView tvRetry, @NonNull RegularTextView tvTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContactUs = tvContactUs;
    this.tvOr = tvOr;
    this.tvRetry = tvRetry;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBlackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBlackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params while attachment is left to the flag
    // below; a true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_error_black_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBlackViewBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and its id is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failed one; if both
    // tvOr and tvTip are absent, tvOr is reported because it is checked first.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvOr;
      RegularTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      RegularTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvTip;
      RegularTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutErrorBlackViewBinding((ConstraintLayout) rootView, ivIcon, tvContactUs,
          tvOr, tvRetry, tvTip);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
