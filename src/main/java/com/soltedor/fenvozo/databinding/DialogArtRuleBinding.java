/*
 * Binds the dialog_art_rule layout: two plain View children, a close image, a container named
 * webViewGroup and a nested loading binding. bind looks each one up by id. For the included
 * loading view, it wraps the found view with ViewDefaultLoadingBinding.bind. The inflate overloads
 * build the tree and hand its root to bind, and any absent child aborts with a
 * NullPointerException.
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

public final class DialogArtRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View bgArea;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A binding object, not a View; its own views are reached through it, built from the view found
   * at R.id.loading.
   */
  @NonNull
  public final ViewDefaultLoadingBinding loading;

  @NonNull
  public final ConstraintLayout webViewGroup;

  /**
   * Receives the nested binding already built, so this class never handles the raw loading view
   * itself.
   */
  private DialogArtRuleBinding(@NonNull ConstraintLayout rootView, @NonNull View bgArea,
      @NonNull View bottomPadding, @NonNull AppCompatImageView ivClose,
      @NonNull ViewDefaultLoadingBinding loading, @NonNull ConstraintLayout webViewGroup) {
    this.rootView = rootView;
    this.bgArea = bgArea;
    this.bottomPadding = bottomPadding;
    this.ivClose = ivClose;
    this.loading = loading;
    this.webViewGroup = webViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArtRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout_ attributes on the layout's root become no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArtRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the layout's root; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_art_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArtRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bgArea;
      View bgArea = ViewBindings.findChildViewById(rootView, id);
      if (bgArea == null) {
        break missingId;
      }

      id = R.id.bottomPadding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs before webViewGroup is looked up, so any failure inside it surfaces
      // before a missing webViewGroup would be reported.
      ViewDefaultLoadingBinding binding_loading = ViewDefaultLoadingBinding.bind(loading);

      id = R.id.webViewGroup;
      ConstraintLayout webViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (webViewGroup == null) {
        break missingId;
      }

      // All lookups passed; the root is cast to ConstraintLayout and throws ClassCastException if
      // it is another type.
      return new DialogArtRuleBinding((ConstraintLayout) rootView, bgArea, bottomPadding, ivClose,
          binding_loading, webViewGroup);
    }
    // Names the first absent id in lookup order, for example bgArea when bgArea and webViewGroup
    // are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
