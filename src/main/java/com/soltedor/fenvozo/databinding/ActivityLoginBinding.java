/*
 * Binds the login screen layout, whose root holds two included layouts and a plain vTop view. bind
 * finds loginDialog and loginPage by id and wraps them in their own binding classes,
 * IncludeDialogLoginBinding and IncludePageLoginBinding. Their inner views are therefore reached
 * through the loginDialog and loginPage fields. Lookups run in a fixed order, and the thrown
 * exception names the first missing id.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeDialogLoginBinding loginDialog;

  @NonNull
  public final IncludePageLoginBinding loginPage;

  @NonNull
  public final View vTop;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDialogLoginBinding loginDialog, @NonNull IncludePageLoginBinding loginPage,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.loginDialog = loginDialog;
    this.loginPage = loginPage;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the login layout itself, which bind needs. Attaching happens
    // only through the addView call that follows.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.loginDialog;
      View loginDialog = ViewBindings.findChildViewById(rootView, id);
      if (loginDialog == null) {
        break missingId;
      }
      // Built right after the view is found, so the dialog binding is created before loginPage is
      // looked up.
      IncludeDialogLoginBinding binding_loginDialog = IncludeDialogLoginBinding.bind(loginDialog);

      id = R.id.loginPage;
      View loginPage = ViewBindings.findChildViewById(rootView, id);
      if (loginPage == null) {
        break missingId;
      }
      IncludePageLoginBinding binding_loginPage = IncludePageLoginBinding.bind(loginPage);

      // The resource id is v_top while the field is vTop, so the layout id and this line must
      // change together.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires the root of activity_login to be a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, binding_loginDialog,
          binding_loginPage, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
