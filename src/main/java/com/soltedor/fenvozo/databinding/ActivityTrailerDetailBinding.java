/*
 * Holds typed references to the views of the activity_trailer_detail layout, whose root is a
 * MultiStateView, so callers avoid repeated id lookups. Either inflate overload builds the layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order and
 * constructs the binding only when every lookup succeeds. The first id that cannot be found is
 * turned into its resource name and thrown as a NullPointerException, so a binding instance never
 * holds a null view.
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
import com.kennyc.view.MultiStateView;

public final class ActivityTrailerDetailBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind casts the same rootView object for both this
   * field and multiStateView.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clReserve;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final ImageView ivMainColorMask;

  @NonNull
  public final ImageView ivReserve;

  @NonNull
  public final ImageView ivWhiteMask;

  /**
   * No id lookup backs this field: bind assigns the root view itself here, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvCover;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final MediumBoldTv tvIntroduce;

  @NonNull
  public final TextView tvIntroduceContent;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final MediumBoldTv tvTitle;

  @NonNull
  public final MediumBoldTv tvTrailerTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final View viewWhiteMaskBase;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. The argument order
   * must match the call in bind, because several parameters share a type (three MediumBoldTv and
   * three plain View), so a swap would still compile.
   */
  private ActivityTrailerDetailBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clReserve, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivBlurBg, @NonNull ImageView ivMainColorMask,
      @NonNull ImageView ivReserve, @NonNull ImageView ivWhiteMask,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvCover,
      @NonNull NestedScrollView scrollContent, @NonNull MediumBoldTv tvIntroduce,
      @NonNull TextView tvIntroduceContent, @NonNull TextView tvReserve,
      @NonNull MediumBoldTv tvTitle, @NonNull MediumBoldTv tvTrailerTitle, @NonNull View vTop,
      @NonNull View viewStatus, @NonNull View viewWhiteMaskBase) {
    this.rootView = rootView;
    this.clReserve = clReserve;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivBlurBg = ivBlurBg;
    this.ivMainColorMask = ivMainColorMask;
    this.ivReserve = ivReserve;
    this.ivWhiteMask = ivWhiteMask;
    this.multiStateView = multiStateView;
    this.rcvCover = rcvCover;
    this.scrollContent = scrollContent;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvReserve = tvReserve;
    this.tvTitle = tvTitle;
    this.tvTrailerTitle = tvTrailerTitle;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
    this.viewWhiteMaskBase = viewWhiteMaskBase;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false), which builds the layout without a parent and
   * leaves it detached.
   */
  @NonNull
  public static ActivityTrailerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not
    // parent; attaching happens by hand below, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_trailer_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrailerDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; execution
    // reaches the return only when all lookups succeed.
    missingId: {
      id = R.id.cl_reserve;
      // Searches the views under rootView for this id; a null result means the layout has no such
      // view.
      ConstraintLayout clReserve = ViewBindings.findChildViewById(rootView, id);
      if (clReserve == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_blur_bg;
      ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.iv_main_color_mask;
      ImageView ivMainColorMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMainColorMask == null) {
        break missingId;
      }

      id = R.id.iv_reserve;
      ImageView ivReserve = ViewBindings.findChildViewById(rootView, id);
      if (ivReserve == null) {
        break missingId;
      }

      id = R.id.iv_white_mask;
      ImageView ivWhiteMask = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteMask == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails here with a
      // ClassCastException instead of reaching the missing-id error.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.rcv_cover;
      RecyclerView rcvCover = ViewBindings.findChildViewById(rootView, id);
      if (rcvCover == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      MediumBoldTv tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_content;
      TextView tvIntroduceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trailer_title;
      MediumBoldTv tvTrailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.view_white_mask_base;
      View viewWhiteMaskBase = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteMaskBase == null) {
        break missingId;
      }

      return new ActivityTrailerDetailBinding((MultiStateView) rootView, clReserve, clTop, ivBack,
          ivBlurBg, ivMainColorMask, ivReserve, ivWhiteMask, multiStateView, rcvCover, scrollContent,
          tvIntroduce, tvIntroduceContent, tvReserve, tvTitle, tvTrailerTitle, vTop, viewStatus,
          viewWhiteMaskBase);
    }
    // Turns the numeric id left by the last lookup into its resource name, so a missing cl_reserve
    // is reported as a name ending in id/cl_reserve rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
