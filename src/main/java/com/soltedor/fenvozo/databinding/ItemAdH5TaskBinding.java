/*
 * Binds the ad H5 task item, whose root ConstraintLayout doubles as clGroup, to its name and
 * position text views. inflate hands the new root to bind, which checks tvName and then tvPos and
 * throws with the first missing id's name.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemAdH5TaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final BoldTextView tvPos;

  private ItemAdH5TaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull RegularTextView tvName,
      @NonNull BoldTextView tvPos) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.tvName = tvName;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdH5TaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdH5TaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item root; when attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_ad_h5_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdH5TaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clGroup is the root itself cast to ConstraintLayout, not a child lookup, so clGroup and
      // getRoot return the same object; a root of another type throws ClassCastException before
      // either lookup.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      // Order matters only for the error: if both texts are missing, id holds R.id.tvName when the
      // block is left, so only tvName is reported.
      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPos;
      BoldTextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      return new ItemAdH5TaskBinding((ConstraintLayout) rootView, clGroup, tvName, tvPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
