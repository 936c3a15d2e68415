/*
 * Wraps the inflated view_home_discover_grid_two layout, a ConstraintLayout holding a nested
 * title-only header and a RecyclerView. Each inflate overload ends in bind, which finds the header
 * and then the list by id. The header's views are resolved through
 * ViewHomeDiscoverTitleOnlyBinding.bind. A missing id ends in a NullPointerException that names
 * the first id not found.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class ViewHomeDiscoverGridTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the header, built during bind, so its child views are already resolved when
   * this object exists.
   */
  @NonNull
  public final ViewHomeDiscoverTitleOnlyBinding floorArea;

  @NonNull
  public final RecyclerView rvData;

  private ViewHomeDiscoverGridTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHomeDiscoverTitleOnlyBinding floorArea, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.floorArea = floorArea;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDiscoverGridTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes get no parent to build layout params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDiscoverGridTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and adding happens afterwards, so the method can return the
    // layout root; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_home_discover_grid_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDiscoverGridTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.floorArea;
      View floorArea = ViewBindings.findChildViewById(rootView, id);
      if (floorArea == null) {
        break missingId;
      }
      // Runs before the rvData lookup, so a failure inside the header's bind surfaces first and
      // names the header's missing child.
      ViewHomeDiscoverTitleOnlyBinding binding_floorArea = ViewHomeDiscoverTitleOnlyBinding.bind(floorArea);

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ViewHomeDiscoverGridTwoBinding((ConstraintLayout) rootView, binding_floorArea,
          rvData);
    }
    // id holds whichever lookup failed last, e.g. R.id.floorArea when the header is absent, since
    // the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
