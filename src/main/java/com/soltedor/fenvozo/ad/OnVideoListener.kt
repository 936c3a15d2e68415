/*
 * Callbacks for video ad stages: load by type, show, dismiss, click, invalid, interstitial reward
 * and reward load start.
 */
package com.soltedor.fenvozo.ad

import com.soltedor.network.entity.AdConfigInfo

interface OnVideoListener {
    fun onLoadComplete(adType: Int)

    fun onAdShowed(adConfigInfo: AdConfigInfo)

    fun onAdDismiss()

    fun onAdClick()

    fun onInvalid()

    fun onInterstitialEarnedReward()

    fun onBeginLoadReward(adConfigInfo: AdConfigInfo)
}
