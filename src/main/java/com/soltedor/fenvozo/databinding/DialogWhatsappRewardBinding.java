/*
 * Holds typed references to the views of the dialog_whatsapp_reward layout, so callers can reach
 * them without calling findViewById themselves. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each required id in a fixed order and calls the private
 * constructor only after all of them are found. Because the first missing id raises a
 * NullPointerException, a constructed instance never has a null field.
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

public final class DialogWhatsappRewardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final BoldTextView tvReward;

  @NonNull
  public final RegularTextView tvTips;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vTop;

  private DialogWhatsappRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivBonus, @NonNull ImageView ivClose,
      @NonNull BoldTextView tvOk, @NonNull BoldTextView tvReward, @NonNull RegularTextView tvTips,
      @NonNull BoldTextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBonus = ivBonus;
    this.ivClose = ivClose;
    this.tvOk = tvOk;
    this.tvReward = tvReward;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatsappRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatsappRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout params; the explicit addView below does the attaching. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_whatsapp_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatsappRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the exception names the
      // earliest one, for example cl_content rather than iv_bonus.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bonus;
      ImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      BoldTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      RegularTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, for instance when
      // bind is handed a view from another layout.
      return new DialogWhatsappRewardBinding((ConstraintLayout) rootView, clContent, ivBonus,
          ivClose, tvOk, tvReward, tvTips, tvTitle, vTop);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
