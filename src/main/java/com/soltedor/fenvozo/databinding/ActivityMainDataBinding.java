/*
 * Gives typed access to R.layout.activity_main_data: a ConstraintLayout root with 26 required
 * children, which are layout groups, image and text views, a frame, a linear layout and a Lottie
 * animation view. Both inflate variants build the tree and pass it to bind. bind looks up each
 * child by id in field order, stops at the first absent one, and otherwise hands all of them to
 * the private constructor. The root must be a ConstraintLayout. The binding only stores references
 * and changes nothing about the views.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityMainDataBinding implements ViewBinding {
  /**
   * Same object as clParent; kept separately as the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomNavigation;

  @NonNull
  public final ConstraintLayout clForYou;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ConstraintLayout clMine;

  @NonNull
  public final ConstraintLayout clMyList;

  @NonNull
  public final ConstraintLayout clMyListDelete;

  /**
   * Filled by casting the root in bind rather than by lookup, so it is the root view itself and
   * not a nested layout.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clRewards;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivForYou;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivMyList;

  @NonNull
  public final ImageView ivRewards;

  @NonNull
  public final LottieAnimationView lavBonus;

  @NonNull
  public final LinearLayout llRewardValue;

  @NonNull
  public final BoldTextView tvDeleteCount;

  @NonNull
  public final RegularTextView tvForYou;

  @NonNull
  public final RegularTextView tvHome;

  @NonNull
  public final RegularTextView tvMine;

  @NonNull
  public final RegularTextView tvMyList;

  @NonNull
  public final BoldTextView tvRewardValue;

  @NonNull
  public final RegularTextView tvRewards;

  @NonNull
  public final View vRedPoint;

  /**
   * Bound to the resource id v_top, not one named vTop, so a search for the field's name in the
   * layout XML will not find it.
   */
  @NonNull
  public final View vTop;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every argument has been found; the
   * constructor only stores the views.
   */
  private ActivityMainDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomNavigation, @NonNull ConstraintLayout clForYou,
      @NonNull ConstraintLayout clHome, @NonNull ConstraintLayout clMine,
      @NonNull ConstraintLayout clMyList, @NonNull ConstraintLayout clMyListDelete,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clRewards,
      @NonNull FrameLayout flContent, @NonNull ImageView ivDelete, @NonNull ImageView ivForYou,
      @NonNull ImageView ivHome, @NonNull ImageView ivMine, @NonNull ImageView ivMyList,
      @NonNull ImageView ivRewards, @NonNull LottieAnimationView lavBonus,
      @NonNull LinearLayout llRewardValue, @NonNull BoldTextView tvDeleteCount,
      @NonNull RegularTextView tvForYou, @NonNull RegularTextView tvHome,
      @NonNull RegularTextView tvMine, @NonNull RegularTextView tvMyList,
      @NonNull BoldTextView tvRewardValue, @NonNull RegularTextView tvRewards,
      @NonNull View vRedPoint, @NonNull View vTop, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBottomNavigation = clBottomNavigation;
    this.clForYou = clForYou;
    this.clHome = clHome;
    this.clMine = clMine;
    this.clMyList = clMyList;
    this.clMyListDelete = clMyListDelete;
    this.clParent = clParent;
    this.clRewards = clRewards;
    this.flContent = flContent;
    this.ivDelete = ivDelete;
    this.ivForYou = ivForYou;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivMyList = ivMyList;
    this.ivRewards = ivRewards;
    this.lavBonus = lavBonus;
    this.llRewardValue = llRewardValue;
    this.tvDeleteCount = tvDeleteCount;
    this.tvForYou = tvForYou;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvMyList = tvMyList;
    this.tvRewardValue = tvRewardValue;
    this.tvRewards = tvRewards;
    this.vRedPoint = vRedPoint;
    this.vTop = vTop;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given container layout params;
   * the caller adds getRoot to the hierarchy.
   */
  @NonNull
  public static ActivityMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so the inflater returns the layout's root rather than the parent.
    // The parent is still passed so the root's layout params come from it.
    View root = inflater.inflate(R.layout.activity_main_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent child. If every child is present but the
   * root is not a ConstraintLayout, the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static ActivityMainDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is checked right away, and a failure breaks out of this labeled block with id
    // still holding the id that failed. For example, if clHome is absent, the checks for
    // clBottomNavigation and clForYou pass, the clHome check breaks, and no later view is looked
    // up.
    missingId: {
      id = R.id.clBottomNavigation;
      ConstraintLayout clBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (clBottomNavigation == null) {
        break missingId;
      }

      id = R.id.clForYou;
      ConstraintLayout clForYou = ViewBindings.findChildViewById(rootView, id);
      if (clForYou == null) {
        break missingId;
      }

      id = R.id.clHome;
      ConstraintLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.clMine;
      ConstraintLayout clMine = ViewBindings.findChildViewById(rootView, id);
      if (clMine == null) {
        break missingId;
      }

      id = R.id.clMyList;
      ConstraintLayout clMyList = ViewBindings.findChildViewById(rootView, id);
      if (clMyList == null) {
        break missingId;
      }

      id = R.id.clMyListDelete;
      ConstraintLayout clMyListDelete = ViewBindings.findChildViewById(rootView, id);
      if (clMyListDelete == null) {
        break missingId;
      }

      // The root cannot be found by the child lookup, which searches below it, so it is bound by a
      // cast. It sits after clMyListDelete only to keep field order.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.clRewards;
      ConstraintLayout clRewards = ViewBindings.findChildViewById(rootView, id);
      if (clRewards == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivForYou;
      ImageView ivForYou = ViewBindings.findChildViewById(rootView, id);
      if (ivForYou == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivMyList;
      ImageView ivMyList = ViewBindings.findChildViewById(rootView, id);
      if (ivMyList == null) {
        break missingId;
      }

      id = R.id.ivRewards;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.lavBonus;
      LottieAnimationView lavBonus = ViewBindings.findChildViewById(rootView, id);
      if (lavBonus == null) {
        break missingId;
      }

      id = R.id.llRewardValue;
      LinearLayout llRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (llRewardValue == null) {
        break missingId;
      }

      id = R.id.tvDeleteCount;
      BoldTextView tvDeleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCount == null) {
        break missingId;
      }

      id = R.id.tvForYou;
      RegularTextView tvForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvForYou == null) {
        break missingId;
      }

      id = R.id.tvHome;
      RegularTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMine;
      RegularTextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvMyList;
      RegularTextView tvMyList = ViewBindings.findChildViewById(rootView, id);
      if (tvMyList == null) {
        break missingId;
      }

      id = R.id.tvRewardValue;
      BoldTextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      id = R.id.tvRewards;
      RegularTextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.vRedPoint;
      View vRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedPoint == null) {
        break missingId;
      }

      // The one lookup whose id differs from its field name; renaming either side needs the other
      // to match.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The root is passed both as the binding root
      // and as clParent, and the arguments must stay in constructor order, since many share a type
      // and a swap would still compile.
      return new ActivityMainDataBinding((ConstraintLayout) rootView, clBottomNavigation, clForYou,
          clHome, clMine, clMyList, clMyListDelete, clParent, clRewards, flContent, ivDelete,
          ivForYou, ivHome, ivMine, ivMyList, ivRewards, lavBonus, llRewardValue, tvDeleteCount,
          tvForYou, tvHome, tvMine, tvMyList, tvRewardValue, tvRewards, vRedPoint, vTop, viewLine);
    }
    // Converts the failing id into its resource name, so the message names the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
