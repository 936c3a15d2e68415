/*
 * Binds view_task_toast, a RelativeLayout root holding an icon, a coin value text and a message
 * text. Both inflate overloads feed the inflated root to bind. bind finds the three views by id in
 * the order ivIcon, tvCoinValue, tvMessage and builds the binding only if all three are present;
 * otherwise the exception names the first missing id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewTaskToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RegularTextView tvCoinValue;

  @NonNull
  public final RegularTextView tvMessage;

  private ViewTaskToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RegularTextView tvCoinValue, @NonNull RegularTextView tvMessage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCoinValue = tvCoinValue;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; the parent only shapes layout params, and
    // attachment is done by addView below.
    View root = inflater.inflate(R.layout.view_task_toast, parent, false);
    // With attachToParent set to true, parent cannot be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskToastBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. For example, with ivIcon present and tvCoinValue
    // absent, id is R.id.tvCoinValue at the break, tvMessage is never searched, and the message
    // names tvCoinValue.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      RegularTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      RegularTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Every view argument is non-null by this point; the root cast throws ClassCastException if
      // the root element is not a RelativeLayout.
      return new ViewTaskToastBinding((RelativeLayout) rootView, ivIcon, tvCoinValue, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
