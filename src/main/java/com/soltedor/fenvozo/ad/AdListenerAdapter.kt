/*
 * Implements the video, native, open-ad and Max listener interfaces with empty bodies. A subclass
 * overrides only the callbacks it needs, and every other event is ignored.
 */
package com.soltedor.fenvozo.ad

import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.NativeAdInfo

/**
 * Abstract although every member has a body, so it must be subclassed, for example as an anonymous
 * object, before use.
 */
abstract class AdListenerAdapter : OnVideoListener, OnNativeListener, OnOpenAdListener, OnMaxAdListener {
    override fun onLoadComplete(adType: Int) {
    }

    override fun onLoadSuccess(firstOpenAd: AdConfigInfo?) {
    }

    override fun onLoadFailed() {
    }

    override fun onAdLoaded() {
    }

    override fun onInvalid() {
    }

    override fun onAdShowed(adConfigInfo: AdConfigInfo) {
    }

    override fun onAdClick() {
    }

    override fun onMove2Next() {
    }

    override fun onTimeOver() {
    }

    override fun onSkip() {
    }

    override fun onAdDismiss() {
    }

    override fun onInterstitialEarnedReward() {
    }

    override fun onNativeLoadSuccess(nativeAdInfo: NativeAdInfo) {
    }

    override fun onNativeLoadFailed() {
    }

    override fun onNativeShow() {
    }

    override fun onMaxAd(data: List<AdConfigInfo>, adSceneId: Int) {
    }

    override fun onAdRevenue(revenue: Double) {

    }

    override fun onBeginLoadOpenAd(openAd: AdConfigInfo?) {
    }

    override fun onBeginLoadReward(adConfigInfo: AdConfigInfo) {
    }
}
