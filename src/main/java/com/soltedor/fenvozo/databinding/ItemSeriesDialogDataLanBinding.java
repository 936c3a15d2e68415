/*
 * Binds the item_series_dialog_data_lan layout, which has the same four child ids as the
 * item_series_dialog_data binding. Here tvSeriesNo is typed as RegularTextView. Inflation always
 * passes the root to bind. bind resolves clBg, ivLock, lavPlaying and tvSeriesNo in that order and
 * throws on the first missing one. An instance exists only with every field set.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemSeriesDialogDataLanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LottieAnimationView lavPlaying;

  /**
   * RegularTextView rather than BoldTextView, so this binding only accepts a layout whose
   * tvSeriesNo view is a RegularTextView; any other class fails the assignment in bind.
   */
  @NonNull
  public final RegularTextView tvSeriesNo;

  private ItemSeriesDialogDataLanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivLock,
      @NonNull LottieAnimationView lavPlaying, @NonNull RegularTextView tvSeriesNo) {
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
  public static ItemSeriesDialogDataLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesDialogDataLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is kept false so that bind works on the inflated root; the addView below
    // does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_series_dialog_data_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesDialogDataLanBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // A break leaves id at the value last assigned, which is the child whose lookup returned null.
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
      RegularTextView tvSeriesNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesNo == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root of the layout is not a ConstraintLayout, even
      // though all four children were found.
      return new ItemSeriesDialogDataLanBinding((ConstraintLayout) rootView, clBg, ivLock,
          lavPlaying, tvSeriesNo);
    }
    // Reports the first absent id by its resource name; later ids in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
