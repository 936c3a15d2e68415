/*
 * Wraps the layout widget_recharge_special: a ConstraintLayout root holding one required
 * RecyclerView, rcvRechargeSpecial. inflate creates the tree and hands it to bind. bind either
 * returns a binding with that view set or throws NullPointerException naming its id.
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

public final class WidgetRechargeSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView rcvRechargeSpecial;

  private WidgetRechargeSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvRechargeSpecial) {
    this.rootView = rootView;
    this.rcvRechargeSpecial = rcvRechargeSpecial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRechargeSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRechargeSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done next only when requested, and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.widget_recharge_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRechargeSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before searching so that, on failure, the exception message can name
      // R.id.rcvRechargeSpecial.
      id = R.id.rcvRechargeSpecial;
      RecyclerView rcvRechargeSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rcvRechargeSpecial == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found; the root is cast here, so a wrong root type
      // throws ClassCastException.
      return new WidgetRechargeSpecialBinding((ConstraintLayout) rootView, rcvRechargeSpecial);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
