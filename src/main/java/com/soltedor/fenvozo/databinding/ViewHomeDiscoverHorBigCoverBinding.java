/*
 * Wraps the inflated view_home_discover_hor_big_cover layout: a nested title-only header, a
 * HorizontalRecyclerView, and the root ConstraintLayout exposed a second time as clGroup. The
 * inflate overloads inflate and then call bind. bind casts the root once for clGroup before any
 * lookup, then resolves the header and the list in that order. A missing id raises a
 * NullPointerException naming the first id not found.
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
import com.soltedor.fenvozo.widget.HorizontalRecyclerView;

public final class ViewHomeDiscoverHorBigCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so clGroup and getRoot() return one view and changes through
   * either affect both.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ViewHomeDiscoverTitleOnlyBinding floorArea;

  @NonNull
  public final HorizontalRecyclerView rvData;

  private ViewHomeDiscoverHorBigCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull ViewHomeDiscoverTitleOnlyBinding floorArea,
      @NonNull HorizontalRecyclerView rvData) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.floorArea = floorArea;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDiscoverHorBigCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDiscoverHorBigCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself is returned, then adds it to parent only
    // on request; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_discover_hor_big_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDiscoverHorBigCoverBinding bind(@NonNull View rootView) {
    // The root view itself is the clGroup layout.
    ConstraintLayout clGroup = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.floorArea;
      View floorArea = ViewBindings.findChildViewById(rootView, id);
      if (floorArea == null) {
        break missingId;
      }
      ViewHomeDiscoverTitleOnlyBinding binding_floorArea = ViewHomeDiscoverTitleOnlyBinding.bind(floorArea);

      id = R.id.rvData;
      // The result is assigned to HorizontalRecyclerView, so a view with this id of another type
      // fails with ClassCastException instead of the missing-id path.
      HorizontalRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // rootView and clGroup are given the same reference here.
      return new ViewHomeDiscoverHorBigCoverBinding((ConstraintLayout) rootView, clGroup,
          binding_floorArea, rvData);
    }
    // Example: with the header present but rvData absent, id is R.id.rvData and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
