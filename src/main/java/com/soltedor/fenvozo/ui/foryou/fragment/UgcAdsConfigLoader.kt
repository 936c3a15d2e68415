package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.FeedNativeAdManager
import com.soltedor.fenvozo.ad.InterstitialAdManager
import com.soltedor.fenvozo.net.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DuplicatedCode")
suspend fun ForYouFragment.loadUgcAdsConfig() {
    // With no network, the cached ad lists from AdManager stand in for the remote config; a failed
    // request falls back the same way in the catch block.
    try {
        if (!NetworkMonitor.hasNet) {
            // 插屏广告
            val interstitialAdData = AdManager.instance.getInterstitialAdData()
            // Clearing the mid-insert configs makes mDefaultConfig null, so adId becomes 0 and
            // only a cached interstitial entry whose ad_scene_id is 0 can match.
            mMidInsertConfigs = null
            mDefaultConfig = mMidInsertConfigs?.firstOrNull()

            val adId = mDefaultConfig?.ad_id ?: 0
            val interstitialInfo =
                interstitialAdData?.firstOrNull { it.ad_scene_id == adId }
            val spaceId = interstitialInfo?.ad_space_id

            // An empty or missing space id leaves the interstitial manager and its callbacks as
            // they were.
            if (interstitialInfo != null
                && spaceId != null
                && spaceId.isNotEmpty()
            ) {
                val type = interstitialInfo.ad_platform_type
                val testName = interstitialInfo.test_name ?: ""
                // If the fragment is detached, context is null and nothing is set up, though the
                // config fields above were already changed.
                context?.let {
                    // The interstitial manager is a shared instance, so init and the callbacks
                    // registered here replace whatever was set on it before.
                    mInterstitialAdManager = InterstitialAdManager.ins
                    mInterstitialAdManager?.init(it, spaceId)
                    mInterstitialAdManager?.setOnAdLoad(
                        AdLoadCensusCallback(
                            this,
                            type,
                            adId,
                            spaceId,
                            testName,
                        )
                    )
                    mInterstitialAdManager?.setOnAdDisplayed(
                        AdDisplayCensusCallback(
                            this,
                            type,
                            adId,
                            spaceId,
                        )
                    )
                }
            }

            // 信息流
            val nativeAdData = AdManager.instance.getNativeAdData()
            val navPath =
                if (mNavId == R.id.tabFollow) "FollowVideoFragment" else "ForYouFragment"
            // With mNativeInfo cleared, the lookup below compares ad_scene_id against null, so
            // with non-null ids nothing matches and no native manager is built offline.
            mNativeInfo = null
            val nativeInfo = nativeAdData?.firstOrNull { it.ad_scene_id == mNativeInfo?.ad_id }
            if (nativeInfo != null) {
                // The interval is only refreshed when a native entry is found; otherwise the
                // previous adPositionInterval stays.
                adPositionInterval = getInterval()
                val space = nativeInfo.ad_space_id
                if (space != null && space.isNotEmpty()) {
                    context?.let {
                        // A new FeedNativeAdManager is made each time, replacing the reference
                        // held by the fragment.
                        mFeedNativeAdManager = FeedNativeAdManager(it, space)
                        mFeedNativeAdManager?.setOnAdLoad(
                            NativeAdLoadCensusCallback(
                                nativeInfo.ad_platform_type,
                                nativeInfo.ad_scene_id,
                                space
                            )
                        )
                        mFeedNativeAdManager?.setOnAdDisplayed(
                            NativeAdDisplayCensusCallback(
                                nativeInfo.ad_platform_type,
                                nativeInfo.ad_scene_id,
                                space
                            )
                        )
                    }
                }
            }

            // Returning here keeps the offline path from also making the network request.
            return
        }

        // The request runs on IO; the fields are assigned on Main because they belong to the
        // fragment.
        val result = withContext(Dispatchers.IO) {
            ApiRequest.ins.rcAdsConfig()
        }
        withContext(Dispatchers.Main) {
            val adsConfigList = result.data?.adsConfigList
            // 插屏广告
            mMidInsertConfigs =
                adsConfigList?.firstOrNull { groups ->
                    groups.list?.any { it.ad_scene == "vod_insert_medium_ads" } == true
                }?.list?.sortedBy { it.sort }
            mDefaultConfig = mMidInsertConfigs?.firstOrNull()

            // A missing default config gives adId 0, which is also what the census callbacks
            // report.
            val adId = mDefaultConfig?.ad_id ?: 0
            val interstitialInfo = AdManager.instance.getInterstitialInfo(adId)
            val spaceId = interstitialInfo?.ad_space_id
            if (interstitialInfo != null
                && spaceId != null
                && spaceId.isNotEmpty()) {
                val type = interstitialInfo.ad_platform_type
                val testName = interstitialInfo.test_name ?: ""
                context?.let {
                    mInterstitialAdManager = InterstitialAdManager.ins
                    mInterstitialAdManager?.init(it, spaceId)
                    mInterstitialAdManager?.setOnAdLoad(
                        AdLoadCensusCallback(
                            this@loadUgcAdsConfig,
                            type,
                            adId,
                            spaceId,
                            testName,
                        )
                    )
                    mInterstitialAdManager?.setOnAdDisplayed(
                        AdDisplayCensusCallback(
                            this@loadUgcAdsConfig,
                            type,
                            adId,
                            spaceId,
                        )
                    )
                }
            }

            // 信息流
            val navPath =
                if (mNavId == R.id.tabFollow) "FollowVideoFragment" else "ForYouFragment"
            // The native config comes from the first group with an entry whose ad_scene equals the
            // tab name, e.g. "FollowVideoFragment" on the follow tab; only that group's first
            // entry is used, whether or not it is the matching one.
            mNativeInfo =
                adsConfigList?.firstOrNull { groups ->
                    groups.list?.any { it.ad_scene == navPath } == true
                }?.list?.firstOrNull()
            val nativeInfo = AdManager.instance.getNativeInfo(mNativeInfo?.ad_id ?: 0)
            if (nativeInfo != null) {
                adPositionInterval = getInterval()
                val space = nativeInfo.ad_space_id
                if (space != null && space.isNotEmpty()) {
                    context?.let {
                        mFeedNativeAdManager = FeedNativeAdManager(it, space)
                        mFeedNativeAdManager?.setOnAdLoad(
                            NativeAdLoadCensusCallback(
                                nativeInfo.ad_platform_type,
                                nativeInfo.ad_scene_id,
                                space
                            )
                        )
                        mFeedNativeAdManager?.setOnAdDisplayed(
                            NativeAdDisplayCensusCallback(
                                nativeInfo.ad_platform_type,
                                nativeInfo.ad_scene_id,
                                space
                            )
                        )
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // Any Throwable, including a cancellation, lands here and switches to Main before touching
        // fragment fields.
        withContext(Dispatchers.Main) {
            // Only Exceptions go to fetchCode; Errors skip it but still take the offline fallback.
            if (e is Exception) {
                BaseConstant.fetchCode(e)
            }
            e.message

            // 插屏广告
            val interstitialAdData = AdManager.instance.getInterstitialAdData()
            mMidInsertConfigs = null
            mDefaultConfig = mMidInsertConfigs?.firstOrNull()

            val adId = mDefaultConfig?.ad_id ?: 0
            val interstitialInfo =
                interstitialAdData?.firstOrNull { it.ad_scene_id == adId }
            val spaceId = interstitialInfo?.ad_space_id

            if (interstitialInfo != null
                && spaceId != null
                && spaceId.isNotEmpty()
            ) {
                val type = interstitialInfo.ad_platform_type
                val testName = interstitialInfo.test_name ?: ""
                context?.let {
                    mInterstitialAdManager = InterstitialAdManager.ins
                    mInterstitialAdManager?.init(it, spaceId)
                    mInterstitialAdManager?.setOnAdLoad(
                        AdLoadCensusCallback(
                            this@loadUgcAdsConfig,
                            type,
                            adId,
                            spaceId,
                            testName,
                        )
                    )
                    mInterstitialAdManager?.setOnAdDisplayed(
                        AdDisplayCensusCallback(
                            this@loadUgcAdsConfig,
                            type,
                            adId,
                            spaceId,
                        )
                    )
                }
            }

            // 信息流
            val nativeAdData = AdManager.instance.getNativeAdData()
            val navPath =
                if (mNavId == R.id.tabFollow) "FollowVideoFragment" else "ForYouFragment"
            mNativeInfo = null
            val nativeInfo = nativeAdData?.firstOrNull { it.ad_scene_id == mNativeInfo?.ad_id }
            if (nativeInfo != null) {
                adPositionInterval = getInterval()
                val space = nativeInfo.ad_space_id
                if (space != null && space.isNotEmpty()) {
                    context?.let {
                        mFeedNativeAdManager = FeedNativeAdManager(it, space)
                        mFeedNativeAdManager?.setOnAdLoad(
                            NativeAdLoadCensusCallback(
                                nativeInfo.ad_platform_type,
                                nativeInfo.ad_scene_id,
                                space
                            )
                        )
                        mFeedNativeAdManager?.setOnAdDisplayed(
                            NativeAdDisplayCensusCallback(
                                nativeInfo.ad_platform_type,
                                nativeInfo.ad_scene_id,
                                space
                            )
                        )
                    }
                }
            }
        }
    }
}
