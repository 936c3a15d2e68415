/*
 * Wraps a loading layout whose root is a ConstraintLayout with no child views held, so the binding
 * carries only the root. Both inflate overloads end in bind, and a view that is already inflated
 * can be passed straight to bind.
 */
package com.soltedor.fenvozo.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;

@SuppressLint("NonConstantResourceId")
public final class LayoutLoadingBlackViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutLoadingBlackViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBlackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view is built detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBlackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a given parent only supplies layout params; attaching happens
    // below, so passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_loading_black_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBlackViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked, so a root of any other type throws ClassCastException.
    return new LayoutLoadingBlackViewBinding((ConstraintLayout) rootView);
  }
}
