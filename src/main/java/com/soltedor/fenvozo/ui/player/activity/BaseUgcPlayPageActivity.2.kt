package com.soltedor.fenvozo.ui.player.activity

import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ad.InterstitialAdManager
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.MidInsertConfigs
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VideoItem
import com.soltedor.network.utils.defaultCoroutineScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

abstract class BaseUgcPlayPageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    private val mHelperIns: PlayerHelper = PlayerHelper.getIns()

    var mInterstitialAdManager: InterstitialAdManager? = null

    var mMidInsertConfigs: List<MidInsertConfigs>? = null
    var mDefaultConfig: MidInsertConfigs? = null

    private var showVipRetainDialogByUnlock = true

    private fun initAdConfig() {
        // The background fetch gets only a weak reference, so a pending config request never keeps
        // a finished activity alive. A collected activity makes the sync branch return without
        // setting anything up.
        val weakAct = WeakReference<BaseUgcPlayPageActivity<*, *>>(this)
        if (UgcApi.getIns().mUgcAdsConfig != null) {
            val mUgcAdsConfig = UgcApi.getIns().mUgcAdsConfig!!
            val mCtx = weakAct.get() ?: return

            val mInterstitialAdData = AdManager.getInstance().interstitialAdData
            mMidInsertConfigs = mUgcAdsConfig?.mid_insert_configs
            mDefaultConfig = mMidInsertConfigs?.firstOrNull()

            // With no mid-insert config the scene id falls back to 0 and is still matched against
            // ad_scene_id.
            val mSceneId = mDefaultConfig?.ad_id ?: 0
            val needInitMap = mInterstitialAdData?.firstOrNull { it.ad_scene_id == mSceneId }
            val mAdSpaceId = needInitMap?.ad_space_id ?: ""
            // Without a matching interstitial entry or with an empty space id,
            // mInterstitialAdManager stays null and no listeners are set.
            if (needInitMap == null || mAdSpaceId.isEmpty()) return
            val adPlatformType = needInitMap.ad_platform_type
            val testName: String = needInitMap.test_name ?: ""

            mInterstitialAdManager = InterstitialAdManager.getIns()
            mInterstitialAdManager?.init(mCtx, mAdSpaceId)
            mInterstitialAdManager?.setOnAdLoad(object : OnAdLoadListener {
                override fun onLoadSuccess() {
                    logD { "initAdConfig success->adPlatformType:$adPlatformType testName: $testName mAdSpaceId: $mAdSpaceId" }
                    Tracking.kwaiEvent(
                        AFInAppEventType.AD_LOAD,
                        adUnitId = mAdSpaceId,
                        adNetwork = "$adPlatformType",
                        mediationNetwork = "$adPlatformType",
                        adScenario = testName,
                        adMonetizationPoint = AdPoint.MID_INSERT.value,
                        adScenarioKey = AdPoint.MID_INSERT.value,
                        adScenarioId = mSceneId,
                        adSpaceId = mAdSpaceId
                    )
                }

                override fun onLoadFail(msg: String?) {
                    logD { "initAdConfig onLoadFail->adPlatformType:$adPlatformType testName: $testName mAdSpaceId: $mAdSpaceId" }
                    Tracking.kwaiEvent(
                        AFInAppEventType.AD_FAIL,
                        adUnitId = mAdSpaceId,
                        adNetwork = "$adPlatformType",
                        mediationNetwork = "$adPlatformType",
                        adMonetizationPoint = AdPoint.MID_INSERT.value,
                        adScenarioKey = AdPoint.MID_INSERT.value,
                        adScenarioId = mSceneId,
                        adSpaceId = mAdSpaceId,
                        adFailReason = msg ?: ""
                    )
                }
            })
            mInterstitialAdManager?.setOnAdDisplayed(object : OnAdDisplayedListener {
                override fun onDisplay() {
                    Tracking.kwaiEvent(
                        AFInAppEventType.AD_VIEW,
                        adUnitId = mAdSpaceId,
                        adNetwork = "$adPlatformType",
                        mediationNetwork = "$adPlatformType",
                        adMonetizationPoint = AdPoint.MID_INSERT.value,
                        adScenarioKey = AdPoint.MID_INSERT.value,
                        adScenarioId = mSceneId,
                        adSpaceId = mAdSpaceId,
                        isSubscribeUser = if (VipUtils.mIsVIP) "0" else "1",
                    )
                }
            })
        } else {
            // The ad config is not loaded yet: fetch it in the background
            defaultCoroutineScope.launch {
                getUgcAdsConfig(this@BaseUgcPlayPageActivity, weakAct)
            }
        }
    }

    companion object {
        /**
         * Applies a verified order to this page: marks items VIP, unlocked or credited according
         * to trade_type, closes the purchase dialogs, and refreshes the series detail.
         */
        private fun handlePaySuccessResult(
            isAlreadyPaid: Boolean,
            activity: BaseUgcPlayPageActivity<*, *>,
            item: VerifyOrderEntity,
            isRestore: Boolean
        ) {
            // An already-paid order adds no coins and shows no success UI. It only marks items VIP
            // and refreshes user and entrance state.
            if (isAlreadyPaid) {
                PlayerDataExt.updateSourceData2Vip(activity.mPageView?.items, 1)
                activity.getUserInfo()
                activity.followSeries()
                AppActiveUtils.closeEntrance()
                SalesSchemeUtils.closeHomePageDialog()
            } else {
                val defaultSymbol: String? = activity.rechargeBloc?.let { bloc ->
                    bloc.rechargeData?.let { data ->
                        when {
                            !data.normalLevelList.isNullOrEmpty() -> data.normalLevelList!![0].symbol
                            !data.subscribeVipList.isNullOrEmpty() -> data.subscribeVipList!![0].symbol
                            else -> ""
                        }
                    }
                }

                PlayerDialogUtils.dismissRechargeDialog()
                PlayerDialogUtils.dismissDialog(activity.supportFragmentManager, "adUnlockTip")

                // Credits the purchase to the cached user info before saving. For example, 100
                // coins plus item.coin 50 gives 150, and bonus 20 plus item.bonus 5 gives 25.
                val userInfoEntity = activity.mHelperIns.getUserInfo()
                userInfoEntity.coin += item.coin
                userInfoEntity.bonus += item.bonus
                activity.saveUserInfoAndCheckGroup(userInfoEntity)

                // A restore only shows a toast. No trade-type branch runs, so there is no dialog,
                // play-info refresh or recharge event.
                if (isRestore) {
                    ToastUtils.showByCustomView(
                        text = activity.getString(R.string.iap_recharge_restored_title)
                    )
                } else {
                    activity.setWatchWidget(isVisible = true)

                    // Type 1 credits coins and shows the success dialog. Types 2 and 6 to 14
                    // activate VIP. Types 15 and 18 unlock all episodes. Any other value only gets
                    // the final detail refresh.
                    when (item.trade_type) {
                        1 -> {
                            val coin = item.coin
                            val bonus = item.bonus
                            PlayerDialogUtils.mManager?.let { fm ->
                                val rechargeSuccessDialog = RechargeSuccessDialog.newInstance(coin, bonus).apply {
                                    this.setListener(object : RechargeSuccessListener {
                                        override fun onSuccess() {
                                            eventRecharge(activity, "recharge_popup")
                                        }
                                    })
                                }
                                rechargeSuccessDialog.show(fm, "rechargeSuccessDialog")
                            }
                            eventRecharge(activity, "recharge_popup")
                        }
                        2, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                            PlayerDataExt.updateSourceData2Vip(activity.mPageView?.items, 1)

                            // When the flag is true, the newly VIP items need fresh play info for
                            // the current and next episode. When false, the purchase came from the
                            // resolution path: resume playback and switch to "1080P-MAX", with an
                            // empty URL if no progressive has that title.
                            if (activity.showVipRetainDialogByUnlock) {
                                activity.getPlayInfo(activity.mCurrentItem, activity.mCurrentPos)
                                activity.getItem(activity.mCurrentPos + 1)
                                    ?.let { activity.getPlayInfo(it, activity.mCurrentPos + 1) }
                                eventRecharge(activity, "vip_retain")

                                PlayerEventUtils.logEvent("vs_vip_subscribe_success", "app_version", "4.7.0")
                            } else {
                                if (activity.mPageView?.isPause() == true) {
                                    activity.mPageView?.play()
                                }

                                // Reset so the next VIP purchase takes the unlock branch again,
                                // unless something sets the flag back to false.
                                activity.showVipRetainDialogByUnlock = true
                                activity.choiceProgressives(
                                    "1080P-MAX",
                                    activity.mCurrentItem?.progressive?.find { it.title == "1080P-MAX" }?.video_url
                                        ?: ""
                                )
                                eventRecharge(activity, "resolution_vip")
                                activity.fbProgressivesEvent("sr_switch_resolution", "1080P-MAX")
                            }

                            PlayerDialogUtils.dismissRechargeDialog()
                            PlayerDialogUtils.dismissVipRetainDialog()
                            activity.mPageView?.toggleUnlockLayout(false)

                            ToastUtils.showByCustomView(activity.getString(R.string.vip_successfully_activated_toast))
                            activity.followSeries()
                            AppActiveUtils.closeEntrance()
                            SalesSchemeUtils.closeHomePageDialog()
                        }
                        // Trade type 18 returns early because it already refreshes the series
                        // detail itself; falling through would run
                        // getSeriesSectionFullListV2UpdateDetail a second time. It also shows no
                        // toast and records no recharge event.
                        18 -> {
                            PlayerDataExt.updateSourceData2UnlockAll(activity.mPageView?.items)
                            activity.getPlayInfo(activity.mCurrentItem, activity.mCurrentPos)
                            activity.getItem(activity.mCurrentPos + 1)
                                ?.let { activity.getPlayInfo(it, activity.mCurrentPos + 1) }

                            PlayerDialogUtils.dismissRechargeDialog()
                            PlayerDialogUtils.dismissVipRetainDialog()
                            activity.mPageView?.toggleUnlockLayout(false)
                            activity.getSeriesSectionFullListV2UpdateDetail()
                            return
                        }
                        15 -> {
                            ToastUtils.showByCustomView(
                                activity.getString(
                                    R.string.unlock_all_episodes_toast
                                )
                            )
                            // Unlike type 18, only the current episode's play info is fetched
                            // again.
                            PlayerDataExt.updateSourceData2UnlockAll(activity.mPageView?.items)
                            activity.getPlayInfo(activity.mCurrentItem, activity.mCurrentPos)
                            PlayerDialogUtils.dismissRechargeDialog()
                            PlayerDialogUtils.dismissVipRetainDialog()
                            activity.mPageView?.toggleUnlockLayout(false)

                            activity.followSeries()
                            eventRecharge(activity, "recharge_popup")
                        }
                    }
                }
            }

            // Runs after an already-paid result, a restore, trade types 1, 15 and the VIP group,
            // and any trade type not listed. Only 18 skips it.
            activity.getSeriesSectionFullListV2UpdateDetail()
        }

        // Reports the finished recharge to the player and payment events
        private fun eventRecharge(
            activity: BaseUgcPlayPageActivity<*, *>,
            eventSource: String
        ) {
            val rechargeOriginate = activity.rechargeBloc?.tempOrder?.rechargeOriginate
            // Origin 19 overrides whatever source the caller passed.
            val risk = if (rechargeOriginate == 19) {
                "recharge_popup_adfree"
            } else eventSource

            VodPlayerEvent.recharge(
                activity.mCurrentItem?.series_id ?: 0,
                activity.mCurrentItem?.series_no ?: 0,
                activity.rechargeBloc?.tempOrder?.productPrice.toString(),
                risk,
                activity.mHelperIns.mRechargeDisplayStyleStr
            )

            // Payment 1, or no recharge bloc at all, reports the default platform and payment
            // name. Any other value uses the selected third-party pay and falls back to the
            // defaults for null fields.
            val tempPayment = activity.rechargeBloc?.mPayment ?: 1
            CommonEvent.thirdPartyPaymentBuy(
                when {
                    tempPayment == 1 -> ThirdPayUtils.DEFAULT_PLATFORM
                    else -> ThirdPayUtils.selectedThirdPay.platform
                        ?: ThirdPayUtils.DEFAULT_PLATFORM
                },
                when {
                    tempPayment == 1 -> ThirdPayUtils.DEFAULT_PAYMENT_NAME
                    else -> ThirdPayUtils.selectedThirdPay.payment_name
                        ?: ThirdPayUtils.DEFAULT_PAYMENT_NAME
                },
                activity.rechargeBloc?.tempOrder?.productType.toString(),
                activity.rechargeBloc?.tempOrder?.productPrice.toString(),
                rechargeOriginate.toString(),
                isEventAny = true,
                source = 5,
                infoData = activity.rechargeBloc?.infoData,
                realPlatform = activity.rechargeBloc?.mRealPlatformName,
                realPaymentName = activity.rechargeBloc?.mRealPaymentName,
                price = activity.rechargeBloc?.tempOrder?.discount_price.toString()
            )
        }

        /**
         * Returns true only when the balance covers origin_unit_price and the unlock is requested.
         * A null item is priced at 0.
         */
        private fun isUnlockVideo(
            activity: BaseUgcPlayPageActivity<*, *>,
            item: VideoItem?,
            nextTag: Int? = -1,
            isShowToast: Boolean
        ): Boolean {
            if (PlayerDataExt.isBalanceEnough(item?.origin_unit_price ?: 0)) {
                activity.unlockVideo(item, nextTag, isShowToast)
                return true
            } else {
                return false
            }
        }
    }
}
