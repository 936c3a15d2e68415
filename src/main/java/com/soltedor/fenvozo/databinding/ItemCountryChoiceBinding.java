/*
 * Binds the item_country_choice layout, holding a choice image and a country name text inside a
 * ConstraintLayout root. inflate builds and optionally attaches the view, then bind looks up both
 * children in turn and stores them in final fields alongside the root. If either is missing, no
 * binding is made and an exception names the first absent id.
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

public final class ItemCountryChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final RegularTextView tvCountryName;

  @NonNull
  public static ItemCountryChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root; with attachToParent true the
    // caller must supply a parent, as addView is invoked on it.
    View root = inflater.inflate(R.layout.item_country_choice, parent, false);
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

  private ItemCountryChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChoice, @NonNull RegularTextView tvCountryName) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.tvCountryName = tvCountryName;
  }

  @NonNull
  public static ItemCountryChoiceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.ivChoice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      RegularTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemCountryChoiceBinding((ConstraintLayout) rootView, ivChoice, tvCountryName);
    }
    // With ivChoice present and tvCountryName missing, id holds R.id.tvCountryName, and its name
    // is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
