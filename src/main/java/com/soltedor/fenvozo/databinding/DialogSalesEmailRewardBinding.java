/*
 * Binds the dialog_sales_email_reward layout, including an included loading layout, to typed
 * fields. An inflate call creates the tree and calls bind, which finds each required child by id
 * in the order the fields are declared. The loading child is wrapped by delegating to
 * LayoutLoadingViewBinding.bind, so this binding holds a nested binding rather than a raw view.
 * The first child not found ends the lookup with a NullPointerException that names its id;
 * otherwise the private constructor stores every reference.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogSalesEmailRewardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the dialog content is this ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInput;

  /**
   * A nested binding for the included loading layout, built from the view found under R.id.loading
   * rather than looked up as a single widget.
   */
  @NonNull
  public final LayoutLoadingViewBinding loading;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final RegularTextView tvTips;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogSalesEmailRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull EditText etInput, @NonNull ImageView ivClose,
      @NonNull LinearLayout llInput, @NonNull LayoutLoadingViewBinding loading,
      @NonNull BoldTextView tvSave, @NonNull RegularTextView tvTips,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.llInput = llInput;
    this.loading = loading;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalesEmailRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller takes ownership of the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalesEmailRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value as this layout's root; when attachToParent
    // is true, it is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sales_email_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalesEmailRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a lookup fails, the break exits with the failing id ready
    // for the error message.
    missingId: {
      id = R.id.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.loading;
      // Found as a plain View because only its children matter; it is handed straight to the
      // nested binding.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before tvSave, tvTips and tvTitle are checked, so any exception raised by the nested
      // bind propagates ahead of those lookups.
      LayoutLoadingViewBinding binding_loading = LayoutLoadingViewBinding.bind(loading);

      id = R.id.tvSave;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTips;
      RegularTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all eight lookups have succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogSalesEmailRewardBinding((ConstraintLayout) rootView, clBg, etInput, ivClose,
          llInput, binding_loading, tvSave, tvTips, tvTitle);
    }
    // Converts the failing numeric id into its resource name, for example the entry for
    // R.id.tvTips if that view was absent, and reports only that first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
