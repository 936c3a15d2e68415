/*
 * Schedules and shows AppLovin MAX interstitial ads during video playback through one lazily
 * created shared instance. init builds the ad object and a listener that tracks loaded and showing
 * flags and reloads after a failure or a close. setTriggerSeconds turns the MidInsertConfigs into
 * second offsets. onVideoProgress, fed the playback second, preloads once past 30 seconds and
 * shows an ad when that second equals an unconsumed trigger. init must run first, because the ad
 * object stays null until then.
 */
package com.soltedor.fenvozo.ad

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.network.entity.MidInsertConfigs
import java.util.TreeSet

class InterstitialAdManager {

    internal var isClose = false
    private var appContext: Context? = null
    private var interstitialAd: MaxInterstitialAd? = null
    private var maxAdListener: MaxAdListener? = null
    private var isInit = false
    private var isAdLoaded = false

    /**
     * Trigger seconds in ascending order. While this is null, findNextTrigger returns null and no
     * ad is triggered.
     */
    private var triggerPoints: TreeSet<Int>? = null
    /**
     * Triggers that have already fired, so repeated progress reports for the same second fire
     * once. Only reset clears this set.
     */
    private val consumedPoints = mutableSetOf<Int>()

    var onAdDisplayed: ((MaxAd) -> Unit)? = null
    var onAdLoad: ((Int) -> Unit)? = null
    var onAdFailed: (() -> Unit)? = null

    private var videoDuration: Long = 0L

    // 是否正在显示广告
    private var isShowing = false
    private var isRequestPreLoad: Boolean = false
    private var isCanPreLoad: Boolean = false

    /**
     * Later calls return at once, so the ad unit id from the first call is kept.
     */
    fun init(context: Context, adUnitId: String) {
        if (isInit) return
        isInit = true
        log("init")
        appContext = context.applicationContext
        interstitialAd = MaxInterstitialAd(adUnitId, appContext)
        // 创建 AppLovin 广告回调
        maxAdListener = object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                log("MaxAdListener onAdLoaded")
                isAdLoaded = true
            }

            // Each load failure triggers an immediate reload. loadAd does nothing until
            // AppLovinInitializer reports that it is initialized.
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                log("MaxAdListener onAdLoadFailed $error")
                isAdLoaded = false
                loadAd()
            }

            override fun onAdDisplayed(ad: MaxAd) {
                log("MaxAdListener onAdDisplayed")
                isShowing = true
                onAdDisplayed?.invoke(ad)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                log("MaxAdListener onAdDisplayFailed $error")
                isShowing = false
                isAdLoaded = false
                onAdFailed?.invoke()
                onAdLoad?.invoke(1)
                loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {
                log("MaxAdListener onAdClicked")
            }

            override fun onAdHidden(ad: MaxAd) {
                log("MaxAdListener onAdHidden")
                isShowing = false
                // isAdLoaded is cleared here, so the next trigger calls loadAd instead of showAd
                // until onAdLoaded fires again.
                isAdLoaded = false
                loadAd()
                onAdLoad?.invoke(1)
            }
        }
        interstitialAd?.setListener(maxAdListener)
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        if (!AppLovinInitializer.isInitialized()) return
        interstitialAd?.loadAd()
    }

    fun preLoad() {
        // Only the first call after each setTriggerSeconds requests a load.
        if (isRequestPreLoad) return
        isRequestPreLoad = true
        if (!isAdLoaded) {
            log("preLoad")
            onAdLoad?.invoke(1)
            loadAd()
        } else {
            log("\u5df2\u7ecf\u5b58\u5728\u4e86\u9884\u52a0\u8f7d\u7684\u5e7f\u544a")
        }
    }

    fun show() {
        // Ignores triggers and consumedPoints, and skips only while an ad is on screen.
        if (isShowing) return
        showInternal()
    }

    private fun showInternal() {
        if (isAdLoaded) {
            log("showInternal -> showAd")
            interstitialAd?.showAd()
        } else {
            log("showInternal -> loadAd")
            onAdFailed?.invoke()
            loadAd()
        }
    }

    fun setTriggerSeconds(duration: Long, config: MidInsertConfigs?) {
        videoDuration = duration
        config ?: return
        val triggerSeconds = buildTriggerSeconds(duration, config)
        log("setTriggerSeconds $triggerSeconds")
        // Drops non-positive seconds, and TreeSet removes duplicates, so two configs that both
        // give 300 leave one trigger. Resetting isRequestPreLoad lets the new video preload once.
        triggerPoints = TreeSet(triggerSeconds.filter { it > 0 })
        isRequestPreLoad = false
        isCanPreLoad = true
    }

    fun setClose(isClose: Boolean) {
        this.isClose = isClose
        isCanPreLoad = false
    }

    fun reset() {
        isClose = false
        triggerPoints?.clear()
        consumedPoints.clear()
    }

    /**
     * 监听视频播放并触发广告
     */
    fun onVideoProgress(currentSecond: Int) {
        if (isShowing) {
            return
        }
        if (currentSecond <= 0) return
        // 检查是广告是不是关闭了
        if (isClose) {
            return
        }
        log("onVideoProgress currentSecond=${currentSecond}")
        //预加载
        if (currentSecond > 30) {
            preLoad()
        }
        val trigger = findNextTrigger(currentSecond)
        if (trigger != null) {
            consumedPoints.add(trigger)
            showInternal()
        }
    }

    /**
     * 查找当前应该触发的 trigger
     */
    private fun findNextTrigger(currentSecond: Int): Int? {
        val points = triggerPoints ?: return null
        // Example with videoDuration 600: a trigger at 20 never fires (under 30), and neither does
        // one at 590 (600 - 590 = 10, under 15).
        if (currentSecond < 30) return null // 接近片头
        if (videoDuration - currentSecond < 15) return null // 接近片尾
        for (t in points) {
            // Only an exact match fires. If playback jumps from 100 to 200, a trigger at 150 is
            // skipped.
            if (t == currentSecond && !consumedPoints.contains(t)) {
                return t
            }
        }
        return null
    }

    /**
     * 按照规则生成 trigger 时间点
     */
    fun buildTriggerSeconds(duration: Long, config: MidInsertConfigs?): MutableList<Int> {
        val result = mutableListOf<Int>()
        // A null config, or null entries, gives an empty list.
        for (c in config?.config ?: emptySet()) {
            when (c.type) {
                // The start and end values can come in either order. Example: start 40, end 20,
                // duration 600, random 30 gives 0.3 and so 180.
                1 -> {
                    val min = minOf(c.start_play, c.end_play)
                    val max = maxOf(c.start_play, c.end_play)
                    if (max > 0) {
                        val pct = (min..max).random() / 100f
                        result.add((duration * pct).toInt())
                    }
                }

                // Fixed percentage: play 50 with duration 600 gives 300. Types other than 1 and 2
                // add nothing.
                2 -> {
                    val pct = c.play
                    if (pct > 0) {
                        result.add((duration * (pct / 100f)).toInt())
                    }
                }
            }
        }
        return result
    }

    // 日志
    fun log(any: Any?) {
        if (!DebugTool.isCanTest()) return
        "${any}"
    }

    fun destroy() {
        onAdDisplayed = null
        onAdLoad = null
        onAdFailed = null
    }

    companion object {
        /**
         * State carries across videos unless reset or setTriggerSeconds is called.
         */
        val ins: InterstitialAdManager by lazy {
            InterstitialAdManager()
        }
    }
}
