/*
 * Binds the dialog_submit_email layout to typed fields for seven required descendants of its
 * ConstraintLayout root: a ConstraintLayout group, an EditText, two ImageViews, a TextView and two
 * MediumBoldTv texts. Both inflate overloads build the view tree and end in bind, and bind can
 * also wrap a tree inflated elsewhere. bind finds every view once, in a fixed order, and builds
 * the binding only when all seven are present, so each public field of an instance is non-null;
 * otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class DialogSubmitEmailBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed view to ConstraintLayout only after
   * all lookups succeed, so a root of another type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmailAddress;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumBoldTv tvSubmit;

  @NonNull
  public final MediumBoldTv tvTitle;

  private DialogSubmitEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmailAddress, @NonNull EditText editEmail,
      @NonNull ImageView ivClose, @NonNull ImageView ivEmail, @NonNull TextView tvDesc,
      @NonNull MediumBoldTv tvSubmit, @NonNull MediumBoldTv tvTitle) {
    this.rootView = rootView;
    this.clEmailAddress = clEmailAddress;
    this.editEmail = editEmail;
    this.ivClose = ivClose;
    this.ivEmail = ivEmail;
    this.tvDesc = tvDesc;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so layout_
    // attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the inflater uses parent only to build the
    // root's layout params; attaching is done by addView below, which throws NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_submit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break carries
    // that id out of the block to the error message. The first missing view wins: if edit_email is
    // absent, iv_close and the later ids are never searched.
    missingId: {
      id = R.id.cl_email_address;
      ConstraintLayout clEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (clEmailAddress == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      MediumBoldTv tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTv tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSubmitEmailBinding((ConstraintLayout) rootView, clEmailAddress, editEmail,
          ivClose, ivEmail, tvDesc, tvSubmit, tvTitle);
    }
    // Reached only through a break. getResourceName returns a name of the form package:id/entry,
    // so a missing edit_email yields a message ending in id/edit_email. The String shares its name
    // with the block label, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
