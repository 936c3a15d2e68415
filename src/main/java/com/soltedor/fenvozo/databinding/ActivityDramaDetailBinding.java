/*
 * Binds the drama detail screen layout to typed fields so callers can reach each of its views
 * without repeated lookups. Either inflate overload inflates the layout and passes the new root to
 * bind. bind looks up every required child by id, stops at the first one that is absent, and
 * otherwise builds one holder whose fields never change afterwards. The root itself is a
 * MultiStateView and also fills the multiStateView field, so those two references are one object.
 * Holders come only from these static factories, because the constructor is private.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.hotwordflowlayout.DramaDetailTagFlowLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityDramaDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores this same object in
   * multiStateView.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTriangle;

  /**
   * This field is not looked up by id: bind casts the root to fill it, so it always equals
   * rootView.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final NestedScrollView nScrollView;

  @NonNull
  public final RecyclerView rcvMorePopular;

  /**
   * Declared as AppCompatImageView, so the view under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final DramaDetailTagFlowLayout tflTag;

  @NonNull
  public final BoldTextView tvEpisodesTitle;

  @NonNull
  public final BoldTextView tvFollow;

  @NonNull
  public final BoldTextView tvIntroduce;

  @NonNull
  public final RegularTextView tvIntroduceContent;

  @NonNull
  public final BoldTextView tvPlay;

  @NonNull
  public final BoldTextView tvPopularTitle;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewStatus;

  /**
   * Stores its arguments without checks and relies on bind to have found each one first.
   */
  private ActivityDramaDetailBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clPlay, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivTriangle,
      @NonNull MultiStateView multiStateView, @NonNull NestedScrollView nScrollView,
      @NonNull RecyclerView rcvMorePopular, @NonNull AppCompatImageView rivCover,
      @NonNull DslTabLayout tabLayout, @NonNull DramaDetailTagFlowLayout tflTag,
      @NonNull BoldTextView tvEpisodesTitle, @NonNull BoldTextView tvFollow,
      @NonNull BoldTextView tvIntroduce, @NonNull RegularTextView tvIntroduceContent,
      @NonNull BoldTextView tvPlay, @NonNull BoldTextView tvPopularTitle,
      @NonNull BoldTextView tvTitle, @NonNull View vTop, @NonNull View viewLine,
      @NonNull ViewPager2 viewPager, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clPlay = clPlay;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivTriangle = ivTriangle;
    this.multiStateView = multiStateView;
    this.nScrollView = nScrollView;
    this.rcvMorePopular = rcvMorePopular;
    this.rivCover = rivCover;
    this.tabLayout = tabLayout;
    this.tflTag = tflTag;
    this.tvEpisodesTitle = tvEpisodesTitle;
    this.tvFollow = tvFollow;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvPlay = tvPlay;
    this.tvPopularTitle = tvPopularTitle;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the MultiStateView type, which narrows the View that ViewBinding declares for getRoot.
   */
  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; passing parent still lets the inflater build layout
    // params from it.
    View root = inflater.inflate(R.layout.activity_drama_detail, parent, false);
    // When attachToParent is true, addView is called on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs every id check on the fresh root, so a layout missing any required view fails
    // here.
    return bind(root);
  }

  @NonNull
  public static ActivityDramaDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and each one sets id before it searches. After a break, id
    // therefore names the first view not found: if both tvFollow and tvTitle are absent, the
    // message names tvFollow.
    missingId: {
      id = R.id.clPlay;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the result is cast to the declared type on assignment.
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never break the block. A root of another class
      // throws ClassCastException here, after the four views above were found.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.nScrollView;
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
        break missingId;
      }

      id = R.id.rcvMorePopular;
      RecyclerView rcvMorePopular = ViewBindings.findChildViewById(rootView, id);
      if (rcvMorePopular == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tflTag;
      DramaDetailTagFlowLayout tflTag = ViewBindings.findChildViewById(rootView, id);
      if (tflTag == null) {
        break missingId;
      }

      id = R.id.tvEpisodesTitle;
      BoldTextView tvEpisodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesTitle == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      BoldTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      BoldTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvIntroduceContent;
      RegularTextView tvIntroduceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      BoldTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvPopularTitle;
      BoldTextView tvPopularTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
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

      // The root is cast again for the private rootView field, so rootView and multiStateView end
      // up as the same object.
      return new ActivityDramaDetailBinding((MultiStateView) rootView, clPlay, clTop, ivBack,
          ivTriangle, multiStateView, nScrollView, rcvMorePopular, rivCover, tabLayout, tflTag,
          tvEpisodesTitle, tvFollow, tvIntroduce, tvIntroduceContent, tvPlay, tvPopularTitle,
          tvTitle, vTop, viewLine, viewPager, viewStatus);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a holder with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
