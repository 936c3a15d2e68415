/*
 * Gives typed access to the dialog_series_detail_info layout through sixteen fields under a
 * ConstraintLayout root: a RecyclerView, a cover image, a NestedScrollView, paired label and value
 * text views, and two plain views. inflate produces the view tree and delegates to bind, and bind
 * alone serves a tree inflated elsewhere. bind looks up every child by id beneath the root, in
 * field order, and the first failed lookup ends it with a NullPointerException carrying that id's
 * resource name. A returned binding therefore holds a non-null reference in each field, all set
 * once.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class DialogSeriesDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this reference; nothing here sets a layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView rcvTags;

  @NonNull
  public final AppCompatImageView rivCover;

  /**
   * Lookups search every subtree under the root, so this view is found whether it is a direct
   * child or nested deeper. A view only the root carries would not be found.
   */
  @NonNull
  public final NestedScrollView scrollContent;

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
  public final RegularTextView tvLanguage;

  @NonNull
  public final BoldTextView tvSeriesName;

  @NonNull
  public final RegularTextView tvUpdateInfo;

  @NonNull
  public final BoldTextView tvWriter;

  @NonNull
  public final RegularTextView tvWriterValue;

  /**
   * Like viewIndicatorBottomLine, this is typed as plain View, so any view class with this id
   * passes the check in bind.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewIndicatorBottomLine;

  /**
   * The constructor is private and is reached only from bind after all sixteen lookups succeed. It
   * stores the references as given.
   */
  private DialogSeriesDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvTags, @NonNull AppCompatImageView rivCover,
      @NonNull NestedScrollView scrollContent, @NonNull BoldTextView tvActor,
      @NonNull RegularTextView tvActorValue, @NonNull BoldTextView tvDirector,
      @NonNull RegularTextView tvDirectorValue, @NonNull BoldTextView tvIntroduction,
      @NonNull RegularTextView tvIntroductionValue, @NonNull RegularTextView tvLanguage,
      @NonNull BoldTextView tvSeriesName, @NonNull RegularTextView tvUpdateInfo,
      @NonNull BoldTextView tvWriter, @NonNull RegularTextView tvWriterValue,
      @NonNull View viewEmpty, @NonNull View viewIndicatorBottomLine) {
    this.rootView = rootView;
    this.rcvTags = rcvTags;
    this.rivCover = rivCover;
    this.scrollContent = scrollContent;
    this.tvActor = tvActor;
    this.tvActorValue = tvActorValue;
    this.tvDirector = tvDirector;
    this.tvDirectorValue = tvDirectorValue;
    this.tvIntroduction = tvIntroduction;
    this.tvIntroductionValue = tvIntroductionValue;
    this.tvLanguage = tvLanguage;
    this.tvSeriesName = tvSeriesName;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvWriter = tvWriter;
    this.tvWriterValue = tvWriterValue;
    this.viewEmpty = viewEmpty;
    this.viewIndicatorBottomLine = viewIndicatorBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeriesDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a root without layout params, and the caller supplies them
    // when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeriesDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout's own root rather than the parent.
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_series_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeriesDetailInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // Lookups run in field order. If rcvTags is present but rivCover and tvWriter are both
      // missing, the message names rivCover.
      id = R.id.rcvTags;
      RecyclerView rcvTags = ViewBindings.findChildViewById(rootView, id);
      if (rcvTags == null) {
        break missingId;
      }

      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvActor;
      BoldTextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      // Each label view (tvActor, tvDirector, tvIntroduction, tvWriter) is a BoldTextView, and its
      // value view is a RegularTextView. A swapped class in the layout fails here with
      // ClassCastException rather than a NullPointerException.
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

      id = R.id.tvLanguage;
      RegularTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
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

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewIndicatorBottomLine;
      // This is the last lookup; only after it succeeds is the root cast and the instance built.
      View viewIndicatorBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorBottomLine == null) {
        break missingId;
      }

      // This cast is the only place a root that is not a ConstraintLayout fails, with
      // ClassCastException, after all children were found.
      return new DialogSeriesDetailInfoBinding((ConstraintLayout) rootView, rcvTags, rivCover,
          scrollContent, tvActor, tvActorValue, tvDirector, tvDirectorValue, tvIntroduction,
          tvIntroductionValue, tvLanguage, tvSeriesName, tvUpdateInfo, tvWriter, tvWriterValue,
          viewEmpty, viewIndicatorBottomLine);
    }
    // The message joins a fixed prefix with the resource name, so a layout missing tvUpdateInfo
    // gives a message ending in id/tvUpdateInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
