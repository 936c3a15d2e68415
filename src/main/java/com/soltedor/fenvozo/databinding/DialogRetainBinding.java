/*
 * Binds the dialog_retain layout, whose root is a RelativeLayout, to nine typed child references,
 * among them two image views, a RecyclerView and a ConstraintLayout. The inflate overloads inflate
 * the resource and delegate to bind, which looks each child up by id in declaration order. A
 * holder is built only when all nine are found. Otherwise the first missing id is turned into a
 * resource name and thrown inside a NullPointerException.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogRetainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clWatchNow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlayIcon;

  /**
   * Found by its own id lookup beneath the root and stored apart from rootView, even though both
   * are RelativeLayout instances.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final RegularTextView tvCurDesc;

  @NonNull
  public final BoldTextView tvCurTitle;

  @NonNull
  public final BoldTextView tvDialogTitle;

  @NonNull
  public final BoldTextView tvWatchNow;

  private DialogRetainBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clWatchNow, @NonNull ImageView ivClose,
      @NonNull ImageView ivPlayIcon, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvPromo, @NonNull RegularTextView tvCurDesc,
      @NonNull BoldTextView tvCurTitle, @NonNull BoldTextView tvDialogTitle,
      @NonNull BoldTextView tvWatchNow) {
    this.rootView = rootView;
    this.clWatchNow = clWatchNow;
    this.ivClose = ivClose;
    this.ivPlayIcon = ivPlayIcon;
    this.rlParent = rlParent;
    this.rvPromo = rvPromo;
    this.tvCurDesc = tvCurDesc;
    this.tvCurTitle = tvCurTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvWatchNow = tvWatchNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the view is neither attached
    // nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the inflater only uses parent for
    // layout params. The flag then triggers addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that, after a break, id identifies the view that
    // was not found.
    missingId: {
      id = R.id.clWatchNow;
      ConstraintLayout clWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (clWatchNow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rvPromo;
      // The lookup's generic return type is inferred from the variable. A view with this id that
      // is not a RecyclerView therefore raises ClassCastException here rather than the
      // missing-view error.
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.tvCurDesc;
      RegularTextView tvCurDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDesc == null) {
        break missingId;
      }

      id = R.id.tvCurTitle;
      BoldTextView tvCurTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      BoldTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchNow;
      BoldTextView tvWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNow == null) {
        break missingId;
      }

      return new DialogRetainBinding((RelativeLayout) rootView, clWatchNow, ivClose, ivPlayIcon,
          rlParent, rvPromo, tvCurDesc, tvCurTitle, tvDialogTitle, tvWatchNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
