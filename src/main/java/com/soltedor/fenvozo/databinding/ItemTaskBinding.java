/*
 * Holds typed references to the views of the item_task layout. The inflate overloads build the
 * tree and hand its root to bind. bind takes the root itself as clGroup, then resolves twelve
 * child ids in a fixed order before calling the private constructor. Because clGroup is the root,
 * getRoot and clGroup return the same object. A missing id stops bind with an exception that names
 * it, and a root that is not a ConstraintLayout fails at the cast.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns it from the root instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ConstraintLayout clSeriesGroup;

  @NonNull
  public final ImageView ivCoinValue;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTaskComplete;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup, but callers get
   * no widget-specific methods.
   */
  @NonNull
  public final View operateArea;

  @NonNull
  public final RecyclerView rvSeriesTask;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final RegularTextView tvNewBenefitsTitle;

  @NonNull
  public final RegularTextView tvOpValue;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final View vBtEmpty;

  @NonNull
  public final View vLine;

  /**
   * Private, and only bind calls it; it stores each reference once into final fields.
   */
  private ItemTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout clSeriesGroup,
      @NonNull ImageView ivCoinValue, @NonNull ImageView ivIcon, @NonNull ImageView ivTaskComplete,
      @NonNull View operateArea, @NonNull RecyclerView rvSeriesTask,
      @NonNull RegularTextView tvDesc, @NonNull RegularTextView tvNewBenefitsTitle,
      @NonNull RegularTextView tvOpValue, @NonNull RegularTextView tvTitle, @NonNull View vBtEmpty,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.clSeriesGroup = clSeriesGroup;
    this.ivCoinValue = ivCoinValue;
    this.ivIcon = ivIcon;
    this.ivTaskComplete = ivTaskComplete;
    this.operateArea = operateArea;
    this.rvSeriesTask = rvSeriesTask;
    this.tvDesc = tvDesc;
    this.tvNewBenefitsTitle = tvNewBenefitsTitle;
    this.tvOpValue = tvOpValue;
    this.tvTitle = tvTitle;
    this.vBtEmpty = vBtEmpty;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind receives the item root rather than the parent that an
    // attaching inflate would return. The parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    // A true attachToParent with a null parent fails here, because parent is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any null check. The root cannot be missing, so clGroup never
      // triggers a break, but a root of another class throws ClassCastException here before any
      // lookup runs.
      ConstraintLayout clGroup = (ConstraintLayout) rootView;

      // Lookups follow constructor order. For example, with clSeriesGroup and ivCoinValue present
      // but ivIcon absent, id is R.id.ivIcon at the break and the remaining nine ids are never
      // checked.
      id = R.id.clSeriesGroup;
      ConstraintLayout clSeriesGroup = ViewBindings.findChildViewById(rootView, id);
      if (clSeriesGroup == null) {
        break missingId;
      }

      id = R.id.ivCoinValue;
      ImageView ivCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinValue == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTaskComplete;
      ImageView ivTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskComplete == null) {
        break missingId;
      }

      id = R.id.operateArea;
      View operateArea = ViewBindings.findChildViewById(rootView, id);
      if (operateArea == null) {
        break missingId;
      }

      id = R.id.rvSeriesTask;
      RecyclerView rvSeriesTask = ViewBindings.findChildViewById(rootView, id);
      if (rvSeriesTask == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNewBenefitsTitle;
      RegularTextView tvNewBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.tvOpValue;
      RegularTextView tvOpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBtEmpty;
      View vBtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vBtEmpty == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView fills both the root slot and, through clGroup, a field slot.
      return new ItemTaskBinding((ConstraintLayout) rootView, clGroup, clSeriesGroup, ivCoinValue,
          ivIcon, ivTaskComplete, operateArea, rvSeriesTask, tvDesc, tvNewBenefitsTitle, tvOpValue,
          tvTitle, vBtEmpty, vLine);
    }
    // Reached only through a break. The resource name of the last id tried is appended to the
    // message, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
