/*
 * Binds the item_task_sign_special layout. It holds the same four child references as
 * ItemTaskSignBinding plus tvDoubleRewards. The inflate overloads build the tree and hand its root
 * to bind. bind finds the five ids in order and throws on the first one that is absent, so an
 * instance exists only when all five were found under a ConstraintLayout root.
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

public final class ItemTaskSignSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant of the root, not the root, since bind locates it by id.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivSignGet;

  @NonNull
  public final RegularTextView tvDay;

  @NonNull
  public final RegularTextView tvDoubleRewards;

  @NonNull
  public final RegularTextView tvValue;

  /**
   * Private; bind supplies all five views only after each lookup succeeded.
   */
  private ItemTaskSignSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivSignGet, @NonNull RegularTextView tvDay,
      @NonNull RegularTextView tvDoubleRewards, @NonNull RegularTextView tvValue) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivSignGet = ivSignGet;
    this.tvDay = tvDay;
    this.tvDoubleRewards = tvDoubleRewards;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSignSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSignSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the item root; attaching inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.item_task_sign_special, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSignSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is clTop, ivSignGet, tvDay, tvDoubleRewards, tvValue. A layout lacking only
      // tvDoubleRewards passes the first three checks, then breaks with id equal to
      // R.id.tvDoubleRewards, and tvValue is never checked.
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

      id = R.id.tvDoubleRewards;
      RegularTextView tvDoubleRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleRewards == null) {
        break missingId;
      }

      id = R.id.tvValue;
      RegularTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root of any other class.
      return new ItemTaskSignSpecialBinding((ConstraintLayout) rootView, clTop, ivSignGet, tvDay,
          tvDoubleRewards, tvValue);
    }
    // Reached only through a break; the message names the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
