/*
 * Gives typed access to the views of layout_home_error_view, whose root ConstraintLayout is
 * exposed both as getRoot and as clBg. Inflating passes the new tree to bind. bind takes the root
 * as clBg, then looks up an icon and four text views in a fixed order. A binding is returned only
 * when all are found. Otherwise a NullPointerException names the first id that could not be found.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class LayoutHomeErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RegularTextView tvContactUs;

  @NonNull
  public final RegularTextView tvOr;

  @NonNull
  public final RegularTextView tvRetry;

  @NonNull
  public final RegularTextView tvTip;

  private LayoutHomeErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivIcon,
      @NonNull RegularTextView tvContactUs, @NonNull RegularTextView tvOr,
      @NonNull RegularTextView tvRetry, @NonNull RegularTextView tvTip) {
    this.rootView = rootView;
    this.clBg = clBg;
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
  public static LayoutHomeErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; when attachToParent is true the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_home_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeErrorViewBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and its id is reported below.
    int id;
    // Before each lookup id is set to the child's id, so a break leaves it naming the failed one;
    // if tvContactUs and tvRetry are both absent, tvContactUs is reported as it is checked
    // earlier.
    missingId: {
      // Casting the root up front means a non-ConstraintLayout root throws ClassCastException
      // before any child is searched.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      RegularTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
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

      return new LayoutHomeErrorViewBinding((ConstraintLayout) rootView, clBg, ivIcon, tvContactUs,
          tvOr, tvRetry, tvTip);
    }
    // getResourceName gives the full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
