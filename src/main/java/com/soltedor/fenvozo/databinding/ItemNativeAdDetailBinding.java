/*
 * Binds the ad row layout R.layout.item_native_ad_detail to typed fields for its text views, two
 * MediaView slots, choices container, top mask and time counter. The ConstraintLayout root doubles
 * as the adUnit field. inflate builds the tree and passes it to bind. bind resolves each child by
 * id, and only a full set reaches the private constructor, so every field of a binding is
 * non-null. The first id not found is reported through a NullPointerException carrying its
 * resource name.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.facebook.ads.MediaView;

public final class ItemNativeAdDetailBinding implements ViewBinding {
  /**
   * The root view; bind stores this same reference in adUnit as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  /**
   * Not a looked-up child: bind sets it to the root itself, so adUnit and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout adUnit;

  @NonNull
  public final ConstraintLayout clTopMask;

  @NonNull
  public final RegularTextView nativeAdBody;

  @NonNull
  public final BoldTextView nativeAdCallToAction;

  /**
   * nativeAdIcon and nativeAdMedia share the MediaView type; only their ids tell them apart during
   * bind.
   */
  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final RegularTextView nativeAdSocialContext;

  @NonNull
  public final RegularTextView nativeAdSponsoredLabel;

  @NonNull
  public final BoldTextView nativeAdTitle;

  @NonNull
  public final RegularTextView tvTimeCount;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ItemNativeAdDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull ConstraintLayout adUnit,
      @NonNull ConstraintLayout clTopMask, @NonNull RegularTextView nativeAdBody,
      @NonNull BoldTextView nativeAdCallToAction, @NonNull MediaView nativeAdIcon,
      @NonNull MediaView nativeAdMedia, @NonNull RegularTextView nativeAdSocialContext,
      @NonNull RegularTextView nativeAdSponsoredLabel, @NonNull BoldTextView nativeAdTitle,
      @NonNull RegularTextView tvTimeCount) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adUnit = adUnit;
    this.clTopMask = clTopMask;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.tvTimeCount = tvTimeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific LayoutParams and stays detached.
   */
  @NonNull
  public static ItemNativeAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so root is the row itself; with attachToParent true, parent must
   * be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemNativeAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_ad_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order and stops at the first one missing.
   */
  @NonNull
  public static ItemNativeAdDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, because the root is reused, so adUnit can
      // never be the reported missing id. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast, before the remaining lookups run.
      ConstraintLayout adUnit = (ConstraintLayout) rootView;

      id = R.id.clTopMask;
      ConstraintLayout clTopMask = ViewBindings.findChildViewById(rootView, id);
      if (clTopMask == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      RegularTextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      BoldTextView nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      // Both MediaView fields are fetched the same way; a view with this id of another type fails
      // at the assignment with ClassCastException.
      MediaView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      RegularTextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      RegularTextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      BoldTextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeCount;
      RegularTextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      // rootView and adUnit go in as the same reference.
      return new ItemNativeAdDetailBinding((ConstraintLayout) rootView, adChoicesContainer, adUnit,
          clTopMask, nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdMedia,
          nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle, tvTimeCount);
    }
    // Runs only after a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
