/*
 * Singleton that keeps one native ad at a time and holds the requesting activity weakly. preloadAd
 * always stores the new activity and listener first, even when it then returns early, so the
 * newest caller replaces the stored listener. It then does one of four things: returns while a
 * load runs, hands over an ad still held, fails at once when no placement is configured, or
 * destroys the old ad and starts a new load. Both isLoading and loadingState are checked, so both
 * must be cleared before another load can start.
 */
package com.soltedor.fenvozo.ad

import android.app.Activity
import com.soltedor.network.entity.AppConfigEntity
import com.soltedor.network.entity.NativeAdInfo
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeBannerAd
import java.lang.ref.WeakReference

/**
 * The For You feed's native ad (Meta Audience Network), one at a time: preloadAd loads the ad of the
 * native ad config for the For You scene (AdManager.AD_SCENE_ID_FOR_YOU_NATIVE) and
 * NativeAdLoadListener reports the result to [listener]. A new ad is loaded only from DEFAULT or
 * after a failure; the feed sets DEFAULT again once the shown ad is dropped.
 */
class NativeAdManager private constructor() {

    /**
     * DEFAULT and LOADING_FAILED let preloadAd start a load and LOADING blocks one.
     * LOADING_COMPLETE hands over the held ad, or loads again once adReference has lost it.
     */
    enum class LoadingState {
        DEFAULT,
        LOADING,
        LOADING_COMPLETE,
        LOADING_FAILED
    }

    companion object {
        @JvmStatic
        val instance: NativeAdManager by lazy { NativeAdManager() }
    }

    /** The app's other config (for_you_ad_config: how many videos between two ads). */
    var appConfig: AppConfigEntity? = null

    var listener: NativeAdListener? = null

    var loadingState: LoadingState = LoadingState.DEFAULT

    /** The same state, under the name the load callbacks use. */
    var loadState: LoadingState
        get() = loadingState
        set(value) {
            loadingState = value
        }

    /**
     * Set true when a load starts; preloadAd refuses a new load while this is true, whatever
     * loadingState says.
     */
    var isLoading = false

    /** Number of the ad requested last (1 for the first of the session). */
    var position = 0

    /** Placement of the ad being loaded or shown. */
    var placementId: String = ""

    var ad: NativeAd? = null
    var bannerAd: NativeBannerAd? = null

    /** The ad last loaded; cleared when the feed drops it. */
    var adReference: WeakReference<NativeAdBase>? = null

    /**
     * Weak, so the singleton does not keep a finished activity alive.
     */
    private var activityReference: WeakReference<Activity>? = null

    /** The activity of the last request, held weakly. */
    var activity: Activity?
        get() = activityReference?.get()
        set(value) {
            // A null activity clears the reference instead of wrapping null.
            activityReference = value?.let { WeakReference(it) }
        }

    /**
     * Example: state DEFAULT, position 0, and a For You config with a placement. The old ad is
     * destroyed, position becomes 1, the state becomes LOADING and a new NativeAd loads. A second
     * call before the callbacks arrive only swaps the activity and the listener.
     */
    fun preloadAd(activity: Activity, listener: NativeAdListener?) {
        this.activity = activity
        this.listener = listener
        if (isLoading || loadingState == LoadingState.LOADING) return
        // A loaded ad not yet dropped is handed to the new listener instead of loading another.
        if (loadingState == LoadingState.LOADING_COMPLETE && adReference?.get() != null) {
            listener?.onAdLoaded(NativeAdInfo(position = position))
            return
        }
        // The native ad data may be null or empty. Only the first For You entry with a non-empty
        // placement id counts; later matching entries are ignored.
        val config = AdManager.instance.getNativeAdData()?.firstOrNull {
            it.ad_scene_id == AdManager.AD_SCENE_ID_FOR_YOU_NATIVE && !it.placement_id.isNullOrEmpty()
        }
        val placement = config?.placement_id
        // The failure is recorded through loadState, so the next preloadAd may try again.
        if (placement.isNullOrEmpty()) {
            loadState = LoadingState.LOADING_FAILED
            listener?.onAdLoadFailed()
            return
        }
        // The old ad is released before the next one is requested.
        ad?.destroy()
        bannerAd?.destroy()
        bannerAd = null
        placementId = placement
        // Raised only for a real request, so a handed-over ad keeps the number it was loaded with.
        position++
        isLoading = true
        loadingState = LoadingState.LOADING
        val nativeAd = NativeAd(activity, placement)
        ad = nativeAd
        // The replay check in preloadAd reads this reference, while ad keeps the strong one.
        adReference = WeakReference(nativeAd)
        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig()
                .withAdListener(NativeAdLoadListener(this))
                .build()
        )
    }
}
