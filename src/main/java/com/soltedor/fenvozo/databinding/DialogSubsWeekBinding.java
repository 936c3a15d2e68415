/*
 * Binds the dialog_subs_week layout, which holds seven included sub-layouts besides plain views.
 * bind looks up each required child in a fixed order. For the seven included roots, it wraps the
 * found view in its own binding: ItemSubsRewardNormalBinding for days one to six and
 * ItemSubsRewardSpecialBinding for day seven. Callers reach views inside each day through those
 * nested objects. The inflate overloads create the tree and defer to bind, and the first missing
 * id ends the search with a NullPointerException naming it.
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

public final class DialogSubsWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCheckInList;

  @NonNull
  public final ImageView ivCheckInIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ItemSubsRewardNormalBinding layoutCheckInDay1;

  @NonNull
  public final ItemSubsRewardNormalBinding layoutCheckInDay2;

  @NonNull
  public final ItemSubsRewardNormalBinding layoutCheckInDay3;

  @NonNull
  public final ItemSubsRewardNormalBinding layoutCheckInDay4;

  @NonNull
  public final ItemSubsRewardNormalBinding layoutCheckInDay5;

  @NonNull
  public final ItemSubsRewardNormalBinding layoutCheckInDay6;

  @NonNull
  public final ItemSubsRewardSpecialBinding layoutCheckInDay7;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final BoldTextView tvCheckIn;

  @NonNull
  public final RegularTextView tvTip;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Takes sixteen arguments in field order. Only bind calls it, with every argument already
   * checked non-null.
   */
  private DialogSubsWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckInList, @NonNull ImageView ivCheckInIcon,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopBg,
      @NonNull ItemSubsRewardNormalBinding layoutCheckInDay1,
      @NonNull ItemSubsRewardNormalBinding layoutCheckInDay2,
      @NonNull ItemSubsRewardNormalBinding layoutCheckInDay3,
      @NonNull ItemSubsRewardNormalBinding layoutCheckInDay4,
      @NonNull ItemSubsRewardNormalBinding layoutCheckInDay5,
      @NonNull ItemSubsRewardNormalBinding layoutCheckInDay6,
      @NonNull ItemSubsRewardSpecialBinding layoutCheckInDay7, @NonNull LinearLayout llCheckIn,
      @NonNull BoldTextView tvCheckIn, @NonNull RegularTextView tvTip,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clCheckInList = clCheckInList;
    this.ivCheckInIcon = ivCheckInIcon;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.layoutCheckInDay1 = layoutCheckInDay1;
    this.layoutCheckInDay2 = layoutCheckInDay2;
    this.layoutCheckInDay3 = layoutCheckInDay3;
    this.layoutCheckInDay4 = layoutCheckInDay4;
    this.layoutCheckInDay5 = layoutCheckInDay5;
    this.layoutCheckInDay6 = layoutCheckInDay6;
    this.layoutCheckInDay7 = layoutCheckInDay7;
    this.llCheckIn = llCheckIn;
    this.tvCheckIn = tvCheckIn;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubsWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubsWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below. attachToParent true with a
    // null parent throws NullPointerException at addView, before bind checks anything.
    View root = inflater.inflate(R.layout.dialog_subs_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubsWeekBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    // Fifteen lookups run inside this block. Any break skips the constructor and reaches the
    // exception below with id set to the view that was not found.
    missingId: {
      id = R.id.clCheckInList;
      ConstraintLayout clCheckInList = ViewBindings.findChildViewById(rootView, id);
      if (clCheckInList == null) {
        break missingId;
      }

      id = R.id.ivCheckInIcon;
      ImageView ivCheckInIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layoutCheckInDay1;
      // Found as a plain View, and the nested binding is built from it only after the null check,
      // so a missing day root reports this id rather than failing inside the nested bind.
      View layoutCheckInDay1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay1 == null) {
        break missingId;
      }
      // No try surrounds the nested bind, so any exception it throws leaves this method directly,
      // and the id-based message below is not produced.
      ItemSubsRewardNormalBinding binding_layoutCheckInDay1 = ItemSubsRewardNormalBinding.bind(layoutCheckInDay1);

      id = R.id.layoutCheckInDay2;
      View layoutCheckInDay2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay2 == null) {
        break missingId;
      }
      ItemSubsRewardNormalBinding binding_layoutCheckInDay2 = ItemSubsRewardNormalBinding.bind(layoutCheckInDay2);

      id = R.id.layoutCheckInDay3;
      View layoutCheckInDay3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay3 == null) {
        break missingId;
      }
      ItemSubsRewardNormalBinding binding_layoutCheckInDay3 = ItemSubsRewardNormalBinding.bind(layoutCheckInDay3);

      id = R.id.layoutCheckInDay4;
      View layoutCheckInDay4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay4 == null) {
        break missingId;
      }
      ItemSubsRewardNormalBinding binding_layoutCheckInDay4 = ItemSubsRewardNormalBinding.bind(layoutCheckInDay4);

      id = R.id.layoutCheckInDay5;
      View layoutCheckInDay5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay5 == null) {
        break missingId;
      }
      ItemSubsRewardNormalBinding binding_layoutCheckInDay5 = ItemSubsRewardNormalBinding.bind(layoutCheckInDay5);

      id = R.id.layoutCheckInDay6;
      View layoutCheckInDay6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay6 == null) {
        break missingId;
      }
      ItemSubsRewardNormalBinding binding_layoutCheckInDay6 = ItemSubsRewardNormalBinding.bind(layoutCheckInDay6);

      id = R.id.layoutCheckInDay7;
      View layoutCheckInDay7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay7 == null) {
        break missingId;
      }
      // Uses the special binding class, unlike days one to six, so the object built here matches
      // the ItemSubsRewardSpecialBinding type of field layoutCheckInDay7.
      ItemSubsRewardSpecialBinding binding_layoutCheckInDay7 = ItemSubsRewardSpecialBinding.bind(layoutCheckInDay7);

      // Plain lookups resume after the days, so a missing llCheckIn surfaces only after all seven
      // day bindings were built.
      id = R.id.llCheckIn;
      LinearLayout llCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      BoldTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvTip;
      RegularTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw day Views, so the fields expose the
      // wrappers.
      return new DialogSubsWeekBinding((ConstraintLayout) rootView, clCheckInList, ivCheckInIcon,
          ivClose, ivTopBg, binding_layoutCheckInDay1, binding_layoutCheckInDay2,
          binding_layoutCheckInDay3, binding_layoutCheckInDay4, binding_layoutCheckInDay5,
          binding_layoutCheckInDay6, binding_layoutCheckInDay7, llCheckIn, tvCheckIn, tvTip,
          tvTitle);
    }
    // Example: if the layout lacks layoutCheckInDay3, the first six lookups and two nested binds
    // succeed. id then holds R.id.layoutCheckInDay3, and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
