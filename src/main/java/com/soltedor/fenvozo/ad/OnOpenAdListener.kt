/*
 * Callbacks for open ad stages: load start, success or failure, loaded, time over and skip.
 */
package com.soltedor.fenvozo.ad

import com.soltedor.network.entity.AdConfigInfo

interface OnOpenAdListener {

    fun onBeginLoadOpenAd(openAd: AdConfigInfo? = null)

    fun onLoadSuccess(firstOpenAd: AdConfigInfo? = null)

    fun onLoadFailed()

    fun onAdLoaded()

    fun onTimeOver()

    fun onSkip()
}
