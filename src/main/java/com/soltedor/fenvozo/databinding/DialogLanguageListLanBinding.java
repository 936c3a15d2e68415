/*
 * Binds the dialog_language_list_lan layout, whose root holds a nested ConstraintLayout, a
 * RecyclerView, a bold title and a plain View. inflate creates the tree and passes its root to
 * bind, which resolves four children in order and builds the holder only when none is missing.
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

public final class DialogLanguageListLanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rcvDataList;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewEmpty;

  private DialogLanguageListLanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView rcvDataList,
      @NonNull BoldTextView tvTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rcvDataList = rcvDataList;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageListLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageListLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the root receives layout params generated by parent even though
    // attachment waits for the addView below.
    View root = inflater.inflate(R.layout.dialog_language_list_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageListLanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Only the first missing id in this order is reported: if both rcvDataList and viewEmpty are
    // absent, id stops at R.id.rcvDataList and viewEmpty is never looked up.
    missingId: {
      id = R.id.clContent;
      // findChildViewById is generic, so its result is cast on assignment; a view with this id but
      // another class throws ClassCastException here rather than being reported as missing.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new DialogLanguageListLanBinding((ConstraintLayout) rootView, clContent, rcvDataList,
          tvTitle, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException even though nothing was dereferenced, so code
    // catching bind errors must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
