/*
 * Binds the about-us layout's views to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by id and only then
 * calls the private constructor. A missing child stops the lookup and is reported by its resource
 * name, so a layout edit that drops or renames an id fails at bind time. The included top bar is
 * wrapped in its own nested binding.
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

/**
 * Instances are created only by bind after every lookup succeeds, so each field is non-null
 * whenever a caller holds one.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAuthorAgreement;

  @NonNull
  public final ConstraintLayout clBusinessContact;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivAuthorAgreementArrow;

  @NonNull
  public final ImageView ivBusinessArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RegularTextView tvBusinessEmailAddress;

  @NonNull
  public final RegularTextView tvVersion;

  @NonNull
  public final View vTop;

  /**
   * Private so that bind, which checks every view first, is the only way to build an instance.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuthorAgreement, @NonNull ConstraintLayout clBusinessContact,
      @NonNull ConstraintLayout clPrivacy, @NonNull ConstraintLayout clUserAgreement,
      @NonNull IncludeTopBarBinding includeTopBar, @NonNull ImageView ivAuthorAgreementArrow,
      @NonNull ImageView ivBusinessArrow, @NonNull ImageView ivLogo,
      @NonNull RegularTextView tvBusinessEmailAddress, @NonNull RegularTextView tvVersion,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.clAuthorAgreement = clAuthorAgreement;
    this.clBusinessContact = clBusinessContact;
    this.clPrivacy = clPrivacy;
    this.clUserAgreement = clUserAgreement;
    this.includeTopBar = includeTopBar;
    this.ivAuthorAgreementArrow = ivAuthorAgreementArrow;
    this.ivBusinessArrow = ivBusinessArrow;
    this.ivLogo = ivLogo;
    this.tvBusinessEmailAddress = tvBusinessEmailAddress;
    this.tvVersion = tvVersion;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view that was passed to bind, i.e. the inflated layout's own root, not any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs, while the
    // parent, if given, still supplies layout parameters. When attachToParent is true the parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view in
    // this order. Later views are not checked, and only one id is reported even if several are
    // missing.
    missingId: {
      id = R.id.clAuthorAgreement;
      ConstraintLayout clAuthorAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAuthorAgreement == null) {
        break missingId;
      }

      id = R.id.clBusinessContact;
      ConstraintLayout clBusinessContact = ViewBindings.findChildViewById(rootView, id);
      if (clBusinessContact == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.clUserAgreement;
      ConstraintLayout clUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clUserAgreement == null) {
        break missingId;
      }

      id = R.id.includeTopBar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The include's root is handed to IncludeTopBarBinding.bind, so callers reach the top bar's
      // children through a nested binding rather than a raw View.
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.ivAuthorAgreementArrow;
      ImageView ivAuthorAgreementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAgreementArrow == null) {
        break missingId;
      }

      id = R.id.ivBusinessArrow;
      ImageView ivBusinessArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessArrow == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvBusinessEmailAddress;
      RegularTextView tvBusinessEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      RegularTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the children were found.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, clAuthorAgreement,
          clBusinessContact, clPrivacy, clUserAgreement, binding_includeTopBar,
          ivAuthorAgreementArrow, ivBusinessArrow, ivLogo, tvBusinessEmailAddress, tvVersion, vTop);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
