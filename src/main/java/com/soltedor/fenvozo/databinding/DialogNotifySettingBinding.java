/*
 * Binds the dialog_notify_setting layout to typed fields: a content ConstraintLayout, a close
 * image and three text views, two of them bold and one regular. Inflation goes through inflate,
 * which always finishes in bind. bind resolves the children one by one in declaration order and
 * stops at the first absent id. It either returns a fully populated instance or throws, so every
 * field of a returned binding is non-null.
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
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class DialogNotifySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final BoldTextView tvGoSetting;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogNotifySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull RegularTextView tvDesc, @NonNull BoldTextView tvGoSetting,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvGoSetting = tvGoSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view bind was called with, not the clContent child.
    return rootView;
  }

  @NonNull
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The addView below performs the attach
    // so that bind always runs on the same detached-or-attached root the caller asked for.
    View root = inflater.inflate(R.layout.dialog_notify_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Reaching the end of this block means a view was missing, because the success path returns
    // from inside it.
    missingId: {
      // The resource id is cl_content while the field is clContent, so a failure at this lookup
      // reports cl_content in its message.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGoSetting;
      BoldTextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Otherwise the cast throws ClassCastException
      // after all lookups have succeeded.
      return new DialogNotifySettingBinding((ConstraintLayout) rootView, clContent, ivClose, tvDesc,
          tvGoSetting, tvTitle);
    }
    // Resolves the failing id to its full resource name. An id unknown to these resources would
    // make getResourceName throw a NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
