/*
 * Singleton that drives NewRewardedAdManager.ins through three callbacks it installs on every
 * playRewardAdMix call. The last caller's closures and listenerAdapter therefore receive all
 * results. firstAdPreloadState moves to LOADING, then to LOADING_COMPLETE or LOADING_FAILED, to
 * SHOWED when shown, and back to DEFAULT when the user is rewarded. show reports the loadedConfig
 * that playRewardAdMix chose, or an empty AdConfigInfo when there was none.
 */
package com.soltedor.fenvozo.ad

import android.app.Activity
import android.content.Context
import com.soltedor.network.entity.AdConfigInfo

/**
 * Rewarded ads for the play page and the reward dialogs: one ad is loaded (or preloaded) at a
 * time through [NewRewardedAdManager] and its load, show and close are reported to the bound
 * [AdListenerAdapter]. Load type 1 is the MAX path; the Google types (2, 4) show the same loaded
 * ad.
 */
class RewardedAdManager private constructor() {

    enum class LoadingState {
        DEFAULT, LOADING, LOADING_COMPLETE, LOADING_FAILED, SHOWED
    }

    companion object {
        /**
         * Kotlin callers use instance and Java callers use getInstance. The JvmName keeps the
         * property getter from clashing with that function.
         */
        @get:JvmName("instanceValue")
        val instance: RewardedAdManager by lazy { RewardedAdManager() }

        @JvmStatic
        fun getInstance(): RewardedAdManager = instance
    }

    /** State of the first (pre)loaded ad. */
    var firstAdPreloadState: LoadingState = LoadingState.DEFAULT
        private set

    /** Type of the ad that finished loading: 1 MAX, 2/4 Google, 0 none. */
    var curLoadAdType: Int = 0
        private set

    /** When the current load began, in milliseconds. */
    var beginLoadTimeMill: Long = 0L
        private set

    /**
     * Set from outside before a preload; the load-complete and load-failed callbacks clear it.
     */
    private var isPreloadRequesting = false
    private var listenerAdapter: AdListenerAdapter? = null
    private var loadedConfig: AdConfigInfo? = null

    fun getIsPreloadRequesting(): Boolean = isPreloadRequesting

    fun setIsPreLoadRequesting(isRequesting: Boolean) {
        isPreloadRequesting = isRequesting
    }

    /** A consumed or stale preload no longer counts as ready. */
    fun resetPreLoadState() {
        firstAdPreloadState = LoadingState.DEFAULT
    }

    /**
     * Forgets the finished load, so show reports an empty AdConfigInfo until the next
     * playRewardAdMix.
     */
    fun reInitAdState() {
        firstAdPreloadState = LoadingState.DEFAULT
        curLoadAdType = 0
        loadedConfig = null
    }

    /** A page that arrives while a preload runs takes over its callbacks. */
    fun rebindListenerAdapter(adapter: AdListenerAdapter?) {
        listenerAdapter = adapter
    }

    /**
     * Also drops the bound listener, so the results of a load still in flight reach no listener,
     * and destroys the underlying loader.
     */
    fun clearCache() {
        reInitAdState()
        isPreloadRequesting = false
        listenerAdapter = null
        NewRewardedAdManager.ins.destroy()
    }

    /**
     * Loads a rewarded ad for the first scene in [adSceneId] that has an incentive config. The
     * result is reported as onLoadComplete(type) or onLoadFailed().
     */
    fun playRewardAdMix(
        context: Context,
        adSceneId: List<Int>,
        adapter: AdListenerAdapter?,
        seriesId: Int = 0,
        seriesNo: Int = 0
    ) {
        // Bound before anything else, so onBeginLoadReward below already goes to this caller.
        listenerAdapter = adapter
        beginLoadTimeMill = System.currentTimeMillis()
        firstAdPreloadState = LoadingState.LOADING
        // The order of scenes in adSceneId does not matter; the first incentive config whose scene
        // is in the list wins. Example: configs for scenes 7 then 3, and the list [3, 7], pick
        // scene 7.
        val config = AdManager.instance.getIncentiveAdData()
            ?.firstOrNull { adSceneId.contains(it.ad_scene_id) }
        loadedConfig = config
        // Skipped when no config matches; the load still starts, with loadedConfig null.
        config?.let { listenerAdapter?.onBeginLoadReward(it) }
        val manager = NewRewardedAdManager.ins
        // Always reports type 1, so every completed load is treated as the MAX path.
        manager.onLoadComplete = {
            firstAdPreloadState = LoadingState.LOADING_COMPLETE
            curLoadAdType = 1
            isPreloadRequesting = false
            listenerAdapter?.onLoadComplete(curLoadAdType)
        }
        // onAdAfter is handled as a failed load: the caller hears onLoadFailed, and the state
        // allows a new playRewardAdMix.
        manager.onAdAfter = {
            firstAdPreloadState = LoadingState.LOADING_FAILED
            isPreloadRequesting = false
            listenerAdapter?.onLoadFailed()
        }
        // The ad closing after it was watched completes the reward.
        manager.onUserRewarded = {
            firstAdPreloadState = LoadingState.DEFAULT
            listenerAdapter?.onAdDismiss()
        }
        // The callbacks are installed before the load starts, so a result that arrives at once is
        // not missed.
        manager.loadRewardAd(context, adSceneId, seriesId, seriesNo)
    }

    /**
     * Both show entry points do the same thing; only the names differ.
     */
    fun showMaxAds(activity: Activity, seriesId: Int = 0, seriesNo: Int = 0) {
        show()
    }

    fun showGoogleAds(activity: Activity) {
        show()
    }

    private fun show() {
        // Marked SHOWED before onAdShowed, so a listener that reads firstAdPreloadState during
        // that callback sees the ad as shown.
        firstAdPreloadState = LoadingState.SHOWED
        listenerAdapter?.onAdShowed(loadedConfig ?: AdConfigInfo())
        NewRewardedAdManager.ins.showRewardAd()
    }
}
