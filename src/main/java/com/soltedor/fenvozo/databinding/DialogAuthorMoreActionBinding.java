/*
 * Binds the dialog_author_more_action layout into typed fields: the ConstraintLayout root, two
 * ConstraintLayout sections, two RecyclerViews, image and text views, and a nested
 * LayoutLoadingViewBinding. inflate creates the view tree and passes its root to bind. bind
 * resolves each child in a fixed order and builds the instance only when none is missing.
 * Otherwise it throws with the missing id's resource name, so a mismatch between layout and
 * binding surfaces at creation, not on first use of a field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogAuthorMoreActionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, the type the cast in bind enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNoLike;

  /**
   * A nested binding, not a View; bind wraps the view found under R.id.loading, so the loading
   * layout's own children are reached through it.
   */
  @NonNull
  public final LayoutLoadingViewBinding loading;

  /**
   * Only the RecyclerView reference is stored; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView ryReportInfo;

  @NonNull
  public final RecyclerView ryReportTypes;

  @NonNull
  public final RegularTextView tvNoLike;

  @NonNull
  public final RegularTextView tvReport;

  @NonNull
  public final BoldTextView tvReportTitle;

  @NonNull
  public final BoldTextView tvSubmit;

  /**
   * Private, so every instance comes from bind with all eleven child arguments already checked for
   * null.
   */
  private DialogAuthorMoreActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clReport,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivNoLike,
      @NonNull LayoutLoadingViewBinding loading, @NonNull RecyclerView ryReportInfo,
      @NonNull RecyclerView ryReportTypes, @NonNull RegularTextView tvNoLike,
      @NonNull RegularTextView tvReport, @NonNull BoldTextView tvReportTitle,
      @NonNull BoldTextView tvSubmit) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.clReport = clReport;
    this.ivClose = ivClose;
    this.ivNoLike = ivNoLike;
    this.loading = loading;
    this.ryReportInfo = ryReportInfo;
    this.ryReportTypes = ryReportTypes;
    this.tvNoLike = tvNoLike;
    this.tvReport = tvReport;
    this.tvReportTitle = tvReportTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root with no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of attachToParent; attaching is done only by the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_author_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorMoreActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clAction;
      // The target type is inferred from the assignment, so a view under this id that is not a
      // ConstraintLayout fails with ClassCastException rather than returning null.
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.clReport;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoLike;
      AppCompatImageView ivNoLike = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLike == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Built as soon as its view is found; if a later lookup breaks out, the wrapper is discarded
      // unused.
      LayoutLoadingViewBinding binding_loading = LayoutLoadingViewBinding.bind(loading);

      id = R.id.ryReportInfo;
      RecyclerView ryReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (ryReportInfo == null) {
        break missingId;
      }

      id = R.id.ryReportTypes;
      RecyclerView ryReportTypes = ViewBindings.findChildViewById(rootView, id);
      if (ryReportTypes == null) {
        break missingId;
      }

      id = R.id.tvNoLike;
      RegularTextView tvNoLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLike == null) {
        break missingId;
      }

      id = R.id.tvReport;
      RegularTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      BoldTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BoldTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass. The root itself must be a ConstraintLayout, or
      // this cast throws.
      return new DialogAuthorMoreActionBinding((ConstraintLayout) rootView, clAction, clReport,
          ivClose, ivNoLike, binding_loading, ryReportInfo, ryReportTypes, tvNoLike, tvReport,
          tvReportTitle, tvSubmit);
    }
    // id holds whichever lookup failed first. With ivNoLike and tvSubmit both absent, the break
    // fires at ivNoLike, so the message ends in id/ivNoLike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
