/*
 * Gives typed access to R.layout.activity_main_splash: a ConstraintLayout root with one required
 * image child. inflate builds the tree and bind finds the image before constructing the binding.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class ActivityMainSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSplashLogo;

  private ActivityMainSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSplashLogo) {
    this.rootView = rootView;
    this.ivSplashLogo = ivSplashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach, so the layout's root is what reaches bind. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityMainSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSplashBinding bind(@NonNull View rootView) {
    int id;
    // If ivSplashLogo is absent, the block exits with id still holding its id, which the message
    // below turns into a name.
    missingId: {
      id = R.id.ivSplashLogo;
      AppCompatImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing image is reported first even
      // when the root's type is also wrong.
      return new ActivityMainSplashBinding((ConstraintLayout) rootView, ivSplashLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
