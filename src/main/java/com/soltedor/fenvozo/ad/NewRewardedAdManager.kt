/*
 * Loads and shows AppLovin MAX rewarded ads for the incentive ad config matching a scene, and
 * reports load and display events to the backend. Callers set the callbacks, call loadRewardAd,
 * wait for onLoadComplete, then call showRewardAd. onAdAfter means no ad will be shown, and
 * onUserRewarded fires once the ad is hidden. Loaded ads are cached weakly per ad unit id so a
 * ready ad is reused. mAdConfigInfo and mMaxRewardedAd are shared state that each load overwrites,
 * held by the lazily created singleton ins.
 */
package com.soltedor.fenvozo.ad

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdSeriesDetailEntity
import com.soltedor.network.utils.GsonUtils
import java.lang.ref.WeakReference

class NewRewardedAdManager private constructor() {
    /**
     * Loaded ads keyed by ad unit id. An entry is added in onAdLoaded and removed when the ad is
     * hidden. If its weak reference has been collected, the entry reads as not ready and a new
     * load starts.
     */
    private val mRewardMap = mutableMapOf<String, WeakReference<MaxRewardedAd>>()

    /**
     * Config chosen by the last getAdUnitId call; dataCensus reports nothing while it is null.
     */
    private var mAdConfigInfo: AdConfigInfo? = null

    /**
     * Ad that showRewardAd presents; each loadRewardAd replaces it.
     */
    private var mMaxRewardedAd: WeakReference<MaxRewardedAd>? = null

    /**
     * Invoked from onAdHidden, not from the SDK's onUserRewarded callback.
     */
    var onUserRewarded: (() -> Unit)? = null

    /**
     * Invoked when nothing will be shown: no matching config, a load failure, an ad collected
     * before loading finished, or a display failure.
     */
    var onAdAfter: (() -> Unit)? = null

    /**
     * Invoked when a ready ad is available, whether freshly loaded or taken from the cache.
     */
    var onLoadComplete: (() -> Unit)? = null

    fun log(any: Any?) {
        if (DebugTool.isCanTest()) {
            any.toString()
        }
    }

    /**
     * Reports an ad event for the current config: adAction 1 when loading starts, 2 when the ad
     * displays. Without a MaxAd the detail is "{}" and the test name comes from the config. With
     * one, the detail holds its network, unit and revenue, and the waterfall test name replaces
     * the config's. Revenue above zero goes through NumberTool.keepSixDecimalPoint; zero or
     * negative becomes 0.0.
     */
    private fun dataCensus(
        adAction: Int,
        maxAd: MaxAd?,
        collectionId: Int = 0,
        itemId: Int = 0,
        videoType: Int = 1
    ) {
        mAdConfigInfo?.let {
            var adDetailJson = "{}"
            var testNameTemp = it.test_name ?: ""
            maxAd?.let { ad ->
                val adRevenue =
                    if (ad.revenue > 0.0) {
                        NumberTool.keepSixDecimalPoint(ad.revenue)
                    } else {
                        0.0
                    }
                adDetailJson = GsonUtils.ins.gson.toJson(
                    AdSeriesDetailEntity(
                        ad.networkName ?: "",
                        ad.adUnitId ?: "",
                        adRevenue
                    )
                )
                testNameTemp = ad.waterfall?.testName ?: ""
            }

            ApiRequest.ins.dataCensus(
                it.ad_platform_type,
                it.ad_type,
                adAction,
                it.ad_scene_id.toString(),
                it.ad_space_id ?: "",
                adDetailJson,
                testNameTemp,
                collectionId,
                itemId,
                videoType,
            ) { map ->
                log("上报成功：$map")
            }
        }
    }

    /**
     * Drops the current ad reference only when the given unit has a cache entry; the entry itself
     * stays in mRewardMap.
     */
    fun clearRewardAd(adUnitId: String) {
        mRewardMap[adUnitId]?.let {
            mMaxRewardedAd?.clear()
            mMaxRewardedAd = null
        }
    }

