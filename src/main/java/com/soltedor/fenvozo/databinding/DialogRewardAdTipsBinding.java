/*
 * Wraps the dialog_reward_ad_tips layout in an immutable holder of nineteen typed child views
 * under a ConstraintLayout root. These include two Lottie animation views, several image views and
 * nested ConstraintLayout groups. Construction runs one way: an inflate overload turns the
 * resource into views and calls bind, which resolves the children one after another and stops at
 * the first absent id. Field order, constructor parameter order and lookup order all match, which
 * keeps the long positional constructor call aligned.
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

public final class DialogRewardAdTipsBinding implements ViewBinding {
  /**
   * The root is not looked up by id. It is the view passed to bind, cast to ConstraintLayout, and
   * returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdTask;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDialogGroup;

  @NonNull
  public final ConstraintLayout clToastGroup;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLock;

  /**
   * Typed as LottieAnimationView so callers can drive its animation directly. The lookup only
   * succeeds if the view with this id is of that class.
   */
  @NonNull
  public final LottieAnimationView lavBonus;

  @NonNull
  public final LottieAnimationView lavRotateSun;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final BoldTextView tvAdTask;

  @NonNull
  public final RegularTextView tvAdTaskDesc;

  @NonNull
  public final BoldTextView tvCoin;

  @NonNull
  public final RegularTextView tvConfirm;

  @NonNull
  public final RegularTextView tvExpire;

  @NonNull
  public final RegularTextView tvSubTitle;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final RegularTextView tvToast;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup. Only
   * view-level methods are available without a cast.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * Private, so instances come only from bind. Arguments are positional and must stay in the same
   * order as the fields whenever views are added or removed.
   */
  private DialogRewardAdTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdTask, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clDialogGroup, @NonNull ConstraintLayout clToastGroup,
      @NonNull ImageView ivBonus, @NonNull ImageView ivClose, @NonNull ImageView ivLock,
      @NonNull LottieAnimationView lavBonus, @NonNull LottieAnimationView lavRotateSun,
      @NonNull LinearLayout llCoin, @NonNull BoldTextView tvAdTask,
      @NonNull RegularTextView tvAdTaskDesc, @NonNull BoldTextView tvCoin,
      @NonNull RegularTextView tvConfirm, @NonNull RegularTextView tvExpire,
      @NonNull RegularTextView tvSubTitle, @NonNull RegularTextView tvTitle,
      @NonNull RegularTextView tvToast, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.clAdTask = clAdTask;
    this.clContent = clContent;
    this.clDialogGroup = clDialogGroup;
    this.clToastGroup = clToastGroup;
    this.ivBonus = ivBonus;
    this.ivClose = ivClose;
    this.ivLock = ivLock;
    this.lavBonus = lavBonus;
    this.lavRotateSun = lavRotateSun;
    this.llCoin = llCoin;
    this.tvAdTask = tvAdTask;
    this.tvAdTaskDesc = tvAdTaskDesc;
    this.tvCoin = tvCoin;
    this.tvConfirm = tvConfirm;
    this.tvExpire = tvExpire;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvToast = tvToast;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardAdTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container sets the layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardAdTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater derive layout params for it
    // without adding the child. attachToParent true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_reward_ad_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardAdTipsBinding bind(@NonNull View rootView) {
    int id;
    // All nineteen lookups share this block and one id variable, with each id written just before
    // its search. Any break therefore lands on the shared error path with id pointing at the first
    // missing view.
    missingId: {
      id = R.id.clAdTask;
      ConstraintLayout clAdTask = ViewBindings.findChildViewById(rootView, id);
      if (clAdTask == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clDialogGroup;
      ConstraintLayout clDialogGroup = ViewBindings.findChildViewById(rootView, id);
      if (clDialogGroup == null) {
        break missingId;
      }

      id = R.id.clToastGroup;
      ConstraintLayout clToastGroup = ViewBindings.findChildViewById(rootView, id);
      if (clToastGroup == null) {
        break missingId;
      }

      id = R.id.ivBonus;
      ImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.lavBonus;
      // The assignment's implied cast means a view with this id of another class throws
      // ClassCastException rather than reaching the missing-view branch.
      LottieAnimationView lavBonus = ViewBindings.findChildViewById(rootView, id);
      if (lavBonus == null) {
        break missingId;
      }

      id = R.id.lavRotateSun;
      LottieAnimationView lavRotateSun = ViewBindings.findChildViewById(rootView, id);
      if (lavRotateSun == null) {
        break missingId;
      }

      id = R.id.llCoin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.tvAdTask;
      BoldTextView tvAdTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTask == null) {
        break missingId;
      }

      id = R.id.tvAdTaskDesc;
      RegularTextView tvAdTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      BoldTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RegularTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      RegularTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      RegularTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToast;
      RegularTextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      // A null here, like any earlier one, ends the checks. Views after the first missing one are
      // never searched.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root cast fails with
      // ClassCastException if bind received a tree whose root is not a ConstraintLayout.
      return new DialogRewardAdTipsBinding((ConstraintLayout) rootView, clAdTask, clContent,
          clDialogGroup, clToastGroup, ivBonus, ivClose, ivLock, lavBonus, lavRotateSun, llCoin,
          tvAdTask, tvAdTaskDesc, tvCoin, tvConfirm, tvExpire, tvSubTitle, tvTitle, tvToast,
          viewBottomLine);
    }
    // getResourceName expands the numeric id into package:type/entry form for the message. The
    // exception is a NullPointerException even though the cause is a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
