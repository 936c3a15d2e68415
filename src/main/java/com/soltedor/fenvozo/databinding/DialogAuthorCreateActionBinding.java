/*
 * Provides typed access to the dialog_author_create_action layout: a close image, two action texts
 * and a title. inflate creates the view tree, optionally adds it to a parent, and passes the root
 * to bind. bind finds the four children by id in a fixed order. It returns an instance only when
 * all four exist, and otherwise throws, naming the first absent id.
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

public final class DialogAuthorCreateActionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * tvCreateCollection and tvCreateProduct are separate ids, each checked on its own in bind.
   */
  @NonNull
  public final RegularTextView tvCreateCollection;

  @NonNull
  public final RegularTextView tvCreateProduct;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Only bind constructs instances, after confirming each view is present.
   */
  private DialogAuthorCreateActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RegularTextView tvCreateCollection,
      @NonNull RegularTextView tvCreateProduct, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCreateCollection = tvCreateCollection;
    this.tvCreateProduct = tvCreateProduct;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorCreateActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout root produce no layout params, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorCreateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's root; an attachToParent of true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_author_create_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorCreateActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCreateCollection;
      RegularTextView tvCreateCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCollection == null) {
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

      // Reached after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogAuthorCreateActionBinding((ConstraintLayout) rootView, ivClose,
          tvCreateCollection, tvCreateProduct, tvTitle);
    }
    // Only the first absent id is reported: if ivClose is absent, the search stops there, whatever
    // the state of the later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
