/*
 * Wraps the inflated view_home_discover_hot_banner layout, a ConstraintLayout with a nested
 * title-only header, a HorizontalRecyclerView, a bold name text and two regular tag texts. The
 * inflate overloads inflate the layout and then call bind. bind resolves five ids in a fixed
 * order: floorArea, rvData, tvName, tvTag1, tvTag2. The header is bound through
 * ViewHomeDiscoverTitleOnlyBinding as soon as it is found. The first id that fails to resolve is
 * reported in a NullPointerException.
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
import com.soltedor.fenvozo.widget.HorizontalRecyclerView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewHomeDiscoverHotBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the header; its children have already been resolved by the time this object
   * exists.
   */
  @NonNull
  public final ViewHomeDiscoverTitleOnlyBinding floorArea;

  @NonNull
  public final HorizontalRecyclerView rvData;

  @NonNull
  public final BoldTextView tvName;

  /**
   * tvTag1 and tvTag2 are separate required views; each must exist for bind to succeed.
   */
  @NonNull
  public final RegularTextView tvTag1;

  @NonNull
  public final RegularTextView tvTag2;

  private ViewHomeDiscoverHotBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHomeDiscoverTitleOnlyBinding floorArea,
      @NonNull HorizontalRecyclerView rvData, @NonNull BoldTextView tvName,
      @NonNull RegularTextView tvTag1, @NonNull RegularTextView tvTag2) {
    this.rootView = rootView;
    this.floorArea = floorArea;
    this.rvData = rvData;
    this.tvName = tvName;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDiscoverHotBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDiscoverHotBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then attaches only when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_discover_hot_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDiscoverHotBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.floorArea;
      View floorArea = ViewBindings.findChildViewById(rootView, id);
      if (floorArea == null) {
        break missingId;
      }
      // Bound right after lookup, so a header missing its own children throws before rvData or the
      // text views are searched.
      ViewHomeDiscoverTitleOnlyBinding binding_floorArea = ViewHomeDiscoverTitleOnlyBinding.bind(floorArea);

      id = R.id.rvData;
      HorizontalRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvName;
      // Each lookup casts to the field's declared type, so a view of another class under the id
      // throws ClassCastException instead of reaching the missing-id exit.
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      RegularTextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      // Example: if tvTag1 and tvTag2 are both missing, the block exits at tvTag1, so this lookup
      // never runs and only tvTag1 is reported.
      id = R.id.tvTag2;
      RegularTextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ViewHomeDiscoverHotBannerBinding((ConstraintLayout) rootView, binding_floorArea,
          rvData, tvName, tvTag1, tvTag2);
    }
    // id is the last value assigned before the break, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
