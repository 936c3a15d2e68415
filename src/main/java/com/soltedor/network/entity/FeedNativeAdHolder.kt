/*
 * Pairs a native ad with its view, a used flag and an integer state starting at 1.
 */
package com.soltedor.network.entity

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

data class FeedNativeAdHolder(
    var ad: NativeAd? = null,
    var used: Boolean = false,
    var adView: NativeAdView? = null,
    var state: Int = 1
)
