/*
 * Binds the activity_ugc_play_page layout, which holds a ShortVideoSceneView, to typed fields.
 * Each inflate overload builds the tree from the layout resource, can attach it to a parent, and
 * calls bind. bind looks up eighteen required children by id in a fixed order. Three of them are
 * included sub-layouts: each is found as a plain View and wrapped by its own binding class, so
 * callers reach their inner views through viewLoading, viewNoFound and viewVideoLimitTips. Two
 * children are kept as ViewStub objects and are not inflated here. The private constructor runs
 * only once every lookup has succeeded.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ActivityUgcPlayPageBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot. bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackPor;

  @NonNull
  public final ConstraintLayout clRating;

  @NonNull
  public final ConstraintLayout clTaskGroup;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ConstraintLayout limitTouchLayout;

  @NonNull
  public final LinearLayout llRatingGroup;

  @NonNull
  public final ShortVideoSceneView svSceneView;

  @NonNull
  public final RegularTextView tvKrNumber;

  @NonNull
  public final RegularTextView tvRatingTips;

  @NonNull
  public final RegularTextView tvSeriesUpdateInfo;

  @NonNull
  public final BoldTextView tvTitlePor;

  @NonNull
  public final View vTop;

  /**
   * Holds the stub itself, not an inflated view. This binding has no field for whatever the stub
   * inflates later.
   */
  @NonNull
  public final ViewStub viewGuide;

  /**
   * A nested binding over an included sub-layout, not a View. Its own root and child views are
   * reached through that binding object.
   */
  @NonNull
  public final ViewPlayerLoadingBinding viewLoading;

  @NonNull
  public final ViewPlayerNoFoundBinding viewNoFound;

  @NonNull
  public final ViewStub viewNoWifi;

  @NonNull
  public final ViewVideoLimitTip19Binding viewVideoLimitTips;

  /**
   * Only bind calls this, after every lookup returned non-null. Three of the parameters are nested
   * bindings rather than views, and the order of arguments must match the call in bind exactly.
   */
  private ActivityUgcPlayPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackPor, @NonNull ConstraintLayout clRating,
      @NonNull ConstraintLayout clTaskGroup, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout limitTouchLayout,
      @NonNull LinearLayout llRatingGroup, @NonNull ShortVideoSceneView svSceneView,
      @NonNull RegularTextView tvKrNumber, @NonNull RegularTextView tvRatingTips,
      @NonNull RegularTextView tvSeriesUpdateInfo, @NonNull BoldTextView tvTitlePor,
      @NonNull View vTop, @NonNull ViewStub viewGuide, @NonNull ViewPlayerLoadingBinding viewLoading,
      @NonNull ViewPlayerNoFoundBinding viewNoFound, @NonNull ViewStub viewNoWifi,
      @NonNull ViewVideoLimitTip19Binding viewVideoLimitTips) {
    this.rootView = rootView;
    this.clBackPor = clBackPor;
    this.clRating = clRating;
    this.clTaskGroup = clTaskGroup;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.limitTouchLayout = limitTouchLayout;
    this.llRatingGroup = llRatingGroup;
    this.svSceneView = svSceneView;
    this.tvKrNumber = tvKrNumber;
    this.tvRatingTips = tvRatingTips;
    this.tvSeriesUpdateInfo = tvSeriesUpdateInfo;
    this.tvTitlePor = tvTitlePor;
    this.vTop = vTop;
    this.viewGuide = viewGuide;
    this.viewLoading = viewLoading;
    this.viewNoFound = viewNoFound;
    this.viewNoWifi = viewNoWifi;
    this.viewVideoLimitTips = viewVideoLimitTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUgcPlayPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUgcPlayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a non-null parent still supplies
    // layout parameters. Attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_ugc_play_page, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUgcPlayPageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. For example, a
    // layout without tvKrNumber passes the first eight lookups and reports tvKrNumber's name.
    missingId: {
      id = R.id.clBackPor;
      ConstraintLayout clBackPor = ViewBindings.findChildViewById(rootView, id);
      if (clBackPor == null) {
        break missingId;
      }

      id = R.id.clRating;
      ConstraintLayout clRating = ViewBindings.findChildViewById(rootView, id);
      if (clRating == null) {
        break missingId;
      }

      id = R.id.clTaskGroup;
      ConstraintLayout clTaskGroup = ViewBindings.findChildViewById(rootView, id);
      if (clTaskGroup == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.limitTouchLayout;
      ConstraintLayout limitTouchLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitTouchLayout == null) {
        break missingId;
      }

      id = R.id.llRatingGroup;
      LinearLayout llRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (llRatingGroup == null) {
        break missingId;
      }

      id = R.id.svSceneView;
      ShortVideoSceneView svSceneView = ViewBindings.findChildViewById(rootView, id);
      if (svSceneView == null) {
        break missingId;
      }

      id = R.id.tvKrNumber;
      RegularTextView tvKrNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvKrNumber == null) {
        break missingId;
      }

      id = R.id.tvRatingTips;
      RegularTextView tvRatingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTips == null) {
        break missingId;
      }

      id = R.id.tvSeriesUpdateInfo;
      RegularTextView tvSeriesUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvTitlePor;
      BoldTextView tvTitlePor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePor == null) {
        break missingId;
      }

      // The field vTop is found under the resource id v_top, so renaming either the field or the
      // id must keep the two paired.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewGuide;
      // Found as a ViewStub; bind does not inflate the layout the stub refers to.
      ViewStub viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // The included layout's root is found as a plain View first, so a missing include is
      // reported through the same missing-id path as the other views.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Wraps the included view in its own binding. Any exception raised inside that bind call
      // propagates directly rather than through the break below.
      ViewPlayerLoadingBinding binding_viewLoading = ViewPlayerLoadingBinding.bind(viewLoading);

      id = R.id.viewNoFound;
      View viewNoFound = ViewBindings.findChildViewById(rootView, id);
      if (viewNoFound == null) {
        break missingId;
      }
      // Same two-step pattern as viewLoading: find the included root, then wrap it in its binding.
      ViewPlayerNoFoundBinding binding_viewNoFound = ViewPlayerNoFoundBinding.bind(viewNoFound);

      id = R.id.viewNoWifi;
      // The second stub, likewise kept uninflated.
      ViewStub viewNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (viewNoWifi == null) {
        break missingId;
      }

      id = R.id.viewVideoLimitTips;
      View viewVideoLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLimitTips == null) {
        break missingId;
      }
      // The third and last nested binding. Only the binding object is passed on, not the raw View.
      ViewVideoLimitTip19Binding binding_viewVideoLimitTips = ViewVideoLimitTip19Binding.bind(viewVideoLimitTips);

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityUgcPlayPageBinding((ConstraintLayout) rootView, clBackPor, clRating,
          clTaskGroup, ivBack, ivMore, limitTouchLayout, llRatingGroup, svSceneView, tvKrNumber,
          tvRatingTips, tvSeriesUpdateInfo, tvTitlePor, vTop, viewGuide, binding_viewLoading,
          binding_viewNoFound, viewNoWifi, binding_viewVideoLimitTips);
    }
    // Converts the failing numeric id to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
