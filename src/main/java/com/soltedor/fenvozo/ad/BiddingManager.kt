/*
 * Picks between one rewarded and one interstitial AppLovin MAX ad unit by comparing the revenue
 * each reported on its last load, then loads or shows the winner and reports ad events through
 * ApiRequest.dataCensus. setConfigList must run first to supply the unit ids and configs. The
 * first preloadBiddingAd call builds the ad objects with listeners and starts loading each
 * configured one, and later calls turn callbacks on and run loadBiddingAd. The listeners write the
 * eCPM values and the loaded and requesting flags that the comparison and load guards read. After
 * a hide or a load failure they zero that ad's eCPM and reload it silently.
 */
package com.soltedor.fenvozo.ad

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdSeriesDetailEntity
import com.soltedor.network.utils.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A single shared instance is reached through ins, and all state sits in fields that both the
 * public calls and the MAX listener callbacks change.
 */
class BiddingManager {
    companion object {
        /**
         * Result codes of compareNow, fallbackCompare and chooseAdByECPM; NONE means neither ad
         * has a positive eCPM.
         */
        private const val REWARD = 1
        private const val INTER = 2
        private const val NONE = 0

        /**
         * Kotlin lazy is synchronized by default, so every caller gets the same BiddingManager.
         */
        val ins by lazy {
            BiddingManager()
        }
    }

    // 协程作用域，用于异步等待ECPM
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Stays empty until setConfigList sets it; an empty id makes preloadBiddingAd skip creating
     * that ad.
     */
    private var mRewardAdUnitId: String = ""
    private var mInterAdUnitId: String = ""
    /**
     * Sent as the scene id in dataCensus for every config whose ad_type is not 3.
     */
    private var mAdSceneId: String = "0"
    private var mSeriesId: Int = 0
    private var mSeriesNo: Int = 0
    /**
     * Used only in dataCensus reports, and set by showBiddingAd.
     */
    private var mGameAdToken: String = ""

    private var mInterAd: MaxInterstitialAd? = null
    private var mRewardAd: MaxRewardedAd? = null
    /**
     * Holds ad.revenue from the last successful load; 0.0 means no usable price, and hide and load
     * failure reset it to this.
     */
    private var mRewardAdECPM = 0.0
    private var mInterAdECPM = 0.0
    private var mRewardAdConfig: AdConfigInfo? = null
    private var mInterAdConfig: AdConfigInfo? = null

    /**
     * The loaded flags let a load call report completion at once; the requesting flags stop a
     * second loadAd while one is in flight.
     */
    private var isAdLoadedInter = false
    private var isAdLoadedReward = false
    private var isAdRequestingInter = false
    private var isAdRequestingReward = false
    /**
     * While false, load failures are only logged, and display failures and hides are dropped;
     * preloadBiddingAd's repeat path and showBiddingAd set it true, and nothing shown here sets it
     * back.
     */
    private var isCallback: Boolean = false
    /**
     * Marks a silent reload, so the next onAdLoaded skips onAdLoadComplete and then clears the
     * mark.
     */
    private var isLoadNextReward: Boolean = false
    private var isLoadNextInter: Boolean = false
    /**
     * Becomes true once the ad objects have been created, which sends later preload calls down the
     * bidding path.
     */
    private var isPreload: Boolean = false

    /**
     * Caller hooks, all nullable and invoked with ?.invoke so an unset hook is skipped;
     * removeListener clears them.
     */
    var onAdLoad: (() -> Unit)? = null
    var onAdLoadComplete: (() -> Unit)? = null
    var onError: ((msg: String) -> Unit)? = null
    var onAdShow: ((ad: MaxAd) -> Unit)? = null
    var onAdDismiss: (() -> Unit)? = null

    /**
     * Load failures carry no MaxAd, so the error event is sent with an empty network name and
     * format.
     */
    private fun handleAdLoadFailed(error: MaxError) {
        val errorMsg = "code：${error.code} errorMsg：${error.message}"
        if (!isCallback) {
            log("handleAdLoadFailed $errorMsg")
            return
        }

        onError?.invoke(errorMsg)
        RewardsEvent.rewardsAdError("max", "", "", errorMsg)
    }

