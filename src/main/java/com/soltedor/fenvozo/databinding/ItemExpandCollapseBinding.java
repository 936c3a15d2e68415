/*
 * Inflates the item_expand_collapse layout and exposes its ConstraintLayout root, plus an image,
 * two text views and an inner ConstraintLayout, as typed fields. Callers get an instance from
 * inflate, or from bind for a view they already hold. Either way, bind resolves every child by id
 * once, so later access needs no findViewById.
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

public final class ItemExpandCollapseBinding implements ViewBinding {
  /**
   * Never null once built; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandCollapse;

  @NonNull
  public final RegularTextView expandableText;

  @NonNull
  public final ConstraintLayout rlBg;

  @NonNull
  public final RegularTextView tvExpandCollapse;

  @NonNull
  public static ItemExpandCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself rather than the parent, and
    // that root is what bind must receive. Attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.item_expand_collapse, parent, false);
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

  private ItemExpandCollapseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandCollapse, @NonNull RegularTextView expandableText,
      @NonNull ConstraintLayout rlBg, @NonNull RegularTextView tvExpandCollapse) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.rlBg = rlBg;
    this.tvExpandCollapse = tvExpandCollapse;
  }

  @NonNull
  public static ItemExpandCollapseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in constructor argument order. A failure at any step skips the rest and jumps
      // past the return.
      id = R.id.expand_collapse;
      ImageView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      RegularTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      ConstraintLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_expand_collapse;
      RegularTextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      // Reached only when all four children were found, so every field is non-null.
      return new ItemExpandCollapseBinding((ConstraintLayout) rootView, expandCollapse,
          expandableText, rlBg, tvExpandCollapse);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
