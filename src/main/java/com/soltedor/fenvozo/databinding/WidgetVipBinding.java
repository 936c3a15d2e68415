/*
 * Wraps the widget_vip layout, a ConstraintLayout root holding one RecyclerView, in a typed
 * holder. Both inflate overloads inflate that layout and pass the result to bind, which looks up
 * the RecyclerView by ID. If the RecyclerView is absent, bind throws an exception naming the ID.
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

public final class WidgetVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvSubscription;

  private WidgetVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvSubscription) {
    this.rootView = rootView;
    this.rcvSubscription = rcvSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching happens
    // through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, on break, the exception below can name the ID that
      // was not found.
      id = R.id.rcvSubscription;
      RecyclerView rcvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rcvSubscription == null) {
        break missingId;
      }

      return new WidgetVipBinding((ConstraintLayout) rootView, rcvSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
