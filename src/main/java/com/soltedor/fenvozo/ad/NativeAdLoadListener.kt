/*
 * Turns Facebook Audience Network native ad callbacks into state changes on the NativeAdManager
 * that owns this listener. It also passes load results on to that manager's listener: a success
 * clears the loading flag and sends a NativeAdInfo tagged with the manager's position.
 */
package com.soltedor.fenvozo.ad

import com.soltedor.network.entity.NativeAdInfo
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class NativeAdLoadListener(val nativeAdManager: NativeAdManager) : NativeAdListener{
    override fun onAdLoaded(ad: Ad?) {
        nativeAdManager.isLoading = false
        nativeAdManager.loadState = NativeAdManager.LoadingState.LOADING_COMPLETE
        nativeAdManager.listener?.onAdLoaded(
            NativeAdInfo(
                position = nativeAdManager.position
            )
        )
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        nativeAdManager.isLoading = false
        // A failed load clears both ad references, so nothing from an earlier load stays in use.
        nativeAdManager.bannerAd = null
        nativeAdManager.ad = null
        nativeAdManager.loadState = NativeAdManager.LoadingState.LOADING_FAILED
        nativeAdManager.listener?.onAdLoadFailed()
    }

    /**
     * This has no override modifier, so it is not part of NativeAdListener; it runs only when
     * called directly.
     */
    fun onAdHidden(ad: Ad?) {
        nativeAdManager.listener?.onAdHidden()
    }

    override fun onAdClicked(ad: Ad?) {

    }

    override fun onLoggingImpression(ad: Ad?) {

    }

    override fun onMediaDownloaded(ad: Ad?) {

    }
}
