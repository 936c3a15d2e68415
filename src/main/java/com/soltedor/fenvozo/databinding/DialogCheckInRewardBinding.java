/*
 * Binds the check-in reward dialog layout (R.layout.dialog_check_in_reward) to typed view fields.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds each
 * required child by id, wraps the seven day rows in their own ItemDialogCheckInNormalBinding, and
 * passes everything to the private constructor. The object only holds these references and never
 * changes the views. If a required view is absent, bind throws a NullPointerException that names
 * the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogCheckInRewardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCheckInList;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivActionLogo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Each layoutCheckInDayN field is a nested binding built from the view with id
   * layoutCheckInDayN. That row's own children are reached through this field, not through this
   * class.
   */
  @NonNull
  public final ItemDialogCheckInNormalBinding layoutCheckInDay1;

  @NonNull
  public final ItemDialogCheckInNormalBinding layoutCheckInDay2;

  @NonNull
  public final ItemDialogCheckInNormalBinding layoutCheckInDay3;

  @NonNull
  public final ItemDialogCheckInNormalBinding layoutCheckInDay4;

  @NonNull
  public final ItemDialogCheckInNormalBinding layoutCheckInDay5;

  @NonNull
  public final ItemDialogCheckInNormalBinding layoutCheckInDay6;

  @NonNull
  public final ItemDialogCheckInNormalBinding layoutCheckInDay7;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCheckInNewP;

  @NonNull
  public final LinearLayout llRewardAnim;

  @NonNull
  public final LottieAnimationView lottieCheckIn;

  @NonNull
  public final BoldTextView tvAction;

  @NonNull
  public final BoldTextView tvCheckIn;

  @NonNull
  public final BoldTextView tvCheckInNewBonus;

  @NonNull
  public final BoldTextView tvRewardValue;

  @NonNull
  public final RegularTextView tvTips;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * bind looks this view up with the BoldTextView type, so the view under R.id.vSpaceEmpty must be
   * that widget or a subclass of it.
   */
  @NonNull
  public final BoldTextView vSpaceEmpty;

  @NonNull
  public final View vTop;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * reaching it is null.
   */
  private DialogCheckInRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckInList, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivActionLogo, @NonNull ImageView ivClose,
      @NonNull ItemDialogCheckInNormalBinding layoutCheckInDay1,
      @NonNull ItemDialogCheckInNormalBinding layoutCheckInDay2,
      @NonNull ItemDialogCheckInNormalBinding layoutCheckInDay3,
      @NonNull ItemDialogCheckInNormalBinding layoutCheckInDay4,
      @NonNull ItemDialogCheckInNormalBinding layoutCheckInDay5,
      @NonNull ItemDialogCheckInNormalBinding layoutCheckInDay6,
      @NonNull ItemDialogCheckInNormalBinding layoutCheckInDay7, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llCheckInNewP, @NonNull LinearLayout llRewardAnim,
      @NonNull LottieAnimationView lottieCheckIn, @NonNull BoldTextView tvAction,
      @NonNull BoldTextView tvCheckIn, @NonNull BoldTextView tvCheckInNewBonus,
      @NonNull BoldTextView tvRewardValue, @NonNull RegularTextView tvTips,
      @NonNull BoldTextView tvTitle, @NonNull BoldTextView vSpaceEmpty, @NonNull View vTop) {
    this.rootView = rootView;
    this.clCheckInList = clCheckInList;
    this.clContent = clContent;
    this.ivActionLogo = ivActionLogo;
    this.ivClose = ivClose;
    this.layoutCheckInDay1 = layoutCheckInDay1;
    this.layoutCheckInDay2 = layoutCheckInDay2;
    this.layoutCheckInDay3 = layoutCheckInDay3;
    this.layoutCheckInDay4 = layoutCheckInDay4;
    this.layoutCheckInDay5 = layoutCheckInDay5;
    this.layoutCheckInDay6 = layoutCheckInDay6;
    this.layoutCheckInDay7 = layoutCheckInDay7;
    this.llAction = llAction;
    this.llCheckInNewP = llCheckInNewP;
    this.llRewardAnim = llRewardAnim;
    this.lottieCheckIn = lottieCheckIn;
    this.tvAction = tvAction;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckInNewBonus = tvCheckInNewBonus;
    this.tvRewardValue = tvRewardValue;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vSpaceEmpty = vSpaceEmpty;
    this.vTop = vTop;
  }

  /**
   * Returns the same view object that was passed to bind, ready to be set as content or added to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the root's layout_* attributes are
   * not resolved against any container, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static DialogCheckInRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that the root gets layout params suited to it.
   * Attaching is done separately with addView, so the binding always wraps the inflated root and
   * never the parent. When attachToParent is true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static DialogCheckInRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_in_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: clCheckInList, cl_content, the two image views, the seven day
   * rows, the three linear layouts, the Lottie view, the text views, and v_top last. Example: if
   * ivClose is absent, the first three views are found, id is left as R.id.ivClose, and the
   * message ends with that id's resource name.
   */
  @NonNull
  public static DialogCheckInRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its id for the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. The
    // block's last statement is a return, so the only way out to the throw is a break.
    missingId: {
      id = R.id.clCheckInList;
      ConstraintLayout clCheckInList = ViewBindings.findChildViewById(rootView, id);
      if (clCheckInList == null) {
        break missingId;
      }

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

      id = R.id.layoutCheckInDay1;
      View layoutCheckInDay1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay1 == null) {
        break missingId;
      }
      // Only the row's root is checked here. The row's inner views are resolved by
      // ItemDialogCheckInNormalBinding.bind, so all seven rows expose the same set of fields.
      ItemDialogCheckInNormalBinding binding_layoutCheckInDay1 = ItemDialogCheckInNormalBinding.bind(layoutCheckInDay1);

      id = R.id.layoutCheckInDay2;
      View layoutCheckInDay2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay2 == null) {
        break missingId;
      }
      ItemDialogCheckInNormalBinding binding_layoutCheckInDay2 = ItemDialogCheckInNormalBinding.bind(layoutCheckInDay2);

      id = R.id.layoutCheckInDay3;
      View layoutCheckInDay3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay3 == null) {
        break missingId;
      }
      ItemDialogCheckInNormalBinding binding_layoutCheckInDay3 = ItemDialogCheckInNormalBinding.bind(layoutCheckInDay3);

      id = R.id.layoutCheckInDay4;
      View layoutCheckInDay4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay4 == null) {
        break missingId;
      }
      ItemDialogCheckInNormalBinding binding_layoutCheckInDay4 = ItemDialogCheckInNormalBinding.bind(layoutCheckInDay4);

      id = R.id.layoutCheckInDay5;
      View layoutCheckInDay5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay5 == null) {
        break missingId;
      }
      ItemDialogCheckInNormalBinding binding_layoutCheckInDay5 = ItemDialogCheckInNormalBinding.bind(layoutCheckInDay5);

      id = R.id.layoutCheckInDay6;
      View layoutCheckInDay6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay6 == null) {
        break missingId;
      }
      ItemDialogCheckInNormalBinding binding_layoutCheckInDay6 = ItemDialogCheckInNormalBinding.bind(layoutCheckInDay6);

      id = R.id.layoutCheckInDay7;
      View layoutCheckInDay7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay7 == null) {
        break missingId;
      }
      ItemDialogCheckInNormalBinding binding_layoutCheckInDay7 = ItemDialogCheckInNormalBinding.bind(layoutCheckInDay7);

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llCheckInNewP;
      LinearLayout llCheckInNewP = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInNewP == null) {
        break missingId;
      }

      id = R.id.llRewardAnim;
      LinearLayout llRewardAnim = ViewBindings.findChildViewById(rootView, id);
      if (llRewardAnim == null) {
        break missingId;
      }

      id = R.id.lottieCheckIn;
      LottieAnimationView lottieCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (lottieCheckIn == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      BoldTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckInNewBonus;
      BoldTextView tvCheckInNewBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInNewBonus == null) {
        break missingId;
      }

      // From here the ids are snake_case (tv_reward_value, tv_tips, tv_title, v_top), while the
      // fields are camelCase. Renaming an id in the layout therefore means editing this R.id
      // reference, not the field name.
      id = R.id.tv_reward_value;
      BoldTextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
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

      id = R.id.vSpaceEmpty;
      BoldTextView vSpaceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceEmpty == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Fails with a ClassCastException, even after all lookups succeed, if the view passed to
      // bind is not a ConstraintLayout.
      return new DialogCheckInRewardBinding((ConstraintLayout) rootView, clCheckInList, clContent,
          ivActionLogo, ivClose, binding_layoutCheckInDay1, binding_layoutCheckInDay2,
          binding_layoutCheckInDay3, binding_layoutCheckInDay4, binding_layoutCheckInDay5,
          binding_layoutCheckInDay6, binding_layoutCheckInDay7, llAction, llCheckInNewP,
          llRewardAnim, lottieCheckIn, tvAction, tvCheckIn, tvCheckInNewBonus, tvRewardValue,
          tvTips, tvTitle, vSpaceEmpty, vTop);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form, for
    // example ending in id/ivClose. It throws Resources.NotFoundException instead if the id is not
    // defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
