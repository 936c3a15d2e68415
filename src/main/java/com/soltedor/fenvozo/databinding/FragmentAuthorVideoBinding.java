/*
 * Binds fragment_author_video, whose root is a CoordinatorLayout, to typed fields for an
 * AppBarLayout, a create area with its icon and label, two tab text views, a DslTabLayout and a
 * ViewPager2. Inflation builds the layout and passes the root to bind. bind searches for each
 * required id in order and calls the constructor once all eight are found. A missing view stops
 * binding with a NullPointerException that names its id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAuthorVideoBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root type here is CoordinatorLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as a plain View because only the base View type is required; bind accepts whatever view
   * carries this id.
   */
  @NonNull
  public final View createArea;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final BoldTextView tabCollection;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final BoldTextView tabProduct;

  @NonNull
  public final BoldTextView tvCreateAdd;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAuthorVideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View createArea, @NonNull AppCompatImageView ivAdd,
      @NonNull BoldTextView tabCollection, @NonNull DslTabLayout tabLayout,
      @NonNull BoldTextView tabProduct, @NonNull BoldTextView tvCreateAdd,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.createArea = createArea;
    this.ivAdd = ivAdd;
    this.tabCollection = tabCollection;
    this.tabLayout = tabLayout;
    this.tabProduct = tabProduct;
    this.tvCreateAdd = tvCreateAdd;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects.
    // When attachToParent is true, addView attaches it, and throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_author_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Checked in declaration order from appBar to viewPager; if, say, both tabProduct and
      // viewPager are missing, the error names tabProduct.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.createArea;
      View createArea = ViewBindings.findChildViewById(rootView, id);
      if (createArea == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tabCollection;
      BoldTextView tabCollection = ViewBindings.findChildViewById(rootView, id);
      if (tabCollection == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabProduct;
      BoldTextView tabProduct = ViewBindings.findChildViewById(rootView, id);
      if (tabProduct == null) {
        break missingId;
      }

      id = R.id.tvCreateAdd;
      BoldTextView tvCreateAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAdd == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, which throws ClassCastException if bind is called on
      // a view whose root is of another type.
      return new FragmentAuthorVideoBinding((CoordinatorLayout) rootView, appBar, createArea, ivAdd,
          tabCollection, tabLayout, tabProduct, tvCreateAdd, viewPager);
    }
    // Only reached through a break, with id set to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
