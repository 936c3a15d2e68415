/*
 * Binds a native ad item layout whose root is a NativeAdView, holding its body, headline,
 * call-to-action, advertiser text, logo, media and ad-choices views. inflate delegates to bind,
 * which requires each of these under the root and throws with the first missing id's name. The
 * root is then exposed twice: as the private root and as nativeAdView.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ItemAdmobNativeDetailBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AdChoicesView adChoices;

  @NonNull
  public final TextView adCta;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView advertiser;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  private ItemAdmobNativeDetailBinding(@NonNull NativeAdView rootView, @NonNull TextView adBody,
      @NonNull AdChoicesView adChoices, @NonNull TextView adCta, @NonNull TextView adHeadline,
      @NonNull ImageView adLogo, @NonNull MediaView adMedia, @NonNull TextView advertiser,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adChoices = adChoices;
    this.adCta = adCta;
    this.adHeadline = adHeadline;
    this.adLogo = adLogo;
    this.adMedia = adMedia;
    this.advertiser = advertiser;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmobNativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmobNativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView below means bind receives the NativeAdView root, not the parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_admob_native_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmobNativeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_body;
      // findChildViewById matches only descendants of the root, so these ad views must sit inside
      // the NativeAdView, not be the root.
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_choices;
      AdChoicesView adChoices = ViewBindings.findChildViewById(rootView, id);
      if (adChoices == null) {
        break missingId;
      }

      id = R.id.ad_cta;
      TextView adCta = ViewBindings.findChildViewById(rootView, id);
      if (adCta == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_logo;
      ImageView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // The generic lookup casts to the assigned type, so a view of another class under ad_media
      // throws ClassCastException here instead of taking the missing-id path.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.advertiser;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a NativeAdView
      // passes the searches and then throws ClassCastException here.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new ItemAdmobNativeDetailBinding((NativeAdView) rootView, adBody, adChoices, adCta,
          adHeadline, adLogo, adMedia, advertiser, nativeAdView);
    }
    // id still holds the failed lookup's id. For example, it is R.id.ad_cta when the body and
    // choices views were found but the call-to-action view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
