/*
 * Binds the views of the activity_play_exit layout to typed final fields. Both inflate overloads
 * inflate that layout and pass its root to bind, and bind resolves each child by id in order. It
 * throws with the name of the first missing id, so a built instance never holds a null field.
 * clGroup is the one field that is not looked up: it is the root itself, so clGroup and getRoot
 * return the same ConstraintLayout.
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

public final class ActivityPlayExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView banner;

  @NonNull
  public final View btnArea;

  /**
   * The same object as the root view and as getRoot's result; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final BoldTextView tvPlay;

  @NonNull
  public final BoldTextView tvSeriesName;

  @NonNull
  public final RegularTextView tvTag1;

  @NonNull
  public final RegularTextView tvTag2;

  @NonNull
  public final RegularTextView tvTag3;

  @NonNull
  public final RegularTextView tvTag4;

  /**
   * Bound to the id v_top; the field name drops the underscore.
   */
  @NonNull
  public final View vTop;

  /**
   * Private, so it is only called from bind after every looked-up view has been checked for null.
   */
  private ActivityPlayExitBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView banner,
      @NonNull View btnArea, @NonNull ConstraintLayout clGroup, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPlayIcon, @NonNull BoldTextView title,
      @NonNull BoldTextView tvPlay, @NonNull BoldTextView tvSeriesName,
      @NonNull RegularTextView tvTag1, @NonNull RegularTextView tvTag2,
      @NonNull RegularTextView tvTag3, @NonNull RegularTextView tvTag4, @NonNull View vTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnArea = btnArea;
    this.clGroup = clGroup;
    this.ivClose = ivClose;
    this.ivPlayIcon = ivPlayIcon;
    this.title = title;
    this.tvPlay = tvPlay;
    this.tvSeriesName = tvSeriesName;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for that
    // parent, and leaves the insertion to addView below.
    View root = inflater.inflate(R.layout.activity_play_exit, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the exception code with id still holding the id that
    // failed. For example, if tvTag3 is missing, banner through tvTag2 are found, id becomes
    // R.id.tvTag3, and the message names it; tvTag4 and v_top are never searched.
    missingId: {
      id = R.id.banner;
      RecyclerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnArea;
      View btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      // The root is used directly because ViewBindings.findChildViewById looks only below the
      // root; no id is recorded and no null check is needed, since rootView is declared non-null.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      AppCompatImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      BoldTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      BoldTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      RegularTextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      RegularTextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      RegularTextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tvTag4;
      RegularTextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; tvTag1 to tvTag4 share one type,
      // so swapping two of them still compiles but binds the wrong tags.
      return new ActivityPlayExitBinding((ConstraintLayout) rootView, banner, btnArea, clGroup,
          ivClose, ivPlayIcon, title, tvPlay, tvSeriesName, tvTag1, tvTag2, tvTag3, tvTag4, vTop);
    }
    // Converts the failing numeric id into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
