/*
 * Wraps the dialog_add_product layout: a close image, two option texts and a title. inflate turns
 * the layout into views and forwards the root to bind. bind resolves the four children in a fixed
 * order and creates the instance only when all four exist. Otherwise it throws with the missing
 * resource's name, so a mismatch between layout and this class shows up at creation rather than on
 * first use.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogAddProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView, so the layout's ivClose element must be that class or a subclass; bind
   * assigns it without further checks.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RegularTextView tvAddProduct;

  @NonNull
  public final RegularTextView tvCreateProduct;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Reached only from bind after every lookup succeeded.
   */
  private DialogAddProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RegularTextView tvAddProduct,
      @NonNull RegularTextView tvCreateProduct, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAddProduct = tvAddProduct;
    this.tvCreateProduct = tvCreateProduct;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; layout_ attributes on the layout's root are not applied, since
    // layout params need a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned root is the layout's own root; attaching is
    // done by hand below, and a null parent with attachToParent true ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAddProduct;
      RegularTextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tvCreateProduct;
      RegularTextView tvCreateProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateProduct == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's root element is a ConstraintLayout; any other
      // type throws ClassCastException.
      return new DialogAddProductBinding((ConstraintLayout) rootView, ivClose, tvAddProduct,
          tvCreateProduct, tvTitle);
    }
    // Turns the failing id into its package:id/name form; only the first absent view in lookup
    // order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
