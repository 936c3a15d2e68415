/*
 * Holds the views of the dialog_language_list_por layout: a RecyclerView, a bold title and a plain
 * View under a ConstraintLayout root. inflate produces the tree and delegates to bind, which looks
 * up the three children by id and constructs the holder only once all exist.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class DialogLanguageListPorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvDataList;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewIndicator;

  private DialogLanguageListPorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvDataList, @NonNull BoldTextView tvTitle, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.rcvDataList = rcvDataList;
    this.tvTitle = tvTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageListPorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places getRoot() wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageListPorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language_list_por, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageListPorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is rcvDataList, tvTitle, viewIndicator; a break leaves id on the view that
    // failed, so a missing tvTitle means viewIndicator is never searched and tvTitle is named in
    // the error.
    missingId: {
      id = R.id.rcvDataList;
      RecyclerView rcvDataList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDataList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException instead of the missing-view error.
      return new DialogLanguageListPorBinding((ConstraintLayout) rootView, rcvDataList, tvTitle,
          viewIndicator);
    }
    // getResourceName maps the numeric id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
