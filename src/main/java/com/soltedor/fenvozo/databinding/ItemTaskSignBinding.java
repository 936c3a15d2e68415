/*
 * Binds the item_task_sign layout by resolving four child ids, clTop, ivSignGet, tvDay and
 * tvValue, beneath a ConstraintLayout root. The inflate overloads create the tree and pass its
 * root to bind, and bind builds the instance through the private constructor. If a lookup fails,
 * bind throws, so a returned binding always has every field set.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemTaskSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below the root, so this is a different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivSignGet;

  @NonNull
  public final RegularTextView tvDay;

  @NonNull
  public final RegularTextView tvValue;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemTaskSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivSignGet, @NonNull RegularTextView tvDay,
      @NonNull RegularTextView tvValue) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivSignGet = ivSignGet;
    this.tvDay = tvDay;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that the returned root is the item itself; the parent affects only
    // layout params.
    View root = inflater.inflate(R.layout.item_task_sign, parent, false);
    // A null parent with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order clTop, ivSignGet, tvDay, tvValue. If only tvDay is absent, id is
      // R.id.tvDay at the break and tvValue is never looked up.
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivSignGet;
      ImageView ivSignGet = ViewBindings.findChildViewById(rootView, id);
      if (ivSignGet == null) {
        break missingId;
      }

      id = R.id.tvDay;
      RegularTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvValue;
      RegularTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTaskSignBinding((ConstraintLayout) rootView, clTop, ivSignGet, tvDay, tvValue);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
