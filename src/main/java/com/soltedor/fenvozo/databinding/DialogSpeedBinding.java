/*
 * Wraps the view tree of the dialog_speed layout in an object holding the root and six required
 * child views. Either inflate overload inflates the layout and hands the root to bind; bind can
 * also be called on a root inflated elsewhere. bind looks up each id in a fixed order and either
 * builds the holder or throws, naming the first id it could not find. The fields are final and set
 * once in the private constructor, so a binding stays tied to one view tree.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class DialogSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout landscape;

  @NonNull
  public final ConstraintLayout portrait;

  @NonNull
  public final RecyclerView rySpeeds;

  @NonNull
  public final RecyclerView rySpeedsLandscape;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vBg;

  private DialogSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout landscape,
      @NonNull ConstraintLayout portrait, @NonNull RecyclerView rySpeeds,
      @NonNull RecyclerView rySpeedsLandscape, @NonNull BoldTextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.landscape = landscape;
    this.portrait = portrait;
    this.rySpeeds = rySpeeds;
    this.rySpeedsLandscape = rySpeedsLandscape;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches separately below; passing parent still
    // lets the inflater build the root's layout params from it. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    missingId: {
      id = R.id.landscape;
      ConstraintLayout landscape = ViewBindings.findChildViewById(rootView, id);
      if (landscape == null) {
        break missingId;
      }

      id = R.id.portrait;
      ConstraintLayout portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.ry_speeds;
      RecyclerView rySpeeds = ViewBindings.findChildViewById(rootView, id);
      if (rySpeeds == null) {
        break missingId;
      }

      id = R.id.ry_speeds_landscape;
      RecyclerView rySpeedsLandscape = ViewBindings.findChildViewById(rootView, id);
      if (rySpeedsLandscape == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogSpeedBinding((ConstraintLayout) rootView, landscape, portrait, rySpeeds,
          rySpeedsLandscape, tvTitle, vBg);
    }
    // id still holds the value set just before the failed lookup, so only the first missing view
    // is reported. getResourceName turns that id into a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
