/*
 * Wraps the view_play_page_third_party_payment layout: three directly typed children of its
 * ConstraintLayout root, plus an included block exposed through its own ItemVipCardNewBinding.
 * bind looks up clThirdPay, scanAnimation, vThirdPay and the vipCard view in that order and throws
 * with the first missing id. Only then does it wrap vipCard, so the nested binding is built only
 * once all four are present.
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

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.ThirdPayListView;

public final class ViewPlayPageThirdPartyPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clThirdPay;

  @NonNull
  public final LottieAnimationView scanAnimation;

  @NonNull
  public final ThirdPayListView vThirdPay;

  /**
   * Holds the binding made from the vipCard view, not the view itself, so that view's children are
   * used through ItemVipCardNewBinding.
   */
  @NonNull
  public final ItemVipCardNewBinding vipCard;

  private ViewPlayPageThirdPartyPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clThirdPay, @NonNull LottieAnimationView scanAnimation,
      @NonNull ThirdPayListView vThirdPay, @NonNull ItemVipCardNewBinding vipCard) {
    this.rootView = rootView;
    this.clThirdPay = clThirdPay;
    this.scanAnimation = scanAnimation;
    this.vThirdPay = vThirdPay;
    this.vipCard = vipCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayPageThirdPartyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayPageThirdPartyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.view_play_page_third_party_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayPageThirdPartyPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clThirdPay;
      ConstraintLayout clThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (clThirdPay == null) {
        break missingId;
      }

      id = R.id.scanAnimation;
      LottieAnimationView scanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimation == null) {
        break missingId;
      }

      id = R.id.vThirdPay;
      ThirdPayListView vThirdPay = ViewBindings.findChildViewById(rootView, id);
      if (vThirdPay == null) {
        break missingId;
      }

      id = R.id.vipCard;
      // Fetched as a plain View because it is passed straight to the nested bind; the null check
      // must come first so that call never receives null.
      View vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here and propagate to the caller of this
      // method.
      ItemVipCardNewBinding binding_vipCard = ItemVipCardNewBinding.bind(vipCard);

      return new ViewPlayPageThirdPartyPaymentBinding((ConstraintLayout) rootView, clThirdPay,
          scanAnimation, vThirdPay, binding_vipCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
