/*
 * Wraps the book unlock layout: a lock icon, a price label, an unlock label, a balance row with
 * coin and bonus values, and a divider, all inside a content container. Both inflate overloads
 * funnel into bind, which resolves each child by id and throws on the first missing one. The root
 * is stored both as the private rootView and as the public clParent, so they are the same
 * ConstraintLayout.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewBookUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Refers to the root itself, assigned by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final RegularTextView tvBalance;

  @NonNull
  public final RegularTextView tvBalanceBonusValue;

  @NonNull
  public final RegularTextView tvBalanceCoinValue;

  @NonNull
  public final RegularTextView tvPrice;

  @NonNull
  public final RegularTextView tvUnlock;

  @NonNull
  public final View viewMiddleLine;

  private ViewBookUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clParent,
      @NonNull ImageView ivLock, @NonNull LinearLayout llBalance, @NonNull RegularTextView tvBalance,
      @NonNull RegularTextView tvBalanceBonusValue, @NonNull RegularTextView tvBalanceCoinValue,
      @NonNull RegularTextView tvPrice, @NonNull RegularTextView tvUnlock,
      @NonNull View viewMiddleLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clParent = clParent;
    this.ivLock = ivLock;
    this.llBalance = llBalance;
    this.tvBalance = tvBalance;
    this.tvBalanceBonusValue = tvBalanceBonusValue;
    this.tvBalanceCoinValue = tvBalanceCoinValue;
    this.tvPrice = tvPrice;
    this.tvUnlock = tvUnlock;
    this.viewMiddleLine = viewMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached instance; without a parent, layout attributes on the root element get
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView so that the binding can be built from the returned
    // root in both cases. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_book_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookUnlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every lookup that returns null leaves this block at once. As a result, only the first
    // missing view is named and the constructor is never reached with a null field.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Taken from the root between the clContent and ivLock lookups. A root of another type fails
      // here with ClassCastException after clContent was found, not with the named error below.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      RegularTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceBonusValue;
      RegularTextView tvBalanceBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusValue == null) {
        break missingId;
      }

      id = R.id.tvBalanceCoinValue;
      RegularTextView tvBalanceCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCoinValue == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      RegularTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      RegularTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      // Casting rootView again passes the same object that clParent holds.
      return new ViewBookUnlockBinding((ConstraintLayout) rootView, clContent, clParent, ivLock,
          llBalance, tvBalance, tvBalanceBonusValue, tvBalanceCoinValue, tvPrice, tvUnlock,
          viewMiddleLine);
    }
    // For example, if tvPrice is missing, id still holds R.id.tvPrice, and the message ends in its
    // resource name id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
