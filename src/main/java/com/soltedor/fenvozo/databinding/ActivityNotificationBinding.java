/*
 * Gives typed access to the views of R.layout.activity_notification: a ConstraintLayout root
 * holding a top bar, a state view and a RecyclerView. `inflate` creates the tree and passes its
 * root to `bind`. `bind` finds six children by id in a fixed order and either returns a binding
 * with all of them set or throws naming the first one that is missing.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.kennyc.view.MultiStateView;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView ryNotification;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vTop;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView ryNotification,
      @NonNull BoldTextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.multiStateView = multiStateView;
    this.ryNotification = ryNotification;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so `bind` gets the layout root; when `attachToParent` is true,
    // `parent` must not be null or `addView` throws.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the missing view; e.g.
      // if only tvTitle is absent, the four earlier checks pass and `id` is R.id.tvTitle.
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      // This list is found directly by id; no refresh layout is looked up in this layout.
      id = R.id.ryNotification;
      RecyclerView ryNotification = ViewBindings.findChildViewById(rootView, id);
      if (ryNotification == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // after all lookups succeed.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, clTop, ivBack,
          multiStateView, ryNotification, tvTitle, vTop);
    }
    // Reached only after a break; the id's resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
