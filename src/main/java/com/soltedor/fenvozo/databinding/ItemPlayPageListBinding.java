/*
 * Binds the item_play_page_list layout: a FrameLayout root with thirteen direct view fields and
 * two nested bindings for the landscape and portrait player controls. bind finds each child in
 * turn and stops at the first absent id, reporting its resource name. The two include slots are
 * found as plain Views and handed to ViewPlayerControlLandscapeBinding.bind and
 * ViewPlayerControlPortraitBinding.bind, whose results this binding holds. inflate only creates
 * the view, optionally attaches it to a parent, and delegates to bind.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.LikeView;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class ItemPlayPageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clParentPor;

  @NonNull
  public final ConstraintLayout clReplayContentPor;

  @NonNull
  public final ConstraintLayout clReplayPor;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSnapCover;

  /**
   * Wraps the view found under layout_landscape; the controls inside it are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final ViewPlayerControlLandscapeBinding layoutLandscape;

  /**
   * Wraps the view found under layout_portrait, just as layoutLandscape wraps the landscape
   * controls.
   */
  @NonNull
  public final ViewPlayerControlPortraitBinding layoutPortrait;

  @NonNull
  public final LinearLayout llReplayUnlockPor;

  @NonNull
  public final LinearLayout llReplayVipPor;

  @NonNull
  public final LinearLayout llSeeAgainPor;

  @NonNull
  public final LinearLayout llSubtitle;

  @NonNull
  public final LikeView lvLike;

  @NonNull
  public final MediumBoldTv tvReplayTitle;

  @NonNull
  public final MediumBoldTv tvReplayUnlockPricePor;

  private ItemPlayPageListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clParentPor, @NonNull ConstraintLayout clReplayContentPor,
      @NonNull ConstraintLayout clReplayPor, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivCover, @NonNull ImageView ivSnapCover,
      @NonNull ViewPlayerControlLandscapeBinding layoutLandscape,
      @NonNull ViewPlayerControlPortraitBinding layoutPortrait,
      @NonNull LinearLayout llReplayUnlockPor, @NonNull LinearLayout llReplayVipPor,
      @NonNull LinearLayout llSeeAgainPor, @NonNull LinearLayout llSubtitle,
      @NonNull LikeView lvLike, @NonNull MediumBoldTv tvReplayTitle,
      @NonNull MediumBoldTv tvReplayUnlockPricePor) {
    this.rootView = rootView;
    this.clParentPor = clParentPor;
    this.clReplayContentPor = clReplayContentPor;
    this.clReplayPor = clReplayPor;
    this.flRoot = flRoot;
    this.ivCover = ivCover;
    this.ivSnapCover = ivSnapCover;
    this.layoutLandscape = layoutLandscape;
    this.layoutPortrait = layoutPortrait;
    this.llReplayUnlockPor = llReplayUnlockPor;
    this.llReplayVipPor = llReplayVipPor;
    this.llSeeAgainPor = llSeeAgainPor;
    this.llSubtitle = llSubtitle;
    this.lvLike = lvLike;
    this.tvReplayTitle = tvReplayTitle;
    this.tvReplayUnlockPricePor = tvReplayUnlockPricePor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayPageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens in the explicit addView below.
    View root = inflater.inflate(R.layout.item_play_page_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays there.
    return bind(root);
  }

  @NonNull
  public static ItemPlayPageListBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.clParentPor;
      ConstraintLayout clParentPor = ViewBindings.findChildViewById(rootView, id);
      if (clParentPor == null) {
        break missingId;
      }

      id = R.id.cl_replay_content_por;
      ConstraintLayout clReplayContentPor = ViewBindings.findChildViewById(rootView, id);
      if (clReplayContentPor == null) {
        break missingId;
      }

      id = R.id.cl_replay_por;
      ConstraintLayout clReplayPor = ViewBindings.findChildViewById(rootView, id);
      if (clReplayPor == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_snap_cover;
      ImageView ivSnapCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapCover == null) {
        break missingId;
      }

      id = R.id.layout_landscape;
      // Looked up as a plain View because only the nested binding needs its concrete type; this
      // null check covers the container, not the views inside it.
      View layoutLandscape = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandscape == null) {
        break missingId;
      }
      // The nested bind does its own lookups and does not update id, and nothing here catches, so
      // any exception it throws passes straight out of this method instead of reaching the message
      // below.
      ViewPlayerControlLandscapeBinding binding_layoutLandscape = ViewPlayerControlLandscapeBinding.bind(layoutLandscape);

      id = R.id.layout_portrait;
      View layoutPortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortrait == null) {
        break missingId;
      }
      // Runs only after the landscape binding succeeded, so a failure in the landscape set keeps
      // the portrait set from being checked at all.
      ViewPlayerControlPortraitBinding binding_layoutPortrait = ViewPlayerControlPortraitBinding.bind(layoutPortrait);

      id = R.id.ll_replay_unlock_por;
      LinearLayout llReplayUnlockPor = ViewBindings.findChildViewById(rootView, id);
      if (llReplayUnlockPor == null) {
        break missingId;
      }

      id = R.id.ll_replay_vip_por;
      LinearLayout llReplayVipPor = ViewBindings.findChildViewById(rootView, id);
      if (llReplayVipPor == null) {
        break missingId;
      }

      id = R.id.ll_see_again_por;
      LinearLayout llSeeAgainPor = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAgainPor == null) {
        break missingId;
      }

      id = R.id.ll_subtitle;
      LinearLayout llSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitle == null) {
        break missingId;
      }

      id = R.id.lv_like;
      LikeView lvLike = ViewBindings.findChildViewById(rootView, id);
      if (lvLike == null) {
        break missingId;
      }

      id = R.id.tv_replay_title;
      MediumBoldTv tvReplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTitle == null) {
        break missingId;
      }

      id = R.id.tv_replay_unlock_price_por;
      MediumBoldTv tvReplayUnlockPricePor = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayUnlockPricePor == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout throws ClassCastException
      // only after every child and both nested bindings were found.
      return new ItemPlayPageListBinding((FrameLayout) rootView, clParentPor, clReplayContentPor,
          clReplayPor, flRoot, ivCover, ivSnapCover, binding_layoutLandscape,
          binding_layoutPortrait, llReplayUnlockPor, llReplayVipPor, llSeeAgainPor, llSubtitle,
          lvLike, tvReplayTitle, tvReplayUnlockPricePor);
    }
    // Reached only through a break, with id holding the first absent direct child or include
    // container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
