/*
 * Wraps the view tree inflated from R.layout.activity_series_detail_info in an object whose final
 * fields hold its thirteen required child views, one of them an included layout kept as an
 * IncludeTopBarBinding. Both inflate methods end in bind, and callers holding a tree already can
 * call bind directly. bind resolves every child once and either returns a fully populated binding
 * or throws, so no looked-up field of a returned object is null.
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

public final class ActivitySeriesDetailInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as ConstraintLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvTags;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvActor;

  @NonNull
  public final RegularTextView tvActorValue;

  @NonNull
  public final BoldTextView tvDirector;

  @NonNull
  public final RegularTextView tvDirectorValue;

  @NonNull
  public final BoldTextView tvIntroduction;

  @NonNull
  public final RegularTextView tvIntroductionValue;

  @NonNull
  public final BoldTextView tvSeriesName;

  @NonNull
  public final RegularTextView tvUpdateInfo;

  @NonNull
  public final BoldTextView tvWriter;

  @NonNull
  public final RegularTextView tvWriterValue;

  /**
   * Holds the included layout's binding rather than its raw root view, built in bind from the view
   * found under R.id.viewTopBar.
   */
  @NonNull
  public final IncludeTopBarBinding viewTopBar;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private ActivitySeriesDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvTags, @NonNull AppCompatImageView rivCover,
      @NonNull BoldTextView tvActor, @NonNull RegularTextView tvActorValue,
      @NonNull BoldTextView tvDirector, @NonNull RegularTextView tvDirectorValue,
      @NonNull BoldTextView tvIntroduction, @NonNull RegularTextView tvIntroductionValue,
      @NonNull BoldTextView tvSeriesName, @NonNull RegularTextView tvUpdateInfo,
      @NonNull BoldTextView tvWriter, @NonNull RegularTextView tvWriterValue,
      @NonNull IncludeTopBarBinding viewTopBar) {
    this.rootView = rootView;
    this.rcvTags = rcvTags;
    this.rivCover = rivCover;
    this.tvActor = tvActor;
    this.tvActorValue = tvActorValue;
    this.tvDirector = tvDirector;
    this.tvDirectorValue = tvDirectorValue;
    this.tvIntroduction = tvIntroduction;
    this.tvIntroductionValue = tvIntroductionValue;
    this.tvSeriesName = tvSeriesName;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvWriter = tvWriter;
    this.tvWriterValue = tvWriterValue;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachment was requested, so parent only lends layout parameters
    // here; attaching happens in addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_series_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesDetailInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Each failed check breaks out of this labeled block past the return at its end, so the
    // statements after the block run only on a failure, with id still holding the ID that failed.
    missingId: {
      id = R.id.rcvTags;
      // findChildViewById returns an unchecked generic type, so a view under this ID that is not a
      // RecyclerView fails with ClassCastException at this assignment instead of reaching the
      // missing-ID message.
      RecyclerView rcvTags = ViewBindings.findChildViewById(rootView, id);
      if (rcvTags == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvActor;
      BoldTextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tvActorValue;
      RegularTextView tvActorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActorValue == null) {
        break missingId;
      }

      id = R.id.tvDirector;
      BoldTextView tvDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tvDirectorValue;
      RegularTextView tvDirectorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectorValue == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      BoldTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvIntroductionValue;
      RegularTextView tvIntroductionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionValue == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      BoldTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      RegularTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvWriter;
      BoldTextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      id = R.id.tvWriterValue;
      RegularTextView tvWriterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterValue == null) {
        break missingId;
      }

      id = R.id.viewTopBar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }
      // The included root is found as a plain View and passed to IncludeTopBarBinding.bind, and
      // that result, not the view, becomes the viewTopBar field.
      IncludeTopBarBinding binding_viewTopBar = IncludeTopBarBinding.bind(viewTopBar);

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivitySeriesDetailInfoBinding((ConstraintLayout) rootView, rcvTags, rivCover,
          tvActor, tvActorValue, tvDirector, tvDirectorValue, tvIntroduction, tvIntroductionValue,
          tvSeriesName, tvUpdateInfo, tvWriter, tvWriterValue, binding_viewTopBar);
    }
    // getResourceName gives the package:id/entry form; if tvActor and tvWriter were both absent,
    // only tvActor is named, since lookups run top to bottom and stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