    /**
     * Takes the first incentive config, in AdManager's order, whose ad_scene_id is in the list.
     * For example, [3,5] against configs with scenes 5 then 3 picks the scene 5 config. A null
     * list or no match leaves mAdConfigInfo null.
     */
    fun getAdUnitId(adSceneId: List<Int>?) {
        mAdConfigInfo =
            AdManager.instance.getIncentiveAdData()
                ?.firstOrNull { adSceneId?.contains(it.ad_scene_id) ?: false }
        log(mAdConfigInfo)
    }

    /**
     * The result arrives through onLoadComplete or onAdAfter. collectionId, itemId and videoType
     * are only passed on to the reports.
     */
    fun loadRewardAd(
        context: Context,
        adSceneId: List<Int>?,
        collectionId: Int = 0,
        itemId: Int = 0,
        videoType: Int = 1
    ) {
        log("---loadRewardAd---")
        log(adSceneId)

        getAdUnitId(adSceneId)
        val adUnitId = mAdConfigInfo?.ad_space_id
        // With no ad unit there is nothing to load, so callers are released through onAdAfter.
        if (adUnitId.isNullOrEmpty()) {
            onAdAfter?.invoke()
            return
        } else {
            log("使用「$adUnitId」加载广告")
            val userCache = mRewardMap[adUnitId]?.get()
            // A cached ready ad skips loading and becomes the current ad for showRewardAd.
            if (userCache?.isReady == true) {
                log("onAdLoadComplete - userCache")
                mMaxRewardedAd = mRewardMap[adUnitId]
                onLoadComplete?.invoke()
                return
            }
        }
        // The listener below captures adUnitId and this call's report arguments.
        val rewardedAd = MaxRewardedAd.getInstance(adUnitId, context.applicationContext)
        mMaxRewardedAd = WeakReference(rewardedAd)
        val rewardedAdListener = object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // If the weak reference was collected before loading finished, the load counts as
                // an error.
                if (mMaxRewardedAd?.get() != null) {
                    log("onAdLoadComplete")
                    mRewardMap[adUnitId] = mMaxRewardedAd!!
                    onLoadComplete?.invoke()
                } else {
                    log("onAdLoadError<1>")
                    onAdAfter?.invoke()
                    RewardsEvent.rewardsAdError("max", "", "", "rewardAd is null , no ready")
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                dataCensus(2, ad, collectionId, itemId, videoType)
            }

            // Removing the ad from the cache makes the next load fetch a fresh one.
            override fun onAdHidden(ad: MaxAd) {
                log("onAdHidden")
                clearRewardAd(adUnitId)
                mRewardMap.remove(adUnitId)
                onUserRewarded?.invoke()
            }

            override fun onAdClicked(p0: MaxAd) = Unit

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                log("onUserRewarded")
            }

            override fun onAdLoadFailed(unitId: String, error: MaxError) {
                val errorMsg = "code：${error.code} errorMsg：${error.message}"
                log("onAdLoadFailed {${unitId}},{$errorMsg}")
                clearRewardAd(adUnitId)
                onAdAfter?.invoke()
                RewardsEvent.rewardsAdError("max", "", "", errorMsg)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                val errorMsg = "code：${error.code} errorMsg：${error.message}"
                log("onAdDisplayFailed {$errorMsg}")
                clearRewardAd(adUnitId)
                onAdAfter?.invoke()
                RewardsEvent.rewardsAdError(
                    "max",
                    ad.networkName.toString(),
                    ad.format.label.toString(),
                    errorMsg
                )
            }
        }

        rewardedAd.setListener(rewardedAdListener)
        rewardedAd.loadAd()
        dataCensus(1, null, collectionId, itemId, videoType)
    }

    /**
     * Does nothing unless a current ad is still referenced and ready.
     */
    fun showRewardAd() {
        mMaxRewardedAd?.get()?.let {
            if (it.isReady) {
                it.showAd()
            }
        }
    }


    /**
     * Clears only the callbacks; the cached ads and the config remain.
     */
    fun destroy() {
        onUserRewarded = null
        onAdAfter = null
        onLoadComplete = null
    }

    companion object {
        val ins: NewRewardedAdManager by lazy { NewRewardedAdManager() }
    }
}
