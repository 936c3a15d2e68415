/*
 * Binds the item_home_grid_two layout: a ConstraintLayout root with a cover image and three bold
 * text views for label, name and sign. inflate hands the new root to bind, which fetches the four
 * children by id and only then builds the binding. A missing child stops the lookups and is
 * reported by its resource name.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ItemHomeGridTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rivCover;

  @NonNull
  public final BoldTextView tvLabel;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final BoldTextView tvSign;

  private ItemHomeGridTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rivCover, @NonNull BoldTextView tvLabel,
      @NonNull BoldTextView tvName, @NonNull BoldTextView tvSign) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGridTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGridTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is applied by hand after inflation rather than passed to the
    // inflater, so bind always receives the layout's own root whether or not it gets attached.
    View root = inflater.inflate(R.layout.item_home_grid_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGridTwoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child can be reported by name.
    int id;
    // Lookups run in the order rivCover, tvLabel, tvName, tvSign; the first null breaks out with
    // id pointing at that view.
    missingId: {
      id = R.id.rivCover;
      AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      BoldTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSign;
      BoldTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      return new ItemHomeGridTwoBinding((ConstraintLayout) rootView, rivCover, tvLabel, tvName,
          tvSign);
    }
    // Only reached through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
