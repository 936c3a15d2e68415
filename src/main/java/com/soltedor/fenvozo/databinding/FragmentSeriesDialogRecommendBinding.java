/*
 * Binds the fragment_series_dialog_recommend layout, whose root is a MultiStateView holding one
 * required RecyclerView. Both inflate overloads build the tree and pass its root to bind, which
 * casts the root, looks up the list by id, and then either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.kennyc.view.MultiStateView;

public final class FragmentSeriesDialogRecommendBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvDataList;

  private FragmentSeriesDialogRecommendBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rcvDataList) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.rcvDataList = rcvDataList;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesDialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesDialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent; attaching is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_series_dialog_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesDialogRecommendBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // even when the list is present.
    MultiStateView multiStateView = (MultiStateView) rootView;

    int id = R.id.rcvDataList;
    RecyclerView rcvDataList = ViewBindings.findChildViewById(rootView, id);
    if (rcvDataList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSeriesDialogRecommendBinding((MultiStateView) rootView, multiStateView,
        rcvDataList);
  }
}
