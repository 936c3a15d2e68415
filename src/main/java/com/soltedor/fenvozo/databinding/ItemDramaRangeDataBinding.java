/*
 * Inflates the item_drama_range_data layout and keeps typed references to its ConstraintLayout
 * root and four child views. Both inflate overloads end in bind, and bind can also wrap a view
 * inflated elsewhere. bind looks up each child by id and passes the views to the private
 * constructor.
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

public final class ItemDramaRangeDataBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot returns it as the item's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LottieAnimationView lavPlaying;

  @NonNull
  public final BoldTextView tvSeriesNo;

  @NonNull
  public static ItemDramaRangeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaRangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps attaching under this method's control. The parent is passed only so
    // the inflater can give the root matching layout params. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_drama_range_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemDramaRangeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivLock,
      @NonNull LottieAnimationView lavPlaying, @NonNull BoldTextView tvSeriesNo) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivLock = ivLock;
    this.lavPlaying = lavPlaying;
    this.tvSeriesNo = tvSeriesNo;
  }

  @NonNull
  public static ItemDramaRangeDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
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

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemDramaRangeDataBinding((ConstraintLayout) rootView, clBg, ivLock, lavPlaying,
          tvSeriesNo);
    }
    // Only the first missing id in lookup order is reported. For example, a layout lacking both
    // ivLock and tvSeriesNo names ivLock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
