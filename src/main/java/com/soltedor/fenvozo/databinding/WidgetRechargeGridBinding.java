/*
 * Wraps the layout widget_recharge_grid: a ConstraintLayout root holding one required
 * RecyclerView, rcvRecharge. inflate builds the tree and passes it to bind. bind throws
 * NullPointerException naming R.id.rcvRecharge if that view is absent.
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

public final class WidgetRechargeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvRecharge;

  private WidgetRechargeGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvRecharge) {
    this.rootView = rootView;
    this.rcvRecharge = rcvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRechargeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRechargeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies LayoutParams; a null parent with attachToParent
    // true throws at addView below.
    View root = inflater.inflate(R.layout.widget_recharge_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRechargeGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the error path can name this id if it is missing.
      id = R.id.rcvRecharge;
      RecyclerView rcvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecharge == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new WidgetRechargeGridBinding((ConstraintLayout) rootView, rcvRecharge);
    }
    // Reached only through the break, with id still R.id.rcvRecharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
