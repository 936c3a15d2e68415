/*
 * Builds typed access to the views of the activity_author_home layout. Both inflate overloads
 * create the view tree and pass its root to bind, which looks up each required child by id, and
 * the private constructor stores the results in final fields. A binding therefore exists only once
 * every child has been found; if one is absent, construction fails with a NullPointerException
 * that names it.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ugc.widget.BottomNavigationView;

public final class ActivityAuthorHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to ConstraintLayout, so a layout
   * with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationView tabView;

  @NonNull
  public final View vTop;

  @NonNull
  public static ActivityAuthorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. With true, LayoutInflater returns the parent
    // rather than the layout's own root, and bind needs that root; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_author_home, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing
    // child's id for the message below.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabView;
      BottomNavigationView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new ActivityAuthorHomeBinding((ConstraintLayout) rootView, fragmentContainer, tabView,
          vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityAuthorHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull BottomNavigationView tabView,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tabView = tabView;
    this.vTop = vTop;
  }
}
