/*
 * Binds the view_feedback_restore_mask layout. inflate builds the tree and passes its root to
 * bind, which looks up three required children by id and uses the root itself as the fourth view.
 * All of them are stored in final fields. A missing id stops bind with a NullPointerException
 * naming that id, so a returned binding always holds a non-null value in every field.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class ViewFeedbackRestoreMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as rootView, so clParent and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final MediumBoldTv tvRestoreMaskTip;

  @NonNull
  public final TextView tvRestoreTip;

  private ViewFeedbackRestoreMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clParent,
      @NonNull ImageView ivHand, @NonNull MediumBoldTv tvRestoreMaskTip,
      @NonNull TextView tvRestoreTip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clParent = clParent;
    this.ivHand = ivHand;
    this.tvRestoreMaskTip = tvRestoreMaskTip;
    this.tvRestoreTip = tvRestoreTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackRestoreMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackRestoreMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching, so the returned view is the layout
    // root that bind expects; parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.view_feedback_restore_mask, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackRestoreMaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cl_content is checked first, so it is the id reported when it and later views are all
      // missing.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so this view cannot be missing; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.tv_restore_mask_tip;
      MediumBoldTv tvRestoreMaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreMaskTip == null) {
        break missingId;
      }

      id = R.id.tv_restore_tip;
      // Declared as a plain TextView, so any TextView subclass under this id passes the cast.
      TextView tvRestoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreTip == null) {
        break missingId;
      }

      return new ViewFeedbackRestoreMaskBinding((ConstraintLayout) rootView, clContent, clParent,
          ivHand, tvRestoreMaskTip, tvRestoreTip);
    }
    // Reached only through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
