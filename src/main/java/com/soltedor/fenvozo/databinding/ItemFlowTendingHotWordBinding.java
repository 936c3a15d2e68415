/*
 * Inflates the item_flow_tending_hot_word layout and binds a ConstraintLayout root with an
 * ImageView and a RegularTextView under it. The child ids match those in ItemFlowHotWordBinding,
 * but the layout resource differs. clParent is the root view itself, so only the two children go
 * through id lookups in bind.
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
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ItemFlowTendingHotWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivHotWord;

  @NonNull
  public final RegularTextView tvHotWord;

  @NonNull
  public static ItemFlowTendingHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    // The result stays detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowTendingHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root, which bind needs. When attachToParent
    // is true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.item_flow_tending_hot_word, parent, false);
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

  private ItemFlowTendingHotWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivHotWord,
      @NonNull RegularTextView tvHotWord) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivHotWord = ivHotWord;
    this.tvHotWord = tvHotWord;
  }

  @NonNull
  public static ItemFlowTendingHotWordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // A cast, not a search, so it never triggers the missing-view path. A root of another class
      // throws ClassCastException.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivHotWord;
      ImageView ivHotWord = ViewBindings.findChildViewById(rootView, id);
      if (ivHotWord == null) {
        break missingId;
      }

      id = R.id.tvHotWord;
      RegularTextView tvHotWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHotWord == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new ItemFlowTendingHotWordBinding((ConstraintLayout) rootView, clParent, ivHotWord,
          tvHotWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
