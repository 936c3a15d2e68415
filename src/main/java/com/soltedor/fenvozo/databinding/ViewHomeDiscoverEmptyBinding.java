/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, with no children looked up.
 * Both inflate overloads hand the inflated view to bind, which rejects null and casts it.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;

public final class ViewHomeDiscoverEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the root, which getRoot() returns typed as ConstraintLayout.
   */
  private ViewHomeDiscoverEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDiscoverEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, and its root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDiscoverEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.view_home_discover_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDiscoverEmptyBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is the only guard against a binding holding a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHomeDiscoverEmptyBinding((ConstraintLayout) rootView);
  }
}
