/*
 * Wraps the view_player_no_wifi layout, holding typed references to its ConstraintLayout root, an
 * ImageView, a BoldTextView, a RegularTextView and a plain View. Callers inflate through one of
 * the inflate overloads or pass an existing tree to bind; either way, bind checks ivWifi,
 * tvContinuePlay, tvWifi and vBtPadding in that order. All four must be present, or a
 * NullPointerException names the first one that is not.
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

public final class ViewPlayerNoWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final BoldTextView tvContinuePlay;

  @NonNull
  public final RegularTextView tvWifi;

  @NonNull
  public final View vBtPadding;

  private ViewPlayerNoWifiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWifi,
      @NonNull BoldTextView tvContinuePlay, @NonNull RegularTextView tvWifi,
      @NonNull View vBtPadding) {
    this.rootView = rootView;
    this.ivWifi = ivWifi;
    this.tvContinuePlay = tvContinuePlay;
    this.tvWifi = tvWifi;
    this.vBtPadding = vBtPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerNoWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerNoWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the addView below then attaches it and
    // needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.view_player_no_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerNoWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being checked, which is what
      // the error message after the block reports.
      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.tvContinuePlay;
      BoldTextView tvContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePlay == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      RegularTextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.vBtPadding;
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      // The fields are final, so this instance stays tied to this view tree; a re-inflated layout
      // needs another call to bind.
      return new ViewPlayerNoWifiBinding((ConstraintLayout) rootView, ivWifi, tvContinuePlay,
          tvWifi, vBtPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
