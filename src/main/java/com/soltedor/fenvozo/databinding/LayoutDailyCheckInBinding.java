/*
 * Binds the daily check-in layout. inflate builds the tree from its resource and passes the root
 * to bind. bind resolves the close icon, the animation view, the title and check-in texts, the
 * containers and seven day slots. Days one to six are wrapped in ItemDailyCheckInNormalBinding and
 * day seven in ItemDailyCheckInSpecialBinding, each built from the view found under its slot id,
 * so callers reach a day's inner views through these nested bindings. A missing id stops binding
 * with an exception that names it; otherwise every field is set once in the private constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class LayoutDailyCheckInBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is the same object as clParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCheckInList;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This field is not looked up by id: bind sets it to the root view itself, so clParent and
   * getRoot() always return the same instance.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lavSignTask;

  /**
   * Nested binding for the first day slot. Slots two to six share this type, and slot seven uses
   * the special item binding instead.
   */
  @NonNull
  public final ItemDailyCheckInNormalBinding layoutCheckInDay1;

  @NonNull
  public final ItemDailyCheckInNormalBinding layoutCheckInDay2;

  @NonNull
  public final ItemDailyCheckInNormalBinding layoutCheckInDay3;

  @NonNull
  public final ItemDailyCheckInNormalBinding layoutCheckInDay4;

  @NonNull
  public final ItemDailyCheckInNormalBinding layoutCheckInDay5;

  @NonNull
  public final ItemDailyCheckInNormalBinding layoutCheckInDay6;

  @NonNull
  public final ItemDailyCheckInSpecialBinding layoutCheckInDay7;

  @NonNull
  public final BoldTextView tvCheckIn;

  @NonNull
  public final RegularTextView tvTitle;

  private LayoutDailyCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckInList, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView lavSignTask, @NonNull ItemDailyCheckInNormalBinding layoutCheckInDay1,
      @NonNull ItemDailyCheckInNormalBinding layoutCheckInDay2,
      @NonNull ItemDailyCheckInNormalBinding layoutCheckInDay3,
      @NonNull ItemDailyCheckInNormalBinding layoutCheckInDay4,
      @NonNull ItemDailyCheckInNormalBinding layoutCheckInDay5,
      @NonNull ItemDailyCheckInNormalBinding layoutCheckInDay6,
      @NonNull ItemDailyCheckInSpecialBinding layoutCheckInDay7, @NonNull BoldTextView tvCheckIn,
      @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.clCheckInList = clCheckInList;
    this.clContent = clContent;
    this.clParent = clParent;
    this.ivClose = ivClose;
    this.lavSignTask = lavSignTask;
    this.layoutCheckInDay1 = layoutCheckInDay1;
    this.layoutCheckInDay2 = layoutCheckInDay2;
    this.layoutCheckInDay3 = layoutCheckInDay3;
    this.layoutCheckInDay4 = layoutCheckInDay4;
    this.layoutCheckInDay5 = layoutCheckInDay5;
    this.layoutCheckInDay6 = layoutCheckInDay6;
    this.layoutCheckInDay7 = layoutCheckInDay7;
    this.tvCheckIn = tvCheckIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unparented, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // it, and attaching is done separately below. attachToParent set to true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_daily_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyCheckInBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so on a break it holds the first missing id in this
    // order. A view of the wrong type under a right id fails with ClassCastException at its
    // assignment instead.
    missingId: {
      id = R.id.clCheckInList;
      ConstraintLayout clCheckInList = ViewBindings.findChildViewById(rootView, id);
      if (clCheckInList == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root doubles as clParent, so this step has no lookup and no break. It fails only if
      // the root is not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lavSignTask;
      LottieAnimationView lavSignTask = ViewBindings.findChildViewById(rootView, id);
      if (lavSignTask == null) {
        break missingId;
      }

      id = R.id.layoutCheckInDay1;
      View layoutCheckInDay1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay1 == null) {
        break missingId;
      }
      // Each slot view is wrapped as soon as it is found, so that day's own children are resolved
      // before any later id in this layout is checked. How a missing inner child is handled is
      // decided by ItemDailyCheckInNormalBinding.bind.
      ItemDailyCheckInNormalBinding binding_layoutCheckInDay1 = ItemDailyCheckInNormalBinding.bind(layoutCheckInDay1);

      id = R.id.layoutCheckInDay2;
      View layoutCheckInDay2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay2 == null) {
        break missingId;
      }
      ItemDailyCheckInNormalBinding binding_layoutCheckInDay2 = ItemDailyCheckInNormalBinding.bind(layoutCheckInDay2);

      id = R.id.layoutCheckInDay3;
      View layoutCheckInDay3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay3 == null) {
        break missingId;
      }
      ItemDailyCheckInNormalBinding binding_layoutCheckInDay3 = ItemDailyCheckInNormalBinding.bind(layoutCheckInDay3);

      id = R.id.layoutCheckInDay4;
      View layoutCheckInDay4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay4 == null) {
        break missingId;
      }
      ItemDailyCheckInNormalBinding binding_layoutCheckInDay4 = ItemDailyCheckInNormalBinding.bind(layoutCheckInDay4);

      id = R.id.layoutCheckInDay5;
      View layoutCheckInDay5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay5 == null) {
        break missingId;
      }
      ItemDailyCheckInNormalBinding binding_layoutCheckInDay5 = ItemDailyCheckInNormalBinding.bind(layoutCheckInDay5);

      id = R.id.layoutCheckInDay6;
      View layoutCheckInDay6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay6 == null) {
        break missingId;
      }
      ItemDailyCheckInNormalBinding binding_layoutCheckInDay6 = ItemDailyCheckInNormalBinding.bind(layoutCheckInDay6);

      id = R.id.layoutCheckInDay7;
      View layoutCheckInDay7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInDay7 == null) {
        break missingId;
      }
      // The last slot goes through the special item binding, which is why layoutCheckInDay7 has a
      // different type from the six slots before it.
      ItemDailyCheckInSpecialBinding binding_layoutCheckInDay7 = ItemDailyCheckInSpecialBinding.bind(layoutCheckInDay7);

      id = R.id.tvCheckIn;
      BoldTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here for rootView, giving the same object already passed as
      // clParent.
      return new LayoutDailyCheckInBinding((ConstraintLayout) rootView, clCheckInList, clContent,
          clParent, ivClose, lavSignTask, binding_layoutCheckInDay1, binding_layoutCheckInDay2,
          binding_layoutCheckInDay3, binding_layoutCheckInDay4, binding_layoutCheckInDay5,
          binding_layoutCheckInDay6, binding_layoutCheckInDay7, tvCheckIn, tvTitle);
    }
    // Turns the stored numeric id into its full package:type/entry name, so the message shows
    // which id, for example lavSignTask, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
