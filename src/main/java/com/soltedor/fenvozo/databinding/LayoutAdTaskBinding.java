/*
 * Holds typed references to the root of layout_ad_task and four of its children: two ImageViews
 * and two RegularTextViews. Both inflate overloads inflate the layout and pass the result to bind.
 * bind resolves the children by id in a fixed order and either returns a complete holder or
 * throws. Nothing here changes after construction; the class only exposes views for other code to
 * configure.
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

public final class LayoutAdTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root cast to ConstraintLayout, so it is the same instance that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMultipleBonus;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvWatch;

  private LayoutAdTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivClose,
      @NonNull ImageView ivMultipleBonus, @NonNull RegularTextView tvContent,
      @NonNull RegularTextView tvWatch) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivClose = ivClose;
    this.ivMultipleBonus = ivMultipleBonus;
    this.tvContent = tvContent;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view gets no layout params from a parent and stays detached;
    // adding getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdTaskBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root of another type throws ClassCastException before any
    // id is checked.
    ConstraintLayout clParent = (ConstraintLayout) rootView;

    int id;
    // Lookups run in the order ivClose, ivMultipleBonus, tvContent, tvWatch. The first null breaks
    // out with id still set to that view, so only one missing view is reported even when several
    // are absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMultipleBonus;
      ImageView ivMultipleBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivMultipleBonus == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      RegularTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      return new LayoutAdTaskBinding((ConstraintLayout) rootView, clParent, ivClose,
          ivMultipleBonus, tvContent, tvWatch);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception names
    // the expected child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
