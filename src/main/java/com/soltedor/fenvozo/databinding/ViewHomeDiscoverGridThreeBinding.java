/*
 * Wraps the inflated view_home_discover_grid_three layout and exposes its parts as typed fields: a
 * nested title-only header binding and a RecyclerView. Both inflate overloads call LayoutInflater
 * and then bind, so every instance is built by bind. bind looks up the header and the list by id
 * and hands the header to ViewHomeDiscoverTitleOnlyBinding.bind. If an id is absent, it throws a
 * NullPointerException that names the first missing id.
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

public final class ViewHomeDiscoverGridThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the header rather than a raw view, so its ivMore, tvMore and tvTitle are
   * reached through this field without another lookup.
   */
  @NonNull
  public final ViewHomeDiscoverTitleOnlyBinding floorArea;

  @NonNull
  public final RecyclerView rvData;

  private ViewHomeDiscoverGridThreeBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewHomeDiscoverGridThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDiscoverGridThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout root comes back instead of the parent; a
    // given parent only supplies layout params. The view is then added by hand, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_discover_grid_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDiscoverGridThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.floorArea;
      View floorArea = ViewBindings.findChildViewById(rootView, id);
      if (floorArea == null) {
        break missingId;
      }
      // The header is bound before rvData is looked up, so a header missing one of its own views
      // throws from the nested bind even when rvData exists.
      ViewHomeDiscoverTitleOnlyBinding binding_floorArea = ViewHomeDiscoverTitleOnlyBinding.bind(floorArea);

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewHomeDiscoverGridThreeBinding((ConstraintLayout) rootView, binding_floorArea,
          rvData);
    }
    // Example: if floorArea is found but rvData is not, id still holds R.id.rvData here, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
