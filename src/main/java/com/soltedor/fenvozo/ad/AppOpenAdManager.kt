/*
 * Runs one AppLovin MAX app-open ad. It takes the first open-ad config, loads the ad, and shows it
 * only for allowed scenes, subject to a cooldown and a daily show cap. Config comes from
 * setConfigList or AdManager into initAdConfig, which copies the scenes, cooldown and cap into
 * fields and restores today's show count and last show time from MMKV. The config must exist
 * before init creates the MaxAppOpenAd. Its listener sets the requesting, loaded and showing flags
 * that loadAd and tryShow check, and calls onAdAfter when the ad closes or fails.
 */
package com.soltedor.fenvozo.ad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.soltedor.base.BaseApp
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdSeriesDetailEntity
import com.soltedor.network.utils.GsonUtils

class AppOpenAdManager {

    companion object {
        const val AD_COLD = "cold"
        const val AD_HOT = "hot"

        /**
         * Lazily created singleton; every caller shares the same flags and counters.
         */
        val ins by lazy { AppOpenAdManager() }

        var isLimitShow = false
    }

    // 初始化Splash时广告配置
    private var isSplashInitApplovin = false

    private var maxShowCount = 3
    private var sceneArray: List<String>? = null
    private var configList: List<AdConfigInfo>? = null
    private var mAdConfig: AdConfigInfo? = null
    /**
     * Defaults to one hour in milliseconds (3,600,000) until setAdConfigData replaces it from the
     * config.
     */
    private var timeInterval = 1 * 60 * 60 * 1000

    /**
     * Only ever incremented here. Once it reaches 3, loadAd stops requesting for the rest of the
     * instance's life.
     */
    private var loadFailedCount = 0
    private var showCount = 0
    private var lastShowTime = 0L
    private var isAdRequesting = false
    private var isAdLoaded = false
    private var isShowing = false

    var onAdAfter: (() -> Unit)? = null
    var onAdLoadSuccess: (() -> Unit)? = null

    private var appOpenAd: MaxAppOpenAd? = null

    /**
     * Keeps only the first non-null list; later calls are ignored. Note that isSplashInitApplovin
     * may still overwrite configList from AdManager.
     */
    fun setConfigList(data: List<AdConfigInfo>) {
        if (configList == null) {
            configList = data
            log("----更新配置----")
            log(data)
        } else {
            log("已经有配置了，不需要更新")
        }
    }

