/*
 * Binds the item_game_list_title layout: a ConstraintLayout root with one required
 * RegularTextView, tvTitle, found by id.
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
import com.soltedor.fenvozo.widget.RegularTextView;

@SuppressWarnings("AndroidJdkLibsChecker")
public final class ItemGameListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public static ItemGameListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This is inflate with no parent and no attach, so the root is detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so it returns the new root. parent is used only for layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemGameListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemGameListTitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only leave id as R.id.tvTitle.
    missingId: {
      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGameListTitleBinding((ConstraintLayout) rootView, tvTitle);
    }
    // The full resource name of the missing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
