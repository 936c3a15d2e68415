/*
 * Binds a continue-watching item layout with a ConstraintLayout root to five required children: a
 * progress bar, a cover image and three bold labels for the name and the series numbers. inflate
 * builds the tree and defers to bind. bind resolves the children in a fixed order and either
 * returns a fully populated holder or throws on the first id it cannot find. Callers can also call
 * bind directly on a view they have already inflated from this layout.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ItemHomeHorWatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvCurSeriesNo;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final BoldTextView tvTotalSeriesCount;

  private ItemHomeHorWatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView rivCover,
      @NonNull BoldTextView tvCurSeriesNo, @NonNull BoldTextView tvName,
      @NonNull BoldTextView tvTotalSeriesCount) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rivCover = rivCover;
    this.tvCurSeriesNo = tvCurSeriesNo;
    this.tvName = tvName;
    this.tvTotalSeriesCount = tvTotalSeriesCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHorWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHorWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its LayoutParams from parent but is not attached by the inflater. The
    // explicit addView attaches it only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_home_hor_watching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHorWatchingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks here with id holding the failing id, which skips the return and
    // reaches the throw. The order is progressBar, riv_cover, tv_cur_series_no, tv_name,
    // tv_total_series_count. So if the cover and the last label are both missing, the message
    // names riv_cover.
    missingId: {
      id = R.id.progressBar;
      // This id is written in camelCase, unlike the others, and the lookup uses it exactly as
      // declared in the resources.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_cur_series_no;
      BoldTextView tvCurSeriesNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurSeriesNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_series_count;
      BoldTextView tvTotalSeriesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSeriesCount == null) {
        break missingId;
      }

      // Every child was found by this point, so the holder never carries a null field; the root
      // cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ItemHomeHorWatchingBinding((ConstraintLayout) rootView, progressBar, rivCover,
          tvCurSeriesNo, tvName, tvTotalSeriesCount);
    }
    // The resource name gives the message a readable id rather than an integer; the
    // NullPointerException signals that a non-null field could not be filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
