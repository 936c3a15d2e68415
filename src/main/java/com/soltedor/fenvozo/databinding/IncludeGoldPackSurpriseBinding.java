/*
 * Collects the seventeen required child views of the gold-pack surprise layout, which sit under a
 * ConstraintLayout root. They are a custom title view, three numbered gift slots each made of an
 * image, a background image and a group layout, tip and title texts, and three plain views.
 * inflate builds R.layout.include_gold_pack_surprise and passes the result to bind. bind fetches
 * the children by id in declaration order and either returns a binding with every field set or
 * throws, naming the first child it could not find.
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
import com.soltedor.fenvozo.widget.BoldItalicColorTextView;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.SalesGoldPack10XTitleView;

public final class IncludeGoldPackSurpriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as SalesGoldPack10XTitleView, so the view under this id must be that class or a
   * subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final SalesGoldPack10XTitleView customTitle;

  /**
   * ivGift, ivGiftBg and rlGiftGroup each come with suffixes 1 to 3 and are looked up as nine
   * separate ids, so a layout lacking any one of them fails bind.
   */
  @NonNull
  public final ImageView ivGift1;

  @NonNull
  public final ImageView ivGift2;

  @NonNull
  public final ImageView ivGift3;

  @NonNull
  public final ImageView ivGiftBg1;

  @NonNull
  public final ImageView ivGiftBg2;

  @NonNull
  public final ImageView ivGiftBg3;

  @NonNull
  public final ConstraintLayout rlGiftGroup1;

  @NonNull
  public final ConstraintLayout rlGiftGroup2;

  @NonNull
  public final ConstraintLayout rlGiftGroup3;

  @NonNull
  public final BoldTextView tvTips1;

  @NonNull
  public final RegularTextView tvTips2;

  /**
   * tvTitle is a BoldItalicColorTextView, while tvTitleCongratulation and tvTips1 are BoldTextView
   * and tvTips2 is RegularTextView.
   */
  @NonNull
  public final BoldItalicColorTextView tvTitle;

  @NonNull
  public final BoldTextView tvTitleCongratulation;

  /**
   * vBgPadding, vCenter and vPlaceholder are typed as plain View, so any view class under their
   * ids passes, and only their absence can fail bind.
   */
  @NonNull
  public final View vBgPadding;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vPlaceholder;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so none of these
   * fields is ever null.
   */
  private IncludeGoldPackSurpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SalesGoldPack10XTitleView customTitle, @NonNull ImageView ivGift1,
      @NonNull ImageView ivGift2, @NonNull ImageView ivGift3, @NonNull ImageView ivGiftBg1,
      @NonNull ImageView ivGiftBg2, @NonNull ImageView ivGiftBg3,
      @NonNull ConstraintLayout rlGiftGroup1, @NonNull ConstraintLayout rlGiftGroup2,
      @NonNull ConstraintLayout rlGiftGroup3, @NonNull BoldTextView tvTips1,
      @NonNull RegularTextView tvTips2, @NonNull BoldItalicColorTextView tvTitle,
      @NonNull BoldTextView tvTitleCongratulation, @NonNull View vBgPadding,
      @NonNull View vCenter, @NonNull View vPlaceholder) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.ivGiftBg1 = ivGiftBg1;
    this.ivGiftBg2 = ivGiftBg2;
    this.ivGiftBg3 = ivGiftBg3;
    this.rlGiftGroup1 = rlGiftGroup1;
    this.rlGiftGroup2 = rlGiftGroup2;
    this.rlGiftGroup3 = rlGiftGroup3;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.tvTitleCongratulation = tvTitleCongratulation;
    this.vBgPadding = vBgPadding;
    this.vCenter = vCenter;
    this.vPlaceholder = vPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGoldPackSurpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGoldPackSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with the parent used only for layout params. When
    // attachToParent is true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.include_gold_pack_surprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGoldPackSurpriseBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failing view, and every
    // later lookup is skipped.
    missingId: {
      id = R.id.customTitle;
      // The generic lookup casts to the variable's type, so a view of an unrelated class under
      // this id throws ClassCastException at this assignment rather than producing the
      // missing-view message.
      SalesGoldPack10XTitleView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.ivGift1;
      ImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.ivGift2;
      ImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.ivGift3;
      ImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.ivGiftBg1;
      ImageView ivGiftBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg1 == null) {
        break missingId;
      }

      id = R.id.ivGiftBg2;
      ImageView ivGiftBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg2 == null) {
        break missingId;
      }

      id = R.id.ivGiftBg3;
      ImageView ivGiftBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg3 == null) {
        break missingId;
      }

      id = R.id.rlGiftGroup1;
      ConstraintLayout rlGiftGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftGroup1 == null) {
        break missingId;
      }

      id = R.id.rlGiftGroup2;
      ConstraintLayout rlGiftGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftGroup2 == null) {
        break missingId;
      }

      id = R.id.rlGiftGroup3;
      ConstraintLayout rlGiftGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftGroup3 == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      BoldTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      RegularTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldItalicColorTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCongratulation;
      BoldTextView tvTitleCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCongratulation == null) {
        break missingId;
      }

      id = R.id.vBgPadding;
      View vBgPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBgPadding == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.vPlaceholder;
      View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Six ImageViews, three
      // ConstraintLayouts and three Views share types, so swapping two of them would still compile
      // but leave fields bound to the wrong views. The root cast here throws ClassCastException
      // only after all seventeen children were found.
      return new IncludeGoldPackSurpriseBinding((ConstraintLayout) rootView, customTitle, ivGift1,
          ivGift2, ivGift3, ivGiftBg1, ivGiftBg2, ivGiftBg3, rlGiftGroup1, rlGiftGroup2,
          rlGiftGroup3, tvTips1, tvTips2, tvTitle, tvTitleCongratulation, vBgPadding, vCenter,
          vPlaceholder);
    }
    // For example, if rlGiftGroup2 is absent, customTitle through rlGiftGroup1 have already been
    // found and id holds R.id.rlGiftGroup2. The exception names that view, and later ones such as
    // tvTips1 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
