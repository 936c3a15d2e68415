/*
 * Binds the ranking shell layout, a ConstraintLayout root holding one required ViewStub. inflate
 * builds R.layout.fragment_home_ranking and hands the root to bind, which stores the uninflated
 * stub or throws naming its id when the stub cannot be found.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class FragmentHomeRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub rankingData;

  private FragmentHomeRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub rankingData) {
    this.rootView = rootView;
    this.rankingData = rankingData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_home_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Must be looked up before the stub is inflated, because ViewStub.inflate takes the stub out
      // of its parent.
      id = R.id.rankingData;
      ViewStub rankingData = ViewBindings.findChildViewById(rootView, id);
      if (rankingData == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root. Another root type throws ClassCastException once the stub
      // has been found.
      return new FragmentHomeRankingBinding((ConstraintLayout) rootView, rankingData);
    }
    // Example: a layout without the stub produces a message ending in the name getResourceName
    // returns for R.id.rankingData, of the form package:id/rankingData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
