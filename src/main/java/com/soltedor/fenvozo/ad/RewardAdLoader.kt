/*
 * Each call hands RewardedAdManager a fresh adapter. The adapter forwards load complete, load
 * failed, showed and dismiss to the caller. On load complete it also calls showMaxAds at once,
 * whatever ad type was reported. Other AdListenerAdapter callbacks, such as onBeginLoadReward, are
 * not passed on.
 */
package com.soltedor.fenvozo.ad

import android.app.Activity
import com.soltedor.network.entity.AdConfigInfo

/**
 * Loads the rewarded ad of one scene through [RewardedAdManager] and shows it as soon as it has
 * loaded; load failure, show and close are passed on to the caller's listener.
 */
class RewardAdLoader private constructor() {

    companion object {
        val instance: RewardAdLoader by lazy { RewardAdLoader() }
    }

    fun showRewardAd(activity: Activity, adSceneId: Int, listener: AdListenerAdapter) {
        val manager = RewardedAdManager.getInstance()
        manager.playRewardAdMix(activity, listOf(adSceneId), object : AdListenerAdapter() {
            override fun onLoadComplete(adType: Int) {
                listener.onLoadComplete(adType)
                // Runs after the caller has heard onLoadComplete, so the caller sees the load
                // before the onAdShowed that show sends.
                manager.showMaxAds(activity)
            }

            override fun onLoadFailed() {
                listener.onLoadFailed()
            }

            override fun onAdShowed(adConfigInfo: AdConfigInfo) {
                listener.onAdShowed(adConfigInfo)
            }

            override fun onAdDismiss() {
                listener.onAdDismiss()
            }
        })
    }
}
