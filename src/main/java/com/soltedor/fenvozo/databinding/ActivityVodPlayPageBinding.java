/*
 * Holds typed references to the views of the video playback page layout. These include three
 * included layouts, each wrapped in its own binding class, and two ViewStub placeholders. inflate
 * builds R.layout.activity_vod_play_page and hands its root to bind. bind looks up each view by ID
 * in a fixed order, wraps the included ones in their nested bindings, and constructs the instance
 * only when every lookup succeeds. A missing ID aborts with an exception naming the first one not
 * found.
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

/**
 * Fields are final and set only through the private constructor called from bind, so a binding
 * never exposes a null view.
 */
public final class ActivityVodPlayPageBinding implements ViewBinding {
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
  public final LinearLayout llReturnApp;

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
   * Stores the ViewStub found at bind time. Inflating a ViewStub replaces it in the hierarchy, and
   * this field keeps pointing at the stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub viewGuide;

  /**
   * Nested binding for an included layout. Its inner views are reached through this object rather
   * than as fields of this class.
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
   * Takes the nested bindings rather than the raw included views, so callers get typed access one
   * level down. The arguments are stored as given.
   */
  private ActivityVodPlayPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackPor, @NonNull ConstraintLayout clRating,
      @NonNull ConstraintLayout clTaskGroup, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout limitTouchLayout,
      @NonNull LinearLayout llRatingGroup, @NonNull LinearLayout llReturnApp,
      @NonNull ShortVideoSceneView svSceneView, @NonNull RegularTextView tvKrNumber,
      @NonNull RegularTextView tvRatingTips, @NonNull RegularTextView tvSeriesUpdateInfo,
      @NonNull BoldTextView tvTitlePor, @NonNull View vTop, @NonNull ViewStub viewGuide,
      @NonNull ViewPlayerLoadingBinding viewLoading, @NonNull ViewPlayerNoFoundBinding viewNoFound,
      @NonNull ViewStub viewNoWifi, @NonNull ViewVideoLimitTip19Binding viewVideoLimitTips) {
    this.rootView = rootView;
    this.clBackPor = clBackPor;
    this.clRating = clRating;
    this.clTaskGroup = clTaskGroup;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.limitTouchLayout = limitTouchLayout;
    this.llRatingGroup = llRatingGroup;
    this.llReturnApp = llReturnApp;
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

  /**
   * Narrows the ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodPlayPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodPlayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root and not the parent.
    // Attaching, when requested, is then done by hand. Passing parent still gives the root layout
    // params for that container.
    View root = inflater.inflate(R.layout.activity_vod_play_page, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodPlayPageBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that was missing.
    int id;
    // Any failed lookup breaks out to the throw below; only a full pass reaches the return inside
    // the block.
    missingId: {
      // The order of lookups decides which ID is reported when more than one view is absent: the
      // earliest in this sequence wins.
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

      id = R.id.llReturnApp;
      LinearLayout llReturnApp = ViewBindings.findChildViewById(rootView, id);
      if (llReturnApp == null) {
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

      // The field is named vTop, but the lookup uses the resource ID v_top. Renaming either side
      // must keep this line in step with the layout.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewGuide;
      ViewStub viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // The included layout's root is looked up as a plain View and null-checked before the nested
      // bind runs, so a missing include is reported under this ID.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The nested bind receives the found view and resolves that layout's own views from it.
      ViewPlayerLoadingBinding binding_viewLoading = ViewPlayerLoadingBinding.bind(viewLoading);

      id = R.id.viewNoFound;
      View viewNoFound = ViewBindings.findChildViewById(rootView, id);
      if (viewNoFound == null) {
        break missingId;
      }
      ViewPlayerNoFoundBinding binding_viewNoFound = ViewPlayerNoFoundBinding.bind(viewNoFound);

      // The stub is looked up like any other view, so it must still be in the hierarchy when bind
      // runs.
      id = R.id.viewNoWifi;
      ViewStub viewNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (viewNoWifi == null) {
        break missingId;
      }

      id = R.id.viewVideoLimitTips;
      View viewVideoLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLimitTips == null) {
        break missingId;
      }
      // Same pattern as viewLoading: the view is found and null-checked first, then wrapped in its
      // binding.
      ViewVideoLimitTip19Binding binding_viewVideoLimitTips = ViewVideoLimitTip19Binding.bind(viewVideoLimitTips);

      // Reached only when every lookup passed. The nested bindings take the place of the raw
      // included views.
      return new ActivityVodPlayPageBinding((ConstraintLayout) rootView, clBackPor, clRating,
          clTaskGroup, ivBack, ivMore, limitTouchLayout, llRatingGroup, llReturnApp, svSceneView,
          tvKrNumber, tvRatingTips, tvSeriesUpdateInfo, tvTitlePor, vTop, viewGuide,
          binding_viewLoading, binding_viewNoFound, viewNoWifi, binding_viewVideoLimitTips);
    }
    // Converts the remembered numeric ID into its resource name for the exception message. An ID
    // with no matching resource makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
