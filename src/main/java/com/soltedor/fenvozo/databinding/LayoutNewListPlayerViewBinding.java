/*
 * Binds layout_new_list_player_view, whose root is a FrameLayout, into typed final fields. Two of
 * those fields are themselves binding objects, built from the views found under layoutLandscape
 * and layoutPortrait. inflate builds the tree and passes its root to bind. bind looks up each ID
 * in order, wraps those two views with their own binding types as soon as each is found, and
 * builds the instance only when every lookup has succeeded. The first absent ID is named in a
 * NullPointerException.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.LikeView;
import com.soltedor.fenvozo.widget.MediumBoldTv;

public final class LayoutNewListPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clChoiceSeriesPor;

  @NonNull
  public final ConstraintLayout clNotWiFi;

  @NonNull
  public final ConstraintLayout clSerialMorePor;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSerial;

  @NonNull
  public final ImageView ivSubTitlePor;

  /**
   * Not the View found under R.id.layoutLandscape but the object that
   * ViewPlayerControlLandscapeBinding.bind built from it.
   */
  @NonNull
  public final ViewPlayerControlLandscapeBinding layoutLandscape;

  /**
   * Likewise holds the result of ViewPlayerControlPortraitBinding.bind applied to the view under
   * R.id.layoutPortrait.
   */
  @NonNull
  public final ViewPlayerControlPortraitBinding layoutPortrait;

  @NonNull
  public final LinearLayout llChange2Lan;

  @NonNull
  public final LinearLayout llSubtitle;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LikeView lvLike;

  @NonNull
  public final TextureView playerTextureView;

  @NonNull
  public final View seekBarBaseLinePor;

  @NonNull
  public final SeekBar seekBarPor;

  @NonNull
  public final MediumBoldTv tvBottomTitlePor;

  @NonNull
  public final MediumBoldTv tvContinuePlay;

  /**
   * Called only from bind after all 17 lookups have succeeded. Neighbouring parameters often share
   * a type, such as the three ConstraintLayouts or the two MediumBoldTv views, so the argument
   * order in bind must match this list exactly.
   */
  private LayoutNewListPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clChoiceSeriesPor, @NonNull ConstraintLayout clNotWiFi,
      @NonNull ConstraintLayout clSerialMorePor, @NonNull ImageView ivMore,
      @NonNull ImageView ivSerial, @NonNull ImageView ivSubTitlePor,
      @NonNull ViewPlayerControlLandscapeBinding layoutLandscape,
      @NonNull ViewPlayerControlPortraitBinding layoutPortrait,
      @NonNull LinearLayout llChange2Lan, @NonNull LinearLayout llSubtitle,
      @NonNull LottieAnimationView loadingView, @NonNull LikeView lvLike,
      @NonNull TextureView playerTextureView, @NonNull View seekBarBaseLinePor,
      @NonNull SeekBar seekBarPor, @NonNull MediumBoldTv tvBottomTitlePor,
      @NonNull MediumBoldTv tvContinuePlay) {
    this.rootView = rootView;
    this.clChoiceSeriesPor = clChoiceSeriesPor;
    this.clNotWiFi = clNotWiFi;
    this.clSerialMorePor = clSerialMorePor;
    this.ivMore = ivMore;
    this.ivSerial = ivSerial;
    this.ivSubTitlePor = ivSubTitlePor;
    this.layoutLandscape = layoutLandscape;
    this.layoutPortrait = layoutPortrait;
    this.llChange2Lan = llChange2Lan;
    this.llSubtitle = llSubtitle;
    this.loadingView = loadingView;
    this.lvLike = lvLike;
    this.playerTextureView = playerTextureView;
    this.seekBarBaseLinePor = seekBarBaseLinePor;
    this.seekBarPor = seekBarPor;
    this.tvBottomTitlePor = tvBottomTitlePor;
    this.tvContinuePlay = tvContinuePlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LayoutNewListPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the attach is done by parent.addView
   * after inflation and bind would never be reached.
   */
  @NonNull
  public static LayoutNewListPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the FrameLayout itself; attaching here would make
    // LayoutInflater return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.layout_new_list_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in field order, so when several are missing the first in this order is the one
   * reported. For example, if both ivMore and lvLike are absent, the message names ivMore.
   */
  @NonNull
  public static LayoutNewListPlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.clChoiceSeriesPor;
      ConstraintLayout clChoiceSeriesPor = ViewBindings.findChildViewById(rootView, id);
      if (clChoiceSeriesPor == null) {
        break missingId;
      }

      id = R.id.clNotWiFi;
      ConstraintLayout clNotWiFi = ViewBindings.findChildViewById(rootView, id);
      if (clNotWiFi == null) {
        break missingId;
      }

      id = R.id.clSerialMorePor;
      ConstraintLayout clSerialMorePor = ViewBindings.findChildViewById(rootView, id);
      if (clSerialMorePor == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSerial;
      ImageView ivSerial = ViewBindings.findChildViewById(rootView, id);
      if (ivSerial == null) {
        break missingId;
      }

      id = R.id.ivSubTitlePor;
      ImageView ivSubTitlePor = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitlePor == null) {
        break missingId;
      }

      id = R.id.layoutLandscape;
      // Typed as plain View, so any view class under this ID passes the null check; the nested
      // bind on the next step receives it.
      View layoutLandscape = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandscape == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining IDs are checked, so any exception it
      // raises surfaces ahead of a missing llChange2Lan or later ID.
      ViewPlayerControlLandscapeBinding binding_layoutLandscape = ViewPlayerControlLandscapeBinding.bind(layoutLandscape);

      id = R.id.layoutPortrait;
      View layoutPortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortrait == null) {
        break missingId;
      }
      ViewPlayerControlPortraitBinding binding_layoutPortrait = ViewPlayerControlPortraitBinding.bind(layoutPortrait);

      id = R.id.llChange2Lan;
      LinearLayout llChange2Lan = ViewBindings.findChildViewById(rootView, id);
      if (llChange2Lan == null) {
        break missingId;
      }

      id = R.id.llSubtitle;
      LinearLayout llSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitle == null) {
        break missingId;
      }

      // The ID is loading_view while the field is loadingView, so renaming the ID in the layout
      // means changing this line.
      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lvLike;
      LikeView lvLike = ViewBindings.findChildViewById(rootView, id);
      if (lvLike == null) {
        break missingId;
      }

      id = R.id.playerTextureView;
      TextureView playerTextureView = ViewBindings.findChildViewById(rootView, id);
      if (playerTextureView == null) {
        break missingId;
      }

      id = R.id.seekBarBaseLinePor;
      View seekBarBaseLinePor = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBaseLinePor == null) {
        break missingId;
      }

      id = R.id.seekBarPor;
      SeekBar seekBarPor = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPor == null) {
        break missingId;
      }

      id = R.id.tvBottomTitlePor;
      MediumBoldTv tvBottomTitlePor = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitlePor == null) {
        break missingId;
      }

      id = R.id.tvContinuePlay;
      MediumBoldTv tvContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePlay == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type passes every child lookup and
      // nested bind and only then fails with ClassCastException.
      return new LayoutNewListPlayerViewBinding((FrameLayout) rootView, clChoiceSeriesPor,
          clNotWiFi, clSerialMorePor, ivMore, ivSerial, ivSubTitlePor, binding_layoutLandscape,
          binding_layoutPortrait, llChange2Lan, llSubtitle, loadingView, lvLike, playerTextureView,
          seekBarBaseLinePor, seekBarPor, tvBottomTitlePor, tvContinuePlay);
    }
    // Reached only through a break, so id still holds the ID that was missing; a missing
    // clNotWiFi, for example, yields a message ending in id/clNotWiFi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
