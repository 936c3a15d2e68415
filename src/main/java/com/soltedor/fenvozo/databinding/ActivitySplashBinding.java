/*
 * Binds the activity_splash layout, whose ConstraintLayout root holds a ViewStub, errorVs, and an
 * image view, ivSplashLogo. bind requires both children and otherwise throws with the resource
 * name of the missing id. The inflate overloads only build the tree and delegate to bind.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub itself. Once a ViewStub is inflated, it removes itself from the hierarchy,
   * so this reference then points at a detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub errorVs;

  @NonNull
  public final AppCompatImageView ivSplashLogo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub errorVs,
      @NonNull AppCompatImageView ivSplashLogo) {
    this.rootView = rootView;
    this.errorVs = errorVs;
    this.ivSplashLogo = ivSplashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind can cast it; the view is attached
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorVs;
      ViewStub errorVs = ViewBindings.findChildViewById(rootView, id);
      if (errorVs == null) {
        break missingId;
      }

      id = R.id.ivSplashLogo;
      AppCompatImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, errorVs, ivSplashLogo);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
