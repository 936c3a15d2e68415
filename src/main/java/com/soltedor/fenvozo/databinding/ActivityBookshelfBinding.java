/*
 * Gives typed access to the views of the activity_bookshelf layout under a ConstraintLayout root.
 * inflate builds the view tree and passes its root to bind. bind looks up fifteen views by id, in
 * the alphabetical order of their fields, and stores them in a new immutable instance. Any missing
 * view ends bind with a NullPointerException naming the first absent id. A root of another type
 * fails the final cast with ClassCastException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ActivityBookshelfBinding implements ViewBinding {
  /**
   * Outermost view of the layout, the same object given to bind; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBookShelfDelete;

  @NonNull
  public final ConstraintLayout clEditing;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdition;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final BoldTextView tvBookshelfLibrary;

  @NonNull
  public final BoldTextView tvBookshelfView;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvDeleteCount;

  @NonNull
  public final BoldTextView tvSelectAll;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewStatus;

  /**
   * Private so that instances come only from bind, after all fifteen lookups have returned
   * non-null views.
   */
  private ActivityBookshelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBookShelfDelete, @NonNull ConstraintLayout clEditing,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivEdition,
      @NonNull ImageView ivSelectAll, @NonNull DslTabLayout tabLayout,
      @NonNull BoldTextView tvBookshelfLibrary, @NonNull BoldTextView tvBookshelfView,
      @NonNull BoldTextView tvCancel, @NonNull BoldTextView tvDeleteCount,
      @NonNull BoldTextView tvSelectAll, @NonNull View viewLine, @NonNull ViewPager2 viewPager,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clBookShelfDelete = clBookShelfDelete;
    this.clEditing = clEditing;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivEdition = ivEdition;
    this.ivSelectAll = ivSelectAll;
    this.tabLayout = tabLayout;
    this.tvBookshelfLibrary = tvBookshelfLibrary;
    this.tvBookshelfView = tvBookshelfView;
    this.tvCancel = tvCancel;
    this.tvDeleteCount = tvDeleteCount;
    this.tvSelectAll = tvSelectAll;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a given parent only supplies layout params for the
    // root. The addView below does the attaching, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookshelfBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return so that control
    // reaches the throw with id holding the id that was not found. Only the first absent view is
    // reported. For example, if tabLayout and viewPager are both missing, the loop stops at
    // tabLayout, the message names it, and viewPager is never looked up.
    missingId: {
      id = R.id.clBookShelfDelete;
      ConstraintLayout clBookShelfDelete = ViewBindings.findChildViewById(rootView, id);
      if (clBookShelfDelete == null) {
        break missingId;
      }

      id = R.id.clEditing;
      ConstraintLayout clEditing = ViewBindings.findChildViewById(rootView, id);
      if (clEditing == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdition;
      ImageView ivEdition = ViewBindings.findChildViewById(rootView, id);
      if (ivEdition == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBookshelfLibrary;
      BoldTextView tvBookshelfLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvBookshelfLibrary == null) {
        break missingId;
      }

      id = R.id.tvBookshelfView;
      BoldTextView tvBookshelfView = ViewBindings.findChildViewById(rootView, id);
      if (tvBookshelfView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDeleteCount;
      BoldTextView tvDeleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCount == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      BoldTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityBookshelfBinding((ConstraintLayout) rootView, clBookShelfDelete, clEditing,
          ivBack, ivDelete, ivEdition, ivSelectAll, tabLayout, tvBookshelfLibrary, tvBookshelfView,
          tvCancel, tvDeleteCount, tvSelectAll, viewLine, viewPager, viewStatus);
    }
    // getResourceName converts the numeric id into its package:type/name form so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
