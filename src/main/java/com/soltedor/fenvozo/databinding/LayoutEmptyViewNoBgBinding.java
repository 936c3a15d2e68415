/*
 * Binds the empty-state layout without a background, which has an icon, a retry text and a tip
 * text, to typed fields. inflate builds the tree from its resource and passes the root to bind.
 * bind resolves each child by id or throws, naming the first one missing. Every field is set once
 * in the private constructor.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class LayoutEmptyViewNoBgBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to ConstraintLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RegularTextView tvRetry;

  @NonNull
  public final RegularTextView tvTip;

  private LayoutEmptyViewNoBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RegularTextView tvRetry, @NonNull RegularTextView tvTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvRetry = tvRetry;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params while attach stays false, and addView below attaches
    // it. attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_empty_view_no_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewNoBgBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so on a break it names the first missing view in the
    // order icon, retry, tip. A wrong view type fails with ClassCastException at its assignment.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      RegularTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvTip;
      RegularTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutEmptyViewNoBgBinding((ConstraintLayout) rootView, ivIcon, tvRetry, tvTip);
    }
    // Converts the stored id into its full package:type/entry name, so the message shows which
    // entry, such as ivIcon, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
