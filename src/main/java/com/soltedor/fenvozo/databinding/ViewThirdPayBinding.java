/*
 * Binds view_third_pay, a LinearLayout root holding a RecyclerView, ryThirdPay, and a title text,
 * tvPayTitle. Both inflate overloads end in bind, which finds the two views by id, RecyclerView
 * first. If either is absent, bind throws an exception naming the first id that could not be
 * found.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;

public final class ViewThirdPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryThirdPay;

  @NonNull
  public final RegularTextView tvPayTitle;

  private ViewThirdPayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ryThirdPay,
      @NonNull RegularTextView tvPayTitle) {
    this.rootView = rootView;
    this.ryThirdPay = ryThirdPay;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThirdPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThirdPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching stays separate,
    // so bind receives the inflated root.
    View root = inflater.inflate(R.layout.view_third_pay, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThirdPayBinding bind(@NonNull View rootView) {
    int id;
    // If ryThirdPay is present but tvPayTitle is not, id holds R.id.tvPayTitle when the block
    // breaks, and that name appears in the exception.
    missingId: {
      id = R.id.ryThirdPay;
      RecyclerView ryThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (ryThirdPay == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      RegularTextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root element is another
      // type.
      return new ViewThirdPayBinding((LinearLayout) rootView, ryThirdPay, tvPayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
