/*
 * Holds typed references to every view the VIP purchase layout needs, so callers reach them as
 * fields instead of looking them up by ID again. Control enters through one of the inflate
 * methods, which inflate R.layout.activity_vip_buy and pass the root to bind, or directly through
 * bind with an already inflated view. bind resolves each view by ID in a fixed order and builds an
 * instance only when all of them are present. Otherwise it throws, naming the first ID not found.
 * The instance holds no state beyond these references, and rootView and multiStateView are the
 * same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.ThirdPayListView;
import com.kennyc.view.MultiStateView;

/**
 * Every field is final and is filled only by bind through the private constructor, so any binding
 * that exists has all of its views non-null.
 */
public final class ActivityVipBuyBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind casts the passed view to
   * MultiStateView, so this is the same object as the public multiStateView field.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAdFree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivQuality;

  @NonNull
  public final ImageView ivScrollTopBg;

  @NonNull
  public final ImageView ivViewing;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Same reference as rootView. bind takes it from the root by a cast rather than from a child
   * lookup.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final BoldTextView tvBuyVip;

  @NonNull
  public final RegularTextView tvLockDesc;

  @NonNull
  public final RegularTextView tvPrivacyPolicy;

  @NonNull
  public final RegularTextView tvRestore;

  @NonNull
  public final RegularTextView tvRestoreRight;

  @NonNull
  public final RegularTextView tvUserAgreement;

  @NonNull
  public final BoldTextView tvVipBenefits;

  @NonNull
  public final RegularTextView tvVipBottomDesc;

  @NonNull
  public final RegularTextView tvVipBottomTitle;

  @NonNull
  public final ThirdPayListView vThirdPay;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final View viewStatus1;

  /**
   * Private so that bind is the only way to build a binding, which keeps the all-views-present
   * check in one place. The arguments are stored without further checks.
   */
  private ActivityVipBuyBinding(@NonNull MultiStateView rootView, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivAdFree, @NonNull ImageView ivBack,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivQuality, @NonNull ImageView ivScrollTopBg,
      @NonNull ImageView ivViewing, @NonNull LinearLayout llBottom,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvData,
      @NonNull NestedScrollView scrollContent, @NonNull BoldTextView tvBuyVip,
      @NonNull RegularTextView tvLockDesc, @NonNull RegularTextView tvPrivacyPolicy,
      @NonNull RegularTextView tvRestore, @NonNull RegularTextView tvRestoreRight,
      @NonNull RegularTextView tvUserAgreement, @NonNull BoldTextView tvVipBenefits,
      @NonNull RegularTextView tvVipBottomDesc, @NonNull RegularTextView tvVipBottomTitle,
      @NonNull ThirdPayListView vThirdPay, @NonNull View vTop, @NonNull View viewStatus,
      @NonNull View viewStatus1) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.ivAdFree = ivAdFree;
    this.ivBack = ivBack;
    this.ivCustomer = ivCustomer;
    this.ivQuality = ivQuality;
    this.ivScrollTopBg = ivScrollTopBg;
    this.ivViewing = ivViewing;
    this.llBottom = llBottom;
    this.multiStateView = multiStateView;
    this.rcvData = rcvData;
    this.scrollContent = scrollContent;
    this.tvBuyVip = tvBuyVip;
    this.tvLockDesc = tvLockDesc;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestore = tvRestore;
    this.tvRestoreRight = tvRestoreRight;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVipBenefits = tvVipBenefits;
    this.tvVipBottomDesc = tvVipBottomDesc;
    this.tvVipBottomTitle = tvVipBottomTitle;
    this.vThirdPay = vThirdPay;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
    this.viewStatus1 = viewStatus1;
  }

  /**
   * Narrows the ViewBinding return type to MultiStateView, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent, the inflater has no container to
   * build the root's layout params against.
   */
  @NonNull
  public static ActivityVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards. If
    // LayoutInflater were asked to attach, it would return the parent, but bind must receive the
    // layout's own root. Passing parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.activity_vip_buy, parent, false);
    // parent must be non-null whenever attachToParent is true; a null parent here throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected IDs, whether that view came from
   * inflate or from an existing hierarchy.
   */
  @NonNull
  public static ActivityVipBuyBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still holds the ID that was not
    // found; the exception message below relies on this.
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks out to the throw after it,
    // while full success returns from inside it.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, only the first one in
      // the sequence is reported. For example, with both ivBack and tvRestore absent, the message
      // names ivBack.
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivAdFree;
      ImageView ivAdFree = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFree == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivQuality;
      ImageView ivQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.ivScrollTopBg;
      ImageView ivScrollTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollTopBg == null) {
        break missingId;
      }

      id = R.id.ivViewing;
      ImageView ivViewing = ViewBindings.findChildViewById(rootView, id);
      if (ivViewing == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is used, so this step cannot fail the null
      // check. A root that is not a MultiStateView throws ClassCastException at this point, after
      // the nine lookups above have passed.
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

      id = R.id.tvBuyVip;
      BoldTextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tvLockDesc;
      RegularTextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDesc == null) {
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

      id = R.id.tvRestoreRight;
      RegularTextView tvRestoreRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreRight == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      RegularTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvVipBenefits;
      BoldTextView tvVipBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBenefits == null) {
        break missingId;
      }

      id = R.id.tvVipBottomDesc;
      RegularTextView tvVipBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBottomDesc == null) {
        break missingId;
      }

      id = R.id.tvVipBottomTitle;
      RegularTextView tvVipBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBottomTitle == null) {
        break missingId;
      }

      id = R.id.vThirdPay;
      ThirdPayListView vThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (vThirdPay == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewStatus1;
      View viewStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, giving the same object as multiStateView.
      return new ActivityVipBuyBinding((MultiStateView) rootView, clBottom, clTop, ivAdFree, ivBack,
          ivCustomer, ivQuality, ivScrollTopBg, ivViewing, llBottom, multiStateView, rcvData,
          scrollContent, tvBuyVip, tvLockDesc, tvPrivacyPolicy, tvRestore, tvRestoreRight,
          tvUserAgreement, tvVipBenefits, tvVipBottomDesc, tvVipBottomTitle, vThirdPay, vTop,
          viewStatus, viewStatus1);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException whose message is the fixed prefix
    // followed by the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
