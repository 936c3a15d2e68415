/*
 * Collects the views of the item_recharge_history_play layout (an image view, four text views and
 * a plain view) into one final, typed holder. Creation runs through inflate into bind, or through
 * bind alone on an existing view. bind looks each child up in turn and constructs the holder only
 * after the last one is found. Any missing child ends bind with a NullPointerException naming that
 * child's id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemRechargeHistoryPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RegularTextView tvAction;

  @NonNull
  public final RegularTextView tvActionDesc;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  /**
   * Only bind calls this, after checking every argument; tvAction, tvActionDesc and tvDesc share a
   * type, so a reordered argument would compile but wire the wrong view.
   */
  private ItemRechargeHistoryPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull RegularTextView tvAction,
      @NonNull RegularTextView tvActionDesc, @NonNull RegularTextView tvDesc,
      @NonNull BoldTextView tvTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.tvAction = tvAction;
    this.tvActionDesc = tvActionDesc;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeHistoryPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHistoryPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent while still
    // returning the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_recharge_history_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHistoryPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvAction;
      RegularTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvActionDesc;
      RegularTextView tvActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id that is not a BoldTextView fails with a ClassCastException rather than the missing-id
      // error.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrongly
      // typed root would surface.
      return new ItemRechargeHistoryPlayBinding((ConstraintLayout) rootView, ivPlay, tvAction,
          tvActionDesc, tvDesc, tvTitle, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
