/*
 * Gives typed access to the views of layout_error_view, whose root ConstraintLayout is exposed
 * twice: as getRoot and as clBg. Inflating passes the new tree to bind. bind takes the root as
 * clBg, then looks up four required children in a fixed order. It returns a binding only when
 * every child is found and otherwise throws a NullPointerException naming the first id that is
 * absent.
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

public final class LayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root itself rather than looking up a
   * child.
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

  private LayoutErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull ImageView ivIcon, @NonNull RegularTextView tvContactUs,
      @NonNull RegularTextView tvOr, @NonNull RegularTextView tvRetry,
      @NonNull RegularTextView tvTip) {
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
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only supplies layout params; when attachToParent
    // is true the parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and its id is reported below.
    int id;
    // id is set before each lookup, so after a break it names the failed child; with ivIcon and
    // tvRetry both missing, ivIcon is reported since it is looked up first.
    missingId: {
      // No lookup is needed for clBg; a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child is checked.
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

      return new LayoutErrorViewBinding((ConstraintLayout) rootView, clBg, ivIcon, tvContactUs,
          tvOr, tvRetry, tvTip);
    }
    // The numeric id is converted to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
