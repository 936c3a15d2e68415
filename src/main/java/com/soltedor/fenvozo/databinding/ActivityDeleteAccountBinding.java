/*
 * Holds typed references to the views of the delete-account layout, so callers can use them
 * without repeated id lookups. Both inflate overloads build the view tree and then call bind, and
 * a caller that already has an inflated tree can call bind directly. bind looks up 28 required
 * views by id in a fixed order and passes them all to the private constructor. If any view is
 * absent it throws instead of returning, so a binding that is returned has every field set and
 * never changes afterwards.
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

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * Root of the tree that bind was given, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under the id of the same name. Field order,
   * constructor parameter order and lookup order in bind are the same.
   */
  @NonNull
  public final ConstraintLayout clDeleteIntroduce;

  @NonNull
  public final ConstraintLayout clDeleteSuccess;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAcceptDeletion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivDeleteSuccess;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivThirdPartyData;

  @NonNull
  public final ImageView ivUsageData;

  @NonNull
  public final ImageView ivVipBenefits;

  @NonNull
  public final LinearLayout llAcceptDeletion;

  @NonNull
  public final BoldTextView tvCommit;

  @NonNull
  public final RegularTextView tvDeleteSuccessContent;

  @NonNull
  public final BoldTextView tvDeleteSuccessTips;

  @NonNull
  public final RegularTextView tvDescBalance;

  @NonNull
  public final RegularTextView tvDescPerson;

  @NonNull
  public final RegularTextView tvDescUsageData;

  @NonNull
  public final RegularTextView tvDescVipBenefits;

  @NonNull
  public final BoldTextView tvIKnow;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvTitleBalance;

  @NonNull
  public final BoldTextView tvTitlePerson;

  @NonNull
  public final BoldTextView tvTitleThirdPartyData;

  @NonNull
  public final BoldTextView tvTitleUsageData;

  @NonNull
  public final BoldTextView tvTitleVipBenefits;

  /**
   * vTop and viewStatus are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null. The constructor itself only stores them.
   */
  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeleteIntroduce, @NonNull ConstraintLayout clDeleteSuccess,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivAcceptDeletion,
      @NonNull ImageView ivBack, @NonNull ImageView ivBalance, @NonNull ImageView ivDeleteSuccess,
      @NonNull ImageView ivPerson, @NonNull ImageView ivThirdPartyData,
      @NonNull ImageView ivUsageData, @NonNull ImageView ivVipBenefits,
      @NonNull LinearLayout llAcceptDeletion, @NonNull BoldTextView tvCommit,
      @NonNull RegularTextView tvDeleteSuccessContent, @NonNull BoldTextView tvDeleteSuccessTips,
      @NonNull RegularTextView tvDescBalance, @NonNull RegularTextView tvDescPerson,
      @NonNull RegularTextView tvDescUsageData, @NonNull RegularTextView tvDescVipBenefits,
      @NonNull BoldTextView tvIKnow, @NonNull BoldTextView tvTitle,
      @NonNull BoldTextView tvTitleBalance, @NonNull BoldTextView tvTitlePerson,
      @NonNull BoldTextView tvTitleThirdPartyData, @NonNull BoldTextView tvTitleUsageData,
      @NonNull BoldTextView tvTitleVipBenefits, @NonNull View vTop, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clDeleteIntroduce = clDeleteIntroduce;
    this.clDeleteSuccess = clDeleteSuccess;
    this.clTop = clTop;
    this.ivAcceptDeletion = ivAcceptDeletion;
    this.ivBack = ivBack;
    this.ivBalance = ivBalance;
    this.ivDeleteSuccess = ivDeleteSuccess;
    this.ivPerson = ivPerson;
    this.ivThirdPartyData = ivThirdPartyData;
    this.ivUsageData = ivUsageData;
    this.ivVipBenefits = ivVipBenefits;
    this.llAcceptDeletion = llAcceptDeletion;
    this.tvCommit = tvCommit;
    this.tvDeleteSuccessContent = tvDeleteSuccessContent;
    this.tvDeleteSuccessTips = tvDeleteSuccessTips;
    this.tvDescBalance = tvDescBalance;
    this.tvDescPerson = tvDescPerson;
    this.tvDescUsageData = tvDescUsageData;
    this.tvDescVipBenefits = tvDescVipBenefits;
    this.tvIKnow = tvIKnow;
    this.tvTitle = tvTitle;
    this.tvTitleBalance = tvTitleBalance;
    this.tvTitlePerson = tvTitlePerson;
    this.tvTitleThirdPartyData = tvTitleThirdPartyData;
    this.tvTitleUsageData = tvTitleUsageData;
    this.tvTitleVipBenefits = tvTitleVipBenefits;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout rather than the View that the
   * interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the root element have no parent to be
   * resolved against. The caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so that the
    // root gets layout params generated from that parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // Attaching is done here by hand instead. When attachToParent is true, parent must be
    // non-null, or this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks a required id fails during inflate
    // itself.
    return bind(root);
  }

  /**
   * Binds a tree that was inflated elsewhere. The root must be a ConstraintLayout, because the
   * constructor call casts it once all lookups succeed.
   */
  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    // Each step stores the id before looking it up. When a lookup returns null, id therefore
    // already holds the failing id at the break.
    missingId: {
      id = R.id.clDeleteIntroduce;
      // findChildViewById searches under rootView and returns null when no view has the id. The
      // generic result is cast to the declared local type, so a view with the right id but another
      // class throws ClassCastException here.
      ConstraintLayout clDeleteIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteIntroduce == null) {
        break missingId;
      }

      id = R.id.clDeleteSuccess;
      ConstraintLayout clDeleteSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteSuccess == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivAcceptDeletion;
      ImageView ivAcceptDeletion = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptDeletion == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBalance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.ivDeleteSuccess;
      ImageView ivDeleteSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSuccess == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivThirdPartyData;
      ImageView ivThirdPartyData = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdPartyData == null) {
        break missingId;
      }

      id = R.id.ivUsageData;
      ImageView ivUsageData = ViewBindings.findChildViewById(rootView, id);
      if (ivUsageData == null) {
        break missingId;
      }

      id = R.id.ivVipBenefits;
      ImageView ivVipBenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBenefits == null) {
        break missingId;
      }

      id = R.id.llAcceptDeletion;
      LinearLayout llAcceptDeletion = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptDeletion == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If tvCommit, the thirteenth lookup, and tvIKnow were both
      // absent, only tvCommit would be reported and tvIKnow would never be searched.
      id = R.id.tvCommit;
      BoldTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvDeleteSuccessContent;
      RegularTextView tvDeleteSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSuccessContent == null) {
        break missingId;
      }

      id = R.id.tvDeleteSuccessTips;
      BoldTextView tvDeleteSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSuccessTips == null) {
        break missingId;
      }

      id = R.id.tvDescBalance;
      RegularTextView tvDescBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBalance == null) {
        break missingId;
      }

      id = R.id.tvDescPerson;
      RegularTextView tvDescPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPerson == null) {
        break missingId;
      }

      id = R.id.tvDescUsageData;
      RegularTextView tvDescUsageData = ViewBindings.findChildViewById(rootView, id);
      if (tvDescUsageData == null) {
        break missingId;
      }

      id = R.id.tvDescVipBenefits;
      RegularTextView tvDescVipBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvDescVipBenefits == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      BoldTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBalance;
      BoldTextView tvTitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBalance == null) {
        break missingId;
      }

      id = R.id.tvTitlePerson;
      BoldTextView tvTitlePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePerson == null) {
        break missingId;
      }

      id = R.id.tvTitleThirdPartyData;
      BoldTextView tvTitleThirdPartyData = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThirdPartyData == null) {
        break missingId;
      }

      id = R.id.tvTitleUsageData;
      BoldTextView tvTitleUsageData = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUsageData == null) {
        break missingId;
      }

      id = R.id.tvTitleVipBenefits;
      BoldTextView tvTitleVipBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVipBenefits == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Last of the 28 lookups. Getting past this check means every required view exists.
      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, clDeleteIntroduce,
          clDeleteSuccess, clTop, ivAcceptDeletion, ivBack, ivBalance, ivDeleteSuccess, ivPerson,
          ivThirdPartyData, ivUsageData, ivVipBenefits, llAcceptDeletion, tvCommit,
          tvDeleteSuccessContent, tvDeleteSuccessTips, tvDescBalance, tvDescPerson,
          tvDescUsageData, tvDescVipBenefits, tvIKnow, tvTitle, tvTitleBalance, tvTitlePerson,
          tvTitleThirdPartyData, tvTitleUsageData, tvTitleVipBenefits, vTop, viewStatus);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name, for example one ending in id/tvCommit, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
