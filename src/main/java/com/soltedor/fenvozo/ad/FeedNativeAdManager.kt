/*
 * Keeps a small pool of preloaded AdMob native ads for a feed, reserves them for list positions
 * and renders them into containers. Each FeedNativeAdHolder moves through the IDLE, RESERVED and
 * USED states. consume reserves an idle ad for a position. safeRender waits until the container is
 * attached and then inflates and binds it. unbindPosition hands a reserved but unrendered ad back
 * as IDLE. preload, consume and render each call refillIfNeeded, which holds back while loads are
 * in flight or the last load was too recent. destroy stops further loading and releases every
 * pooled ad.
 */
package com.soltedor.fenvozo.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.network.entity.FeedNativeAdHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.collections.ArrayDeque

/**
 * poolSize is the idle count that a refill tops up to. A non-forced refill only runs when the idle
 * count is at or below lowWaterMark.
 */
class FeedNativeAdManager(
    context: Context,
    private val adUnitId: String,
    private val poolSize: Int = 2, //本地缓存 最大的数量
    private val lowWaterMark: Int = 1, //低于几个闲置就要去加载 如果处于请求中 就不用了
) {


    var mContext: Context? = context.applicationContext
    private val pool = ArrayDeque<FeedNativeAdHolder>()
    /**
     * Counts ad requests still in flight. While it is above zero, refillIfNeeded starts nothing,
     * so every request in a batch must succeed or fail before the next batch begins.
     */
    private var loadingCount = 0
    private var lastLoadTime = 0L
    private val minLoadIntervalMs = 800L
    private var destroyed = false

    /**
     * Clears the callbacks and the context before calling destroy, so loadOne and render return
     * early from then on.
     */
    fun handleDestroy() {
        onAdDisplayed = null
        onAdLoad = null
        mContext = null
        destroy()
    }

    /**
     * Maps a feed position to its reserved or rendered holder. The entry stays until
     * unbindPosition or destroy removes it.
     */
    private val positionBinding = HashMap<Int, FeedNativeAdHolder>()
    var onAdLoad: ((Int) -> Unit)? = null
    var onAdDisplayed: ((Double) -> Unit)? = null
    /**
     * A forced refill skips the low-water and interval checks, but it still starts nothing while
     * loads are pending or poolSize idle ads already exist.
     */
    fun preload() {
        log("preload")
        refillIfNeeded(true)
        onAdLoad?.invoke(1)
    }

    fun hasAvailable(): Boolean {
        return pool.any { it.state == IDLE }
    }

    fun consume(position: Int): NativeAd? {

        // 1. 同 position 复用
        positionBinding[position]?.let {
            log("reuse ad for pos=$position")
            return it.ad
        }

        // 2. 找一个 IDLE 广告占用
        val holder = pool.firstOrNull { it.state == IDLE }
        if (holder == null) {
            log("广告无法使用-不插入 pos=$position")
            refillIfNeeded(true)
            return null
        }

        holder.state = RESERVED
        positionBinding[position] = holder
        log("bind to pos=$position")
        refillIfNeeded(false)
        onAdLoad?.invoke(1)
        return holder.ad
    }

    private fun refillIfNeeded(force: Boolean) {
        if (destroyed) return

        val idle = pool.count { it.state == IDLE }

        if (!force && idle > lowWaterMark) return
        if (loadingCount > 0) return

        val now = System.currentTimeMillis()
        if (!force && now - lastLoadTime < minLoadIntervalMs) {
            log("小于时间间隔")
            return
        }

        // Example: poolSize 2 with 0 idle gives need 2, so two requests start in parallel and
        // loadingCount becomes 2.
        val need = poolSize - idle
        if (need <= 0) return

        log("是否需要load $need")
        repeat(need) {
            loadOne()
        }
    }

    private fun loadOne() {
        val context = mContext ?: return
        if (destroyed) return
        log("loadOne")
        loadingCount++
        lastLoadTime = System.currentTimeMillis()

        val options = NativeAdOptions.Builder()
            .setMediaAspectRatio(1)
            .build()

        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                if (destroyed) {
                    ad.destroy()
                } else {
                    pool.add(FeedNativeAdHolder(ad))
                    loadingCount--
                    ad.setOnPaidEventListener {
                        //Ad revenue
                        val valueMicros = it.valueMicros
                        log("Ad revenue: $valueMicros")
                        // The paid event carries micros, and that raw micros value is passed on as
                        // a Double.
                        onAdDisplayed?.invoke(valueMicros.toDouble())
                    }
                    log("onAdToLoad Success")

                }
            }
            .withNativeAdOptions(options)
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    log("onAdFailedToLoad ${error.code} - ${error.message}")
                    // Nothing is retried here. The next attempt comes from a later preload,
                    // consume or render.
                    loadingCount--
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun safeRender(container: ViewGroup, ad: NativeAd?, position: Int) {

        if (ad == null) return

        val holder = positionBinding[position]
        // Stops a recycled container from showing an ad after its position was unbound or rebound
        // to another ad.
        if (holder?.ad != ad) {
            log("render blocked (pos mismatch) pos=$position")
            return
        }

        if (!container.isAttachedToWindow || container.width == 0) {
            container.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removes itself before retrying, so each listener fires once. If the
                    // container is still not ready, the retry registers a new one.
                    v.removeOnAttachStateChangeListener(this)
                    log("safeRender")
                    safeRender(container, ad, position)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
            return
        }

        render(container, holder)
    }

    private fun render(container: ViewGroup, holder: FeedNativeAdHolder) {

        val context = mContext ?: return
        val ad = holder.ad ?: return
        log("render")
        // A USED holder is no longer returned to IDLE by unbindPosition, and trimAndRefillIfNeeded
        // may destroy it.
        holder.state = USED
        container.removeAllViews()

        val adView = LayoutInflater.from(context)
            .inflate(R.layout.item_admob_native_detail, container, false) as NativeAdView

        bind(adView, ad)
        container.addView(adView)
        trimAndRefillIfNeeded()
    }

    private fun trimAndRefillIfNeeded() {
        // With poolSize 2, trimming runs while the pool holds more than 4 holders. It removes from
        // the front only while the oldest holder is USED and stops at the first one that isn't. A
        // trimmed holder's ad is set to null, so consume for a position still bound to it returns
        // null.
        while (pool.size > poolSize * 2) {
            val old = pool.firstOrNull() ?: break
            if (old.state != USED) break
            log("destroy")
            old.ad?.destroy()
            old.ad = null
            pool.removeFirst()
        }
        refillIfNeeded(false)
    }


    private fun bind(adView: NativeAdView, ad: NativeAd) {

        // Asset views are registered on the NativeAdView first and then filled. setNativeAd runs
        // last, after all of them are set.
        adView.iconView = adView.findViewById(R.id.ad_logo)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.callToActionView = adView.findViewById(R.id.ad_cta)
        adView.adChoicesView = adView.findViewById<AdChoicesView>(R.id.ad_choices)

        // ===== Icon =====
        val icon = ad.icon
        if (icon != null) {
            adView.iconView?.visibility = View.VISIBLE
            (adView.iconView as ImageView)
                .setImageDrawable(icon.drawable)
        } else {
            adView.iconView?.visibility = View.GONE
        }

        // ===== Headline =====
        (adView.headlineView as TextView).text = ad.headline

        // ===== Body =====
        val body = ad.body
        if (body != null) {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = body
        } else {
            adView.bodyView?.visibility = View.GONE
        }

        // ===== CTA =====
        val cta = ad.callToAction
        // A blank call to action is hidden as well, while the body is hidden only when it is null.
        if (!cta.isNullOrBlank()) {
            adView.callToActionView?.let {
                it.visibility = View.VISIBLE
                (it as TextView).text = cta
            }
        } else {
            adView.callToActionView?.visibility = View.GONE
        }

        // ===== Media =====
        adView.mediaView?.mediaContent =
            ad.mediaContent

        // ⚠️绑定 NativeAd
        adView.setNativeAd(ad)
    }

    fun unbindPosition(position: Int) {
        val holder = positionBinding.remove(position) ?: return
        // Only an unrendered reservation goes back to IDLE. USED holders stay in the pool until
        // trimming removes them.
        if (holder.state == RESERVED) {
            log("unbind pos=$position → IDLE")
            holder.state = IDLE
        }
    }

    fun destroy() {
        destroyed = true
        pool.forEach {
            // The paid listener is cleared before each ad is destroyed, so no revenue callback
            // reaches a cleared manager.
            it.ad?.setOnPaidEventListener(null)
            it.ad?.destroy()
        }
        pool.clear()
        positionBinding.clear()
    }

    companion object {

        /**
         * These values are stored in FeedNativeAdHolder.state.
         */
        const val IDLE = 1 //闲置
        const val RESERVED = 2 //已绑定到某个位置
        const val USED = 3 //已经使用了



        const val FEED_SCENE_FOR_YOU = 1
        const val FEED_SCENE_FOLLOW = 2
        const val FEED_SCENE_SEARCH = 3
        const val FEED_SCENE_PLAYER = 4
        const val FEED_SCENE_PRODUCT = 5

    }

    fun log(any: Any?) {
        if (DebugTool.isCanTest()) {
            any.toString()
        }
    }
}
