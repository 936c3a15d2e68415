/*
 * Holds typed references to the views with ids in the dialog_sign layout, so callers reach them as
 * fields instead of searching by id. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves each id under the root in a fixed order and stops at the first id it cannot find,
 * reporting that id's resource name in a NullPointerException. Only when all thirty-five lookups
 * succeed does it call the private constructor, so every field of a returned instance is set once
 * and never changes.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;
import com.soltedor.fenvozo.widget.TextViewNum;

/**
 * Implements ViewBinding so generic code can call getRoot() without knowing the layout; instances
 * come only from bind because the constructor is private.
 */
public final class DialogSignBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clSign;

  /**
   * First of seven clSignDay containers, named One through Seventh; fields are declared in
   * alphabetical order, not day order, so Fifth and Fourth come before One.
   */
  @NonNull
  public final ConstraintLayout clSignDayFifth;

  @NonNull
  public final ConstraintLayout clSignDayFourth;

  @NonNull
  public final ConstraintLayout clSignDayOne;

  @NonNull
  public final ConstraintLayout clSignDaySeventh;

  @NonNull
  public final ConstraintLayout clSignDaySixth;

  @NonNull
  public final ConstraintLayout clSignDayThree;

  @NonNull
  public final ConstraintLayout clSignDayTwo;

  /**
   * A ConstraintLayout Flow helper, which positions the views it references; it is looked up by id
   * like any other view.
   */
  @NonNull
  public final Flow flowSign;

  @NonNull
  public final ImageView ivDate;

  /**
   * Coin images exist for the first to sixth entries only; the seventh entry has ivSeventhGift
   * instead, so a loop over all seven entries cannot treat them the same way.
   */
  @NonNull
  public final ImageView ivFifthCoin;

  @NonNull
  public final ImageView ivFirstCoin;

  @NonNull
  public final ImageView ivFourthCoin;

  @NonNull
  public final ImageView ivSecondCoin;

  @NonNull
  public final ImageView ivSeventhGift;

  @NonNull
  public final ImageView ivSixthCoin;

  @NonNull
  public final ImageView ivThirdCoin;

  /**
   * The gift labels for entries one to six share the TextViewNum type; see tvSeventhGift for the
   * one exception.
   */
  @NonNull
  public final TextViewNum tvFifthGift;

  @NonNull
  public final TextView tvFifthTitle;

  @NonNull
  public final TextViewNum tvFirstGift;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextViewNum tvFourthGift;

  @NonNull
  public final TextView tvFourthTitle;

  @NonNull
  public final TextViewNum tvSecondGift;

  @NonNull
  public final TextView tvSecondTitle;

  /**
   * Unlike the six TextViewNum gift labels this is a plain TextView, so code typed against
   * TextViewNum cannot take it.
   */
  @NonNull
  public final TextView tvSeventhGift;

  @NonNull
  public final TextView tvSeventhTitle;

  @NonNull
  public final MediumBoldTv tvSign;

  @NonNull
  public final TextView tvSignDayCount;

  @NonNull
  public final TextViewNum tvSixthGift;

  @NonNull
  public final TextView tvSixthTitle;

  @NonNull
  public final TextViewNum tvThirdGift;

  @NonNull
  public final TextView tvThirdTitle;

  @NonNull
  public final MediumBoldTv tvTitle;

  /**
   * Inflates without a parent, so the root's layout attributes get no container to resolve against
   * and the root is attached nowhere; the caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, because with true the inflater would
    // return parent instead of the layout's own root, which bind needs; parent still shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    // Attaching happens here rather than in the inflater; with attachToParent true a null parent
    // makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than ViewBinding's
   * View return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Arguments are positional and many share a type, so swapping two ConstraintLayout or ImageView
   * arguments here or in bind's call would still compile but hand out the wrong views; both orders
   * must stay in step.
   */
  private DialogSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clSign,
      @NonNull ConstraintLayout clSignDayFifth, @NonNull ConstraintLayout clSignDayFourth,
      @NonNull ConstraintLayout clSignDayOne, @NonNull ConstraintLayout clSignDaySeventh,
      @NonNull ConstraintLayout clSignDaySixth, @NonNull ConstraintLayout clSignDayThree,
      @NonNull ConstraintLayout clSignDayTwo, @NonNull Flow flowSign, @NonNull ImageView ivDate,
      @NonNull ImageView ivFifthCoin, @NonNull ImageView ivFirstCoin,
      @NonNull ImageView ivFourthCoin, @NonNull ImageView ivSecondCoin,
      @NonNull ImageView ivSeventhGift, @NonNull ImageView ivSixthCoin,
      @NonNull ImageView ivThirdCoin, @NonNull TextViewNum tvFifthGift,
      @NonNull TextView tvFifthTitle, @NonNull TextViewNum tvFirstGift,
      @NonNull TextView tvFirstTitle, @NonNull TextViewNum tvFourthGift,
      @NonNull TextView tvFourthTitle, @NonNull TextViewNum tvSecondGift,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvSeventhGift,
      @NonNull TextView tvSeventhTitle, @NonNull MediumBoldTv tvSign,
      @NonNull TextView tvSignDayCount, @NonNull TextViewNum tvSixthGift,
      @NonNull TextView tvSixthTitle, @NonNull TextViewNum tvThirdGift,
      @NonNull TextView tvThirdTitle, @NonNull MediumBoldTv tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clSign = clSign;
    this.clSignDayFifth = clSignDayFifth;
    this.clSignDayFourth = clSignDayFourth;
    this.clSignDayOne = clSignDayOne;
    this.clSignDaySeventh = clSignDaySeventh;
    this.clSignDaySixth = clSignDaySixth;
    this.clSignDayThree = clSignDayThree;
    this.clSignDayTwo = clSignDayTwo;
    this.flowSign = flowSign;
    this.ivDate = ivDate;
    this.ivFifthCoin = ivFifthCoin;
    this.ivFirstCoin = ivFirstCoin;
    this.ivFourthCoin = ivFourthCoin;
    this.ivSecondCoin = ivSecondCoin;
    this.ivSeventhGift = ivSeventhGift;
    this.ivSixthCoin = ivSixthCoin;
    this.ivThirdCoin = ivThirdCoin;
    this.tvFifthGift = tvFifthGift;
    this.tvFifthTitle = tvFifthTitle;
    this.tvFirstGift = tvFirstGift;
    this.tvFirstTitle = tvFirstTitle;
    this.tvFourthGift = tvFourthGift;
    this.tvFourthTitle = tvFourthTitle;
    this.tvSecondGift = tvSecondGift;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSeventhGift = tvSeventhGift;
    this.tvSeventhTitle = tvSeventhTitle;
    this.tvSign = tvSign;
    this.tvSignDayCount = tvSignDayCount;
    this.tvSixthGift = tvSixthGift;
    this.tvSixthTitle = tvSixthTitle;
    this.tvThirdGift = tvThirdGift;
    this.tvThirdTitle = tvThirdTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Works on any root whose tree holds these ids with matching types, whether it was inflated here
   * or elsewhere. A view found under an id but of another class fails with ClassCastException at
   * its typed local, since findChildViewById's generic result is cast on assignment.
   */
  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still set to the view that was missing; for example, if clSign is absent, clParent is found,
    // id is left at R.id.clSign and no later lookup runs.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.clSign;
      ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
      if (clSign == null) {
        break missingId;
      }

      id = R.id.clSignDayFifth;
      ConstraintLayout clSignDayFifth = ViewBindings.findChildViewById(rootView, id);
      if (clSignDayFifth == null) {
        break missingId;
      }

      id = R.id.clSignDayFourth;
      ConstraintLayout clSignDayFourth = ViewBindings.findChildViewById(rootView, id);
      if (clSignDayFourth == null) {
        break missingId;
      }

      id = R.id.clSignDayOne;
      ConstraintLayout clSignDayOne = ViewBindings.findChildViewById(rootView, id);
      if (clSignDayOne == null) {
        break missingId;
      }

      id = R.id.clSignDaySeventh;
      ConstraintLayout clSignDaySeventh = ViewBindings.findChildViewById(rootView, id);
      if (clSignDaySeventh == null) {
        break missingId;
      }

      id = R.id.clSignDaySixth;
      ConstraintLayout clSignDaySixth = ViewBindings.findChildViewById(rootView, id);
      if (clSignDaySixth == null) {
        break missingId;
      }

      id = R.id.clSignDayThree;
      ConstraintLayout clSignDayThree = ViewBindings.findChildViewById(rootView, id);
      if (clSignDayThree == null) {
        break missingId;
      }

      id = R.id.clSignDayTwo;
      ConstraintLayout clSignDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (clSignDayTwo == null) {
        break missingId;
      }

      id = R.id.flowSign;
      Flow flowSign = ViewBindings.findChildViewById(rootView, id);
      if (flowSign == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivFifthCoin;
      ImageView ivFifthCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivFifthCoin == null) {
        break missingId;
      }

      id = R.id.ivFirstCoin;
      ImageView ivFirstCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstCoin == null) {
        break missingId;
      }

      id = R.id.ivFourthCoin;
      ImageView ivFourthCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivFourthCoin == null) {
        break missingId;
      }

      id = R.id.ivSecondCoin;
      ImageView ivSecondCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondCoin == null) {
        break missingId;
      }

      id = R.id.ivSeventhGift;
      ImageView ivSeventhGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSeventhGift == null) {
        break missingId;
      }

      id = R.id.ivSixthCoin;
      ImageView ivSixthCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSixthCoin == null) {
        break missingId;
      }

      id = R.id.ivThirdCoin;
      ImageView ivThirdCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdCoin == null) {
        break missingId;
      }

      id = R.id.tvFifthGift;
      TextViewNum tvFifthGift = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthGift == null) {
        break missingId;
      }

      id = R.id.tvFifthTitle;
      TextView tvFifthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthTitle == null) {
        break missingId;
      }

      id = R.id.tvFirstGift;
      TextViewNum tvFirstGift = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstGift == null) {
        break missingId;
      }

      id = R.id.tvFirstTitle;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tvFourthGift;
      TextViewNum tvFourthGift = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthGift == null) {
        break missingId;
      }

      id = R.id.tvFourthTitle;
      TextView tvFourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondGift;
      TextViewNum tvSecondGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondGift == null) {
        break missingId;
      }

      id = R.id.tvSecondTitle;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tvSeventhGift;
      TextView tvSeventhGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSeventhGift == null) {
        break missingId;
      }

      id = R.id.tvSeventhTitle;
      TextView tvSeventhTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeventhTitle == null) {
        break missingId;
      }

      id = R.id.tvSign;
      MediumBoldTv tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSignDayCount;
      TextView tvSignDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDayCount == null) {
        break missingId;
      }

      id = R.id.tvSixthGift;
      TextViewNum tvSixthGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSixthGift == null) {
        break missingId;
      }

      id = R.id.tvSixthTitle;
      TextView tvSixthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSixthTitle == null) {
        break missingId;
      }

      id = R.id.tvThirdGift;
      TextViewNum tvThirdGift = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdGift == null) {
        break missingId;
      }

      id = R.id.tvThirdTitle;
      TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires the root itself to be
      // a ConstraintLayout and throws ClassCastException otherwise, even after all children were
      // found.
      return new DialogSignBinding((ConstraintLayout) rootView, clParent, clSign, clSignDayFifth,
          clSignDayFourth, clSignDayOne, clSignDaySeventh, clSignDaySixth, clSignDayThree,
          clSignDayTwo, flowSign, ivDate, ivFifthCoin, ivFirstCoin, ivFourthCoin, ivSecondCoin,
          ivSeventhGift, ivSixthCoin, ivThirdCoin, tvFifthGift, tvFifthTitle, tvFirstGift,
          tvFirstTitle, tvFourthGift, tvFourthTitle, tvSecondGift, tvSecondTitle, tvSeventhGift,
          tvSeventhTitle, tvSign, tvSignDayCount, tvSixthGift, tvSixthTitle, tvThirdGift,
          tvThirdTitle, tvTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
