/*
 * Binds the views of the activity_play_cast_page layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate that layout and hand its root to
 * bind, and a caller that has already inflated the root can call bind directly. bind resolves each
 * child by id in a fixed order and stops at the first one that is absent. It then throws with that
 * id's resource name, so an instance that exists has a non-null reference in every field. getRoot
 * returns the outer ConstraintLayout that was passed to bind.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.googlecast.TVMediaRouteView;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.MarqueeText;

public final class ActivityPlayCastPageBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackPor;

  @NonNull
  public final ConstraintLayout clListPor;

  @NonNull
  public final ConstraintLayout clSerialMorePor;

  @NonNull
  public final ImageView ivBackPor;

  /**
   * Bound to the id iv_cover rather than ivCover, so search the layout for the underscore form
   * when renaming.
   */
  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivListPor;

  @NonNull
  public final ImageView ivPlayStatePor;

  @NonNull
  public final ImageView ivSubTitlePor;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final AppCompatSeekBar seekBarPor;

  @NonNull
  public final BoldTextView tvCurPositionPor;

  @NonNull
  public final BoldTextView tvDurationPor;

  @NonNull
  public final BoldTextView tvLine;

  @NonNull
  public final BoldTextView tvListPor;

  @NonNull
  public final TVMediaRouteView tvMediaRoute;

  @NonNull
  public final BoldTextView tvProgressive;

  @NonNull
  public final BoldTextView tvSeriesUpdateInfo;

  @NonNull
  public final BoldTextView tvSpeed;

  @NonNull
  public final MarqueeText tvTitlePor;

  /**
   * Bound to the id v_top; the field name drops the underscore.
   */
  @NonNull
  public final View vTop;

  @NonNull
  public final View viewSeekBarBaseLine;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there; the constructor stores the references and does no checks of its own.
   */
  private ActivityPlayCastPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackPor, @NonNull ConstraintLayout clListPor,
      @NonNull ConstraintLayout clSerialMorePor, @NonNull ImageView ivBackPor,
      @NonNull AppCompatImageView ivCover, @NonNull ImageView ivListPor,
      @NonNull ImageView ivPlayStatePor, @NonNull ImageView ivSubTitlePor,
      @NonNull LottieAnimationView loadingView, @NonNull AppCompatSeekBar seekBarPor,
      @NonNull BoldTextView tvCurPositionPor, @NonNull BoldTextView tvDurationPor,
      @NonNull BoldTextView tvLine, @NonNull BoldTextView tvListPor,
      @NonNull TVMediaRouteView tvMediaRoute, @NonNull BoldTextView tvProgressive,
      @NonNull BoldTextView tvSeriesUpdateInfo, @NonNull BoldTextView tvSpeed,
      @NonNull MarqueeText tvTitlePor, @NonNull View vTop, @NonNull View viewSeekBarBaseLine) {
    this.rootView = rootView;
    this.clBackPor = clBackPor;
    this.clListPor = clListPor;
    this.clSerialMorePor = clSerialMorePor;
    this.ivBackPor = ivBackPor;
    this.ivCover = ivCover;
    this.ivListPor = ivListPor;
    this.ivPlayStatePor = ivPlayStatePor;
    this.ivSubTitlePor = ivSubTitlePor;
    this.loadingView = loadingView;
    this.seekBarPor = seekBarPor;
    this.tvCurPositionPor = tvCurPositionPor;
    this.tvDurationPor = tvDurationPor;
    this.tvLine = tvLine;
    this.tvListPor = tvListPor;
    this.tvMediaRoute = tvMediaRoute;
    this.tvProgressive = tvProgressive;
    this.tvSeriesUpdateInfo = tvSeriesUpdateInfo;
    this.tvSpeed = tvSpeed;
    this.tvTitlePor = tvTitlePor;
    this.vTop = vTop;
    this.viewSeekBarBaseLine = viewSeekBarBaseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayCastPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayCastPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment off lets the inflater create layout params that suit
    // that parent, and leaves the insertion to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_play_cast_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing view throws while its root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayCastPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and lands on
    // the exception code with id still holding the id that failed. For example, if tvSpeed is
    // absent, clBackPor through tvSeriesUpdateInfo are found, id becomes R.id.tvSpeed, the lookup
    // returns null, and the message names that id; tvTitlePor, v_top and viewSeekBarBaseLine are
    // never searched.
    missingId: {
      id = R.id.clBackPor;
      ConstraintLayout clBackPor = ViewBindings.findChildViewById(rootView, id);
      if (clBackPor == null) {
        break missingId;
      }

      id = R.id.clListPor;
      ConstraintLayout clListPor = ViewBindings.findChildViewById(rootView, id);
      if (clListPor == null) {
        break missingId;
      }

      id = R.id.clSerialMorePor;
      ConstraintLayout clSerialMorePor = ViewBindings.findChildViewById(rootView, id);
      if (clSerialMorePor == null) {
        break missingId;
      }

      id = R.id.ivBackPor;
      ImageView ivBackPor = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPor == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivListPor;
      ImageView ivListPor = ViewBindings.findChildViewById(rootView, id);
      if (ivListPor == null) {
        break missingId;
      }

      id = R.id.ivPlayStatePor;
      ImageView ivPlayStatePor = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatePor == null) {
        break missingId;
      }

      id = R.id.ivSubTitlePor;
      ImageView ivSubTitlePor = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitlePor == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.seekBarPor;
      AppCompatSeekBar seekBarPor = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPor == null) {
        break missingId;
      }

      id = R.id.tvCurPositionPor;
      BoldTextView tvCurPositionPor = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPositionPor == null) {
        break missingId;
      }

      id = R.id.tvDurationPor;
      BoldTextView tvDurationPor = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationPor == null) {
        break missingId;
      }

      id = R.id.tvLine;
      BoldTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvListPor;
      BoldTextView tvListPor = ViewBindings.findChildViewById(rootView, id);
      if (tvListPor == null) {
        break missingId;
      }

      id = R.id.tvMediaRoute;
      TVMediaRouteView tvMediaRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaRoute == null) {
        break missingId;
      }

      id = R.id.tvProgressive;
      BoldTextView tvProgressive = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressive == null) {
        break missingId;
      }

      id = R.id.tvSeriesUpdateInfo;
      BoldTextView tvSeriesUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      BoldTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTitlePor;
      MarqueeText tvTitlePor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePor == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewSeekBarBaseLine;
      View viewSeekBarBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekBarBaseLine == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. Arguments must follow the
      // constructor's parameter order, and seven of them are BoldTextView, so swapping two of
      // those still compiles but binds the wrong views.
      return new ActivityPlayCastPageBinding((ConstraintLayout) rootView, clBackPor, clListPor,
          clSerialMorePor, ivBackPor, ivCover, ivListPor, ivPlayStatePor, ivSubTitlePor,
          loadingView, seekBarPor, tvCurPositionPor, tvDurationPor, tvLine, tvListPor, tvMediaRoute,
          tvProgressive, tvSeriesUpdateInfo, tvSpeed, tvTitlePor, vTop, viewSeekBarBaseLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/tvSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is created on this path, so a caller never holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
