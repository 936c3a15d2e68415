/*
 * Wraps the view_play_page_unlock layout, exposing seventeen children of its ConstraintLayout root
 * as final fields. They are four ConstraintLayouts, three AppCompatImageViews, a LinearLayout,
 * seven text views of two custom classes and two plain Views. Both inflate overloads end in bind,
 * which resolves the children in field order and stops at the first one absent, so the constructor
 * only ever runs with a full set. Nothing is looked up again after bind, so the fields stay bound
 * to the views present at that moment.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewPlayPageUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ConstraintLayout children share the root's type but are separate from rootView, which
   * is the only view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clAutoUnlock;

  @NonNull
  public final ConstraintLayout clUgcUnlockBuy;

  @NonNull
  public final ConstraintLayout clUnlockNow;

  @NonNull
  public final ConstraintLayout clWatchAdUnlock;

  /**
   * Declared as AppCompatImageView, so the layout must use that class or a subclass for these ids;
   * otherwise the assignment in bind throws ClassCastException instead of reporting a missing
   * view.
   */
  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final AppCompatImageView ivAutoUnlock;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final LinearLayout llBuyVip;

  /**
   * Text fields are split between RegularTextView and BoldTextView by id; changing a widget class
   * in the layout without changing its field type fails in bind the same way.
   */
  @NonNull
  public final RegularTextView tvAutoUnlock;

  @NonNull
  public final RegularTextView tvTodayWatchNum;

  @NonNull
  public final BoldTextView tvUnlockBuyNow;

  @NonNull
  public final RegularTextView tvUnlockBuyTips;

  @NonNull
  public final BoldTextView tvUnlockNow;

  @NonNull
  public final RegularTextView tvUnlockTip;

  @NonNull
  public final BoldTextView tvWatchAdUnlock;

  /**
   * Plain View fields expose only View methods; any narrower use needs a cast by the caller.
   */
  @NonNull
  public final View vBtPadding;

  @NonNull
  public final View vTopPadding;

  /**
   * Parameters are positional and several share a type, such as the four ConstraintLayouts and the
   * four RegularTextViews, so the argument order in bind must match this order exactly or fields
   * would be swapped silently.
   */
  private ViewPlayPageUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoUnlock, @NonNull ConstraintLayout clUgcUnlockBuy,
      @NonNull ConstraintLayout clUnlockNow, @NonNull ConstraintLayout clWatchAdUnlock,
      @NonNull AppCompatImageView ivAd, @NonNull AppCompatImageView ivAutoUnlock,
      @NonNull AppCompatImageView ivLock, @NonNull LinearLayout llBuyVip,
      @NonNull RegularTextView tvAutoUnlock, @NonNull RegularTextView tvTodayWatchNum,
      @NonNull BoldTextView tvUnlockBuyNow, @NonNull RegularTextView tvUnlockBuyTips,
      @NonNull BoldTextView tvUnlockNow, @NonNull RegularTextView tvUnlockTip,
      @NonNull BoldTextView tvWatchAdUnlock, @NonNull View vBtPadding,
      @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.clAutoUnlock = clAutoUnlock;
    this.clUgcUnlockBuy = clUgcUnlockBuy;
    this.clUnlockNow = clUnlockNow;
    this.clWatchAdUnlock = clWatchAdUnlock;
    this.ivAd = ivAd;
    this.ivAutoUnlock = ivAutoUnlock;
    this.ivLock = ivLock;
    this.llBuyVip = llBuyVip;
    this.tvAutoUnlock = tvAutoUnlock;
    this.tvTodayWatchNum = tvTodayWatchNum;
    this.tvUnlockBuyNow = tvUnlockBuyNow;
    this.tvUnlockBuyTips = tvUnlockBuyTips;
    this.tvUnlockNow = tvUnlockNow;
    this.tvUnlockTip = tvUnlockTip;
    this.tvWatchAdUnlock = tvWatchAdUnlock;
    this.vBtPadding = vBtPadding;
    this.vTopPadding = vTopPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayPageUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root element's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayPageUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards so this call returns the inflated root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_play_page_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayPageUnlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block, skipping the later lookups and the constructor. For
    // example, with both ivLock and tvUnlockTip absent, ivLock is checked first and is the only id
    // reported.
    missingId: {
      id = R.id.clAutoUnlock;
      ConstraintLayout clAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clAutoUnlock == null) {
        break missingId;
      }

      id = R.id.clUgcUnlockBuy;
      ConstraintLayout clUgcUnlockBuy = ViewBindings.findChildViewById(rootView, id);
      if (clUgcUnlockBuy == null) {
        break missingId;
      }

      id = R.id.clUnlockNow;
      ConstraintLayout clUnlockNow = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockNow == null) {
        break missingId;
      }

      id = R.id.clWatchAdUnlock;
      ConstraintLayout clWatchAdUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clWatchAdUnlock == null) {
        break missingId;
      }

      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivAutoUnlock;
      AppCompatImageView ivAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoUnlock == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.llBuyVip;
      LinearLayout llBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (llBuyVip == null) {
        break missingId;
      }

      id = R.id.tvAutoUnlock;
      RegularTextView tvAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUnlock == null) {
        break missingId;
      }

      id = R.id.tvTodayWatchNum;
      RegularTextView tvTodayWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWatchNum == null) {
        break missingId;
      }

      id = R.id.tvUnlockBuyNow;
      BoldTextView tvUnlockBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBuyNow == null) {
        break missingId;
      }

      id = R.id.tvUnlockBuyTips;
      RegularTextView tvUnlockBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBuyTips == null) {
        break missingId;
      }

      id = R.id.tvUnlockNow;
      BoldTextView tvUnlockNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockNow == null) {
        break missingId;
      }

      id = R.id.tvUnlockTip;
      RegularTextView tvUnlockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTip == null) {
        break missingId;
      }

      id = R.id.tvWatchAdUnlock;
      BoldTextView tvWatchAdUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdUnlock == null) {
        break missingId;
      }

      id = R.id.vBtPadding;
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all seventeen children were
      // found.
      id = R.id.vTopPadding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout; anything else throws
      // ClassCastException here, after all children were already found.
      return new ViewPlayPageUnlockBinding((ConstraintLayout) rootView, clAutoUnlock, clUgcUnlockBuy,
          clUnlockNow, clWatchAdUnlock, ivAd, ivAutoUnlock, ivLock, llBuyVip, tvAutoUnlock,
          tvTodayWatchNum, tvUnlockBuyNow, tvUnlockBuyTips, tvUnlockNow, tvUnlockTip, tvWatchAdUnlock,
          vBtPadding, vTopPadding);
    }
    // Runs only after a break; id still holds the failed lookup's value, turned into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
