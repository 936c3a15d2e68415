/*
 * Binds the feed video data screen: a ConstraintLayout root with two card views, three constraint
 * groups, three images, two bold tab labels, a DslTabLayout, two regular text views, a ViewPager2
 * and a plain status view. inflate loads the layout and passes its root to bind. bind looks up the
 * fifteen children in declared field order and hands them all to the private constructor. Any
 * lookup that returns null aborts binding with a NullPointerException naming that view, so a
 * successful binding has no null public field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class FragmentFeedVideoDataBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clNotifyTips;

  @NonNull
  public final ConstraintLayout clTaskGroup;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final BoldTextView tabFollow;

  @NonNull
  public final BoldTextView tabForYou;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewStatus;

  private FragmentFeedVideoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardView1,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clNotifyTips,
      @NonNull ConstraintLayout clTaskGroup, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivSearch,
      @NonNull BoldTextView tabFollow, @NonNull BoldTextView tabForYou,
      @NonNull DslTabLayout tabLayout, @NonNull RegularTextView tvContent,
      @NonNull RegularTextView tvName, @NonNull ViewPager2 viewPager, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.clContent = clContent;
    this.clNotifyTips = clNotifyTips;
    this.clTaskGroup = clTaskGroup;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivSearch = ivSearch;
    this.tabFollow = tabFollow;
    this.tabForYou = tabForYou;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedVideoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedVideoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching is done separately so that bind gets
    // the layout root rather than parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed_video_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedVideoDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first missing view. If both ivCover and tvName
    // were absent, only ivCover is reported, because id still holds R.id.ivCover when the break
    // exits the block.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clNotifyTips;
      ConstraintLayout clNotifyTips = ViewBindings.findChildViewById(rootView, id);
      if (clNotifyTips == null) {
        break missingId;
      }

      id = R.id.clTaskGroup;
      ConstraintLayout clTaskGroup = ViewBindings.findChildViewById(rootView, id);
      if (clTaskGroup == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tabFollow;
      // Custom text view classes are the lookup's target type. A view with this ID but a different
      // class fails a cast at this assignment instead of returning null.
      BoldTextView tabFollow = ViewBindings.findChildViewById(rootView, id);
      if (tabFollow == null) {
        break missingId;
      }

      id = R.id.tabForYou;
      BoldTextView tabForYou = ViewBindings.findChildViewById(rootView, id);
      if (tabForYou == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The root is cast here, after every child was found. The constructor only stores the
      // references and does no further checks.
      return new FragmentFeedVideoDataBinding((ConstraintLayout) rootView, cardView, cardView1,
          clContent, clNotifyTips, clTaskGroup, ivAvatar, ivCover, ivSearch, tabFollow, tabForYou,
          tabLayout, tvContent, tvName, viewPager, viewStatus);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, the
    // message ends in id/viewPager when the ViewPager2 was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
