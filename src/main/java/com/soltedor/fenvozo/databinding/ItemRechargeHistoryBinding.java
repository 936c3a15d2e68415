/*
 * Holds final references to the four required children of the item_recharge_history layout, plus
 * its root. The inflate overloads inflate that layout and pass the result to bind. bind looks each
 * child up below the root in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemRechargeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView tvCoin;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  private ItemRechargeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView tvCoin, @NonNull RegularTextView tvDesc,
      @NonNull RegularTextView tvTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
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
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the item gets no layout parameters from a container and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: with both tvDesc
      // and tvTitle missing, the block breaks at tvDesc.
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

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ItemRechargeHistoryBinding((ConstraintLayout) rootView, tvCoin, tvDesc, tvTitle,
          viewBottomLine);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName gives
    // package:type/name form, so a missing tvCoin produces a message ending in id/tvCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
