/*
 * Three callbacks with no default bodies, so every implementer must handle each one.
 */
package com.soltedor.fenvozo.ad

import com.soltedor.network.entity.NativeAdInfo

/**
 * What NativeAdManager reports to the screen that asked for a native ad (NativeAdLoadListener
 * passes the Audience Network callbacks on through it).
 */
interface NativeAdListener {

    /** An ad is loaded; info.position is its feed position (see NativeAdManager.position). */
    fun onAdLoaded(info: NativeAdInfo)

    /**
     * NativeAdManager.preloadAd also calls this itself when no For You config has a placement id.
     */
    fun onAdLoadFailed()

    /** The loaded ad was hidden (dropped from its slot). */
    fun onAdHidden()
}
