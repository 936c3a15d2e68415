/*
 * Wraps the inflated view_home_manga_tag layout, a ConstraintLayout whose single required child is
 * a HorizontalRecyclerView. Both inflate overloads end in bind, which looks up that one id, casts
 * the root, and throws a NullPointerException naming the id if it is missing.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.HorizontalRecyclerView;

public final class ViewHomeMangaTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding resolves.
   */
  @NonNull
  public final HorizontalRecyclerView rvMangaTag;

  private ViewHomeMangaTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalRecyclerView rvMangaTag) {
    this.rootView = rootView;
    this.rvMangaTag = rvMangaTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMangaTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMangaTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false; attachToParent
    // true then calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_manga_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMangaTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvMangaTag;
      // The result is typed HorizontalRecyclerView, so a view of another class under this id
      // throws ClassCastException.
      HorizontalRecyclerView rvMangaTag = ViewBindings.findChildViewById(rootView, id);
      if (rvMangaTag == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ViewHomeMangaTagBinding((ConstraintLayout) rootView, rvMangaTag);
    }
    // With a single lookup, id can only be R.id.rvMangaTag when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
