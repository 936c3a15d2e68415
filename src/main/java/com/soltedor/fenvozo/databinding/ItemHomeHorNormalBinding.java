/*
 * Binds a horizontal item layout with a ConstraintLayout root to four required children: a type
 * icon, a cover image and two bold labels. Both inflate overloads produce the tree and pass it to
 * bind. bind checks the children in the order iv_type, riv_cover, tv_name, tv_sign and stops at
 * the first one that is absent. The result is either a holder whose fields are all non-null or an
 * exception naming that id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ItemHomeHorNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final BoldTextView tvSign;

  private ItemHomeHorNormalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivType,
      @NonNull AppCompatImageView rivCover, @NonNull BoldTextView tvName,
      @NonNull BoldTextView tvSign) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.rivCover = rivCover;
    this.tvName = tvName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHorNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHorNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's LayoutParams; addView
    // then attaches it only on request, so a true attachToParent with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.item_home_hor_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHorNormalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // The lookup order decides which id is reported. For example, if tv_name and tv_sign are both
    // missing, the break at tv_name leaves id as R.id.tv_name, and tv_sign is never looked up.
    missingId: {
      id = R.id.iv_type;
      // findChildViewById casts its result to the declared type, so a view with this id but a
      // different class throws ClassCastException rather than breaking.
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      BoldTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only after all four lookups have succeeded; the root cast throws if the layout's
      // root is not a ConstraintLayout.
      return new ItemHomeHorNormalBinding((ConstraintLayout) rootView, ivType, rivCover, tvName,
          tvSign);
    }
    // Turns the integer id captured at the break into its resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
