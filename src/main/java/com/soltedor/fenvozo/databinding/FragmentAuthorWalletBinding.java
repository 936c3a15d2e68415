/*
 * Wraps the author wallet layout, whose root is a MultiStateView, and holds typed references to
 * seven of its views so callers skip repeated lookups. Either inflate overload loads the layout
 * and hands the root to bind. bind resolves each required child by ID in a fixed order and throws
 * on the first one that is absent. The private constructor is reached only from bind, so every
 * field is set once and a finished binding has no null view.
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

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.kennyc.view.MultiStateView;

public final class FragmentAuthorWalletBinding implements ViewBinding {
  /**
   * Holds the same object as multiStateView, since bind passes the cast root for both.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clDefaultGroup;

  @NonNull
  public final ConstraintLayout clMcnGroup;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBg1;

  @NonNull
  public final AppCompatImageView ivMcnBg;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RegularTextView tvContent;

  private FragmentAuthorWalletBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clDefaultGroup, @NonNull ConstraintLayout clMcnGroup,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBg1,
      @NonNull AppCompatImageView ivMcnBg, @NonNull MultiStateView multiStateView,
      @NonNull RegularTextView tvContent) {
    this.rootView = rootView;
    this.clDefaultGroup = clDefaultGroup;
    this.clMcnGroup = clMcnGroup;
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.ivMcnBg = ivMcnBg;
    this.multiStateView = multiStateView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself while parent still supplies
    // layout params. With attachToRoot true the inflater would return parent instead, and bind
    // needs the layout root. A true attachToParent needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_author_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the missing view. For example, if ivBg1 is absent, id equals R.id.ivBg1 and the
    // exception text ends with its resource name, id/ivBg1.
    missingId: {
      id = R.id.clDefaultGroup;
      ConstraintLayout clDefaultGroup = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultGroup == null) {
        break missingId;
      }

      id = R.id.clMcnGroup;
      ConstraintLayout clMcnGroup = ViewBindings.findChildViewById(rootView, id);
      if (clMcnGroup == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      AppCompatImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivMcnBg;
      AppCompatImageView ivMcnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMcnBg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // the root. A root of another type throws ClassCastException here, not the missing-view
      // exception.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.tvContent;
      RegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new FragmentAuthorWalletBinding((MultiStateView) rootView, clDefaultGroup, clMcnGroup,
          ivBg, ivBg1, ivMcnBg, multiStateView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
