/*
 * Holds typed references to a layout_active_icon view tree: its ConstraintLayout root and the two
 * AppCompatImageView children ivActiveClose and ivActiveIcon. Callers either inflate the layout
 * through one of the inflate overloads, which end in bind, or pass an already inflated root
 * straight to bind. bind finds each child by id and builds the holder only when all of them are
 * present. The fields are final, so a holder stays tied to the one tree it was bound to.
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

public final class LayoutActiveIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both, so clActive
   * and getRoot() never differ.
   */
  @NonNull
  public final ConstraintLayout clActive;

  @NonNull
  public final AppCompatImageView ivActiveClose;

  @NonNull
  public final AppCompatImageView ivActiveIcon;

  private LayoutActiveIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActive, @NonNull AppCompatImageView ivActiveClose,
      @NonNull AppCompatImageView ivActiveIcon) {
    this.rootView = rootView;
    this.clActive = clActive;
    this.ivActiveClose = ivActiveClose;
    this.ivActiveIcon = ivActiveIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // and the add happens below only on request. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_active_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveIconBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-view exception.
    ConstraintLayout clActive = (ConstraintLayout) rootView;

    int id;
    // Each step writes id before its lookup, so after a break id names the first missing view. For
    // example, if ivActiveClose is found and ivActiveIcon is not, the message ends with the
    // resource name of ivActiveIcon.
    missingId: {
      id = R.id.ivActiveClose;
      AppCompatImageView ivActiveClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveClose == null) {
        break missingId;
      }

      id = R.id.ivActiveIcon;
      AppCompatImageView ivActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveIcon == null) {
        break missingId;
      }

      return new LayoutActiveIconBinding((ConstraintLayout) rootView, clActive, ivActiveClose,
          ivActiveIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
