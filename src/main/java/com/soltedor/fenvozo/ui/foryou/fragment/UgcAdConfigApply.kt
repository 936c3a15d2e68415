/*
 * Applies the UGC ad config response to the fragment by choosing which interstitial and feed
 * native ads to set up. Interstitial setup matches the default mid-insert config's ad_id against
 * the scene ids in AdManager's interstitial data. Native setup picks the draw-info config whose
 * scene matches the current tab and matches its ad_id the same way. Each match with a non-empty
 * space id gets a manager with load and display census callbacks, stored in fragment fields. A
 * failed response clears the mid-insert configs and native info before running the same steps.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.FeedNativeAdManager
import com.soltedor.fenvozo.ad.InterstitialAdManager
import com.soltedor.network.entity.UgcAdConfig

fun ForYouFragment.applyUgcAdConfig(response: ResponseResult<UgcAdConfig>) {
    // A non-zero code or null data counts as failure.
    if (response.code != 0 || response.data == null) {
        // 接口失败：清空 UGC 配置，按默认场景初始化
        mMidInsertConfigs = null
        // With the configs just cleared this yields null, so the lookup below uses ad id 0.
        mDefaultConfig = mMidInsertConfigs?.firstOrNull()
        // 插屏广告初始化请求
        val failAdId = mDefaultConfig?.ad_id ?: 0
        val failInterstitialInfo = AdManager.instance.getInterstitialAdData()
            ?.firstOrNull { it.ad_scene_id == failAdId }
        val failInterstitialSpaceId = failInterstitialInfo?.ad_space_id
        // Setup needs both a matching entry and a non-empty space id; otherwise the interstitial
        // manager fields are left as they were.
        if (failInterstitialInfo != null && !failInterstitialSpaceId.isNullOrEmpty()) {
            val platformType = failInterstitialInfo.ad_platform_type
            val testName = failInterstitialInfo.test_name ?: ""
            // Without an attached context nothing is initialized.
            context?.let { context ->
                mInterstitialAdManager = InterstitialAdManager.ins
                mInterstitialAdManager?.init(context, failInterstitialSpaceId)
                mInterstitialAdManager?.onAdLoad =
                    AdLoadCensusCallback(
                        this@applyUgcAdConfig,
                        platformType,
                        failAdId,
                        failInterstitialSpaceId,
                        testName
                    )
                mInterstitialAdManager?.onAdDisplayed =
                    AdDisplayCensusCallback(
                        this@applyUgcAdConfig,
                        platformType,
                        failAdId,
                        failInterstitialSpaceId
                    )
            }
        }
        // 信息流广告初始化请求
        val failNativeAdData = AdManager.instance.getNativeAdData()
        val sceneId = when (mNavId) {
            R.id.tabForYou -> 1
            R.id.tabFollow -> 2
            else -> 5
        }
        mNativeInfo = null
        val failNativeAdInfo = failNativeAdData?.firstOrNull { info ->
            mNativeInfo?.let { info.ad_scene_id == it.ad_id } == true
        }
        if (failNativeAdInfo != null) {
            adPositionInterval = getInterval()
            val mAdSpaceId = failNativeAdInfo.ad_space_id
            if (!mAdSpaceId.isNullOrEmpty()) {
                context?.let { context ->
                    mFeedNativeAdManager = FeedNativeAdManager(context, mAdSpaceId)
                    mFeedNativeAdManager?.onAdLoad =
                        NativeAdLoadCensusCallback(
                            failNativeAdInfo.ad_platform_type,
                            failNativeAdInfo.ad_scene_id,
                            mAdSpaceId
                        )
                    mFeedNativeAdManager?.onAdDisplayed =
                        NativeAdDisplayCensusCallback(
                            failNativeAdInfo.ad_platform_type,
                            failNativeAdInfo.ad_scene_id,
                            mAdSpaceId
                        )
                }
            }
        }
        return
    }

    val config = response.data
    // Null from the response leaves both mMidInsertConfigs and the default config null, falling
    // back to ad id 0.
    mMidInsertConfigs = config?.mid_insert_configs
    mDefaultConfig = mMidInsertConfigs?.firstOrNull()

    // 插屏广告初始化请求
    val adId = mDefaultConfig?.ad_id ?: 0
    // Picks the first interstitial entry whose ad_scene_id equals the default config's ad_id, e.g.
    // ad_id 7 selects the entry with scene 7.
    val interstitialInfo = AdManager.instance.getInterstitialAdData()
        ?.firstOrNull { it.ad_scene_id == adId }
    val interstitialSpaceId = interstitialInfo?.ad_space_id
    if (interstitialInfo != null && !interstitialSpaceId.isNullOrEmpty()) {
        val platformType = interstitialInfo.ad_platform_type
        val testName = interstitialInfo.test_name ?: ""
        context?.let { context ->
            mInterstitialAdManager = InterstitialAdManager.ins
            mInterstitialAdManager?.init(context, interstitialSpaceId)
            mInterstitialAdManager?.onAdLoad =
                AdLoadCensusCallback(
                    this,
                    platformType,
                    adId,
                    interstitialSpaceId,
                    testName
                )
            mInterstitialAdManager?.onAdDisplayed =
                AdDisplayCensusCallback(
                    this,
                    platformType,
                    adId,
                    interstitialSpaceId
                )
        }
    }

    // 信息流广告初始化请求
    val nativeAdData = AdManager.instance.getNativeAdData()
    val nativeAdConfigs = config?.draw_info_configs

    // Maps the selected tab to a scene number: For You is 1, Follow is 2, any other tab 5.
    val sceneId = when (mNavId) {
        R.id.tabForYou -> 1
        R.id.tabFollow -> 2
        else -> 5
    }

    // E.g. on the Follow tab the first draw-info config with scene 2 becomes mNativeInfo; if none
    // exists it is null.
    mNativeInfo = nativeAdConfigs
        ?.firstOrNull { it.scene == sceneId }

    // The == true turns a null mNativeInfo into false, so no native entry matches and no feed
    // manager is created.
    val nativeAdInfo = nativeAdData?.firstOrNull { info ->
        mNativeInfo?.let { info.ad_scene_id == it.ad_id } == true
    }

    if (nativeAdInfo != null) {
        // The interval is stored as soon as a native entry matched, even if its space id turns out
        // empty.
        adPositionInterval = getInterval()
        val mAdSpaceId = nativeAdInfo.ad_space_id
        if (!mAdSpaceId.isNullOrEmpty()) {
            context?.let { context ->
                mFeedNativeAdManager = FeedNativeAdManager(context, mAdSpaceId)
                mFeedNativeAdManager?.onAdLoad =
                    NativeAdLoadCensusCallback(
                        nativeAdInfo.ad_platform_type,
                        nativeAdInfo.ad_scene_id,
                        mAdSpaceId
                    )
                mFeedNativeAdManager?.onAdDisplayed =
                    NativeAdDisplayCensusCallback(
                        nativeAdInfo.ad_platform_type,
                        nativeAdInfo.ad_scene_id,
                        mAdSpaceId
                    )
            }
        }
    }
}
