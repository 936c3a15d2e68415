/*
 * Binds six child views of the list-player layout into public final fields so callers can use them
 * without ID lookups. `inflate` attaches the layout's views to a required parent and then binds
 * against that parent, so the parent becomes the binding's root. `bind` looks up each ID in a
 * fixed order and builds the binding only when all six are present. Otherwise it throws at the
 * first missing view and names its resource.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.RecyclerViewEmptySupport;

public final class LayoutListPlayerRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBackPor;

  @NonNull
  public final ImageView ivBackPor;

  @NonNull
  public final RecyclerViewEmptySupport listPlayerRecyclerview;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitlePor;

  /**
   * Private, so only `bind` creates instances, and only after every view has been found.
   */
  private LayoutListPlayerRecyclerviewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBackPor, @NonNull ImageView ivBackPor,
      @NonNull RecyclerViewEmptySupport listPlayerRecyclerview,
      @NonNull RelativeLayout rlEmptyView, @NonNull TextView tvRefresh,
      @NonNull TextView tvTitlePor) {
    this.rootView = rootView;
    this.clBackPor = clBackPor;
    this.ivBackPor = ivBackPor;
    this.listPlayerRecyclerview = listPlayerRecyclerview;
    this.rlEmptyView = rlEmptyView;
    this.tvRefresh = tvRefresh;
    this.tvTitlePor = tvTitlePor;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After `inflate` this is the parent that was passed in, not a view from the inflated layout.
    return rootView;
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // `@NonNull` is not enforced at run time, so the explicit check gives a named failure instead
    // of a later one inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `LayoutInflater.inflate` attaches the inflated views to a non-null parent,
    // so they end up among the parent's descendants.
    inflater.inflate(R.layout.layout_list_player_recyclerview, parent);
    // Binding against the parent works because the lookups in `bind` search the root's children
    // for each ID.
    return bind(parent);
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a `break` the failing view can be
    // named in the error.
    int id;
    // Each lookup leaves this labelled block on null. The `return` inside it is reached only when
    // all six views exist, so the code after the block runs only on failure.
    missingId: {
      id = R.id.clBackPor;
      ConstraintLayout clBackPor = ViewBindings.findChildViewById(rootView, id);
      if (clBackPor == null) {
        break missingId;
      }

      id = R.id.ivBackPor;
      ImageView ivBackPor = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPor == null) {
        break missingId;
      }

      id = R.id.list_player_recyclerview;
      RecyclerViewEmptySupport listPlayerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerRecyclerview == null) {
        break missingId;
      }

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitlePor;
      TextView tvTitlePor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePor == null) {
        break missingId;
      }

      return new LayoutListPlayerRecyclerviewBinding(rootView, clBackPor, ivBackPor,
          listPlayerRecyclerview, rlEmptyView, tvRefresh, tvTitlePor);
    }
    // Turns the numeric ID into its resource name, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
