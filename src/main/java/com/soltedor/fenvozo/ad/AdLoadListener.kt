/*
 * Declares callbacks only, with no default bodies, so an implementer must handle all six; info may
 * be null on request and on impression.
 */
package com.soltedor.fenvozo.ad

import com.soltedor.network.entity.AdConfigInfo

/**
 * Callbacks of one app-open ad load for the old splash screen (see AppOpenAdManager.loadAd with a
 * listener): request, load, impression, and the three ways it ends.
 */
interface AdLoadListener {
    fun onAdRequest(info: AdConfigInfo?)
    fun onAdLoaded()
    fun onAdImpression(info: AdConfigInfo?)
    fun onAdClosed()
    fun onAdLoadFailed()
    fun onAdShowFailed()
}
