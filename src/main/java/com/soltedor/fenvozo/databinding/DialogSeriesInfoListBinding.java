/*
 * Binds the dialog_series_info_list layout to typed, final fields so callers reach its views
 * without repeated id lookups. Both inflate overloads end in bind. bind finds each required child
 * by id in a fixed order and hands them all to the private constructor, so a binding exists only
 * once every listed view has been found. The references are set once and stay tied to the tree
 * they were built from, so inflating again yields a new binding rather than updating an old one.
 * If any lookup fails, bind throws instead of returning a partial object.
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

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogSeriesInfoListBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to ConstraintLayout; it is not one of the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final View episodesArea;

  @NonNull
  public final View episodesLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvInterval;

  @NonNull
  public final RecyclerView rcvListData;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final NestedScrollView scrollDescription;

  @NonNull
  public final View synopsisArea;

  @NonNull
  public final View synopsisLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final RegularTextView tvDescription;

  @NonNull
  public final BoldTextView tvEpisodes;

  @NonNull
  public final BoldTextView tvSeriesName;

  @NonNull
  public final BoldTextView tvSynopsis;

  @NonNull
  public final RegularTextView tvTags;

  @NonNull
  public final RegularTextView tvUpdateInfo;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final View viewIndicatorBottomLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it stores each reference as given and does no checks of its own.
   */
  private DialogSeriesInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull View episodesArea, @NonNull View episodesLine,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcvInterval,
      @NonNull RecyclerView rcvListData, @NonNull AppCompatImageView rivCover,
      @NonNull NestedScrollView scrollDescription, @NonNull View synopsisArea,
      @NonNull View synopsisLine, @NonNull View topLine, @NonNull RegularTextView tvDescription,
      @NonNull BoldTextView tvEpisodes, @NonNull BoldTextView tvSeriesName,
      @NonNull BoldTextView tvSynopsis, @NonNull RegularTextView tvTags,
      @NonNull RegularTextView tvUpdateInfo, @NonNull View viewIndicator,
      @NonNull View viewIndicatorBottomLine) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.episodesArea = episodesArea;
    this.episodesLine = episodesLine;
    this.ivClose = ivClose;
    this.rcvInterval = rcvInterval;
    this.rcvListData = rcvListData;
    this.rivCover = rivCover;
    this.scrollDescription = scrollDescription;
    this.synopsisArea = synopsisArea;
    this.synopsisLine = synopsisLine;
    this.topLine = topLine;
    this.tvDescription = tvDescription;
    this.tvEpisodes = tvEpisodes;
    this.tvSeriesName = tvSeriesName;
    this.tvSynopsis = tvSynopsis;
    this.tvTags = tvTags;
    this.tvUpdateInfo = tvUpdateInfo;
    this.viewIndicator = viewIndicator;
    this.viewIndicatorBottomLine = viewIndicatorBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; same as calling the three-argument form with null and false.
   */
  @NonNull
  public static DialogSeriesInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeriesInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the inflated layout rather than the parent. Passing parent still lets it build layout params
    // that suit that container.
    View root = inflater.inflate(R.layout.dialog_series_info_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, as long as its root is a ConstraintLayout and it holds
   * every id below. Otherwise either the cast throws ClassCastException or the block exits to the
   * exception at the end.
   */
  @NonNull
  public static DialogSeriesInfoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Because checks run in this order, if tvEpisodes and tvTags are both absent, the message
    // names tvEpisodes.
    missingId: {
      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.episodesArea;
      View episodesArea = ViewBindings.findChildViewById(rootView, id);
      if (episodesArea == null) {
        break missingId;
      }

      id = R.id.episodesLine;
      View episodesLine = ViewBindings.findChildViewById(rootView, id);
      if (episodesLine == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcvInterval;
      RecyclerView rcvInterval = ViewBindings.findChildViewById(rootView, id);
      if (rcvInterval == null) {
        break missingId;
      }

      id = R.id.rcvListData;
      RecyclerView rcvListData = ViewBindings.findChildViewById(rootView, id);
      if (rcvListData == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.scrollDescription;
      NestedScrollView scrollDescription = ViewBindings.findChildViewById(rootView, id);
      if (scrollDescription == null) {
        break missingId;
      }

      id = R.id.synopsisArea;
      View synopsisArea = ViewBindings.findChildViewById(rootView, id);
      if (synopsisArea == null) {
        break missingId;
      }

      id = R.id.synopsisLine;
      View synopsisLine = ViewBindings.findChildViewById(rootView, id);
      if (synopsisLine == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      RegularTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEpisodes;
      BoldTextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      BoldTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tvSynopsis;
      BoldTextView tvSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvSynopsis == null) {
        break missingId;
      }

      id = R.id.tvTags;
      RegularTextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      RegularTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.viewIndicatorBottomLine;
      View viewIndicatorBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorBottomLine == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast of rootView is
      // unchecked and fails for any other root type.
      return new DialogSeriesInfoListBinding((ConstraintLayout) rootView, clLoading, episodesArea,
          episodesLine, ivClose, rcvInterval, rcvListData, rivCover, scrollDescription, synopsisArea,
          synopsisLine, topLine, tvDescription, tvEpisodes, tvSeriesName, tvSynopsis, tvTags,
          tvUpdateInfo, viewIndicator, viewIndicatorBottomLine);
    }
    // Turns the numeric id into its resource name, so the error names the view rather than a raw
    // integer; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a missing required view rather than a null argument, and only the
    // message tells which view it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
