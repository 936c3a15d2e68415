/*
 * Binds the activity info layout and gives typed access to a logo image, rank and title text views
 * and a view under the ugcActivityArea ID, all children of a ConstraintLayout root. The inflate
 * overloads create the tree and delegate to bind. bind confirms that each child exists before any
 * binding object is built, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

@SuppressLint("NonConstantResourceId")
public final class LayoutUgcActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RegularTextView tvActivityRank;

  @NonNull
  public final RegularTextView tvActivityTitle;

  @NonNull
  public final View ugcActivityArea;

  private LayoutUgcActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull RegularTextView tvActivityRank,
      @NonNull RegularTextView tvActivityTitle, @NonNull View ugcActivityArea) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvActivityRank = tvActivityRank;
    this.tvActivityTitle = tvActivityTitle;
    this.ugcActivityArea = ugcActivityArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUgcActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUgcActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // with false, the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_ugc_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUgcActivityInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when more than one child is absent:
      // ivLogo first, ugcActivityArea last.
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvActivityRank;
      RegularTextView tvActivityRank = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRank == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      RegularTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.ugcActivityArea;
      // Typed as plain View, this lookup accepts any view class under that ID; only its absence
      // fails.
      View ugcActivityArea = ViewBindings.findChildViewById(rootView, id);
      if (ugcActivityArea == null) {
        break missingId;
      }

      // The root cast is unchecked; a root of any other type throws ClassCastException instead of
      // the missing-view error.
      return new LayoutUgcActivityInfoBinding((ConstraintLayout) rootView, ivLogo, tvActivityRank,
          tvActivityTitle, ugcActivityArea);
    }
    // Worked case: if every lookup but ugcActivityArea succeeds, id holds R.id.ugcActivityArea at
    // the break and the thrown message ends with its name in package:id/ugcActivityArea form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
