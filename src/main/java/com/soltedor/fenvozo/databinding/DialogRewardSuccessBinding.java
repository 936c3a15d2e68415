/*
 * Gives typed access to the child views of the dialog_reward_success layout, so callers avoid
 * repeated lookups by id. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up each required child by resource id and passes them all to the private constructor,
 * which only bind calls. Lookup stops at the first missing child and throws a NullPointerException
 * naming that id, so a binding that is returned holds a non-null reference for every child field.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogRewardSuccessBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; getRoot returns this same instance, and
   * the other fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivActionLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final BoldTextView tvAction;

  @NonNull
  public final RegularTextView tvCoin;

  @NonNull
  public final RegularTextView tvCoinUnit;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Declared as plain View, so whatever view type carries this id in the layout is accepted.
   */
  @NonNull
  public final View viewEmpty;

  private DialogRewardSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivActionLogo,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAction, @NonNull BoldTextView tvAction,
      @NonNull RegularTextView tvCoin, @NonNull RegularTextView tvCoinUnit,
      @NonNull BoldTextView tvTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivActionLogo = ivActionLogo;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.tvAction = tvAction;
    this.tvCoin = tvCoin;
    this.tvCoinUnit = tvCoinUnit;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params generated from a
    // parent; the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_reward_success, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its null check, so a break leaves id holding the lookup that
    // failed; for example, if tvCoin is absent, id equals R.id.tvCoin and the message names it.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivActionLogo;
      ImageView ivActionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivActionLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      RegularTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinUnit;
      RegularTextView tvCoinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException.
      return new DialogRewardSuccessBinding((ConstraintLayout) rootView, clContent, ivActionLogo,
          ivClose, llAction, tvAction, tvCoin, tvCoinUnit, tvTitle, viewEmpty);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message; only the first missing id is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
