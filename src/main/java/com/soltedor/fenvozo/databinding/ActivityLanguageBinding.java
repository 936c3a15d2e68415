/*
 * Binds the language screen layout. inflate builds R.layout.activity_language and passes its root
 * to bind, which finds the included top bar and the rcvCountry list by id. The top bar is wrapped
 * in its own IncludeTopBarBinding rather than exposed as a plain view, so its inner views are
 * reached through that object. A missing view makes bind throw before any instance exists.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final RecyclerView rcvCountry;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTopBarBinding includeTopBar, @NonNull RecyclerView rcvCountry) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.rcvCountry = rcvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent, which bind needs.
    // addView then attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.includeTopBar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included root is found, so it runs even if the
      // rcvCountry lookup that follows fails.
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.rcvCountry;
      RecyclerView rcvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rcvCountry == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((ConstraintLayout) rootView, binding_includeTopBar,
          rcvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
