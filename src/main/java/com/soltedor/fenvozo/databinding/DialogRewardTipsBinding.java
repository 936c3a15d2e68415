/*
 * Wraps the views of the dialog_reward_tips layout in one object with a final field per required
 * child. An inflate call creates the tree, optionally adds it to a parent, and then calls bind.
 * bind resolves the children in a fixed order: clContent, ivClose, ivCoin, ivSun, tvCoin,
 * tvConfirm, tvExpire, tvTitle. Only a full set reaches the private constructor; the first id not
 * found aborts the lookup with a NullPointerException that carries the id's resource name.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogRewardTipsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final RegularTextView tvCoin;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final RegularTextView tvExpire;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogRewardTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull ImageView ivCoin,
      @NonNull ImageView ivSun, @NonNull RegularTextView tvCoin, @NonNull BoldTextView tvConfirm,
      @NonNull RegularTextView tvExpire, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivSun = ivSun;
    this.tvCoin = tvCoin;
    this.tvConfirm = tvConfirm;
    this.tvExpire = tvExpire;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the returned root is unattached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because true would make
    // inflate return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_reward_tips, parent, false);
    // Adding the view by hand dereferences parent, so callers that request attaching must pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the labeled block by break skips the constructor call and falls through to the
    // throw, with id still set to the lookup that came back null.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches the root's descendants, so any of these views can be nested at
      // any depth below the root.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivSun;
      ImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      RegularTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      RegularTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast needs a ConstraintLayout root, or
      // a ClassCastException is thrown.
      return new DialogRewardTipsBinding((ConstraintLayout) rootView, clContent, ivClose, ivCoin,
          ivSun, tvCoin, tvConfirm, tvExpire, tvTitle);
    }
    // The numeric id becomes a readable resource name so that the exception points at the missing
    // view; an id unknown to the resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
