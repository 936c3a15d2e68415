/*
 * Binds view_sign_navigate_animate, a ConstraintLayout root holding one Lottie animation view
 * exposed as lavSignTask. Inflating goes through the inflate overloads into bind, which finds that
 * view by id and throws, naming the id, when it cannot be found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;

public final class ViewSignNavigateAnimateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavSignTask;

  private ViewSignNavigateAnimateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavSignTask) {
    this.rootView = rootView;
    this.lavSignTask = lavSignTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignNavigateAnimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignNavigateAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and addView below attaches it on
    // request, so the binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.view_sign_navigate_animate, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignNavigateAnimateBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup happens, so a break always means lavSignTask was absent and the message
    // names R.id.lavSignTask.
    missingId: {
      id = R.id.lavSignTask;
      LottieAnimationView lavSignTask = ViewBindings.findChildViewById(rootView, id);
      if (lavSignTask == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and throws ClassCastException if the layout's root
      // element is another type.
      return new ViewSignNavigateAnimateBinding((ConstraintLayout) rootView, lavSignTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
