/*
 * Binds the home shell layout, whose ConstraintLayout root holds a single required ViewStub.
 * inflate builds R.layout.fragment_home and passes the root to bind, which returns the binding or
 * throws naming the stub's id when it is absent. The stub is held uninflated, so whatever it later
 * shows is decided by the code that inflates it.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub homeData;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub homeData) {
    this.rootView = rootView;
    this.homeData = homeData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true with a null parent, the
    // addView call below throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bind has to run while the stub is still in the tree, because ViewStub.inflate replaces the
      // stub in its parent and a later lookup of this id may find nothing.
      id = R.id.homeData;
      ViewStub homeData = ViewBindings.findChildViewById(rootView, id);
      if (homeData == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout. Any other root throws ClassCastException
      // here, but only after the stub check has passed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
