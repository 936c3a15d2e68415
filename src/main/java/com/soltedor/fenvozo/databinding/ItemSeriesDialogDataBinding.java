/*
 * Binds the item_series_dialog_data layout to four typed children and its root. Each inflate
 * overload ends in bind. bind looks up clBg, ivLock, lavPlaying and tvSeriesNo in that order and
 * stops at the first one that is absent. Only a complete set produces an instance, so every public
 * field is non-null once it exists.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ItemSeriesDialogDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, unlike clParent in other bindings, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LottieAnimationView lavPlaying;

  /**
   * A BoldTextView here, so a view of another class with this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final BoldTextView tvSeriesNo;

  private ItemSeriesDialogDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivLock,
      @NonNull LottieAnimationView lavPlaying, @NonNull BoldTextView tvSeriesNo) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivLock = ivLock;
    this.lavPlaying = lavPlaying;
    this.tvSeriesNo = tvSeriesNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesDialogDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesDialogDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the value given to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_series_dialog_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesDialogDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Each lookup sets id before testing, so leaving the block early keeps the id of the child
    // that was not found.
    missingId: {
      id = R.id.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.lavPlaying;
      LottieAnimationView lavPlaying = ViewBindings.findChildViewById(rootView, id);
      if (lavPlaying == null) {
        break missingId;
      }

      id = R.id.tvSeriesNo;
      BoldTextView tvSeriesNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesNo == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemSeriesDialogDataBinding((ConstraintLayout) rootView, clBg, ivLock, lavPlaying,
          tvSeriesNo);
    }
    // For example, when clBg and ivLock exist but lavPlaying does not, id still holds
    // R.id.lavPlaying and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
