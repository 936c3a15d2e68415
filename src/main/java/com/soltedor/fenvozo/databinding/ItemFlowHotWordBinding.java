/*
 * Inflates the item_flow_hot_word layout and binds its ConstraintLayout root, an ImageView and a
 * RegularTextView. clParent is filled with the root itself rather than a looked-up child, so
 * rootView and clParent are the same object. Only the two children need id lookups in bind.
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

public final class ItemFlowHotWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivHotWord;

  @NonNull
  public final RegularTextView tvHotWord;

  @NonNull
  public static ItemFlowHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater, so the value handed to bind is the inflated item,
    // never the parent.
    View root = inflater.inflate(R.layout.item_flow_hot_word, parent, false);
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

  private ItemFlowHotWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivHotWord,
      @NonNull RegularTextView tvHotWord) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivHotWord = ivHotWord;
    this.tvHotWord = tvHotWord;
  }

  @NonNull
  public static ItemFlowHotWordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // No lookup for clParent: it is the root, cast directly. This step cannot break out, and a
      // root that is not a ConstraintLayout throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // ivHotWord is checked before tvHotWord, so it is the id reported when both are missing.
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

      // The same root object is passed for both rootView and clParent.
      return new ItemFlowHotWordBinding((ConstraintLayout) rootView, clParent, ivHotWord, tvHotWord
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
