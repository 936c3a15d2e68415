/*
 * Binds the drama range layout, exposing its single RecyclerView alongside the ConstraintLayout
 * root. inflate loads the layout and calls bind. bind requires rcvRangeData and throws
 * NullPointerException naming that ID when it is absent.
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

public final class FragmentDramaRangeDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvRangeData;

  private FragmentDramaRangeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvRangeData) {
    this.rootView = rootView;
    this.rcvRangeData = rcvRangeData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaRangeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaRangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. When attachToParent is
    // true, the root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_drama_range_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaRangeDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcvRangeData;
      RecyclerView rcvRangeData = ViewBindings.findChildViewById(rootView, id);
      if (rcvRangeData == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root of the wrong type fails only once
      // rcvRangeData has been found.
      return new FragmentDramaRangeDataBinding((ConstraintLayout) rootView, rcvRangeData);
    }
    // id can hold only R.id.rcvRangeData here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
