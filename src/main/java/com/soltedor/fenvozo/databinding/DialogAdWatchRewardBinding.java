/*
 * Maps the dialog_ad_watch_reward layout onto fields: three LottieAnimationView children, one
 * ConstraintLayout child and two text views. The layout is inflated without attaching, or attached
 * by hand on request, and then handed to bind. bind resolves each child by id in a fixed order and
 * builds the object only when every one is present. Otherwise it raises a NullPointerException
 * that names the first absent id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogAdWatchRewardBinding implements ViewBinding {
  /**
   * The inflated layout's root; both inflate overloads end in bind, which casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adLoading;

  /**
   * loadingView, lottieAnimationView and lottieAnimationViewBottom are separate children with
   * distinct ids, each looked up and checked on its own.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LottieAnimationView lottieAnimationViewBottom;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Only bind calls this, after its null checks, so each field is non-null for the life of the
   * object.
   */
  private DialogAdWatchRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adLoading, @NonNull LottieAnimationView loadingView,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull LottieAnimationView lottieAnimationViewBottom, @NonNull RegularTextView tvDesc,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.adLoading = adLoading;
    this.loadingView = loadingView;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieAnimationViewBottom = lottieAnimationViewBottom;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdWatchRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdWatchRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching happens on the next
    // lines, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ad_watch_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdWatchRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adLoading;
      ConstraintLayout adLoading = ViewBindings.findChildViewById(rootView, id);
      if (adLoading == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewBottom;
      LottieAnimationView lottieAnimationViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewBottom == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup passed; the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogAdWatchRewardBinding((ConstraintLayout) rootView, adLoading, loadingView,
          lottieAnimationView, lottieAnimationViewBottom, tvDesc, tvTitle);
    }
    // The order of lookups decides which id is reported: if loadingView and tvTitle are both
    // absent, the message names loadingView, because the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
