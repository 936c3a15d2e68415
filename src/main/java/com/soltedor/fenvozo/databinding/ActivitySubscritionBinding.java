/*
 * Binds the activity_subscrition layout, whose root is a MultiStateView, to typed fields for a
 * scroll area, a list, images, a bottom bar and several text views. inflate inflates the layout
 * without attaching it first and then calls bind. bind looks up each required child in a fixed
 * order and constructs the binding only after every lookup has returned a view. The root serves
 * both as getRoot's result and as the multiStateView field, so the two are the same object.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.kennyc.view.MultiStateView;

public final class ActivitySubscritionBinding implements ViewBinding {
  /**
   * Shares its object with multiStateView; getRoot returns this field.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivListContentBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleTopBg;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Filled in bind with the root view itself, not with a child lookup.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final Space space;

  @NonNull
  public final RegularTextView tvDesc1;

  @NonNull
  public final RegularTextView tvDesc2;

  @NonNull
  public final BoldTextView tvDescMiddleTitle;

  @NonNull
  public final RegularTextView tvPrivacyPolicy;

  @NonNull
  public final RegularTextView tvRestore;

  @NonNull
  public final RegularTextView tvUserAgreement;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  private ActivitySubscritionBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivListContentBg, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTitleTopBg, @NonNull LinearLayout llBottom,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvData,
      @NonNull NestedScrollView scrollContent, @NonNull Space space,
      @NonNull RegularTextView tvDesc1, @NonNull RegularTextView tvDesc2,
      @NonNull BoldTextView tvDescMiddleTitle, @NonNull RegularTextView tvPrivacyPolicy,
      @NonNull RegularTextView tvRestore, @NonNull RegularTextView tvUserAgreement,
      @NonNull View vTop, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivListContentBg = ivListContentBg;
    this.ivTitle = ivTitle;
    this.ivTitleTopBg = ivTitleTopBg;
    this.llBottom = llBottom;
    this.multiStateView = multiStateView;
    this.rcvData = rcvData;
    this.scrollContent = scrollContent;
    this.space = space;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDescMiddleTitle = tvDescMiddleTitle;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestore = tvRestore;
    this.tvUserAgreement = tvUserAgreement;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscritionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root has no container layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout parameters. The addView call below
    // performs the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscritionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw that follows it. The first
    // missing view in order wins: with tvDesc2 and tvRestore both missing, only tvDesc2 is
    // reported.
    missingId: {
      id = R.id.clTop;
      // The generic result is cast to the variable's type, so a view with this id of another class
      // throws ClassCastException, not the missing-view exception.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivListContentBg;
      ImageView ivListContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivListContentBg == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivTitleTopBg;
      ImageView ivTitleTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleTopBg == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // No lookup and no id update happen here. A root that is not a MultiStateView throws
      // ClassCastException at this cast, after the six lookups above have passed.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.space;
      // A Space is still a required view here; bind fails if its id is absent, like any other
      // field.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      RegularTextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      RegularTextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDescMiddleTitle;
      BoldTextView tvDescMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      RegularTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      RegularTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      RegularTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.vTop;
      // vTop and viewStatus are typed as plain View, so any view class with these ids satisfies
      // the lookup.
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as multiStateView, and both end up as the same
      // object.
      return new ActivitySubscritionBinding((MultiStateView) rootView, clTop, ivBack,
          ivListContentBg, ivTitle, ivTitleTopBg, llBottom, multiStateView, rcvData, scrollContent,
          space, tvDesc1, tvDesc2, tvDescMiddleTitle, tvPrivacyPolicy, tvRestore, tvUserAgreement,
          vTop, viewStatus);
    }
    // id keeps the value of the step that failed, so the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
