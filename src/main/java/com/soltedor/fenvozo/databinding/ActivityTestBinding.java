/*
 * Binds the activity_test layout: four BoldTextView buttons, a FrameLayout and an included top
 * bar, all under a ConstraintLayout root. Snake_case ids such as btn_load are stored in camelCase
 * fields such as btnLoad. bind checks each id in turn, wraps the include in IncludeTopBarBinding,
 * and throws naming the first missing id. The inflate overloads inflate the layout and delegate to
 * bind.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView btnLoad;

  @NonNull
  public final BoldTextView btnMax;

  @NonNull
  public final BoldTextView btnShow;

  @NonNull
  public final BoldTextView btnTradplus;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final IncludeTopBarBinding includeTopBar;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView btnLoad,
      @NonNull BoldTextView btnMax, @NonNull BoldTextView btnShow,
      @NonNull BoldTextView btnTradplus, @NonNull FrameLayout frameLayout,
      @NonNull IncludeTopBarBinding includeTopBar) {
    this.rootView = rootView;
    this.btnLoad = btnLoad;
    this.btnMax = btnMax;
    this.btnShow = btnShow;
    this.btnTradplus = btnTradplus;
    this.frameLayout = frameLayout;
    this.includeTopBar = includeTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind casts; if requested,
    // attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the first view
    // that is absent.
    missingId: {
      id = R.id.btn_load;
      BoldTextView btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.btn_max;
      BoldTextView btnMax = ViewBindings.findChildViewById(rootView, id);
      if (btnMax == null) {
        break missingId;
      }

      id = R.id.btn_show;
      BoldTextView btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btn_tradplus;
      BoldTextView btnTradplus = ViewBindings.findChildViewById(rootView, id);
      if (btnTradplus == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.includeTopBar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The include is found by R.id.includeTopBar, the id it carries in this layout, and then
      // passed to IncludeTopBarBinding.bind; any exception from that call propagates out of this
      // method.
      IncludeTopBarBinding binding_includeTopBar = IncludeTopBarBinding.bind(includeTopBar);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTestBinding((ConstraintLayout) rootView, btnLoad, btnMax, btnShow,
          btnTradplus, frameLayout, binding_includeTopBar);
    }
    // For example, a layout lacking btn_show leaves id at R.id.btn_show, and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
