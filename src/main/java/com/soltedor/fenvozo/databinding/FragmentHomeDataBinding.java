/*
 * Binds the home data layout beneath a MultiStateView root. inflate builds
 * R.layout.fragment_home_data, and bind resolves twenty required views below that root and returns
 * them together, or throws on the first id it cannot find. Three of these are nested bindings:
 * bind finds each included layout's root by id and passes it to that layout's own bind, so a gap
 * inside an include surfaces as that binding's exception instead. Lookups run in alphabetical
 * order of id names, and that order fixes which id is reported when several are absent.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.angcyo.tablayout.DslTabLayout;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.kennyc.view.MultiStateView;

public final class FragmentHomeDataBinding implements ViewBinding {
  /**
   * Same object as multiStateView, with clContent and every other looked-up view somewhere below
   * it.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRightBottomCorner;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * A binding rather than a view, so callers reach the included layout's views through its own
   * fields.
   */
  @NonNull
  public final LayoutActiveIconBinding includeActive;

  @NonNull
  public final LayoutLastWatchVideoBinding includeLastWatch;

  @NonNull
  public final LayoutWhatsappRewardIconBinding includeWhatsapp;

  @NonNull
  public final ImageView ivColorMask;

  @NonNull
  public final ImageView ivMainBannerBg;

  @NonNull
  public final ImageView ivMainBlurMask;

  @NonNull
  public final ImageView ivMainWhiteBg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTaskReward;

  @NonNull
  public final LottieAnimationView lavTaskReward;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextSwitcher tsSearchRecommend;

  @NonNull
  public final BoldTextView tvTaskRewardValue;

  @NonNull
  public final View viewPadding;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this, after checking every argument for null, so every field is set once and
   * never null.
   */
  private FragmentHomeDataBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRightBottomCorner,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTopBar,
      @NonNull LayoutActiveIconBinding includeActive,
      @NonNull LayoutLastWatchVideoBinding includeLastWatch,
      @NonNull LayoutWhatsappRewardIconBinding includeWhatsapp, @NonNull ImageView ivColorMask,
      @NonNull ImageView ivMainBannerBg, @NonNull ImageView ivMainBlurMask,
      @NonNull ImageView ivMainWhiteBg, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTaskReward, @NonNull LottieAnimationView lavTaskReward,
      @NonNull MultiStateView multiStateView, @NonNull DslTabLayout tabLayout,
      @NonNull TextSwitcher tsSearchRecommend, @NonNull BoldTextView tvTaskRewardValue,
      @NonNull View viewPadding, @NonNull ViewPager2 viewPager, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRightBottomCorner = clRightBottomCorner;
    this.clSearch = clSearch;
    this.clTopBar = clTopBar;
    this.includeActive = includeActive;
    this.includeLastWatch = includeLastWatch;
    this.includeWhatsapp = includeWhatsapp;
    this.ivColorMask = ivColorMask;
    this.ivMainBannerBg = ivMainBannerBg;
    this.ivMainBlurMask = ivMainBlurMask;
    this.ivMainWhiteBg = ivMainWhiteBg;
    this.ivSearch = ivSearch;
    this.ivTaskReward = ivTaskReward;
    this.lavTaskReward = lavTaskReward;
    this.multiStateView = multiStateView;
    this.tabLayout = tabLayout;
    this.tsSearchRecommend = tsSearchRecommend;
    this.tvTaskRewardValue = tvTaskRewardValue;
    this.viewPadding = viewPadding;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent before bind runs, so a bind failure still leaves it
    // attached. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clRightBottomCorner;
      ConstraintLayout clRightBottomCorner = ViewBindings.findChildViewById(rootView, id);
      if (clRightBottomCorner == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.includeActive;
      // Fetched as a plain View because it is the root of an included layout, which the line after
      // the check wraps in that layout's binding.
      View includeActive = ViewBindings.findChildViewById(rootView, id);
      if (includeActive == null) {
        break missingId;
      }
      // If the included layout lacks one of its own required views, this call throws naming that
      // inner id, not includeActive.
      LayoutActiveIconBinding binding_includeActive = LayoutActiveIconBinding.bind(includeActive);

      id = R.id.includeLastWatch;
      View includeLastWatch = ViewBindings.findChildViewById(rootView, id);
      if (includeLastWatch == null) {
        break missingId;
      }
      LayoutLastWatchVideoBinding binding_includeLastWatch = LayoutLastWatchVideoBinding.bind(includeLastWatch);

      id = R.id.includeWhatsapp;
      View includeWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (includeWhatsapp == null) {
        break missingId;
      }
      // As with includeActive, each include binding is built as soon as its root is found, before
      // the remaining lookups run.
      LayoutWhatsappRewardIconBinding binding_includeWhatsapp = LayoutWhatsappRewardIconBinding.bind(includeWhatsapp);

      id = R.id.ivColorMask;
      // Each typed lookup relies on an unchecked generic cast, so a view with the right id but the
      // wrong class throws ClassCastException at this assignment instead of being reported
      // missing.
      ImageView ivColorMask = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMask == null) {
        break missingId;
      }

      id = R.id.ivMainBannerBg;
      ImageView ivMainBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBannerBg == null) {
        break missingId;
      }

      id = R.id.ivMainBlurMask;
      ImageView ivMainBlurMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBlurMask == null) {
        break missingId;
      }

      id = R.id.ivMainWhiteBg;
      ImageView ivMainWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainWhiteBg == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTaskReward;
      ImageView ivTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskReward == null) {
        break missingId;
      }

      id = R.id.lavTaskReward;
      LottieAnimationView lavTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (lavTaskReward == null) {
        break missingId;
      }

      // The cast sits at its alphabetical position. A root that is not a MultiStateView therefore
      // fails only after the first fourteen lookups succeed, and if any of those views is absent
      // the missing-view exception is thrown first.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tsSearchRecommend;
      TextSwitcher tsSearchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tsSearchRecommend == null) {
        break missingId;
      }

      id = R.id.tvTaskRewardValue;
      BoldTextView tvTaskRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRewardValue == null) {
        break missingId;
      }

      id = R.id.viewPadding;
      // Typed only as View, so any widget carrying this id passes the check.
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The first argument and multiStateView are the same root, and the cast repeats the one made
      // earlier.
      return new FragmentHomeDataBinding((MultiStateView) rootView, clContent, clRightBottomCorner,
          clSearch, clTopBar, binding_includeActive, binding_includeLastWatch,
          binding_includeWhatsapp, ivColorMask, ivMainBannerBg, ivMainBlurMask, ivMainWhiteBg,
          ivSearch, ivTaskReward, lavTaskReward, multiStateView, tabLayout, tsSearchRecommend,
          tvTaskRewardValue, viewPadding, viewPager, viewStatus);
    }
    // Example: if clContent and viewPager are both absent, only clContent is named, because the
    // block is left at the first miss and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
