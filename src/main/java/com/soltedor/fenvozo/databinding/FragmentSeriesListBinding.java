/*
 * Binds the fragment_series_list layout, whose root is a MultiStateView and which has no named
 * child views, so the binding only exposes that root. inflate inflates the layout and hands the
 * result to bind, which checks for null and casts.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;
import com.kennyc.view.MultiStateView;

public final class FragmentSeriesListBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  private FragmentSeriesListBinding(@NonNull MultiStateView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesListBinding bind(@NonNull View rootView) {
    // bind does no child lookups here, so this check and the cast below are its only validation of
    // the argument; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MultiStateView throws ClassCastException here.
    return new FragmentSeriesListBinding((MultiStateView) rootView);
  }
}
