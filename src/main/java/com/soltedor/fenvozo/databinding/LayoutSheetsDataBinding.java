/*
 * Binds the sheets data layout: a help icon, a RecyclerView for rows, two title text views and a
 * no-data text view, all children of a ConstraintLayout root. Callers reach the views through the
 * public final fields, and the root only through getRoot. bind resolves the five children in
 * declaration order. It either returns a binding with every field non-null or throws a
 * NullPointerException naming the first child that is missing.
 */
package com.soltedor.fenvozo.databinding;

import android.annotation.SuppressLint;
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
import com.soltedor.fenvozo.widget.RegularTextView;

@SuppressLint("NonConstantResourceId")
public final class LayoutSheetsDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIncomeHelp;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RegularTextView tvDataTitle;

  @NonNull
  public final RegularTextView tvDataTitle1;

  @NonNull
  public final RegularTextView tvNoData;

  private LayoutSheetsDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIncomeHelp, @NonNull RecyclerView rvData,
      @NonNull RegularTextView tvDataTitle, @NonNull RegularTextView tvDataTitle1,
      @NonNull RegularTextView tvNoData) {
    this.rootView = rootView;
    this.ivIncomeHelp = ivIncomeHelp;
    this.rvData = rvData;
    this.tvDataTitle = tvDataTitle;
    this.tvDataTitle1 = tvDataTitle1;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSheetsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSheetsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it is attached explicitly below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_sheets_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSheetsDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in the order ivIncomeHelp, rvData, tvDataTitle, tvDataTitle1, tvNoData;
      // reordering them changes which ID is reported when several views are missing.
      id = R.id.ivIncomeHelp;
      AppCompatImageView ivIncomeHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomeHelp == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvDataTitle;
      RegularTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tvDataTitle1;
      RegularTextView tvDataTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle1 == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      RegularTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // here, only after all five lookups have passed.
      return new LayoutSheetsDataBinding((ConstraintLayout) rootView, ivIncomeHelp, rvData,
          tvDataTitle, tvDataTitle1, tvNoData);
    }
    // Worked case: if only tvDataTitle1 is absent, the first three lookups succeed, id is
    // R.id.tvDataTitle1 at the break, and the exception text names it in package:id/tvDataTitle1
    // form; tvNoData is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
