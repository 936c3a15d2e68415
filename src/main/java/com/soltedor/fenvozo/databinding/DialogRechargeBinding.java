/*
 * Gives typed, final references to the child views of the dialog_recharge layout so callers skip
 * their own id lookups. Both inflate methods inflate that layout and hand the root to bind, and a
 * caller holding a root inflated elsewhere can call bind directly. bind looks up each required
 * child by id below the root, in field order. Only when all of them are found does it call the
 * private constructor, so a returned binding never holds a null field. A missing child ends bind
 * with an exception instead of a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.ThirdPayListView;
import com.soltedor.fenvozo.widget.recharge.RechargeGridWidget;
import com.soltedor.fenvozo.widget.recharge.RechargeSpecialWidget;
import com.soltedor.fenvozo.widget.recharge.VipWidget;

public final class DialogRechargeBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it so the caller can
   * attach or show the whole inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clThirdPay;

  @NonNull
  public final ImageView ivBonusIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final RecyclerView rcvVipList;

  @NonNull
  public final RegularTextView tvBalance;

  @NonNull
  public final RegularTextView tvBalanceBonusValue;

  @NonNull
  public final RegularTextView tvBalanceCoinValue;

  @NonNull
  public final RegularTextView tvPriceUnit;

  @NonNull
  public final RegularTextView tvThisEpisodes;

  @NonNull
  public final RegularTextView tvUnitBonus;

  @NonNull
  public final RegularTextView tvUnitCoins;

  @NonNull
  public final ThirdPayListView vThirdPay;

  @NonNull
  public final View vThirdPayEmpty;

  @NonNull
  public final View vTopArea;

  @NonNull
  public final RechargeGridWidget viewRechargeGrid;

  @NonNull
  public final RechargeSpecialWidget viewRechargeSpecial;

  @NonNull
  public final VipWidget viewSubscription;

  private DialogRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clThirdPay,
      @NonNull ImageView ivBonusIcon, @NonNull ImageView ivClose, @NonNull ImageView ivCoinIcon,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llBalance,
      @NonNull RecyclerView rcvVipList, @NonNull RegularTextView tvBalance,
      @NonNull RegularTextView tvBalanceBonusValue, @NonNull RegularTextView tvBalanceCoinValue,
      @NonNull RegularTextView tvPriceUnit, @NonNull RegularTextView tvThisEpisodes,
      @NonNull RegularTextView tvUnitBonus, @NonNull RegularTextView tvUnitCoins,
      @NonNull ThirdPayListView vThirdPay, @NonNull View vThirdPayEmpty, @NonNull View vTopArea,
      @NonNull RechargeGridWidget viewRechargeGrid,
      @NonNull RechargeSpecialWidget viewRechargeSpecial, @NonNull VipWidget viewSubscription) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clThirdPay = clThirdPay;
    this.ivBonusIcon = ivBonusIcon;
    this.ivClose = ivClose;
    this.ivCoinIcon = ivCoinIcon;
    this.ivTopBg = ivTopBg;
    this.llBalance = llBalance;
    this.rcvVipList = rcvVipList;
    this.tvBalance = tvBalance;
    this.tvBalanceBonusValue = tvBalanceBonusValue;
    this.tvBalanceCoinValue = tvBalanceCoinValue;
    this.tvPriceUnit = tvPriceUnit;
    this.tvThisEpisodes = tvThisEpisodes;
    this.tvUnitBonus = tvUnitBonus;
    this.tvUnitCoins = tvUnitCoins;
    this.vThirdPay = vThirdPay;
    this.vThirdPayEmpty = vThirdPayEmpty;
    this.vTopArea = vTopArea;
    this.viewRechargeGrid = viewRechargeGrid;
    this.viewRechargeSpecial = viewRechargeSpecial;
    this.viewSubscription = viewSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false: the root is left
   * detached and gets no layout params from a parent.
   */
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because with attachToRoot true it would return the parent
    // instead of the inflated root that bind needs; passing parent still lets it build layout
    // params for the root.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true; the view is added before bind runs, so a failure in bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is then reported.
    int id;
    // Lookups run in field order and each step sets id before searching, so a break always leaves
    // id naming the view just searched for. If both clThirdPay and ivClose were missing, the
    // message would name only clThirdPay, since the search stops at the first gap.
    missingId: {
      id = R.id.clContent;
      // findChildViewById searches the views below the root and casts the match to the assigned
      // type, so a view with this id but another class fails here with ClassCastException rather
      // than the missing-view message.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clThirdPay;
      ConstraintLayout clThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (clThirdPay == null) {
        break missingId;
      }

      id = R.id.ivBonusIcon;
      ImageView ivBonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.rcvVipList;
      RecyclerView rcvVipList = ViewBindings.findChildViewById(rootView, id);
      if (rcvVipList == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      RegularTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceBonusValue;
      RegularTextView tvBalanceBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusValue == null) {
        break missingId;
      }

      id = R.id.tvBalanceCoinValue;
      RegularTextView tvBalanceCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCoinValue == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      RegularTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvThisEpisodes;
      RegularTextView tvThisEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvThisEpisodes == null) {
        break missingId;
      }

      id = R.id.tvUnitBonus;
      RegularTextView tvUnitBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitBonus == null) {
        break missingId;
      }

      id = R.id.tvUnitCoins;
      RegularTextView tvUnitCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCoins == null) {
        break missingId;
      }

      id = R.id.vThirdPay;
      ThirdPayListView vThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (vThirdPay == null) {
        break missingId;
      }

      id = R.id.vThirdPayEmpty;
      View vThirdPayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vThirdPayEmpty == null) {
        break missingId;
      }

      id = R.id.vTopArea;
      View vTopArea = ViewBindings.findChildViewById(rootView, id);
      if (vTopArea == null) {
        break missingId;
      }

      id = R.id.viewRechargeGrid;
      RechargeGridWidget viewRechargeGrid = ViewBindings.findChildViewById(rootView, id);
      if (viewRechargeGrid == null) {
        break missingId;
      }

      id = R.id.viewRechargeSpecial;
      RechargeSpecialWidget viewRechargeSpecial = ViewBindings.findChildViewById(rootView, id);
      if (viewRechargeSpecial == null) {
        break missingId;
      }

      id = R.id.viewSubscription;
      VipWidget viewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscription == null) {
        break missingId;
      }

      // The root is only cast after every child is found, so a root that is not a ConstraintLayout
      // passes all the checks above and then fails here with ClassCastException.
      return new DialogRechargeBinding((ConstraintLayout) rootView, clContent, clThirdPay,
          ivBonusIcon, ivClose, ivCoinIcon, ivTopBg, llBalance, rcvVipList, tvBalance,
          tvBalanceBonusValue, tvBalanceCoinValue, tvPriceUnit, tvThisEpisodes, tvUnitBonus,
          tvUnitCoins, vThirdPay, vThirdPayEmpty, vTopArea, viewRechargeGrid, viewRechargeSpecial,
          viewSubscription);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // shows a readable name, for example one ending in id/clContent, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child surfaces as a NullPointerException; the resource name in the message is
    // the only thing telling which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
