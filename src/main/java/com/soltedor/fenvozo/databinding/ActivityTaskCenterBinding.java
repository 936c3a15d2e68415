/*
 * Wraps the task-center layout, whose root is a MultiStateView, and exposes its sections, lists,
 * images and text views as typed fields. inflate builds the tree from
 * R.layout.activity_task_center and passes it to bind. bind looks up each descendant by id in
 * declaration order and takes the MultiStateView field from the root itself. The private
 * constructor runs only after every lookup has succeeded. If a required view is missing, bind
 * throws with that view's resource name, so an instance never holds a null field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;
import com.soltedor.fenvozo.widget.RoundImageView;
import com.soltedor.fenvozo.widget.TaskSeekBar;
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;
import com.soltedor.fenvozo.widget.UbuntuRegularTextView;
import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

public final class ActivityTaskCenterBinding implements ViewBinding {
  /**
   * The root view itself. bind stores the same object in multiStateView as well, so getRoot() and
   * the multiStateView field refer to one view.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clDaily;

  @NonNull
  public final ConstraintLayout clNewBee;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final ConstraintLayout clWatchReward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Not a descendant: bind fills it by casting rootView, so it is identical to the root returned
   * by getRoot and is the only field not found by id.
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
  public final RoundImageView rivBanner;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TaskSeekBar taskSeekBar;

  @NonNull
  public final UbuntuMediumTextView tvBalance;

  @NonNull
  public final UbuntuRegularTextView tvBonus;

  @NonNull
  public final UbuntuMediumTextView tvBonusValue;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final UbuntuRegularTextView tvCoin;

  @NonNull
  public final UbuntuMediumTextView tvCoinValue;

  @NonNull
  public final MediumBoldTv tvDailyTitle;

  @NonNull
  public final MediumBoldTv tvNewBeeTitle;

  @NonNull
  public final TextView tvSignDesc;

  @NonNull
  public final MediumBoldTv tvSignTitle;

  @NonNull
  public final UbuntuMediumTextView tvTitle;

  @NonNull
  public final MediumBoldTv tvWatchRewardTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so the only way in is through bind, which passes views already found and cast. It
   * stores each reference unchanged and performs no checks, so calling it with nulls would be
   * possible only from inside this class.
   */
  private ActivityTaskCenterBinding(@NonNull MultiStateView rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clDaily, @NonNull ConstraintLayout clNewBee,
      @NonNull ConstraintLayout clSign, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clWallet, @NonNull ConstraintLayout clWatchReward,
      @NonNull ImageView ivBack, @NonNull ImageView ivBonus, @NonNull ImageView ivCoin,
      @NonNull ImageView ivTopBg, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rcvDaily, @NonNull RecyclerView rcvNewBee,
      @NonNull RecyclerView rcvSignList, @NonNull RecyclerView rcvWatchReward,
      @NonNull RoundImageView rivBanner, @NonNull NestedScrollView scrollContent,
      @NonNull TaskSeekBar taskSeekBar, @NonNull UbuntuMediumTextView tvBalance,
      @NonNull UbuntuRegularTextView tvBonus, @NonNull UbuntuMediumTextView tvBonusValue,
      @NonNull TextView tvCheckIn, @NonNull UbuntuRegularTextView tvCoin,
      @NonNull UbuntuMediumTextView tvCoinValue, @NonNull MediumBoldTv tvDailyTitle,
      @NonNull MediumBoldTv tvNewBeeTitle, @NonNull TextView tvSignDesc,
      @NonNull MediumBoldTv tvSignTitle, @NonNull UbuntuMediumTextView tvTitle,
      @NonNull MediumBoldTv tvWatchRewardTitle, @NonNull View vTop, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.banner = banner;
    this.clDaily = clDaily;
    this.clNewBee = clNewBee;
    this.clSign = clSign;
    this.clTop = clTop;
    this.clWallet = clWallet;
    this.clWatchReward = clWatchReward;
    this.ivBack = ivBack;
    this.ivBonus = ivBonus;
    this.ivCoin = ivCoin;
    this.ivTopBg = ivTopBg;
    this.multiStateView = multiStateView;
    this.rcvDaily = rcvDaily;
    this.rcvNewBee = rcvNewBee;
    this.rcvSignList = rcvSignList;
    this.rcvWatchReward = rcvWatchReward;
    this.rivBanner = rivBanner;
    this.scrollContent = scrollContent;
    this.taskSeekBar = taskSeekBar;
    this.tvBalance = tvBalance;
    this.tvBonus = tvBonus;
    this.tvBonusValue = tvBonusValue;
    this.tvCheckIn = tvCheckIn;
    this.tvCoin = tvCoin;
    this.tvCoinValue = tvCoinValue;
    this.tvDailyTitle = tvDailyTitle;
    this.tvNewBeeTitle = tvNewBeeTitle;
    this.tvSignDesc = tvSignDesc;
    this.tvSignTitle = tvSignTitle;
    this.tvTitle = tvTitle;
    this.tvWatchRewardTitle = tvWatchRewardTitle;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    // Returns MultiStateView rather than View, so callers can use that type's methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so layout params can be generated, and attaching is
    // done separately with addView. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if only tvCheckIn were absent, every lookup before it succeeds and id is set to
    // R.id.tvCheckIn. That lookup returns null, the break leaves the block with id unchanged, and
    // the message names tvCheckIn while later views are never searched.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches rootView's children and their subtrees, never rootView itself.
      // The result is cast to the variable's type at this assignment, so an id that matches a view
      // of another class throws ClassCastException instead of breaking out.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clDaily;
      // Each section container is found by id inside the root. Finding a container does not check
      // its contents; the views inside it get their own lookups below.
      ConstraintLayout clDaily = ViewBindings.findChildViewById(rootView, id);
      if (clDaily == null) {
        break missingId;
      }

      id = R.id.clNewBee;
      ConstraintLayout clNewBee = ViewBindings.findChildViewById(rootView, id);
      if (clNewBee == null) {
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

      // A lookup by id could not return the root, because only children are searched, so the root
      // is cast directly. If the root is not a MultiStateView, the ClassCastException happens
      // here, before the remaining lookups, and would be reported even when later views are also
      // missing.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.rcvDaily;
      // This class sets no adapter or other list state on the RecyclerViews; it only locates them,
      // and any setup is left to the caller.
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

      id = R.id.rivBanner;
      RoundImageView rivBanner = ViewBindings.findChildViewById(rootView, id);
      if (rivBanner == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.taskSeekBar;
      // TaskSeekBar, RoundImageView and the text view subclasses come from the app's widget
      // package. The lookup matches only the id, so a layout that declares a plain view under one
      // of these ids fails with ClassCastException at the assignment.
      TaskSeekBar taskSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (taskSeekBar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      UbuntuMediumTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      UbuntuRegularTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      UbuntuMediumTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      UbuntuRegularTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      UbuntuMediumTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvDailyTitle;
      MediumBoldTv tvDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      id = R.id.tvNewBeeTitle;
      MediumBoldTv tvNewBeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBeeTitle == null) {
        break missingId;
      }

      id = R.id.tvSignDesc;
      TextView tvSignDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDesc == null) {
        break missingId;
      }

      id = R.id.tvSignTitle;
      MediumBoldTv tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle here is an UbuntuMediumTextView, while the login-guide binding's tvTitle is a
      // MediumBoldTv. Field types follow each layout, so code shared across screens cannot assume
      // one type for a field name.
      UbuntuMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchRewardTitle;
      MediumBoldTv tvWatchRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchRewardTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      // Last lookup. Every view in this block is required, so the order of the checks decides only
      // which id is reported when several are missing.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, and multiStateView, the same object, is
      // passed as a separate field. This cast cannot fail, because the identical cast already
      // succeeded above.
      return new ActivityTaskCenterBinding((MultiStateView) rootView, banner, clDaily, clNewBee,
          clSign, clTop, clWallet, clWatchReward, ivBack, ivBonus, ivCoin, ivTopBg, multiStateView,
          rcvDaily, rcvNewBee, rcvSignList, rcvWatchReward, rivBanner, scrollContent, taskSeekBar,
          tvBalance, tvBonus, tvBonusValue, tvCheckIn, tvCoin, tvCoinValue, tvDailyTitle,
          tvNewBeeTitle, tvSignDesc, tvSignTitle, tvTitle, tvWatchRewardTitle, vTop, viewStatus);
    }
    // id holds the resource id of the lookup that failed, and getResourceName turns it into a name
    // of the form package:id/entry. Throwing here means no binding is ever returned with a missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
