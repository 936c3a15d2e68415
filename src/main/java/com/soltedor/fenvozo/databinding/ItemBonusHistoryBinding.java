/*
 * Binds the item_bonus_history layout, a ConstraintLayout with a guideline, five text views and a
 * bottom divider view, each exposed as a final field. inflate builds the tree and calls bind, and
 * bind resolves all seven children before the private constructor runs; a missing child ends
 * binding with an exception naming it. The guideline is looked up like any other child, so the
 * layout must carry it under its id as well.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemBonusHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RegularTextView tvCoin;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final RegularTextView tvExpired;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final RegularTextView tvUsed;

  /**
   * Typed as a plain View, so any view class carrying that id satisfies the lookup.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public static ItemBonusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bonus_history, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException; with false,
    // parent only informs the layout parameters of the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemBonusHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RegularTextView tvCoin,
      @NonNull RegularTextView tvDesc, @NonNull RegularTextView tvExpired,
      @NonNull BoldTextView tvTitle, @NonNull RegularTextView tvUsed,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvExpired = tvExpired;
    this.tvTitle = tvTitle;
    this.tvUsed = tvUsed;
    this.viewBottomLine = viewBottomLine;
  }

  @NonNull
  public static ItemBonusHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the search, so when a lookup returns null and breaks out, id
    // identifies that view; for instance, if tvExpired is absent, the three lookups before it
    // succeeded and id is tvExpired's.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      RegularTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      RegularTextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsed;
      RegularTextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemBonusHistoryBinding((ConstraintLayout) rootView, guideline, tvCoin, tvDesc,
          tvExpired, tvTitle, tvUsed, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
