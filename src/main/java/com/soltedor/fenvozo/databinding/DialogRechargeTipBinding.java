/*
 * Gives typed references to the views of the dialog_recharge_tip layout. Both inflate overloads
 * build the view tree and pass it to bind, which resolves each required child by id and constructs
 * the holder. bind can also wrap a tree inflated elsewhere. When any child is absent no instance
 * is produced, so every field of a returned binding is non-null.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogRechargeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView slTip;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final RegularTextView tvTip;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogRechargeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView slTip, @NonNull BoldTextView tvConfirm,
      @NonNull RegularTextView tvTip, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.slTip = slTip;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is left detached and gets
    // no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed but attachToRoot is forced false, so the inflater can build matching layout
    // params without adding the view. Parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recharge_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeTipBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so breaking out leaves id naming the first absent
    // view, checked in field order. Later missing views go unreported.
    missingId: {
      id = R.id.slTip;
      NestedScrollView slTip = ViewBindings.findChildViewById(rootView, id);
      if (slTip == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTip;
      RegularTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRechargeTipBinding((ConstraintLayout) rootView, slTip, tvConfirm, tvTip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
