/*
 * Wraps the activity_play_page layout's sixteen named child views and its ConstraintLayout root in
 * typed, final fields. inflate builds the tree from the layout resource and passes its root to
 * bind. bind looks up each child under that root in declaration order. The first absent view ends
 * the lookups with a NullPointerException naming that view's resource. Because instances come only
 * from bind, a binding never holds a null view.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.player.aliyun.widget.playpage.PlayPageFunctionListView;
import com.soltedor.fenvozo.widget.ToastActionView;
import com.soltedor.fenvozo.widget.UbuntuMediumTextView;

/**
 * Holds references only; it sets no visibility, text or listener on any of these views.
 */
public final class ActivityPlayPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLastSeries;

  @NonNull
  public final ConstraintLayout clLink;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clNoFound;

  @NonNull
  public final ImageView ivLastSeriesBack;

  @NonNull
  public final ImageView ivLinkClose;

  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final ImageView ivNoFound;

  @NonNull
  public final LottieAnimationView laLoading;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final PlayPageFunctionListView playList;

  @NonNull
  public final ToastActionView toastAction;

  @NonNull
  public final TextView tvNoFoundContent;

  @NonNull
  public final UbuntuMediumTextView tvNoFoundTitle;

  @NonNull
  public final View vTop;

  @NonNull
  public final View viewStatus;

  /**
   * Private; bind calls it only after all sixteen lookups returned non-null views, passing them in
   * the same order as these parameters.
   */
  private ActivityPlayPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLastSeries, @NonNull ConstraintLayout clLink,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clNoFound,
      @NonNull ImageView ivLastSeriesBack, @NonNull ImageView ivLinkClose,
      @NonNull ImageView ivLinkIcon, @NonNull ImageView ivNoFound,
      @NonNull LottieAnimationView laLoading, @NonNull LinearLayout llGuide,
      @NonNull PlayPageFunctionListView playList, @NonNull ToastActionView toastAction,
      @NonNull TextView tvNoFoundContent, @NonNull UbuntuMediumTextView tvNoFoundTitle,
      @NonNull View vTop, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clLastSeries = clLastSeries;
    this.clLink = clLink;
    this.clLoading = clLoading;
    this.clNoFound = clNoFound;
    this.ivLastSeriesBack = ivLastSeriesBack;
    this.ivLinkClose = ivLinkClose;
    this.ivLinkIcon = ivLinkIcon;
    this.ivNoFound = ivNoFound;
    this.laLoading = laLoading;
    this.llGuide = llGuide;
    this.playList = playList;
    this.toastAction = toastAction;
    this.tvNoFoundContent = tvNoFoundContent;
    this.tvNoFoundTitle = tvNoFoundTitle;
    this.vTop = vTop;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, which bind requires, while parent still
    // supplies matching layout params. With attachToParent true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_play_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed check breaks here, skipping the return and leaving id at the failed lookup. If
    // cl_loading and toast_action were both absent, only R.id.cl_loading is reported, because the
    // lookup order stops at the first gap.
    missingId: {
      id = R.id.cl_last_series;
      ConstraintLayout clLastSeries = ViewBindings.findChildViewById(rootView, id);
      if (clLastSeries == null) {
        break missingId;
      }

      id = R.id.cl_link;
      ConstraintLayout clLink = ViewBindings.findChildViewById(rootView, id);
      if (clLink == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_no_found;
      ConstraintLayout clNoFound = ViewBindings.findChildViewById(rootView, id);
      if (clNoFound == null) {
        break missingId;
      }

      id = R.id.iv_last_series_back;
      ImageView ivLastSeriesBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLastSeriesBack == null) {
        break missingId;
      }

      id = R.id.iv_link_close;
      ImageView ivLinkClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkClose == null) {
        break missingId;
      }

      id = R.id.iv_link_icon;
      ImageView ivLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkIcon == null) {
        break missingId;
      }

      id = R.id.iv_no_found;
      ImageView ivNoFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoFound == null) {
        break missingId;
      }

      id = R.id.laLoading;
      // findChildViewById is generic, so the type comes from this declaration. A view with ID
      // laLoading that is not a LottieAnimationView throws ClassCastException at this assignment
      // instead of reaching the missing-view error.
      LottieAnimationView laLoading = ViewBindings.findChildViewById(rootView, id);
      if (laLoading == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.play_list;
      PlayPageFunctionListView playList = ViewBindings.findChildViewById(rootView, id);
      if (playList == null) {
        break missingId;
      }

      id = R.id.toast_action;
      ToastActionView toastAction = ViewBindings.findChildViewById(rootView, id);
      if (toastAction == null) {
        break missingId;
      }

      id = R.id.tv_no_found_content;
      TextView tvNoFoundContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFoundContent == null) {
        break missingId;
      }

      id = R.id.tv_no_found_title;
      // The same rule holds for the custom types such as UbuntuMediumTextView: the declared type
      // must match the view in the layout.
      UbuntuMediumTextView tvNoFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFoundTitle == null) {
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

      // The root is cast without a check; a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ActivityPlayPageBinding((ConstraintLayout) rootView, clLastSeries, clLink,
          clLoading, clNoFound, ivLastSeriesBack, ivLinkClose, ivLinkIcon, ivNoFound, laLoading,
          llGuide, playList, toastAction, tvNoFoundContent, tvNoFoundTitle, vTop, viewStatus);
    }
    // Only reached by a break; the recorded ID is turned into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
