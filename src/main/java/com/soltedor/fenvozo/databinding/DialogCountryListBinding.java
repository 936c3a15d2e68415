/*
 * Inflates the dialog_country_list layout and binds a close image, a ProgressBar, a RecyclerView
 * and a bold title text view under a ConstraintLayout root. Either inflate overload ends in bind.
 * bind resolves the four IDs in sequence and constructs the holder only when all are present.
 * Otherwise it throws a NullPointerException that names the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class DialogCountryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Required like the other views, so the layout must contain a ProgressBar with this ID. Its
   * visibility does not affect the lookup.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvCountryTitle;

  private DialogCountryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvData, @NonNull BoldTextView tvCountryTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loading = loading;
    this.rvData = rvData;
    this.tvCountryTitle = tvCountryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own top view. Attaching happens next, only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryListBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // The checks run ivClose, loading, rvData, tvCountryTitle. For example, if loading is missing,
    // the block exits after finding ivClose, id is R.id.loading, and rvData is never searched.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvCountryTitle;
      BoldTextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all four lookups succeed. A root of another class
      // throws ClassCastException here.
      return new DialogCountryListBinding((ConstraintLayout) rootView, ivClose, loading, rvData,
          tvCountryTitle);
    }
    // getResourceName gives the package:type/entry form of the failed ID, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