    /**
     * If the config has no ad unit id, onAdAfter runs at once and appOpenAd stays null, so later
     * loadAd calls only log a config error.
     */
    fun init() {
        initAdConfig()
        val adunit4Open = mAdConfig?.ad_space_id
        if (adunit4Open.isNullOrEmpty()) {
            onAdAfter?.invoke()
            return
        }

        appOpenAd = MaxAppOpenAd(adunit4Open, BaseApp.context).apply {
            setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    log("onAdLoaded")
                    // isAdRequesting stays true until resetLoad, but loadAd checks isAdLoaded
                    // first, so no second request goes out while an ad is ready.
                    isAdLoaded = true
                    onAdLoadSuccess?.invoke()
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    showCount++
                    log("onAdDisplayed showCount=${showCount}")

                    lastShowTime = System.currentTimeMillis()
                    // Stored as "count_time", for example "2_1712345678901". checkLocalRecord
                    // parses it back on the same day.
                    MMKVUtil.encode("open_ad_show_count_and_time", "${showCount}_${lastShowTime}")

                    isShowing = true
                    dataCensus(2, ad)
                }

                override fun onAdHidden(ad: MaxAd) {
                    log("onAdHidden")
                    // 预加载下一次
                    resetLoad()
                    isShowing = false
                    loadAd()
                    onAdAfter?.invoke()
                }

                override fun onAdClicked(ad: MaxAd) {}

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    log("onAdLoadFailed adUnitId=$adUnitId error=$error")
                    // No retry here; a later loadAd call retries until three failures have built
                    // up.
                    loadFailedCount++
                    resetLoad()
                    onAdAfter?.invoke()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    log("onAdDisplayFailed")
                    resetLoad()
                    isShowing = false
                    loadAd()
                    onAdAfter?.invoke()
                }
            })
        }
    }

    fun loadAd() {
        // Does nothing if the SDK is not initialized or an ad is already waiting.
        if (AppLovinInitializer.isInitialized() && !isAdLoaded) {
            // When the cap is reached, onAdAfter is called once and then both callbacks are
            // cleared, so later paths call nothing until they are set again.
            if (showCount >= maxShowCount) {
                onAdAfter?.invoke()
                onAdAfter = null
                onAdLoadSuccess = null
                log("今日展示已达到最大次数")
                return
            }
            if (loadFailedCount >= 3) {
                log("失败次数上限，不在请求")
                return
            }
            if (isAdRequesting) {
                log("ad requesting...")
                return
            }
            if (appOpenAd != null) {
                log("loadAd")
                isAdRequesting = true
                appOpenAd?.loadAd()
                dataCensus(1)
            } else {
                log("广告配置异常，未加载广告")
            }
        }
    }

    fun tryShow(scene: String) {
        if (isShowing) {
            return
        }
        // initAdConfig also pulls configList from AdManager when none was set.
        if (configList == null) {
            log("还未初始化配置，需要初始化一次")
            initAdConfig()
        }
        // A null sceneArray counts as "scene not allowed".
        if (sceneArray?.contains(scene) == true) {
            if (isAdLoaded) {
                // Example: freq_cooldown 30 gives timeInterval 30000. If the last show was 20000
                // ms ago, 20000 < 30000, so the ad is skipped and onAdAfter runs. lastShowTime
                // starts at 0, so the first show passes.
                if ((System.currentTimeMillis() - lastShowTime) >= timeInterval) {
                    // The same "splash" placement name is used for every scene.
                    appOpenAd?.showAd("splash")
                    log("showAd")
                } else {
                    onAdAfter?.invoke()
                    log("没有超过${timeInterval / 1000}秒，不展示广告")
                }
            } else {
                // No onAdAfter call here. The caller hears of the result through onAdLoadSuccess,
                // or through onAdAfter if the load fails.
                loadAd()
            }
        } else {
            onAdAfter?.invoke()
            log("该场景不展示")
        }
    }

    fun isInitApplovin(): Boolean {
        return isSplashInitApplovin
    }

    /**
     * If a config is already chosen, its values are re-applied and the local record is checked
     * again. A null or empty list leaves the defaults of 3 shows and one hour in place.
     */
    private fun initAdConfig() {
        if (mAdConfig != null) {
            log("已经初始化了广告配置")
            // 已经初始化过了
            setAdConfigData()
            return
        }
        if (configList == null) {
            configList = AdManager.instance.getOpenAdData()
        }
        if (configList.isNullOrEmpty()) {
            return
        }
        log("读取广告配置")
        mAdConfig = configList?.get(0)

        setAdConfigData()
    }

    private fun setAdConfigData() {
        mAdConfig?.let {
            sceneArray = it.scenes
            // Converts seconds to milliseconds, for example 600 becomes 600000.
            timeInterval = it.freq_cooldown * 1000
            maxShowCount = it.freq_daily_limit
        }

        log(mAdConfig)
        checkLocalRecord()
    }

    /**
     * True when the first config's scenes contain "cold". The else branch always reloads
     * configList from AdManager.
     */
    fun isSplashInitApplovin(): Boolean {
        if (mAdConfig != null) {
            isSplashInitApplovin = mAdConfig?.scenes?.contains(AD_COLD) == true
        } else {
            configList = AdManager.instance.getOpenAdData()
            if (!configList.isNullOrEmpty()) {
                if (mAdConfig == null) {
                    mAdConfig = configList?.get(0)
                }
                isSplashInitApplovin = mAdConfig?.scenes?.contains(AD_COLD) == true
            }
        }
        log("isSplashInitApplovin=$isSplashInitApplovin")
        return isSplashInitApplovin
    }

    /**
     * Uses the "open_ad_is_today" timestamp to decide whether the stored count still belongs to
     * today. On first use or on a new day, it stores the current time and skips reading the
     * record.
     */
    private fun checkLocalRecord() {
        try {
            val lastRecord = MMKVUtil.decodeLong("open_ad_is_today")
            if (lastRecord <= 0) {
                log("首次记录今天使用时间")
                MMKVUtil.encode("open_ad_is_today", System.currentTimeMillis())
                return
            } else {
                // 仅是同一天才需要读取本地
                if (!DateUtil.isToday(lastRecord)) {
                    log("不是今天，不读取本地配置，并清空")
                    MMKVUtil.encode("open_ad_show_count_and_time", "")
                    MMKVUtil.encode("open_ad_is_today", System.currentTimeMillis())
                    return
                }
            }
            val s10 = MMKVUtil.decodeString("open_ad_show_count_and_time")
            if (s10.isEmpty()) {
                log("无本地记录<2>")
            } else {
                val ent = s10.split("_")
                // "2_1712345678901" splits into two parts. Any other shape is ignored and the
                // in-memory values are kept.
                if (ent.size == 2) {
                    showCount = ent[0].toInt()
                    lastShowTime = ent[1].toLong()
                    log("本地记录值：showCount=${showCount} , lastShowTime=$lastShowTime")
                } else {
                    log("无本地记录<1>")
                }
            }
        } catch (e: Exception) {
            log("无本地记录<3>")
        }
    }

    private fun resetLoad() {
        isAdRequesting = false
        isAdLoaded = false
    }

    /**
     * action 1 is sent when a load is requested and 2 on display. For a display, extra becomes
     * JSON with the network, unit and revenue (six decimals, or 0.0 when not positive), and the
     * waterfall test name replaces the config's test_name. Nothing is sent without mAdConfig.
     */
    private fun dataCensus(action: Int, ad: MaxAd? = null) {
        mAdConfig?.let {
            val adPlatform = it.ad_platform_type
            val adType = it.ad_type
            val adLocation = it.ad_scene_id.toString()
            val adUnitId = it.ad_space_id ?: ""
            var adPartner = it.test_name ?: ""
            var extra = "{}"
            ad?.let {
                extra = GsonUtils.ins.gson.toJson(
                    AdSeriesDetailEntity(
                        it.networkName ?: "",
                        it.adUnitId ?: "",
                        if (it.revenue > 0) NumberTool.keepSixDecimalPoint(it.revenue) else 0.0
                    )
                )
                adPartner = it.waterfall?.testName ?: ""
            }
            ApiRequest.ins.dataCensus(
                adPlatform,
                adType,
                action,
                adLocation,
                adUnitId,
                extra,
                adPartner
            ) {
                log("广告上报成功：${it}")
            }
        }
    }

    fun log(msg: Any?) {
        if (DebugTool.isCanTest()) {
        }
    }
}
