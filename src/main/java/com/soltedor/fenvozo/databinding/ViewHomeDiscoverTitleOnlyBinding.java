/*
 * Wraps the inflated view_home_discover_title_only layout, a ConstraintLayout holding an ImageView
 * and two text views. It is the nested header binding that the discover grid, horizontal and
 * banner bindings in this package build from their floorArea view. bind looks up ivMore, tvMore
 * and tvTitle in that order and throws a NullPointerException naming the first one missing. The
 * inflate overloads inflate the layout and then call bind.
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

public final class ViewHomeDiscoverTitleOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain ImageView, unlike the two text fields, which use the custom text view classes.
   */
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RegularTextView tvMore;

  @NonNull
  public final BoldTextView tvTitle;

  private ViewHomeDiscoverTitleOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull RegularTextView tvMore, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDiscoverTitleOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDiscoverTitleOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; the view is added to parent afterwards
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_discover_title_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDiscoverTitleOnlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMore;
      // Checked first, so when several views are missing the message names ivMore.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvMore;
      RegularTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The declared type is BoldTextView, so a plain TextView under this id throws
      // ClassCastException rather than reaching the missing-id exit.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; an include whose root has another type fails on this
      // cast.
      return new ViewHomeDiscoverTitleOnlyBinding((ConstraintLayout) rootView, ivMore, tvMore,
          tvTitle);
    }
    // Example: with ivMore present but tvMore and tvTitle absent, id is R.id.tvMore here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