    /**
     * Not gated by isCallback, so onAdLoadComplete fires even for the first preload's loads.
     */
    private fun handleAdLoaded() {
        onAdLoadComplete?.invoke()
    }

    private fun handleAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (!isCallback) {
            return
        }

        val errorMsg = "code：${error.code} errorMsg：${error.message}"
        onError?.invoke(errorMsg)
        RewardsEvent.rewardsAdError("max", ad.networkName.toString(), ad.format.label.toString(), errorMsg)
    }

    /**
     * Runs whatever isCallback is, so a display is always forwarded and reported as task 2.
     */
    private fun handleAdDisplayed(adConfigInfo: AdConfigInfo?, ad: MaxAd) {
        onAdShow?.invoke(ad)
        dataCensus(2, adConfigInfo, ad)
    }

    private fun handleAdHidden() {
        if (!isCallback) {
            return
        }

        onAdDismiss?.invoke()
    }

    /**
     * Sends nothing when the config is null. The task codes used in this class are 1 on a load
     * request, 2 on a display (or on a show without the SDK) and 4 on a load success.
     */
    private fun dataCensus(
        task: Int,
        adConfigInfo: AdConfigInfo?,
        ad: MaxAd? = null
    ) {
        adConfigInfo?.let { it ->
            val parent_id = it.ad_platform_type
            val ad_type = it.ad_type
            val ad_space_id = it.ad_space_id ?: ""
            // Starts from the config's test name but is replaced by the waterfall's test name, or
            // by an empty string, whenever an ad is given.
            var test_name = it.test_name ?: ""
            val bean = if (ad != null) {
                val platform = ad.networkName ?: ""
                val adunitid = ad.adUnitId ?: ""
                // Only a positive revenue goes through NumberTool's six-decimal step; zero or a
                // negative value is reported as 0.00.
                val revenue = if (ad.revenue > 0) {
                    NumberTool.keepSixDecimalPoint(ad.revenue)
                } else 0.00
                test_name = ad.waterfall?.testName ?: ""

                AdSeriesDetailEntity(
                    platform,
                    adunitid,
                    revenue,
                    "0.00",
                    mSeriesId,
                    mSeriesNo,
                )
            } else {
                null
            }
            // Load-request reports pass no ad, so they send the literal "{}" as ad data.
            val ad_data = if (bean != null) GsonUtils.ins.gson.toJson(bean) else "{}"
            // Type-3 configs carry their own scene id; every other type uses the scene id stored
            // by preloadBiddingAd.
            val ad_scene_id = if (ad_type == 3) {
                it.ad_scene_id.toString()
            } else {
                mAdSceneId
            }
            ApiRequest.ins.dataCensus(
                parent_id,
                ad_type,
                task,
                ad_scene_id,
                ad_space_id,
                ad_data,
                test_name,
                0,
                0,
                0,
                mGameAdToken
            ) {
                log("广告上报成功：$it")
            }
        }
    }

    // 实际的对比逻辑
    private fun compareNow(): Int =
        when {
            // The rewarded ad wins only when strictly higher, so ties go to the interstitial. For
            // example, 1.2 against 0.8 gives REWARD, 0.5 against 0.5 gives INTER, and 0 against 0
            // gives NONE.
            mRewardAdECPM > mInterAdECPM -> REWARD
            mInterAdECPM > 0 -> INTER
            else -> NONE
        }

    // 降级：只有一条 ECPM 时直接比较
    private fun fallbackCompare(): Int =
        when {
            // Used after a timeout, when at most one price may be set; for example, reward 0.9
            // with interstitial 0 gives REWARD.
            mRewardAdECPM > 0 && mInterAdECPM > 0 -> compareNow()
            mRewardAdECPM > 0 -> REWARD
            mInterAdECPM > 0 -> INTER
            else -> NONE
        }

    // 协程：等待两条 ECPM 就位
    private suspend fun waitForBothECPM(): Int {
        // Checks every 500 ms and returns only once both prices are positive, so the caller's
        // timeout is what ends the wait otherwise.
        while (true) {
            log("----正在轮循----")
            if (mRewardAdECPM > 0 && mInterAdECPM > 0) {
                return compareNow()
            }
            delay(500)
        }
    }

    // 对外暴露的协程方法：超时后按已有 ECPM 降级比较
    suspend fun chooseAdByECPM(timeoutMs: Long = 5_000): Int {
        // withTimeoutOrNull cancels the loop at its delay and yields null on timeout; the default
        // 5000 ms allows about ten checks.
        val result = withTimeoutOrNull(timeoutMs) {
            waitForBothECPM()
        }

        return if (result == null) {
            log("----超时：结束轮循----")
            fallbackCompare()
        } else {
            log("----结束轮循----")
            result
        }
    }

    // 加载广告
    fun loadBiddingAd() {
        // Runs on the main dispatcher and may wait up to the full timeout before loading anything.
        scope.launch {
            log("触发加载：竞价比较————激励广告价格「$mRewardAdECPM」, 中插广告价格「$mInterAdECPM」")
            // A positive eCPM is set together with the loaded flag, so the winner is often already
            // loaded and its load call only reports completion.
            when (chooseAdByECPM()) {
                REWARD -> {
                    log("激励广告胜出，加载激励视频")
                    loadRewardAd()
                }

                INTER -> {
                    log("中插广告胜出，加载中插视频")
                    loadInterAd()
                }

                NONE -> {
                    // Unlike the listener errors, this is not gated by isCallback, and the message
                    // is empty.
                    onError?.invoke("")
                    log("当前没有拿到有效ECPM的广告")
                }
            }
        }
    }

    /**
     * A request in flight returns with no callback at all. A loaded ad reports completion at once.
     * Otherwise a load starts and a task-1 report is sent.
     */
    private fun loadRewardAd() {
        if (isAdRequestingReward) {
            log("rewardAd requesting...")
            return
        }
        if (isAdLoadedReward) {
            log("存在已经加载好的「激励广告」，无需加载")
            onAdLoadComplete?.invoke()
        } else {
            // Set before loadAd so that any trigger arriving before the listener answers returns
            // early.
            isAdRequestingReward = true
            mRewardAd?.loadAd()
            log("「激励广告」请求加载")
            dataCensus(1, mRewardAdConfig)
        }
    }

    private fun loadInterAd() {
        if (isAdRequestingInter) {
            log("interAd requesting...")
            return
        }
        if (isAdLoadedInter) {
            log("存在已经加载好的「中插广告」，无需加载")
            onAdLoadComplete?.invoke()
        } else {
            isAdRequestingInter = true
            mInterAd?.loadAd()
            log("「中插广告」请求加载")
            dataCensus(1, mInterAdConfig)
        }
    }

    /**
     * Both branches store the scene and series values before anything else, so later reports carry
     * them even when the SDK is not ready.
     */
    fun preloadBiddingAd(adSceneId: String, seriesId: Int = 0, seriesNo: Int = 0) {
        if (!AppLovinInitializer.isInitialized()) {
            log("SDK 还未初始化成功")
            mAdSceneId = adSceneId
            mSeriesId = seriesId
            mSeriesNo = seriesNo
            // Without the SDK no ad can load: the ad counts as loaded at once, and
            // showBiddingAd reports it as watched without showing anything.
            onAdLoadComplete?.invoke()
            return
        }

        mAdSceneId = adSceneId
        mSeriesId = seriesId
        mSeriesNo = seriesNo
        log("--->mAdSceneId=$adSceneId , mSeriesId=$seriesId , mSeriesNo=$seriesNo")

        // Only calls after the first one reach here; they switch on error and dismiss callbacks
        // and then run the bidding load.
        if (isPreload) {
            isCallback = true
            loadBiddingAd()
            return
        }

        // Set before the ad objects are built, so they are created at most once.
        isPreload = true
        if (mRewardAdUnitId.isNotEmpty()) {
            log("预加载：激励广告{$mRewardAdUnitId}")
            // The rewarded ad comes from MaxRewardedAd.getInstance for this unit id, using the
            // application context.
            mRewardAd = MaxRewardedAd.getInstance(mRewardAdUnitId, FlexApp.app).apply {
                setListener(object : MaxRewardedAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        // This is the price that compareNow and the polling loop read.
                        mRewardAdECPM = ad.revenue
                        log("rewardAd onAdLoadComplete ecpm「$mRewardAdECPM」")
                        //load flag
                        isAdLoadedReward = true
                        isAdRequestingReward = false

                        // 预加载下一个不进行回调
                        if (!isLoadNextReward) {
                            handleAdLoaded()
                        }
                        isLoadNextReward = false
                        // Every successful load is reported as task 4 with the ad's data,
                        // including silent reloads.
                        dataCensus(4, mRewardAdConfig, ad)
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        resetLoadReward()

                        // Reloads as after a dismiss; otherwise the eCPM stays 0 and bidding never picks this ad.
                        mRewardAdECPM = 0.0
                        isLoadNextReward = true
                        loadRewardAd()

                        // The error goes out only after the reload has started, and it reaches
                        // onError only when isCallback is true.
                        handleAdLoadFailed(error)
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                        handleAdDisplayed(mRewardAdConfig, ad)
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        // Clearing both flags first lets the following loadRewardAd pass its
                        // guards and start a new request.
                        resetLoadReward()

                        //再次判断来加载另个广告
                        mRewardAdECPM = 0.0
                        log("预加载下一个「激励广告」")
                        // The reload after a dismissal is silent, so its completion does not
                        // trigger onAdLoadComplete again.
                        isLoadNextReward = true
                        loadRewardAd()

                        // Dismissal is reported after the next load has been requested.
                        handleAdHidden()
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        // A display failure clears the flags but keeps the eCPM and starts no
                        // load; the next loadRewardAd call requests a fresh ad.
                        resetLoadReward()

                        handleAdDisplayFailed(ad, error)
                    }

                    override fun onAdClicked(ad: MaxAd) {}
                    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                    }
                })
            }
            // The first load begins while isCallback is still false, so its failures are only
            // logged, but a success still calls onAdLoadComplete.
            loadRewardAd()
        } else {
            log("激励广告无效")
        }

        if (mInterAdUnitId.isNotEmpty()) {
            log("预加载：中插广告{$mInterAdUnitId}")
            // Built directly with the constructor, not through getInstance. Its listener works
            // like the rewarded one but uses the interstitial fields.
            mInterAd = MaxInterstitialAd(mInterAdUnitId, FlexApp.app).apply {
                setListener(object : MaxAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        mInterAdECPM = ad.revenue
                        log("interstitialAd onAdLoadComplete ecpm「$mInterAdECPM」")
                        //load flag
                        isAdLoadedInter = true
                        isAdRequestingInter = false

                        // 预加载下一个不进行回调
                        if (!isLoadNextInter) {
                            handleAdLoaded()
                        }
                        isLoadNextInter = false
                        dataCensus(4, mInterAdConfig, ad)
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        resetLoadInter()

                        // Reloads as after a dismiss; otherwise the eCPM stays 0 and bidding never picks this ad.
                        mInterAdECPM = 0.0
                        isLoadNextInter = true
                        loadInterAd()

                        handleAdLoadFailed(error)
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                        handleAdDisplayed(mInterAdConfig, ad)
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        // Same order as the rewarded hide: clear the flags, zero the price, reload
                        // silently, then notify.
                        resetLoadInter()

                        //再次判断来加载另一个广告
                        mInterAdECPM = 0.0
                        log("预加载下一个「中插广告」")
                        isLoadNextInter = true
                        loadInterAd()

                        handleAdHidden()
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        resetLoadInter()

                        handleAdDisplayFailed(ad, error)
                    }

                    override fun onAdClicked(ad: MaxAd) {}
                })
            }
            loadInterAd()
        } else {
            log("中插广告无效")
        }
    }

    /**
     * Leaves the eCPM as it is; the callers that need a zero price set it themselves.
     */
    private fun resetLoadReward() {
        isAdLoadedReward = false
        isAdRequestingReward = false
    }

    private fun resetLoadInter() {
        isAdLoadedInter = false
        isAdRequestingInter = false
    }

    /**
     * Only the first entry of each list is used; the rest are logged in test mode. An empty list
     * keeps the previous config and unit id, and a null ad_space_id becomes an empty id that
     * preloadBiddingAd treats as no unit.
     */
    fun setConfigList(
        rewardList: List<AdConfigInfo>,
        insetList: List<AdConfigInfo>
    ) {
        if (rewardList.isNotEmpty()) {
            mRewardAdConfig = rewardList[0]
            mRewardAdUnitId = rewardList[0].ad_space_id ?: ""
            if (DebugTool.isCanTest()) {
                log("-----激励广告-----")
                log(rewardList.joinToString(";\n") {
                    "「ad_space_name{${it.ad_space_name}} - ad_space_id{${it.ad_space_id}} - ad_type{${it.ad_type}} - ad_scene_id{${it.ad_scene_id}}」"
                })
            }
        } else {
            log("激励广告无数据")
        }

        if (insetList.isNotEmpty()) {
            mInterAdConfig = insetList[0]
            mInterAdUnitId = insetList[0].ad_space_id ?: ""
            if (DebugTool.isCanTest()) {
                log("-----中插广告-----")
                log(insetList.joinToString(";\n") {
                    "「ad_space_name{${it.ad_space_name}} - ad_space_id{${it.ad_space_id}} - ad_type{${it.ad_type}} - ad_scene_id{${it.ad_scene_id}}」"
                })
            }
        } else {
            log("中插广告无数据")
        }
    }

    /**
     * Returns the scene id of the first incentive-ad entry whose id is in the list. For example,
     * [3, 7] against entries 5 and 7 gives 7; a null list, no data or no match gives 0.
     */
    fun getAdUnitId(adSceneId: List<Int>?): Int {
        val data = AdManager.instance.getIncentiveAdData()?.firstOrNull {
            adSceneId?.contains(it.ad_scene_id) == true
        }
        return data?.ad_scene_id ?: 0
    }

    fun showBiddingAd(activity: Activity?, seriesId: Int, seriesNo: Int, gameAdToken: String = "") {
        // An unusable activity returns before any field is stored or any callback is made.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            log("activity 无效")
            return
        }

        mSeriesId = seriesId
        mSeriesNo = seriesNo
        mGameAdToken = gameAdToken
        log("--->mAdSceneId=$mAdSceneId , mSeriesId=$seriesId , mSeriesNo=$seriesNo , mGameAdToken=$gameAdToken")
        // From here on, load failures, display failures and hides reach the caller.
        isCallback = true
        if (!AppLovinInitializer.isInitialized()) {
            // Without the SDK, a display is reported with the rewarded config and the caller is
            // told the ad was dismissed.
            dataCensus(2, mRewardAdConfig)
            onAdDismiss?.invoke()
            return
        }
        log("触发展示：竞价比较————激励广告价格「$mRewardAdECPM」, 中插广告价格「$mInterAdECPM」")
        // Showing uses the current eCPMs without waiting. If the winning ad is not ready, the
        // method logs and calls onError. It does not fall back to the other ad.
        when (compareNow()) {
            REWARD -> {
                // isReady is MAX's own check that a loaded ad can be shown now.
                if (mRewardAd != null && mRewardAd!!.isReady) {
                    log("激励广告胜出，播放激励视频")
                    mRewardAd?.showAd(activity)
                } else {
                    log("激励广告没准备好，无法播放")
                    onError?.invoke("")
                }
            }

            INTER -> {
                if (mInterAd != null && mInterAd!!.isReady) {
                    log("中插广告胜出，播放中插视频")
                    mInterAd?.showAd(activity)
                } else {
                    log("中插广告没准备好，无法播放")
                    onError?.invoke("")
                }
            }

            NONE -> {
                onError?.invoke("")
                log("没有任何广告，无法播放")
            }
        }
    }

    /**
     * Only the caller hooks are cleared; the ad listeners keep updating prices and flags and keep
     * sending reports.
     */
    fun removeListener() {
        log("removeListener")
        onAdLoad = null
        onAdLoadComplete = null
        onError = null
        onAdShow = null
        onAdDismiss = null
    }

    /**
     * Does nothing unless DebugTool.isCanTest() returns true.
     */
    fun log(any: Any?) {
        if (!DebugTool.isCanTest()) {
            return
        }
        any.toString()
    }
}
