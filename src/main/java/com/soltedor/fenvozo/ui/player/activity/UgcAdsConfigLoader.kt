/*
 * Loads the interstitial ("mid insert") ad setup for a UGC play page and writes it into the owning
 * activity's fields. With a network, it fetches the config on the IO dispatcher, then switches to
 * Main to store the returned mid_insert_configs, take the first one's ad_id as the scene id, and
 * match that id against AdManager's interstitial ad list. A failed response, no network or any
 * thrown error runs the same wiring with the configs cleared, so the scene id falls back to 0.
 * When a match has a non-empty space id, the InterstitialAdManager.ins object is initialised and
 * given load and display callbacks that report through the weakly held activity.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.InterstitialAdManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UgcAdsConfigLoader(
    private val activityRef: WeakReference<BaseUgcPlayPageActivity<*, *>>,
    private val owner: BaseUgcPlayPageActivity<*, *>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; field writes on owner run on Main in the fetched and catch
     * paths, but the no-network path runs on the caller's dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Without a connection the fetch is skipped and the else branch below wires the
            // scene-0 fallback at once.
            if (NetworkMonitor.hasNet) {
                // The network call runs on IO; an exception thrown here jumps to the catch block,
                // which still runs the fallback.
                val result = withContext(Dispatchers.IO) {
                    fetchUgcAdConfig()
                }

                // The weak reference is read only after the fetch returns, so a page closed during
                // the request is seen as null and left untouched.
                withContext(Dispatchers.Main) {
                    val activity = activityRef.get()
                    // Code 0 with non-null data is the only case that uses server configs; any
                    // other code, or code 0 with null data, takes the fallback branch.
                    if (result.code == 0 && result.data != null) {
                        val info = result.data
                        val message = result.info

                        if (activity != null && info != null) {
                            val adConfigs =
                                AdManager.instance.getInterstitialAdData()
                            // The server list is stored as is; if it is empty, firstOrNull gives
                            // null and the scene id becomes 0, as in the fallback.
                            owner.mMidInsertConfigs = info.mid_insert_configs
                            owner.mDefaultConfig =
                                owner.mMidInsertConfigs?.firstOrNull()
                            // Example: a first config with ad_id 12 gives scene id 12, so only an
                            // interstitial entry with ad_scene_id 12 is used below.
                            val adSceneId =
                                owner.mDefaultConfig?.ad_id ?: 0

                            // Takes the first entry with that scene id, so later duplicates are
                            // ignored; a null list from AdManager leaves nothing wired.
                            val config =
                                adConfigs?.firstOrNull { it.ad_scene_id == adSceneId }
                            // A null or empty space id stops the setup and leaves
                            // mInterstitialAdManager with whatever value it already had.
                            config?.ad_space_id?.let { adSpaceId ->
                                if (adSpaceId.isNotEmpty()) {
                                    val adType = config.ad_platform_type
                                    // A missing test name is passed on as an empty string.
                                    val testName = config.test_name ?: ""

                                    // The object is stored on owner first, and the calls below go
                                    // through that field; if ins is null, the null-safe calls skip
                                    // init and both callbacks.
                                    owner.mInterstitialAdManager =
                                        InterstitialAdManager.ins
                                    owner.mInterstitialAdManager?.init(
                                        activity,
                                        adSpaceId
                                    )

                                    // The scene id is passed as the callback's adId, which
                                    // AdLoadCallback reports as a string.
                                    owner.mInterstitialAdManager?.onAdLoad = (
                                        AdLoadCallback(
                                            activityRef,
                                            adType,
                                            adSceneId,
                                            adSpaceId,
                                            testName
                                        )
                                    )
                                    // The display callback gets the same platform type, scene id
                                    // and space id, but no test name.
                                    owner.mInterstitialAdManager?.onAdDisplayed = (
                                        AdRevenueCallback(
                                            activityRef,
                                            adType,
                                            adSceneId,
                                            adSpaceId
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        val code = result.code
                        val message = result.msg

                        if (activity != null) {
                            val adConfigs =
                                AdManager.instance.getInterstitialAdData()
                            // Clearing the configs makes mDefaultConfig null, so adSceneId is
                            // always 0 in this branch; an interstitial entry with ad_scene_id 0
                            // and a space id still gets wired, and without one nothing changes.
                            owner.mMidInsertConfigs = null
                            owner.mDefaultConfig =
                                owner.mMidInsertConfigs?.firstOrNull()
                            val adSceneId =
                                owner.mDefaultConfig?.ad_id ?: 0

                            // The chain keeps only the space id, so the block looks the same entry
                            // up again to read its platform type and test name; on an unchanged
                            // list it finds the same entry.
                            adConfigs?.firstOrNull { it.ad_scene_id == adSceneId }?.ad_space_id?.let { adSpaceId ->
                                if (adSpaceId.isNotEmpty()) {
                                    val config =
                                        adConfigs.firstOrNull { it.ad_scene_id == adSceneId }
                                            ?: return@let
                                    val adType = config.ad_platform_type
                                    val testName = config.test_name ?: ""

                                    owner.mInterstitialAdManager =
                                        InterstitialAdManager.ins
                                    owner.mInterstitialAdManager?.init(
                                        activity,
                                        adSpaceId
                                    )

                                    owner.mInterstitialAdManager?.onAdLoad = (
                                        AdLoadCallback(
                                            activityRef,
                                            adType,
                                            adSceneId,
                                            adSpaceId,
                                            testName
                                        )
                                    )
                                    owner.mInterstitialAdManager?.onAdDisplayed = (
                                        AdRevenueCallback(
                                            activityRef,
                                            adType,
                                            adSceneId,
                                            adSpaceId
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } else {

                // The no-network fallback mirrors the failed-response branch but does not switch
                // to Main.
                val activity = activityRef.get()
                if (activity != null) {
                    val adConfigs =
                        AdManager.instance.getInterstitialAdData()
                    // As in the other failure paths, this forces scene id 0.
                    owner.mMidInsertConfigs = null
                    owner.mDefaultConfig =
                        owner.mMidInsertConfigs?.firstOrNull()
                    val adSceneId =
                        owner.mDefaultConfig?.ad_id ?: 0
                    adConfigs?.firstOrNull { it.ad_scene_id == adSceneId }?.ad_space_id?.let { adSpaceId ->
                        if (adSpaceId.isNotEmpty()) {
                            val config =
                                adConfigs.firstOrNull { it.ad_scene_id == adSceneId }
                                    ?: return@let
                            val adType = config.ad_platform_type
                            val testName = config.test_name ?: ""

                            owner.mInterstitialAdManager =
                                InterstitialAdManager.ins
                            owner.mInterstitialAdManager?.init(
                                activity,
                                adSpaceId
                            )

                            owner.mInterstitialAdManager?.onAdLoad = (
                                AdLoadCallback(
                                    activityRef,
                                    adType,
                                    adSceneId,
                                    adSpaceId,
                                    testName
                                )
                            )
                            owner.mInterstitialAdManager?.onAdDisplayed = (
                                AdRevenueCallback(
                                    activityRef,
                                    adType,
                                    adSceneId,
                                    adSpaceId
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Only Exception values are passed to BaseConstant.fetchCode; for any other Throwable,
            // code stays null.
            val exception = e as? Exception
            // The fallback is switched to Main here because the error may have come from inside
            // the IO block.
            withContext(Dispatchers.Main) {
                val code = exception?.let { BaseConstant.fetchCode(it) }
                val message = e.message

                val activity = activityRef.get()
                if (activity != null) {
                    val adConfigs =
                        AdManager.instance.getInterstitialAdData()
                    // This is the same scene-0 fallback, so an error still gives the page an
                    // interstitial when AdManager has a scene-0 entry with a space id.
                    owner.mMidInsertConfigs = null
                    owner.mDefaultConfig =
                        owner.mMidInsertConfigs?.firstOrNull()
                    val adSceneId =
                        owner.mDefaultConfig?.ad_id ?: 0
                    adConfigs?.firstOrNull { it.ad_scene_id == adSceneId }?.ad_space_id?.let { adSpaceId ->
                        if (adSpaceId.isNotEmpty()) {
                            val config =
                                adConfigs.firstOrNull { it.ad_scene_id == adSceneId }
                                    ?: return@let
                            val adType = config.ad_platform_type
                            val testName = config.test_name ?: ""

                            owner.mInterstitialAdManager =
                                InterstitialAdManager.ins
                            owner.mInterstitialAdManager?.init(
                                activity,
                                adSpaceId
                            )

                            owner.mInterstitialAdManager?.onAdLoad = (
                                AdLoadCallback(
                                    activityRef,
                                    adType,
                                    adSceneId,
                                    adSpaceId,
                                    testName
                                )
                            )
                            owner.mInterstitialAdManager?.onAdDisplayed = (
                                AdRevenueCallback(
                                    activityRef,
                                    adType,
                                    adSceneId,
                                    adSpaceId
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
