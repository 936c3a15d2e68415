/*
 * Binds the activity_task_center_web layout, whose root is itself a MultiStateView holding a
 * ConstraintLayout clParent, a vTop view and a WebView. bind resolves the children by id. Because
 * the root fills the multiStateView role, the same object is exposed through both getRoot and the
 * multiStateView field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.kennyc.view.MultiStateView;

public final class ActivityTaskCenterWebBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final View vTop;

  @NonNull
  public final WebView webView;

  private ActivityTaskCenterWebBinding(@NonNull MultiStateView rootView,
      @NonNull ConstraintLayout clParent, @NonNull MultiStateView multiStateView,
      @NonNull View vTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.multiStateView = multiStateView;
    this.vTop = vTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the MultiStateView root itself, which bind casts; attaching happens
    // separately.
    View root = inflater.inflate(R.layout.activity_task_center_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by id and is
      // taken by casting instead, which throws ClassCastException if it is not a MultiStateView.
      // No id is assigned here, so this step is never the one reported missing.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as multiStateView, so both refer to one object.
      return new ActivityTaskCenterWebBinding((MultiStateView) rootView, clParent, multiStateView,
          vTop, webView);
    }
    // id holds R.id.clParent, R.id.vTop or R.id.webView, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
