/*
 * Binds the views of the fragment_rewards layout to typed fields, so callers reach each view
 * without looking it up again. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id, wraps two included sub-layouts in their own
 * bindings, and hands everything to the private constructor. The layout's root must be a
 * MultiStateView, and that one object serves as both getRoot() and the multiStateView field. If a
 * required child is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException naming that id, so no partly filled binding is returned.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.HorizontalRecyclerView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.kennyc.view.MultiStateView;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Holds only final references, each set once in the constructor, so a binding reflects the tree as
 * it was when bind ran and never searches it again.
 */
public final class FragmentRewardsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot(); it is the same object as
   * the public multiStateView field.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final HorizontalRecyclerView banner;

  @NonNull
  public final ConstraintLayout clCheckInNew;

  @NonNull
  public final ConstraintLayout clDaily;

  @NonNull
  public final ConstraintLayout clNewBee;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final ConstraintLayout clWatchReward;

  /**
   * Binding for an included sub-layout, built by LayoutAdTaskBinding.bind from the view found
   * under the includeAdWatch id; that layout's own children are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final LayoutAdTaskBinding includeAdWatch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivCheckInNewLogo;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Binding for the included sub-layout found under the layoutCheckIn id, built the same way as
   * includeAdWatch, so its children hang off this object.
   */
  @NonNull
  public final LayoutDailyCheckInBinding layoutCheckIn;

  @NonNull
  public final LinearLayout llCheckInNewP;

  @NonNull
  public final LinearLayout llSignBg;

  /**
   * Refers to the same view as rootView, because bind casts the root instead of searching for a
   * child with this id.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvDaily;

  @NonNull
  public final RecyclerView rcvNewBee;

  @NonNull
  public final RecyclerView rcvSignList;

  @NonNull
  public final RecyclerView rcvWatchReward;

  @NonNull
  public final RectangleIndicator rectangleIndicator;

  @NonNull
  public final AppCompatImageView rivBanner;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final BoldTextView tvBalance;

  @NonNull
  public final RegularTextView tvBonus;

  @NonNull
  public final BoldTextView tvBonusValue;

  @NonNull
  public final RegularTextView tvCheckInNew;

  @NonNull
  public final BoldTextView tvCheckInNewBonus;

  @NonNull
  public final RegularTextView tvCoin;

  @NonNull
  public final BoldTextView tvCoinValue;

  @NonNull
  public final BoldTextView tvDailyTitle;

  @NonNull
  public final BoldTextView tvNewBeeTitle;

  @NonNull
  public final RegularTextView tvSignDesc;

  @NonNull
  public final RegularTextView tvSignTitle;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvWatchRewardTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so instances come only from bind, and bind has already null-checked every view it
   * passes in; the constructor only stores the references.
   */
  private FragmentRewardsBinding(@NonNull MultiStateView rootView,
      @NonNull HorizontalRecyclerView banner, @NonNull ConstraintLayout clCheckInNew,
      @NonNull ConstraintLayout clDaily, @NonNull ConstraintLayout clNewBee,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clSign,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clWallet,
      @NonNull ConstraintLayout clWatchReward, @NonNull LayoutAdTaskBinding includeAdWatch,
      @NonNull ImageView ivBack, @NonNull ImageView ivBonus, @NonNull ImageView ivCheckInNewLogo,
      @NonNull ImageView ivCoin, @NonNull ImageView ivTopBg,
      @NonNull LayoutDailyCheckInBinding layoutCheckIn, @NonNull LinearLayout llCheckInNewP,
      @NonNull LinearLayout llSignBg, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rcvDaily, @NonNull RecyclerView rcvNewBee,
      @NonNull RecyclerView rcvSignList, @NonNull RecyclerView rcvWatchReward,
      @NonNull RectangleIndicator rectangleIndicator, @NonNull AppCompatImageView rivBanner,
      @NonNull NestedScrollView scrollContent, @NonNull BoldTextView tvBalance,
      @NonNull RegularTextView tvBonus, @NonNull BoldTextView tvBonusValue,
      @NonNull RegularTextView tvCheckInNew, @NonNull BoldTextView tvCheckInNewBonus,
      @NonNull RegularTextView tvCoin, @NonNull BoldTextView tvCoinValue,
      @NonNull BoldTextView tvDailyTitle, @NonNull BoldTextView tvNewBeeTitle,
      @NonNull RegularTextView tvSignDesc, @NonNull RegularTextView tvSignTitle,
      @NonNull BoldTextView tvTitle, @NonNull BoldTextView tvWatchRewardTitle, @NonNull View vTop,
      @NonNull View viewMiddleLine, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.banner = banner;
    this.clCheckInNew = clCheckInNew;
    this.clDaily = clDaily;
    this.clNewBee = clNewBee;
    this.clParent = clParent;
    this.clSign = clSign;
    this.clTop = clTop;
    this.clWallet = clWallet;
    this.clWatchReward = clWatchReward;
    this.includeAdWatch = includeAdWatch;
    this.ivBack = ivBack;
    this.ivBonus = ivBonus;
    this.ivCheckInNewLogo = ivCheckInNewLogo;
    this.ivCoin = ivCoin;
    this.ivTopBg = ivTopBg;
    this.layoutCheckIn = layoutCheckIn;
    this.llCheckInNewP = llCheckInNewP;
    this.llSignBg = llSignBg;
    this.multiStateView = multiStateView;
    this.rcvDaily = rcvDaily;
    this.rcvNewBee = rcvNewBee;
    this.rcvSignList = rcvSignList;
    this.rcvWatchReward = rcvWatchReward;
    this.rectangleIndicator = rectangleIndicator;
    this.rivBanner = rivBanner;
    this.scrollContent = scrollContent;
    this.tvBalance = tvBalance;
    this.tvBonus = tvBonus;
    this.tvBonusValue = tvBonusValue;
    this.tvCheckInNew = tvCheckInNew;
    this.tvCheckInNewBonus = tvCheckInNewBonus;
    this.tvCoin = tvCoin;
    this.tvCoinValue = tvCoinValue;
    this.tvDailyTitle = tvDailyTitle;
    this.tvNewBeeTitle = tvNewBeeTitle;
    this.tvSignDesc = tvSignDesc;
    this.tvSignTitle = tvSignTitle;
    this.tvTitle = tvTitle;
    this.tvWatchRewardTitle = tvWatchRewardTitle;
    this.vTop = vTop;
    this.viewMiddleLine = viewMiddleLine;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows the ViewBinding return type to MultiStateView, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout_ attributes have no parent to resolve against
   * and the tree stays detached.
   */
  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_rewards and binds it. When a parent is given, it supplies layout parameters;
   * the root is added to it only if attachToParent is true.
   */
  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, because LayoutInflater returns the parent instead of the new
    // root when it attaches; the new root is needed here for bind, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a required view is missing, the exception
    // leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Takes a tree that is already inflated, whose root must be a MultiStateView; the lookups run in
   * the order of the fields and stop at the first miss.
   */
  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: every break skips the return and lands on the error path after the block, so
    // only a complete set of views reaches the constructor. For example, if both clDaily and
    // tvTitle were absent, the break fires while id holds R.id.clDaily, so only clDaily is named
    // in the exception.
    missingId: {
      id = R.id.banner;
      HorizontalRecyclerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clCheckInNew;
      ConstraintLayout clCheckInNew = ViewBindings.findChildViewById(rootView, id);
      if (clCheckInNew == null) {
        break missingId;
      }

      id = R.id.clDaily;
      ConstraintLayout clDaily = ViewBindings.findChildViewById(rootView, id);
      if (clDaily == null) {
        break missingId;
      }

      id = R.id.clNewBee;
      ConstraintLayout clNewBee = ViewBindings.findChildViewById(rootView, id);
      if (clNewBee == null) {
        break missingId;
      }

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

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clWallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.clWatchReward;
      ConstraintLayout clWatchReward = ViewBindings.findChildViewById(rootView, id);
      if (clWatchReward == null) {
        break missingId;
      }

      id = R.id.includeAdWatch;
      // Taken as a plain View, because the nested binding, not this class, knows the included
      // layout's root type.
      View includeAdWatch = ViewBindings.findChildViewById(rootView, id);
      if (includeAdWatch == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and propagates directly, so it never
      // reaches the missing-id path at the end of this method.
      LayoutAdTaskBinding binding_includeAdWatch = LayoutAdTaskBinding.bind(includeAdWatch);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBonus;
      ImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.ivCheckInNewLogo;
      ImageView ivCheckInNewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInNewLogo == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layoutCheckIn;
      // Plain View for the same reason as includeAdWatch; its nested binding is built only after
      // the null check passes.
      View layoutCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckIn == null) {
        break missingId;
      }
      // As with includeAdWatch, an exception from this nested bind passes straight out of this
      // method.
      LayoutDailyCheckInBinding binding_layoutCheckIn = LayoutDailyCheckInBinding.bind(layoutCheckIn);

      id = R.id.llCheckInNewP;
      LinearLayout llCheckInNewP = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInNewP == null) {
        break missingId;
      }

      id = R.id.llSignBg;
      LinearLayout llSignBg = ViewBindings.findChildViewById(rootView, id);
      if (llSignBg == null) {
        break missingId;
      }

      // The root itself is the MultiStateView. The cast throws ClassCastException if the layout's
      // root is another type, and because it runs after the lookups above, a missing earlier view
      // is reported first.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.rcvDaily;
      RecyclerView rcvDaily = ViewBindings.findChildViewById(rootView, id);
      if (rcvDaily == null) {
        break missingId;
      }

      id = R.id.rcvNewBee;
      RecyclerView rcvNewBee = ViewBindings.findChildViewById(rootView, id);
      if (rcvNewBee == null) {
        break missingId;
      }

      id = R.id.rcvSignList;
      RecyclerView rcvSignList = ViewBindings.findChildViewById(rootView, id);
      if (rcvSignList == null) {
        break missingId;
      }

      id = R.id.rcvWatchReward;
      RecyclerView rcvWatchReward = ViewBindings.findChildViewById(rootView, id);
      if (rcvWatchReward == null) {
        break missingId;
      }

      id = R.id.rectangleIndicator;
      RectangleIndicator rectangleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rectangleIndicator == null) {
        break missingId;
      }

      id = R.id.rivBanner;
      AppCompatImageView rivBanner = ViewBindings.findChildViewById(rootView, id);
      if (rivBanner == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      BoldTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      RegularTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      BoldTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCheckInNew;
      RegularTextView tvCheckInNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInNew == null) {
        break missingId;
      }

      id = R.id.tvCheckInNewBonus;
      BoldTextView tvCheckInNewBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInNewBonus == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      RegularTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      BoldTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvDailyTitle;
      BoldTextView tvDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      id = R.id.tvNewBeeTitle;
      BoldTextView tvNewBeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBeeTitle == null) {
        break missingId;
      }

      id = R.id.tvSignDesc;
      RegularTextView tvSignDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDesc == null) {
        break missingId;
      }

      id = R.id.tvSignTitle;
      RegularTextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchRewardTitle;
      BoldTextView tvWatchRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchRewardTitle == null) {
        break missingId;
      }

      // The resource id is v_top while the field and local are named vTop; the layout and this
      // line must agree on v_top.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The root is passed twice, once as
      // rootView and once as multiStateView.
      return new FragmentRewardsBinding((MultiStateView) rootView, banner, clCheckInNew, clDaily,
          clNewBee, clParent, clSign, clTop, clWallet, clWatchReward, binding_includeAdWatch,
          ivBack, ivBonus, ivCheckInNewLogo, ivCoin, ivTopBg, binding_layoutCheckIn, llCheckInNewP,
          llSignBg, multiStateView, rcvDaily, rcvNewBee, rcvSignList, rcvWatchReward,
          rectangleIndicator, rivBanner, scrollContent, tvBalance, tvBonus, tvBonusValue,
          tvCheckInNew, tvCheckInNewBonus, tvCoin, tvCoinValue, tvDailyTitle, tvNewBeeTitle,
          tvSignDesc, tvSignTitle, tvTitle, tvWatchRewardTitle, vTop, viewMiddleLine, viewStatus);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null.
    // getResourceName turns that id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so the failing view can
    // be found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
