/*
 * Shows an AdMob banner for a scene id inside a caller-supplied container and reports the outcome
 * through an AdListenerAdapter. One shared instance keeps the latest adapter and a weak reference
 * to the last created AdView, and each playBannerAd call overwrites both. Banner configs come from
 * AdManager, the matching scene is picked on the UI thread, and for platform types 2 and 4 the
 * view is built in a post to the container. Success is reported only when a paid event arrives,
 * not when the ad loads.
 */
package com.soltedor.fenvozo.ad

import android.app.Activity
import android.view.ViewGroup
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.AdConfigInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import java.lang.ref.WeakReference

class BannerAdManager private constructor() {
    object Holder {
        val holder = BannerAdManager()
    }

    companion object {
        val instance: BannerAdManager = Holder.holder
    }

    /**
     * Weak so this singleton does not keep the view alive; after addView the container holds the
     * strong reference.
     */
    private var adMobBannerAd: WeakReference<AdView>? = null
    private var mOnAdListenerAdapter: AdListenerAdapter? = null

    /**
     * 初始化admob广告的尺寸
     */
    private fun initAdMobAdSize(context: Activity, adContainerView: ViewGroup): AdSize {

        // Reads 0 if the container has not been laid out yet; for example 1080 px at density 2.75
        // gives 392 dp after truncation.
        val adWidthPixels = adContainerView.width
        val density = context.resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    fun playBannerAd(
        activity: Activity,
        adSceneId: Int,
        parentView: ViewGroup,
        onAdListenerAdapter: AdListenerAdapter?
    ) {
        // Callbacks from any earlier banner read this field, so they go to the most recent
        // adapter.
        mOnAdListenerAdapter = onAdListenerAdapter
        val bannerAdData = AdManager.instance.getBannerAdData()
        if (bannerAdData.isNullOrEmpty()) {
            mOnAdListenerAdapter?.onInvalid()
            return
        }
        activity.runOnUiThread {
            var adInfo: AdConfigInfo? = null
            // No break, so if several configs share the scene id, the last one wins.
            for (info in bannerAdData) {
                if (info.ad_scene_id == adSceneId) adInfo = info
            }

            if (adInfo == null) {
                mOnAdListenerAdapter?.onInvalid()
                return@runOnUiThread
            }
            mOnAdListenerAdapter?.onBeginLoadReward(adInfo!!)
            when (adInfo!!.ad_platform_type) {
                2, 4 -> {
                    // Deferring to the view's queue lets pending layout run first, so the width
                    // used for the adaptive size is measured.
                    parentView.post {
                        val adUnitId = adInfo!!.ad_space_id ?: ""
                        AdLoader.Builder(activity, adUnitId)
                        val adView = AdView(activity)
                        adMobBannerAd = WeakReference(adView)
                        parentView.addView(adMobBannerAd?.get())
                        adMobBannerAd?.get()?.adUnitId = adInfo!!.ad_space_id ?: ""
                        // The unit id and size are set before loadAd, as AdMob requires.
                        adMobBannerAd?.get()?.setAdSize(initAdMobAdSize(activity, parentView))
                        val adRequest = AdRequest.Builder().build()
                        adMobBannerAd?.get()?.adListener = object : AdListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                super.onAdFailedToLoad(error)
                                mOnAdListenerAdapter?.onInvalid()
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                adMobBannerAd?.get()?.onPaidEventListener = OnPaidEventListener {
                                    // valueMicros is in millionths; for example 1500 micros
                                    // becomes 0.0015.
                                    val adOriginRevenue = (it.valueMicros).toDouble() / 1000000
                                    adInfo!!.source_name = "AdMob"
                                    adInfo!!.placement_id = adInfo!!.ad_space_id
                                    adInfo!!.ad_revenue =
                                        NumberTool.keepSixDecimalPoint(adOriginRevenue)
                                    // Runs on every paid event, so it can fire more than once per
                                    // banner.
                                    mOnAdListenerAdapter?.onLoadSuccess(adInfo)
                                }
                            }
                        }
                        adMobBannerAd?.get()?.loadAd(adRequest)
                    }
                }

                else -> {
                    // Platform types other than 2 and 4 are reported as invalid without loading
                    // anything.
                    mOnAdListenerAdapter?.onInvalid()
                }
            }
        }
    }

   public interface OnAdListener{
        fun onError()
        fun onLoadSuccess()
        fun onAdSkip()
    }

}
