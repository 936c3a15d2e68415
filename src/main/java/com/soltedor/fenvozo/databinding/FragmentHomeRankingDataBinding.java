/*
 * Gives typed, ready-to-use references to the views of the home ranking screen, so callers do not
 * repeat id lookups. The inflate methods build the view tree from
 * R.layout.fragment_home_ranking_data, attach it to a parent only when asked, and then hand the
 * root to bind. bind finds each required child by id, in a fixed order. It wraps the empty and
 * loading sub-layouts in their own binding objects and passes everything to the private
 * constructor. Every field is final and set once, and bind is the only path that creates an
 * instance.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeRankingDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView tab;

  @NonNull
  public final RegularTextView tvRank1;

  @NonNull
  public final RegularTextView tvRank2;

  @NonNull
  public final RegularTextView tvRank3;

  @NonNull
  public final View vTopPadding;

  /**
   * Holds a nested binding rather than a raw View, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final LayoutEmptyViewNoBgBinding viewEmpty;

  @NonNull
  public final LayoutLoadingViewBinding viewLoading;

  private FragmentHomeRankingDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HorizontalScrollView tab, @NonNull RegularTextView tvRank1,
      @NonNull RegularTextView tvRank2, @NonNull RegularTextView tvRank3, @NonNull View vTopPadding,
      @NonNull LayoutEmptyViewNoBgBinding viewEmpty, @NonNull LayoutLoadingViewBinding viewLoading) {
    this.rootView = rootView;
    this.rcvList = rcvList;
    this.refreshLayout = refreshLayout;
    this.tab = tab;
    this.tvRank1 = tvRank1;
    this.tvRank2 = tvRank2;
    this.tvRank3 = tvRank3;
    this.vTopPadding = vTopPadding;
    this.viewEmpty = viewEmpty;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRankingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRankingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit that parent, while false
    // keeps the view unattached until the explicit addView below. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_ranking_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRankingDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every lookup that fails breaks out of this block with id still set to the failed lookup.
    // Because the block ends in a return, code after it runs only on failure. Example: if tvRank2
    // is absent, rcvList through tvRank1 are found, id becomes R.id.tvRank2, the break fires, and
    // the message names tvRank2. The lookups after it are never attempted.
    missingId: {
      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      HorizontalScrollView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvRank1;
      RegularTextView tvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1 == null) {
        break missingId;
      }

      id = R.id.tvRank2;
      RegularTextView tvRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2 == null) {
        break missingId;
      }

      id = R.id.tvRank3;
      RegularTextView tvRank3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank3 == null) {
        break missingId;
      }

      id = R.id.vTopPadding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included layout is bound at once, before viewLoading is searched for.
      LayoutEmptyViewNoBgBinding binding_viewEmpty = LayoutEmptyViewNoBgBinding.bind(viewEmpty);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      LayoutLoadingViewBinding binding_viewLoading = LayoutLoadingViewBinding.bind(viewLoading);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
      // this is checked only after all lookups succeed.
      return new FragmentHomeRankingDataBinding((ConstraintLayout) rootView, rcvList, refreshLayout,
          tab, tvRank1, tvRank2, tvRank3, vTopPadding, binding_viewEmpty, binding_viewLoading);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the exception
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
