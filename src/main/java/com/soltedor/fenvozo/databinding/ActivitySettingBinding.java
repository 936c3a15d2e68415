/*
 * Binds the view tree inflated from R.layout.activity_setting, holding its twenty-three required
 * children as final fields: twelve ConstraintLayouts, six ImageViews, four RegularTextViews and an
 * included layout wrapped as an IncludeTopBarBinding. Callers go through inflate, which inflates
 * without attaching, optionally adds the root to the parent and then calls bind, or they call bind
 * on a tree they already hold. bind looks children up in a fixed order and either returns a fully
 * populated binding or throws naming the first absent ID, so no looked-up field of a returned
 * object is null.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clAutoPlayNoWiFi;

  @NonNull
  public final ConstraintLayout clChoiceDomain;

  @NonNull
  public final ConstraintLayout clCleanCache;

  @NonNull
  public final ConstraintLayout clDeleteAccount;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clNotify;

  @NonNull
  public final ConstraintLayout clNotifySend;

  @NonNull
  public final ConstraintLayout clOpenAd;

  @NonNull
  public final ConstraintLayout clPipVideoSwitch;

  @NonNull
  public final ConstraintLayout clRecordEnable;

  @NonNull
  public final ConstraintLayout clTestManager;

  /**
   * Stored as the included layout's binding rather than its root View; bind builds it from the
   * view found under R.id.includeTopBar.
   */
  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivChoiceDomain;

  @NonNull
  public final ImageView ivDisableOn5G;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivOpenAdEnable;

  @NonNull
  public final ImageView ivPipVideo;

  @NonNull
  public final ImageView ivRecordEnable;

  @NonNull
  public final RegularTextView tvCache;

  @NonNull
  public final RegularTextView tvChoiceDomainTitle;

  @NonNull
  public final RegularTextView tvCurDomain;

  @NonNull
  public final RegularTextView tvRecordEnableTitle;

  /**
   * Takes the root and then the twenty-three children in the order bind looks them up; being
   * private, it only ever receives views bind has already null-checked.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAboutUs, @NonNull ConstraintLayout clAutoPlayNoWiFi,
      @NonNull ConstraintLayout clChoiceDomain, @NonNull ConstraintLayout clCleanCache,
      @NonNull ConstraintLayout clDeleteAccount, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout clNotify, @NonNull ConstraintLayout clNotifySend,
      @NonNull ConstraintLayout clOpenAd, @NonNull ConstraintLayout clPipVideoSwitch,
      @NonNull ConstraintLayout clRecordEnable, @NonNull ConstraintLayout clTestManager,
      @NonNull IncludeTopBarBinding includeTopBar, @NonNull ImageView ivChoiceDomain,
      @NonNull ImageView ivDisableOn5G, @NonNull ImageView ivNotify,
      @NonNull ImageView ivOpenAdEnable, @NonNull ImageView ivPipVideo,
      @NonNull ImageView ivRecordEnable, @NonNull RegularTextView tvCache,
      @NonNull RegularTextView tvChoiceDomainTitle, @NonNull RegularTextView tvCurDomain,
      @NonNull RegularTextView tvRecordEnableTitle) {
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.clAutoPlayNoWiFi = clAutoPlayNoWiFi;
    this.clChoiceDomain = clChoiceDomain;
    this.clCleanCache = clCleanCache;
    this.clDeleteAccount = clDeleteAccount;
    this.clLogout = clLogout;
    this.clNotify = clNotify;
    this.clNotifySend = clNotifySend;
    this.clOpenAd = clOpenAd;
    this.clPipVideoSwitch = clPipVideoSwitch;
    this.clRecordEnable = clRecordEnable;
    this.clTestManager = clTestManager;
    this.includeTopBar = includeTopBar;
    this.ivChoiceDomain = ivChoiceDomain;
    this.ivDisableOn5G = ivDisableOn5G;
    this.ivNotify = ivNotify;
    this.ivOpenAdEnable = ivOpenAdEnable;
    this.ivPipVideo = ivPipVideo;
    this.ivRecordEnable = ivRecordEnable;
    this.tvCache = tvCache;
    this.tvChoiceDomainTitle = tvChoiceDomainTitle;
    this.tvCurDomain = tvCurDomain;
    this.tvRecordEnableTitle = tvRecordEnableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true; attaching is left to addView below, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind follows addView, a missing child still throws after the root has been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return at its end; the
    // statements after the block run only in that case, with id left at the ID that failed.
    missingId: {
      id = R.id.clAboutUs;
      // findChildViewById returns an unchecked generic type, so a view under this ID that is not a
      // ConstraintLayout fails with ClassCastException at this assignment rather than reaching the
      // missing-ID message.
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.clAutoPlayNoWiFi;
      ConstraintLayout clAutoPlayNoWiFi = ViewBindings.findChildViewById(rootView, id);
      if (clAutoPlayNoWiFi == null) {
        break missingId;
      }

      id = R.id.clChoiceDomain;
      ConstraintLayout clChoiceDomain = ViewBindings.findChildViewById(rootView, id);
      if (clChoiceDomain == null) {
        break missingId;
      }

      id = R.id.clCleanCache;
      ConstraintLayout clCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (clCleanCache == null) {
        break missingId;
      }

      id = R.id.clDeleteAccount;
      ConstraintLayout clDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAccount == null) {
        break missingId;
      }

      id = R.id.clLogout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.clNotify;
      ConstraintLayout clNotify = ViewBindings.findChildViewById(rootView, id);
      if (clNotify == null) {
        break missingId;
      }

      id = R.id.clNotifySend;
      ConstraintLayout clNotifySend = ViewBindings.findChildViewById(rootView, id);
      if (clNotifySend == null) {
        break missingId;
      }

      id = R.id.clOpenAd;
      ConstraintLayout clOpenAd = ViewBindings.findChildViewById(rootView, id);
      if (clOpenAd == null) {
        break missingId;
      }

      id = R.id.clPipVideoSwitch;
      ConstraintLayout clPipVideoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clPipVideoSwitch == null) {
        break missingId;
      }

      id = R.id.clRecordEnable;
      ConstraintLayout clRecordEnable = ViewBindings.findChildViewById(rootView, id);
      if (clRecordEnable == null) {
        break missingId;
      }

      id = R.id.clTestManager;
      ConstraintLayout clTestManager = ViewBindings.findChildViewById(rootView, id);
      if (clTestManager == null) {
        break missingId;
      }

      id = R.id.includeTopBar;
      // Looked up as a plain View because the include is wrapped in its own binding on the next
      // line.
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // This call sits between lookups, so it runs before any of the ImageView and text view
      // checks below it.
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.ivChoiceDomain;
      ImageView ivChoiceDomain = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceDomain == null) {
        break missingId;
      }

      id = R.id.ivDisableOn5G;
      ImageView ivDisableOn5G = ViewBindings.findChildViewById(rootView, id);
      if (ivDisableOn5G == null) {
        break missingId;
      }

      id = R.id.ivNotify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.ivOpenAdEnable;
      ImageView ivOpenAdEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAdEnable == null) {
        break missingId;
      }

      id = R.id.ivPipVideo;
      ImageView ivPipVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPipVideo == null) {
        break missingId;
      }

      id = R.id.ivRecordEnable;
      ImageView ivRecordEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordEnable == null) {
        break missingId;
      }

      id = R.id.tvCache;
      // The same unchecked typing applies: a view under tvCache that is not a RegularTextView
      // throws ClassCastException here.
      RegularTextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvChoiceDomainTitle;
      RegularTextView tvChoiceDomainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceDomainTitle == null) {
        break missingId;
      }

      id = R.id.tvCurDomain;
      RegularTextView tvCurDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDomain == null) {
        break missingId;
      }

      id = R.id.tvRecordEnableTitle;
      RegularTextView tvRecordEnableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordEnableTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clAboutUs, clAutoPlayNoWiFi,
          clChoiceDomain, clCleanCache, clDeleteAccount, clLogout, clNotify, clNotifySend, clOpenAd,
          clPipVideoSwitch, clRecordEnable, clTestManager, binding_includeTopBar, ivChoiceDomain,
          ivDisableOn5G, ivNotify, ivOpenAdEnable, ivPipVideo, ivRecordEnable, tvCache,
          tvChoiceDomainTitle, tvCurDomain, tvRecordEnableTitle);
    }
    // getResourceName yields the package:id/entry form; if both clLogout and tvCache were absent,
    // the message would name only clLogout, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
