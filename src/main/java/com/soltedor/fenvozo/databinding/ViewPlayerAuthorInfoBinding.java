/*
 * Wraps the inflated view_player_author_info layout in an object holding typed references to its
 * ConstraintLayout root and thirteen named children, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which resolves every id in a fixed order and either
 * builds the instance or throws on the first absent view. One child, ugcAct, is not kept as a View
 * but handed to LayoutUgcActivityInfoBinding.bind, nesting that binding inside this one. All
 * references are final and set once at construction, so an instance stays tied to the one view
 * tree it was built from.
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

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewPlayerAuthorInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final View leftPadding;

  @NonNull
  public final View likeArea;

  @NonNull
  public final View playArea;

  @NonNull
  public final View timeArea;

  @NonNull
  public final BoldTextView tvLikeValue;

  @NonNull
  public final RegularTextView tvPlayContent;

  @NonNull
  public final BoldTextView tvPlayValue;

  @NonNull
  public final RegularTextView tvTags;

  @NonNull
  public final BoldTextView tvTimeValue;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Holds a nested binding object, not a View; bind builds it from the child found under
   * R.id.ugcAct.
   */
  @NonNull
  public final LayoutUgcActivityInfoBinding ugcAct;

  @NonNull
  public final View viewEmpty;

  private ViewPlayerAuthorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull View leftPadding, @NonNull View likeArea,
      @NonNull View playArea, @NonNull View timeArea, @NonNull BoldTextView tvLikeValue,
      @NonNull RegularTextView tvPlayContent, @NonNull BoldTextView tvPlayValue,
      @NonNull RegularTextView tvTags, @NonNull BoldTextView tvTimeValue,
      @NonNull BoldTextView tvTitle, @NonNull LayoutUgcActivityInfoBinding ugcAct,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.leftPadding = leftPadding;
    this.likeArea = likeArea;
    this.playArea = playArea;
    this.timeArea = timeArea;
    this.tvLikeValue = tvLikeValue;
    this.tvPlayContent = tvPlayContent;
    this.tvPlayValue = tvPlayValue;
    this.tvTags = tvTags;
    this.tvTimeValue = tvTimeValue;
    this.tvTitle = tvTitle;
    this.ugcAct = ugcAct;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attach is always false; attaching is left to
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_player_author_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerAuthorInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup breaks out of the block, id still names the
    // view that was not found.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; a run that
    // finds every view returns from inside it.
    missingId: {
      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.leftPadding;
      View leftPadding = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding == null) {
        break missingId;
      }

      id = R.id.likeArea;
      View likeArea = ViewBindings.findChildViewById(rootView, id);
      if (likeArea == null) {
        break missingId;
      }

      id = R.id.playArea;
      View playArea = ViewBindings.findChildViewById(rootView, id);
      if (playArea == null) {
        break missingId;
      }

      id = R.id.timeArea;
      View timeArea = ViewBindings.findChildViewById(rootView, id);
      if (timeArea == null) {
        break missingId;
      }

      id = R.id.tvLikeValue;
      BoldTextView tvLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeValue == null) {
        break missingId;
      }

      id = R.id.tvPlayContent;
      RegularTextView tvPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayContent == null) {
        break missingId;
      }

      id = R.id.tvPlayValue;
      BoldTextView tvPlayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayValue == null) {
        break missingId;
      }

      id = R.id.tvTags;
      RegularTextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      BoldTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ugcAct;
      View ugcAct = ViewBindings.findChildViewById(rootView, id);
      if (ugcAct == null) {
        break missingId;
      }
      // Anything the nested bind throws surfaces here, before viewEmpty is looked up.
      LayoutUgcActivityInfoBinding binding_ugcAct = LayoutUgcActivityInfoBinding.bind(ugcAct);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ViewPlayerAuthorInfoBinding((ConstraintLayout) rootView, clInfo, leftPadding,
          likeArea, playArea, timeArea, tvLikeValue, tvPlayContent, tvPlayValue, tvTags,
          tvTimeValue, tvTitle, binding_ugcAct, viewEmpty);
    }
    // Turns the numeric id into its resource name; for example, if tvPlayValue is absent, the
    // lookups from clInfo through tvPlayContent succeed, the break leaves id at R.id.tvPlayValue,
    // and the message ends in :id/tvPlayValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
