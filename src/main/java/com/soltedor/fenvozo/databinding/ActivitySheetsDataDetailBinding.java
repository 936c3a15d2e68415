/*
 * Holds direct references to the views of the activity_sheets_data_detail layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the toolbar child
 * in its own IncludeTopBarBinding, and returns an instance only when every lookup succeeds. All
 * fields are final and set once in the private constructor, so a binding does not change after
 * bind returns.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ActivitySheetsDataDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final AppCompatImageView ivTitleAction;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final IncludeTopBarBinding toolbar;

  @NonNull
  public final RegularTextView tvActivityTitle;

  @NonNull
  public final RegularTextView tvDataTitle;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivitySheetsDataDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout flParent,
      @NonNull AppCompatImageView ivTitleAction, @NonNull AppCompatImageView rivCover,
      @NonNull IncludeTopBarBinding toolbar, @NonNull RegularTextView tvActivityTitle,
      @NonNull RegularTextView tvDataTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flParent = flParent;
    this.ivTitleAction = ivTitleAction;
    this.rivCover = rivCover;
    this.toolbar = toolbar;
    this.tvActivityTitle = tvActivityTitle;
    this.tvDataTitle = tvDataTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivitySheetsDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySheetsDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the returned view is always the layout
    // root that bind expects; with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_sheets_data_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySheetsDataDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching; a null result breaks out of this block with id
    // still naming the view not found, and every later lookup is skipped.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flParent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.ivTitleAction;
      AppCompatImageView ivTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAction == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is fetched as a plain View and handed to IncludeTopBarBinding.bind,
      // so the toolbar field exposes that nested binding rather than the raw view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTopBarBinding binding_toolbar = IncludeTopBarBinding.bind(toolbar);

      id = R.id.tvActivityTitle;
      RegularTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvDataTitle;
      RegularTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivitySheetsDataDetailBinding((ConstraintLayout) rootView, cardView, flParent,
          ivTitleAction, rivCover, binding_toolbar, tvActivityTitle, tvDataTitle, vTop);
    }
    // Reached only through a break. For example, if flParent is absent, id still holds
    // R.id.flParent, and getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
