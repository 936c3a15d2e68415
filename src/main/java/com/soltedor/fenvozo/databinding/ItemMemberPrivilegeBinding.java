/*
 * Wraps an inflated item_member_privilege layout so callers reach its image and text children
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind, which resolves both children and returns the wrapper; bind can also be
 * called directly on a tree inflated elsewhere. After construction the wrapper only holds
 * references and never queries the tree again.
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

public final class ItemMemberPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberPrivilege;

  @NonNull
  public final RegularTextView tvPrivilege;

  private ItemMemberPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberPrivilege, @NonNull RegularTextView tvPrivilege) {
    this.rootView = rootView;
    this.ivMemberPrivilege = ivMemberPrivilege;
    this.tvPrivilege = tvPrivilege;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching is
    // done separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPrivilegeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id in id before testing, so a break leaves id naming the first
    // missing view. The cast of rootView requires the layout root to be a ConstraintLayout.
    missingId: {
      id = R.id.ivMemberPrivilege;
      ImageView ivMemberPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPrivilege == null) {
        break missingId;
      }

      id = R.id.tvPrivilege;
      RegularTextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      return new ItemMemberPrivilegeBinding((ConstraintLayout) rootView, ivMemberPrivilege,
          tvPrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
