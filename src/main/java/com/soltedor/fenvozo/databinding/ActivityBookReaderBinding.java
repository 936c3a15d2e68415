/*
 * Gives typed access to the views of the activity_book_reader layout, including two included
 * sub-layouts that get their own binding objects. bind looks up each view by id under the root and
 * hands the two included roots to ViewBookUnlockBinding.bind and LayoutLoadingViewBinding.bind. It
 * uses the ConstraintLayout root itself as multiStateView. A missing view stops bind with a
 * NullPointerException naming the first absent id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.reader.page.ReadView;
import com.soltedor.fenvozo.ui.reader.widget.ReadMenu;

public final class ActivityBookReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included unlock layout; its views are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final ViewBookUnlockBinding includeUnlockLayout;

  @NonNull
  public final LayoutLoadingViewBinding loadingView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout multiStateView;

  @NonNull
  public final ReadMenu readMenu;

  @NonNull
  public final ReadView readView;

  @NonNull
  public final View vTop;

  private ActivityBookReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBookUnlockBinding includeUnlockLayout,
      @NonNull LayoutLoadingViewBinding loadingView,
      @NonNull ConstraintLayout multiStateView, @NonNull ReadMenu readMenu,
      @NonNull ReadView readView, @NonNull View vTop) {
    this.rootView = rootView;
    this.includeUnlockLayout = includeUnlockLayout;
    this.loadingView = loadingView;
    this.multiStateView = multiStateView;
    this.readMenu = readMenu;
    this.readView = readView;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the parent only shapes layout params, and attachToParent set
    // to true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_book_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.includeUnlockLayout;
      View includeUnlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeUnlockLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views. If one of them is missing, the
      // exception comes from that bind and names its id, before any lookup below runs.
      ViewBookUnlockBinding binding_includeUnlockLayout = ViewBookUnlockBinding.bind(includeUnlockLayout);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoadingViewBinding binding_loadingView = LayoutLoadingViewBinding.bind(loadingView);

      // The root is reused without a lookup, so there is no null check; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout multiStateView = (ConstraintLayout) rootView;

      // The id is read_menu, so a missing menu is reported under that resource name rather than
      // readMenu.
      id = R.id.read_menu;
      ReadMenu readMenu = ViewBindings.findChildViewById(rootView, id);
      if (readMenu == null) {
        break missingId;
      }

      id = R.id.readView;
      ReadView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      // Likewise looked up as v_top, which is the name the exception would carry.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new ActivityBookReaderBinding((ConstraintLayout) rootView, binding_includeUnlockLayout,
          binding_loadingView, multiStateView, readMenu, readView, vTop);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
