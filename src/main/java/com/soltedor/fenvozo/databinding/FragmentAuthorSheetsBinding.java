/*
 * Gives typed access to the views of fragment_author_sheets: a DslTabLayout, three BoldTextView
 * tabs, an icon, and a ViewPager2 inside a ConstraintLayout root. The inflate methods funnel into
 * bind, which finds each view by id under the root and builds the binding only when all six are
 * present. bind does no wiring between the tab layout and the pager, so connecting them is left to
 * whoever uses the binding.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class FragmentAuthorSheetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * The three tab text views are separate fields located by their own ids, not read from this
   * layout's children, so they can be used without going through the tab layout.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final BoldTextView tabSheetsAll;

  @NonNull
  public final BoldTextView tabSheetsCollection;

  @NonNull
  public final BoldTextView tabSheetsProduct;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAuthorSheetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull DslTabLayout tabLayout,
      @NonNull BoldTextView tabSheetsAll, @NonNull BoldTextView tabSheetsCollection,
      @NonNull BoldTextView tabSheetsProduct, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tabLayout = tabLayout;
    this.tabSheetsAll = tabSheetsAll;
    this.tabSheetsCollection = tabSheetsCollection;
    this.tabSheetsProduct = tabSheetsProduct;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorSheetsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorSheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching is done by the addView call below,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_author_sheets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorSheetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups go from ivMore to viewPager, and the first absent id stops the search and is named
      // in the exception.
      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabSheetsAll;
      BoldTextView tabSheetsAll = ViewBindings.findChildViewById(rootView, id);
      if (tabSheetsAll == null) {
        break missingId;
      }

      id = R.id.tabSheetsCollection;
      BoldTextView tabSheetsCollection = ViewBindings.findChildViewById(rootView, id);
      if (tabSheetsCollection == null) {
        break missingId;
      }

      id = R.id.tabSheetsProduct;
      BoldTextView tabSheetsProduct = ViewBindings.findChildViewById(rootView, id);
      if (tabSheetsProduct == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all six lookups are non-null; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentAuthorSheetsBinding((ConstraintLayout) rootView, ivMore, tabLayout,
          tabSheetsAll, tabSheetsCollection, tabSheetsProduct, viewPager);
    }
    // The id still holds the value whose lookup returned null, and is turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
