/*
 * Holds typed references to the views of the activity_notify_test layout: ten BoldTextViews and
 * the included top bar's binding, all stored in final fields under a LinearLayout root. The
 * inflate overloads build the tree and delegate to bind, which resolves the children in
 * declaration order and throws on the first one missing. Callers then read the fields directly and
 * use getRoot as the content view.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

/**
 * Instances exist only through inflate or bind, so every public field is non-null once a caller
 * holds one.
 */
public final class ActivityNotifyTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnShow1;

  @NonNull
  public final BoldTextView btnShow2;

  @NonNull
  public final BoldTextView btnShow3;

  @NonNull
  public final BoldTextView btnShow4;

  @NonNull
  public final BoldTextView btnShow5;

  @NonNull
  public final BoldTextView btnShow6;

  @NonNull
  public final BoldTextView btnShow7;

  @NonNull
  public final BoldTextView btnShow8;

  @NonNull
  public final BoldTextView btnShowSystem1;

  @NonNull
  public final BoldTextView btnShowSystem2;

  /**
   * The binding of the included layout rather than a view; its children are reached through it.
   */
  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  private ActivityNotifyTestBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnShow1, @NonNull BoldTextView btnShow2, @NonNull BoldTextView btnShow3,
      @NonNull BoldTextView btnShow4, @NonNull BoldTextView btnShow5, @NonNull BoldTextView btnShow6,
      @NonNull BoldTextView btnShow7, @NonNull BoldTextView btnShow8,
      @NonNull BoldTextView btnShowSystem1, @NonNull BoldTextView btnShowSystem2,
      @NonNull IncludeTopBarBinding includeTopBar) {
    this.rootView = rootView;
    this.btnShow1 = btnShow1;
    this.btnShow2 = btnShow2;
    this.btnShow3 = btnShow3;
    this.btnShow4 = btnShow4;
    this.btnShow5 = btnShow5;
    this.btnShow6 = btnShow6;
    this.btnShow7 = btnShow7;
    this.btnShow8 = btnShow8;
    this.btnShowSystem1 = btnShowSystem1;
    this.btnShowSystem2 = btnShowSystem2;
    this.includeTopBar = includeTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes get no LayoutParams until the caller adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root is attached separately below so this
    // method always returns the root itself.
    View root = inflater.inflate(R.layout.activity_notify_test, parent, false);
    // Requesting attachment with a null parent would call addView on null, so a parent is needed
    // whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every break is preceded by an assignment to id, so the code after the block reports exactly
    // the first view whose lookup returned null.
    missingId: {
      id = R.id.btn_show_1;
      BoldTextView btnShow1 = ViewBindings.findChildViewById(rootView, id);
      if (btnShow1 == null) {
        break missingId;
      }

      id = R.id.btn_show_2;
      BoldTextView btnShow2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShow2 == null) {
        break missingId;
      }

      id = R.id.btn_show_3;
      BoldTextView btnShow3 = ViewBindings.findChildViewById(rootView, id);
      if (btnShow3 == null) {
        break missingId;
      }

      id = R.id.btn_show_4;
      BoldTextView btnShow4 = ViewBindings.findChildViewById(rootView, id);
      if (btnShow4 == null) {
        break missingId;
      }

      id = R.id.btn_show_5;
      BoldTextView btnShow5 = ViewBindings.findChildViewById(rootView, id);
      if (btnShow5 == null) {
        break missingId;
      }

      id = R.id.btn_show_6;
      BoldTextView btnShow6 = ViewBindings.findChildViewById(rootView, id);
      if (btnShow6 == null) {
        break missingId;
      }

      id = R.id.btn_show_7;
      BoldTextView btnShow7 = ViewBindings.findChildViewById(rootView, id);
      if (btnShow7 == null) {
        break missingId;
      }

      id = R.id.btn_show_8;
      BoldTextView btnShow8 = ViewBindings.findChildViewById(rootView, id);
      if (btnShow8 == null) {
        break missingId;
      }

      id = R.id.btn_show_system_1;
      BoldTextView btnShowSystem1 = ViewBindings.findChildViewById(rootView, id);
      if (btnShowSystem1 == null) {
        break missingId;
      }

      id = R.id.btn_show_system_2;
      BoldTextView btnShowSystem2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShowSystem2 == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both a button and the top bar reports the button.
      id = R.id.includeTopBar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The include's root is passed to its own binding, which resolves the top bar's children.
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      // The cast requires the root of the bound tree to be a LinearLayout.
      return new ActivityNotifyTestBinding((LinearLayout) rootView, btnShow1, btnShow2, btnShow3,
          btnShow4, btnShow5, btnShow6, btnShow7, btnShow8, btnShowSystem1, btnShowSystem2,
          binding_includeTopBar);
    }
    // For example, a layout lacking btn_show_3 passes two checks, breaks on the third, and the
    // message names the resource ending in id/btn_show_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
