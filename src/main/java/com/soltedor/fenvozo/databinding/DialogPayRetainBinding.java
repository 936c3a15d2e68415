/*
 * Binds the views of the dialog_pay_retain layout to typed public fields, so callers can reach
 * each one without looking it up again. Both inflate overloads build the view tree from the layout
 * and pass its root to bind. bind finds each required child by id in a fixed order and builds the
 * binding only when every one is present; otherwise it throws a NullPointerException naming the
 * first missing id. An instance holds only these view references and has no other state.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class DialogPayRetainBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout, which getRoot returns; it is distinct from
   * clParent, which is looked up by id inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediumBoldTv tvClaimNow;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final MediumBoldTv tvGetAnotherTitle;

  @NonNull
  public final MediumBoldTv tvGetAnotherValue;

  @NonNull
  public final MediumBoldTv tvPayTitle;

  @NonNull
  public final MediumBoldTv tvPayValue;

  @NonNull
  public final TextView tvTime;

  private DialogPayRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivClock, @NonNull ImageView ivClose,
      @NonNull MediumBoldTv tvClaimNow, @NonNull TextView tvCoins,
      @NonNull MediumBoldTv tvGetAnotherTitle, @NonNull MediumBoldTv tvGetAnotherValue,
      @NonNull MediumBoldTv tvPayTitle, @NonNull MediumBoldTv tvPayValue,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivClock = ivClock;
    this.ivClose = ivClose;
    this.tvClaimNow = tvClaimNow;
    this.tvCoins = tvCoins;
    this.tvGetAnotherTitle = tvGetAnotherTitle;
    this.tvGetAnotherValue = tvGetAnotherValue;
    this.tvPayTitle = tvPayTitle;
    this.tvPayValue = tvPayValue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no parent and is not attached to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, then adds the root by hand, so root is the layout's own top view
    // and not the parent that attaching inflate would return. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_pay_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayRetainBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id that failed and
    // the error can name it.
    int id;
    // Any null lookup breaks out before the constructor runs, so a binding is never built with a
    // null field.
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_claim_now;
      MediumBoldTv tvClaimNow = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimNow == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_get_another_title;
      MediumBoldTv tvGetAnotherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAnotherTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_another_value;
      MediumBoldTv tvGetAnotherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAnotherValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      MediumBoldTv tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_value;
      MediumBoldTv tvPayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout, even when every
      // child was found.
      return new DialogPayRetainBinding((ConstraintLayout) rootView, clParent, ivClock, ivClose,
          tvClaimNow, tvCoins, tvGetAnotherTitle, tvGetAnotherValue, tvPayTitle, tvPayValue,
          tvTime);
    }
    // Turns the numeric id into its resource name, so if tv_time is absent the message ends with
    // the tv_time entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
