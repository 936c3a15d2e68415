/*
 * Binds the item_spend_history layout to typed fields, so callers reach its views without repeated
 * ID lookups. Both inflate overloads build the view tree and then call bind, which resolves each
 * child by ID and passes the results to the private constructor. The root also serves as clParent,
 * so both fields hold the same ConstraintLayout. If any of the seven looked-up children is absent,
 * bind throws instead of returning a partial binding.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemSpendHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RegularTextView tvBonus;

  @NonNull
  public final RegularTextView tvCoin;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final RegularTextView tvTips;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  private ItemSpendHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivPlayIcon,
      @NonNull LinearLayout llTop, @NonNull RegularTextView tvBonus,
      @NonNull RegularTextView tvCoin, @NonNull RegularTextView tvDesc,
      @NonNull RegularTextView tvTips, @NonNull RegularTextView tvTitle,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivPlayIcon = ivPlayIcon;
    this.llTop = llTop;
    this.tvBonus = tvBonus;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, and parent only supplies layout params for
    // the root. The addView below attaches when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_spend_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpendHistoryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view ID is reported.
    int id;
    missingId: {
      // The root is used as clParent directly, with no lookup. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException before any child is checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivPlayIcon;
      // If a view with this ID exists but is not an ImageView, the implicit cast on assignment
      // throws ClassCastException rather than the missing-view exception.
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      RegularTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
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

      id = R.id.tvTips;
      RegularTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // clParent is passed twice, once as the private root and once as the public field.
      return new ItemSpendHistoryBinding(clParent, clParent,
          ivPlayIcon, llTop, tvBonus, tvCoin, tvDesc, tvTips, tvTitle, viewBottomLine);
    }
    // Reached only through a break, so id still holds the ID that failed. If tvCoin and tvTips are
    // both absent, tvCoin is checked first, and the message names a resource ending in :id/tvCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
