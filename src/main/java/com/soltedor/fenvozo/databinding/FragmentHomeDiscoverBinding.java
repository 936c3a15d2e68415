/*
 * Binds the discover shell layout, a ConstraintLayout root with one required ViewStub. inflate
 * builds R.layout.fragment_home_discover and bind returns the binding or throws naming the missing
 * stub id. It follows the same steps as the home and ranking shells and differs only in layout and
 * stub id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class FragmentHomeDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub discoverData;

  private FragmentHomeDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub discoverData) {
    this.rootView = rootView;
    this.discoverData = discoverData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. Asking to attach with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_home_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The stub is only found before it has been inflated, since inflating removes the stub from
      // its parent.
      id = R.id.discoverData;
      ViewStub discoverData = ViewBindings.findChildViewById(rootView, id);
      if (discoverData == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes the stub check and then fails here with
      // ClassCastException.
      return new FragmentHomeDiscoverBinding((ConstraintLayout) rootView, discoverData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
