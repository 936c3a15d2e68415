/*
 * Inserts native ads that NativeAdManager reports into ForYouFragment's page view and removes them
 * when an ad is hidden. Ad items are VideoItems marked isNativeAd and given the manager's
 * placement id. adPositions finds them again by their non-empty placement id.
 */
package com.soltedor.fenvozo.ui.discover

import com.soltedor.fenvozo.ad.NativeAdListener
import com.soltedor.fenvozo.ad.NativeAdManager
import com.soltedor.network.entity.NativeAdInfo
import com.soltedor.network.entity.VideoItem

/**
 * Puts the native ad NativeAdManager loaded into the older For You feed (ForYouFragment): an ad item
 * goes the configured number of videos after the one in view (3 without config), one ad at a time;
 * a hidden ad leaves the feed.
 */
class ForYouAdListener(private val fragment: ForYouFragment) : NativeAdListener {

    /**
     * Indices of items with a non-empty placement id; the list is empty when there is no page
     * view.
     */
    private fun adPositions(): List<Int> =
        fragment.mPageView?.items?.mapIndexedNotNull { index, item ->
            if (item.placementId?.isNotEmpty() == true) index else null
        }.orEmpty()

    override fun onAdLoaded(info: NativeAdInfo) {
        val pageView = fragment.mPageView ?: return
        val current = fragment.mCurrentPos
        // An ad still waiting ahead of the item in view is not joined by a second one.
        if (adPositions().any { it > current }) return
        val manager = NativeAdManager.instance
        val interval = manager.appConfig?.for_you_ad_config?.video_interval ?: 3
        // Example: current 5, interval 3 and 7 items give 8, which is capped to 7, so the ad is
        // appended at the end.
        val position = (current + interval).coerceAtMost(pageView.items.size)
        val item = VideoItem().apply {
            isNativeAd = true
            placementId = manager.placementId
            vid = "native_ad_${info.position}"
        }
        pageView.addItem(item, position)
    }

    override fun onAdLoadFailed() {
        // Without an ad the feed simply goes on with episodes only.
    }

    override fun onAdHidden() {
        val pageView = fragment.mPageView ?: return
        // The item in view is kept. Removal runs from the highest index down, so each delete
        // leaves the smaller indices valid: ads at 2 and 9 are deleted as 9, then 2.
        adPositions().filter { it != fragment.mCurrentPos }.sortedDescending().forEach {
            pageView.deleteItem(it)
        }
    }
}
