/*
 * Wraps the dialog_progressives layout in a holder whose fields point straight at its child views,
 * so callers skip repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up six IDs in a fixed order and builds the holder only when all of them are
 * found. The holder keeps nothing but these final references, which stay valid as long as the
 * inflated tree does.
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

public final class DialogProgressivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires both the landscape and portrait containers and both RecyclerViews, so the one
   * layout must contain both sets; a layout variant that lacks any of them makes bind throw.
   */
  @NonNull
  public final ConstraintLayout landscape;

  @NonNull
  public final ConstraintLayout portrait;

  @NonNull
  public final RecyclerView ryProgressives;

  @NonNull
  public final RecyclerView ryProgressivesLandscape;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View vBg;

  private DialogProgressivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout landscape, @NonNull ConstraintLayout portrait,
      @NonNull RecyclerView ryProgressives, @NonNull RecyclerView ryProgressivesLandscape,
      @NonNull BoldTextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.landscape = landscape;
    this.portrait = portrait;
    this.ryProgressives = ryProgressives;
    this.ryProgressivesLandscape = ryProgressivesLandscape;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressivesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs; attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.dialog_progressives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressivesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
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

      id = R.id.ry_progressives;
      RecyclerView ryProgressives = ViewBindings.findChildViewById(rootView, id);
      if (ryProgressives == null) {
        break missingId;
      }

      id = R.id.ry_progressives_landscape;
      RecyclerView ryProgressivesLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ryProgressivesLandscape == null) {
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

      // This line is reached only when all six lookups succeed; if the root is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new DialogProgressivesBinding((ConstraintLayout) rootView, landscape, portrait,
          ryProgressives, ryProgressivesLandscape, tvTitle, vBg);
    }
    // For example, if landscape and portrait are present but ry_progressives is absent, id is
    // R.id.ry_progressives here and the message carries its full resource name; tv_title and vBg
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
