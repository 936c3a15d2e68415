/*
 * Gives typed references to every view of the "mine" screen layout, whose root is a
 * MultiStateView. The inflate methods create the tree from R.layout.fragment_mine, optionally
 * attach it, and pass the root to bind. bind then resolves 33 children by id, in a fixed order,
 * and stops at the first one absent. It binds the included author-info layout through its own
 * binding class. The root itself fills both getRoot and the multiStateView field. The resulting
 * object is immutable and can only be built by bind.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.CircleImageView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.kennyc.view.MultiStateView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as MultiStateView because bind casts the inflated root to it; the public multiStateView
   * field refers to this same object.
   */
  @NonNull
  private final MultiStateView rootView;

  /**
   * A nested binding for an included layout, not a plain View; its inner views are accessed
   * through this object.
   */
  @NonNull
  public final LayoutAuthorInfoBinding authorInfoStub;

  @NonNull
  public final CircleImageView cIvAvatar;

  @NonNull
  public final ConstraintLayout clLoginReward;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final AppCompatImageView ivAuthorTag;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivBonusTag;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivLoginNext;

  @NonNull
  public final AppCompatImageView ivLoginType;

  @NonNull
  public final ImageView ivVip1080;

  @NonNull
  public final ImageView ivVipAdFree;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final ImageView ivVipLogo1;

  @NonNull
  public final ImageView ivVipViewing;

  /**
   * Never looked up by id: bind fills it from the root cast, so it cannot be reported missing and
   * always equals getRoot().
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvOption;

  @NonNull
  public final ConstraintLayout rlCard;

  @NonNull
  public final BoldTextView tvBecomeVip;

  @NonNull
  public final BoldTextView tvBonusValue;

  @NonNull
  public final BoldTextView tvCoinValue;

  @NonNull
  public final RegularTextView tvId;

  @NonNull
  public final RegularTextView tvLoginReward;

  @NonNull
  public final BoldTextView tvNickName;

  @NonNull
  public final BoldTextView tvRecharge;

  @NonNull
  public final RegularTextView tvVip1080;

  @NonNull
  public final RegularTextView tvVipAdFree;

  @NonNull
  public final RegularTextView tvVipOff;

  @NonNull
  public final RegularTextView tvVipTime;

  @NonNull
  public final BoldTextView tvVipTitle;

  @NonNull
  public final RegularTextView tvVipViewing;

  @NonNull
  public final View vCoinLine;

  @NonNull
  public final View viewStatus;

  /**
   * Arguments are positional and many share a type, for example tvVip1080, tvVipAdFree and
   * tvVipOff are all RegularTextView. Reordering the call in bind would still compile but would
   * assign the wrong views to fields, so the call and this parameter list must change together.
   */
  private FragmentMineBinding(@NonNull MultiStateView rootView,
      @NonNull LayoutAuthorInfoBinding authorInfoStub, @NonNull CircleImageView cIvAvatar,
      @NonNull ConstraintLayout clLoginReward, @NonNull ConstraintLayout clUserInfo,
      @NonNull ConstraintLayout clWallet, @NonNull AppCompatImageView ivAuthorTag,
      @NonNull ImageView ivBonus, @NonNull ImageView ivBonusTag, @NonNull ImageView ivCoin,
      @NonNull ImageView ivLoginNext, @NonNull AppCompatImageView ivLoginType,
      @NonNull ImageView ivVip1080, @NonNull ImageView ivVipAdFree, @NonNull ImageView ivVipLogo,
      @NonNull ImageView ivVipLogo1, @NonNull ImageView ivVipViewing,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvOption,
      @NonNull ConstraintLayout rlCard, @NonNull BoldTextView tvBecomeVip,
      @NonNull BoldTextView tvBonusValue, @NonNull BoldTextView tvCoinValue,
      @NonNull RegularTextView tvId, @NonNull RegularTextView tvLoginReward,
      @NonNull BoldTextView tvNickName, @NonNull BoldTextView tvRecharge,
      @NonNull RegularTextView tvVip1080, @NonNull RegularTextView tvVipAdFree,
      @NonNull RegularTextView tvVipOff, @NonNull RegularTextView tvVipTime,
      @NonNull BoldTextView tvVipTitle, @NonNull RegularTextView tvVipViewing,
      @NonNull View vCoinLine, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.authorInfoStub = authorInfoStub;
    this.cIvAvatar = cIvAvatar;
    this.clLoginReward = clLoginReward;
    this.clUserInfo = clUserInfo;
    this.clWallet = clWallet;
    this.ivAuthorTag = ivAuthorTag;
    this.ivBonus = ivBonus;
    this.ivBonusTag = ivBonusTag;
    this.ivCoin = ivCoin;
    this.ivLoginNext = ivLoginNext;
    this.ivLoginType = ivLoginType;
    this.ivVip1080 = ivVip1080;
    this.ivVipAdFree = ivVipAdFree;
    this.ivVipLogo = ivVipLogo;
    this.ivVipLogo1 = ivVipLogo1;
    this.ivVipViewing = ivVipViewing;
    this.multiStateView = multiStateView;
    this.rcvOption = rcvOption;
    this.rlCard = rlCard;
    this.tvBecomeVip = tvBecomeVip;
    this.tvBonusValue = tvBonusValue;
    this.tvCoinValue = tvCoinValue;
    this.tvId = tvId;
    this.tvLoginReward = tvLoginReward;
    this.tvNickName = tvNickName;
    this.tvRecharge = tvRecharge;
    this.tvVip1080 = tvVip1080;
    this.tvVipAdFree = tvVipAdFree;
    this.tvVipOff = tvVipOff;
    this.tvVipTime = tvVipTime;
    this.tvVipTitle = tvVipTitle;
    this.tvVipViewing = tvVipViewing;
    this.vCoinLine = vCoinLine;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; attachment is done separately below.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing-view exception leaves the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found. Since the block always ends in a return, the code after it runs only after such a
    // break. Example: if tvCoinValue is missing, every lookup from authorInfoStub through
    // tvBonusValue succeeds, id is set to R.id.tvCoinValue, the break fires, and the exception
    // names tvCoinValue. tvId and all later ids are never checked.
    missingId: {
      id = R.id.authorInfoStub;
      // Looked up as a plain View because it is the root of an included layout and is wrapped by
      // its own binding next.
      View authorInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (authorInfoStub == null) {
        break missingId;
      }
      // The nested bind runs immediately on the included view, before any of the remaining ids are
      // searched.
      LayoutAuthorInfoBinding binding_authorInfoStub = LayoutAuthorInfoBinding.bind(authorInfoStub);

      id = R.id.cIvAvatar;
      CircleImageView cIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cIvAvatar == null) {
        break missingId;
      }

      id = R.id.clLoginReward;
      ConstraintLayout clLoginReward = ViewBindings.findChildViewById(rootView, id);
      if (clLoginReward == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.clWallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.ivAuthorTag;
      AppCompatImageView ivAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorTag == null) {
        break missingId;
      }

      id = R.id.ivBonus;
      ImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.ivBonusTag;
      ImageView ivBonusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusTag == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivLoginNext;
      ImageView ivLoginNext = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginNext == null) {
        break missingId;
      }

      id = R.id.ivLoginType;
      AppCompatImageView ivLoginType = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginType == null) {
        break missingId;
      }

      id = R.id.ivVip1080;
      ImageView ivVip1080 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip1080 == null) {
        break missingId;
      }

      id = R.id.ivVipAdFree;
      ImageView ivVipAdFree = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAdFree == null) {
        break missingId;
      }

      id = R.id.ivVipLogo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.ivVipLogo1;
      ImageView ivVipLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo1 == null) {
        break missingId;
      }

      id = R.id.ivVipViewing;
      ImageView ivVipViewing = ViewBindings.findChildViewById(rootView, id);
      if (ivVipViewing == null) {
        break missingId;
      }

      // Needs no lookup, since it is the root itself. The cast throws ClassCastException if the
      // layout root is not a MultiStateView. That happens here, after the ivVipViewing lookup
      // passes and before rcvOption is searched, rather than through the missing-id path.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.rcvOption;
      RecyclerView rcvOption = ViewBindings.findChildViewById(rootView, id);
      if (rcvOption == null) {
        break missingId;
      }

      id = R.id.rlCard;
      ConstraintLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tvBecomeVip;
      BoldTextView tvBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeVip == null) {
        break missingId;
      }

      id = R.id.tvBonusValue;
      BoldTextView tvBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusValue == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      BoldTextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvId;
      RegularTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLoginReward;
      RegularTextView tvLoginReward = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginReward == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      BoldTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      BoldTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvVip1080;
      RegularTextView tvVip1080 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip1080 == null) {
        break missingId;
      }

      id = R.id.tvVipAdFree;
      RegularTextView tvVipAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAdFree == null) {
        break missingId;
      }

      id = R.id.tvVipOff;
      RegularTextView tvVipOff = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOff == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      RegularTextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      BoldTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tvVipViewing;
      RegularTextView tvVipViewing = ViewBindings.findChildViewById(rootView, id);
      if (tvVipViewing == null) {
        break missingId;
      }

      id = R.id.vCoinLine;
      View vCoinLine = ViewBindings.findChildViewById(rootView, id);
      if (vCoinLine == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 33 ids were found.
      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Casts the same root a second time; it cannot fail here, because the earlier cast of this
      // object already succeeded.
      return new FragmentMineBinding((MultiStateView) rootView, binding_authorInfoStub, cIvAvatar,
          clLoginReward, clUserInfo, clWallet, ivAuthorTag, ivBonus, ivBonusTag, ivCoin,
          ivLoginNext, ivLoginType, ivVip1080, ivVipAdFree, ivVipLogo, ivVipLogo1, ivVipViewing,
          multiStateView, rcvOption, rlCard, tvBecomeVip, tvBonusValue, tvCoinValue, tvId,
          tvLoginReward, tvNickName, tvRecharge, tvVip1080, tvVipAdFree, tvVipOff, tvVipTime,
          tvVipTitle, tvVipViewing, vCoinLine, viewStatus);
    }
    // getResourceName converts the leftover numeric id into its full resource name, so the message
    // identifies the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
