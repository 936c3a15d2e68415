/*
 * Inflates the dialog_ugc_lan_choice_list layout and binds its root, a RecyclerView, a title text
 * view and two plain views to final fields. inflate creates the view hierarchy and hands it to
 * bind. bind verifies every required id in order before the private constructor stores them, so no
 * field is ever null. Changing a view's id or type in the layout requires the matching field and
 * lookup here to change with it.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class DialogUgcLanChoiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvUgcTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View viewEmpty;

  private DialogUgcLanChoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull BoldTextView tvUgcTitle, @NonNull View vBg,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvUgcTitle = tvUgcTitle;
    this.vBg = vBg;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUgcLanChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching; the caller becomes responsible
    // for adding the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUgcLanChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends only its layout params. The separate addView call below
    // attaches the root, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_ugc_lan_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUgcLanChoiceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvUgcTitle;
      BoldTextView tvUgcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      // vBg and viewEmpty are declared as plain View, so any widget class carrying these ids
      // passes; only their presence is checked.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, rvData first and viewEmpty last; the
      // root cast assumes a ConstraintLayout top element.
      return new DialogUgcLanChoiceListBinding((ConstraintLayout) rootView, rvData, tvUgcTitle, vBg,
          viewEmpty);
    }
    // Because lookups run rvData, tvUgcTitle, vBg, viewEmpty in that order, a layout missing both
    // vBg and viewEmpty reports only vBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
