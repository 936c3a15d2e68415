package com.soltedor.fenvozo.ui.player.activity

import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.AppActiveUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VideoItem

@Suppress("LocalVariableName")
abstract class BasePlayPageActivity<VB, VM> : BaseVMActivity<VB, VM>()
        where VB : ViewBinding, VM : BaseViewModel {
    private val mHelperIns = PlayerHelper.ins

    /**
     * VIP 支付成功后的处理方式
     * true：刷新当前及下一集播放信息；false：恢复播放并切换到 1080P-MAX 清晰度
     */
    private var showVipRetainDialogByUnlock = true

    //ad-unlock
    /**
     * 当前执行广告解锁的类型
     * 比如：广告挽留弹窗、解锁布局的按钮、充值弹窗的兑换按钮
     */
    private lateinit var curAdUnlockType: String

    internal fun handleAdUnlockHttpSuccessEngine() {
        // The loading indicator is dismissed before any check, so it closes even when there is no
        // current item or the item is already paid.
        dismissLoading()
        getMCurrentItem()?.let { item ->
            if (item.has_pay != 1) {
                //更新 item 缓存数据
                item.has_pay = 1
                // Play info is refetched and the series followed only when detail data exists;
                // has_pay on the item is set either way.
                getMDetail()?.let {
                    it.has_ad_unlock_num++
                    it.max_can_play_series_no = item.series_no
                    //1. 获取播放信息
                    getPlayInfo(getMCurrentItem(), getMCurrentPos())
                    //2. 设置追剧
                    followSeries()
                }

                // curAdUnlockType is lateinit, so it must be assigned before this runs or the read
                // throws UninitializedPropertyAccessException.
                val eventName: String = when (curAdUnlockType) {
                    AdUnlockType.AD_RETAIN_DIALOG.value -> {
                        "au_ad_unlock_success_retention"
                    }

                    AdUnlockType.UNLOCK_LAYOUT.value -> {
                        "au_ad_unlock_success_bottom"
                    }

                    AdUnlockType.RECHARGE_ITEM.value -> {
                        "au_ad_unlock_success_recharge"
                    }

                    else -> {
                        ""
                    }
                }
                PlayerEventUtils.logEvent(eventName, "user_group", UserUtil.getUserGroupName())
            }
        }
    }

    companion object {
        /**
         * 处理支付成功回调的结果
         */
        private fun <VB, VM> handlePaySuccessResult(
            isBuyAllEpisodes: Boolean,
            activity: BasePlayPageActivity<VB, VM>,
            payCallBack: VerifyOrderEntity,
            isOnlyVipRebate: Boolean,
        ) where VB : ViewBinding, VM : BaseViewModel {
            activity.run {
                // When all episodes are bought, the local coin and bonus are left unchanged and
                // the user info is fetched again instead.
                if (!isBuyAllEpisodes) {
                    val rechargeData = activity.getRechargeBloc()?.rechargeData
                    if (rechargeData != null) {
                        val normalLevelList = rechargeData.normalLevelList
                        val subscribeVipList = rechargeData.subscribeVipList
                        if (!normalLevelList.isNullOrEmpty()) {
                            normalLevelList[0].symbol
                        } else if (!subscribeVipList.isNullOrEmpty()) {
                            subscribeVipList[0].symbol
                        }
                    }

                    //关闭充值弹窗和广告解锁提示弹窗
                    PlayerDialogUtils.dismissRechargeDialog()
                    PlayerDialogUtils.dismissDialog(supportFragmentManager, "adUnlockTip")

                    //基于在原先基础上，累加充值数量
                    val userInfo = mHelperIns.getUserInfo()
                    // The amounts are added to the cached balance rather than replacing it, e.g.
                    // coin 100 plus a callback coin of 50 gives 150, bonus 20 plus 10 gives 30.
                    val newCoin = userInfo.coin + payCallBack.coin
                    val newBonus = userInfo.bonus + payCallBack.bonus
                    userInfo.coin = newCoin
                    userInfo.bonus = newBonus
                    // The updated totals are saved before any dialog or event below reads the user
                    // info.
                    saveUserInfoAndCheckGroup(userInfo)

                    // A restore only shows a toast, and the trade_type handling is skipped.
                    if (isOnlyVipRebate) {
                        //IAP 主动 Restore
                        ToastUtils.showByCustomView(activity.getString(R.string.iap_recharge_restored_title))
                    } else {
                        //全局数据的更新
                        setWatchWidget(false, true)

                        // A trade_type outside 1, 2, 6 to 14 and 15 gets no extra handling, only
                        // the balance update above and the series list refresh at the end.
                        when (payCallBack.trade_type) {
                            //充值
                            1 -> {
                                val coin = payCallBack.coin
                                val bonus = payCallBack.bonus

                                //show dialog
                                PlayerDialogUtils.showRechargeSuccessDialog(coin, bonus) {
                                    // Unlocking runs only after the recharge success dialog calls
                                    // back, not straight after payment.
                                    activity.handleUnlockVideo(true)
                                }

                                logRechargeEvent(activity, "recharge_popup")
                            }
                            //VIP
                            2, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                                PlayerDataExt.updateSourceData2Vip(
                                    activity.getMPageView()?.getItems(),
                                    1
                                )
                                // true means refresh play info for this episode and the next one,
                                // and false means resume playback and switch to 1080P-MAX.
                                if (activity.showVipRetainDialogByUnlock) {
                                    // 当前页面更新会员
                                    activity.getPlayInfo(
                                        activity.getMCurrentItem(),
                                        activity.getMCurrentPos()
                                    )
                                    // 下一页提前更新会员
                                    val nextPosition = activity.getMCurrentPos() + 1
                                    activity.getItem(nextPosition)?.let {
                                        activity.getPlayInfo(it, nextPosition)
                                    }
                                    logRechargeEvent(activity, "vip_retain")
                                    PlayerEventUtils.logEvent(
                                        "vs_vip_subscribe_success",
                                        "app_version",
                                        "4.7.0"
                                    )
                                } else {
                                    // 恢复播放
                                    activity.getMPageView()?.let { pageView ->
                                        if (pageView.isPause) {
                                            pageView.play()
                                        }
                                    }
                                    // The flag is reset to true, so later VIP payments take the
                                    // refresh path unless it is set to false again.
                                    activity.showVipRetainDialogByUnlock = true
                                    // 设置最高清晰度
                                    val progressive = activity.getMCurrentItem()?.progressive
                                        ?.firstOrNull { it.title == "1080P-MAX" }
                                    // If the item has no "1080P-MAX" progressive, an empty URL is
                                    // passed with the title.
                                    activity.choiceProgressives(
                                        "1080P-MAX",
                                        progressive?.video_url ?: ""
                                    )
                                    logRechargeEvent(activity, "resolution_vip")
                                    activity.fbProgressivesEvent("sr_switch_resolution", "1080P-MAX")
                                }
                                // Both dialogs and the unlock layout are closed whichever branch
                                // ran, so none of them stays over the playing video.
                                PlayerDialogUtils.dismissRechargeDialog()
                                PlayerDialogUtils.dismissVipRetainDialog()
                                activity.getMPageView()?.toggleUnlockLayout(false)

                                ToastUtils.showByCustomView(
                                    activity.getString(R.string.vip_successfully_activated_toast)
                                )

                                activity.followSeries()
                                // The activity entrance and the home page sales dialog are closed,
                                // since they no longer apply once VIP is active.
                                AppActiveUtils.closeEntrance()
                                SalesSchemeUtils.closeHomePageDialog()
                            }
                            //解锁全部剧集
                            15 -> {
                                ToastUtils.showByCustomView(
                                    activity.getString(R.string.unlock_all_episodes_toast)
                                )

                                // Every loaded item is marked unlocked first, then play info for
                                // the current item is fetched again so it takes the new state at
                                // once.
                                PlayerDataExt.updateSourceData2UnlockAll(
                                    activity.getMPageView()?.getItems()
                                )
                                // 立即更新一下数据
                                activity.getPlayInfo(
                                    activity.getMCurrentItem(),
                                    activity.getMCurrentPos()
                                )
                                PlayerDialogUtils.dismissRechargeDialog()
                                PlayerDialogUtils.dismissVipRetainDialog()

                                activity.getMPageView()?.toggleUnlockLayout(false)
                                activity.followSeries()
                                logRechargeEvent(activity, "recharge_popup")
                            }
                        }
                    }
                } else {
                    PlayerDataExt.updateSourceData2Vip(
                        activity.getMPageView()?.getItems(),
                        1
                    )
                    //更新用户信息
                    activity.getUserInfo()
                    activity.followSeries()
                    AppActiveUtils.closeEntrance()
                    SalesSchemeUtils.closeHomePageDialog()
                }

                //刷新剧集列表并更新详情
                activity.getSeriesSectionFullListV2UpdateDetail()
            }
        }

        private fun <VB, VM> logRechargeEvent(
            activity: BasePlayPageActivity<VB, VM>,
            event: String,
        ) where VB : ViewBinding, VM : BaseViewModel {
            var eventName = event

            //充值来源为 19 时，上报 recharge_popup_adfree
            if (activity.getRechargeBloc()?.tempOrder?.rechargeOriginate == 19) {
                eventName = "recharge_popup_adfree"
            }

            //记录支付的埋点
            VodPlayerEvent.recharge(
                activity.getMCurrentItem()?.series_id ?: 0,
                activity.getMCurrentItem()?.series_no ?: 0,
                activity.getRechargeBloc()?.tempOrder?.productPrice.toString(),
                eventName,
                activity.mHelperIns.mRechargeDisplayStyleStr,
                activity.getRechargeBloc()?.infoData
            )

            //上报充值时，使用的 third payment 埋点
            val curPayment = activity.getRechargeBloc()?.mPayment ?: 1
            // A payment value of 1, or no recharge bloc at all, reports the default platform and
            // payment name. Any other value uses the selected third party, with the defaults used
            // when its fields are null.
            CommonEvent.thirdPartyPaymentBuy(
                if (curPayment == 1) ThirdPayUtils.DEFAULT_PLATFORM else (ThirdPayUtils.selectedThirdPay.platform
                    ?: ThirdPayUtils.DEFAULT_PLATFORM),
                if (curPayment == 1) ThirdPayUtils.DEFAULT_PAYMENT_NAME else (ThirdPayUtils.selectedThirdPay.payment_name
                    ?: ThirdPayUtils.DEFAULT_PAYMENT_NAME),
                activity.getRechargeBloc()?.tempOrder?.productType.toString(),
                activity.getRechargeBloc()?.tempOrder?.productPrice.toString(),
                activity.getRechargeBloc()?.tempOrder?.rechargeOriginate.toString(),
                false,
                true,
                0,
                activity.getRechargeBloc()?.infoData,
                activity.getRechargeBloc()?.mRealPlatformName,
                activity.getRechargeBloc()?.mRealPaymentName,
                activity.getRechargeBloc()?.tempOrder?.discount_price.toString()
            )
        }

        /**
         * Because from has a default but comes before isDialogUnlock, the generated Java overload
         * omits only from.
         */
        @JvmOverloads
        private fun <VB, VM> isUnlockVideo(
            activity: BasePlayPageActivity<VB, VM>,
            videoItem: VideoItem?,
            from: Int? = -1,
            isDialogUnlock: Boolean,
        ): Boolean where VB : ViewBinding, VM : BaseViewModel {
            // A missing item or price is checked as a price of 0. Unlocking starts only when the
            // balance is enough, and false tells the caller nothing was started.
            if (PlayerDataExt.isBalanceEnough(videoItem?.origin_unit_price ?: 0)) {
                activity.unlockVideo(videoItem, from, isDialogUnlock)
                return true
            }
            return false
        }
    }
}
