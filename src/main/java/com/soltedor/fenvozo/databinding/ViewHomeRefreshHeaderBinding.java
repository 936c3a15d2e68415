/*
 * Wraps the inflated view_home_refresh_header layout, whose root is itself a RegularTextView with
 * no child views to look up. The inflate overloads inflate and then call bind, which checks for
 * null and casts the root.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewHomeRefreshHeaderBinding implements ViewBinding {
  /**
   * The root is the whole layout, so getRoot() returns the text view directly.
   */
  @NonNull
  private final RegularTextView rootView;

  private ViewHomeRefreshHeaderBinding(@NonNull RegularTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the text view itself; attachToParent true then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_home_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRefreshHeaderBinding bind(@NonNull View rootView) {
    // The only failure path here is a null root: there are no ids to look up, so no missing-id
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RegularTextView throws ClassCastException.
    return new ViewHomeRefreshHeaderBinding((RegularTextView) rootView);
  }
}
