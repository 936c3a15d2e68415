/*
 * Holds typed references to the two required children of the activity_offer_wall layout, a plain
 * View and a ConstraintLayout, under a ConstraintLayout root. The inflate overloads build the tree
 * and hand it to bind, which checks both children in order and throws naming the first one
 * missing.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class ActivityOfferWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vTop;

  @NonNull
  public final ConstraintLayout webViewGroup;

  private ActivityOfferWallBinding(@NonNull ConstraintLayout rootView, @NonNull View vTop,
      @NonNull ConstraintLayout webViewGroup) {
    this.rootView = rootView;
    this.vTop = vTop;
    this.webViewGroup = webViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; attachment happens below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_offer_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break follows an assignment to id, so the id read after the block is the lookup that
    // failed: if vTop is present but webViewGroup is not, the message names webViewGroup.
    missingId: {
      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.webViewGroup;
      ConstraintLayout webViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (webViewGroup == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout or this cast throws.
      return new ActivityOfferWallBinding((ConstraintLayout) rootView, vTop, webViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
