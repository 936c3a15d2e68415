/*
 * Binds the dialog_series_2 layout, whose root is a RelativeLayout, to final fields for a
 * TabLayout, a ViewPager2, an ImageView and two other child views. inflate builds the layout
 * detached and passes its root to bind. bind casts the root for both rootView and clParent, then
 * looks up the five child ids in order. It throws a NullPointerException naming the first id that
 * is absent.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soltedor.fenvozo.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogSeries2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No child lookup backs this field: bind sets it to the root itself, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout clParent;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final ViewPager2 viewPageContent;

  private DialogSeries2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clParent,
      @NonNull ImageView ivDropDown, @NonNull RelativeLayout rlTab, @NonNull TabLayout tabLayout,
      @NonNull View viewEmpty, @NonNull ViewPager2 viewPageContent) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivDropDown = ivDropDown;
    this.rlTab = rlTab;
    this.tabLayout = tabLayout;
    this.viewEmpty = viewEmpty;
    this.viewPageContent = viewPageContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeries2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeries2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; attaching happens below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_series_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeries2Binding bind(@NonNull View rootView) {
    int id;
    // The cast inside this block runs before any lookup, so a root that is not a RelativeLayout
    // fails with a ClassCastException and never reaches the missing-id message. Each later failed
    // lookup breaks out to that message.
    missingId: {
      // The root layout itself serves as the parent container
      RelativeLayout clParent = (RelativeLayout) rootView;

      id = R.id.iv_drop_down;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.rlTab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Must resolve to a TabLayout; the generic lookup returns whatever view carries the id, and
      // this assignment casts it.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_page_content;
      ViewPager2 viewPageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPageContent == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so rootView and clParent hold
      // one object.
      return new DialogSeries2Binding((RelativeLayout) rootView, clParent, ivDropDown, rlTab,
          tabLayout, viewEmpty, viewPageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
