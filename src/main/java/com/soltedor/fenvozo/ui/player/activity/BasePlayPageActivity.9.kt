package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.fcmmessage.service.FenvoZoFirebaseMessagingService
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.dialog.RechargeUgcDialog
import com.soltedor.fenvozo.ui.dialog.PlayPageMoreDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.PlayMillisChecker
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.entity.VipRechargeLocation
import com.google.gson.Gson
import java.lang.ref.WeakReference

abstract class BasePlayPageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    var isGetFeedbackInfo = false
    private val mHelperIns = PlayerHelper.ins
    private var mContextPef: WeakReference<Context>? = null

    fun showMoreDialog() {
        PlayerDialogUtils.mManager?.let { fragManager ->
            PlayPageMoreDialog.newInstance().apply {
                setClickListener(object : PlayPageMoreDialog.MoreClickListener {
                    override fun onClickCast() {
                        playerEvent("10013")
                    }

                    override fun onFeedback() {
                        // The flag blocks repeated taps from opening several feedback dialogs; it
                        // is set only when the network is reachable, so an offline tap can be
                        // retried.
                        if (!isGetFeedbackInfo) {
                            if (AppUtil.isConnectNet(this@BasePlayPageActivity)) {
                                isGetFeedbackInfo = true
                                showFeedbackDialog()
                            } else {
                                ToastUtils.show(this@BasePlayPageActivity.getString(R.string.common_no_network_title))
                            }
                        }
                    }

                    override fun onScreenCast() {
                        // Any open cast page is finished first so only one PlayCastPageActivity
                        // exists before a new one opens at the current position and progress.
                        FlexApp.foregroundCallbacks?.finishActivity(PlayCastPageActivity::class.java.name)
                        PlayerDialogUtils.dismissMoreDialog()
                        isPlayCasting = true
                        PlayCastPageActivity.openCast(
                            this@BasePlayPageActivity,
                            mCurrentPos,
                            mPageView?.getCurrentProgress()
                        )
                    }
                })
            }.show(fragManager, "playMoreDialog")
        }
    }

    /**
     * 显示播放通知栏
     */
    fun showPlayerContinueNotify() {
        val playItem = mCurrentItem ?: return
        // The context is held weakly; if it has already been collected, no notification is posted.
        val context = mContextPef?.get() ?: return
        val content =
            getString(R.string.continue_watching) + " EP." + playItem.series_no
        mPageView?.let {
            val duration = it.getDuration()
            val currentProgress = it.getCurrentProgress()
            // Remaining time is compared against 3, but a 3000 offset is subtracted below, so this
            // branch looks like it treats the values as milliseconds while the check reads them as
            // seconds; as written the rewind only fires when fewer than 3 units remain.
            val progress = if (duration - currentProgress < 3) {
                duration - 3000
            } else {
                it.getCurrentProgress().toLong()
            }
            FenvoZoFirebaseMessagingService.showPlayerContinueNotify(
                context,
                content,
                playItem.series_name, playItem.cover, playItem.series_id, playItem.series_no, progress
            )
        }
    }

    fun showProgressivesDialog() {
        dismissControlLayer()
        // The control layer is dismissed before the item check, so it closes even when there is no
        // current item.
        mCurrentItem ?: return
        playerEvent("10011")
        mPageView?.showChoiceProgressivesLayer()
    }

    /**
     * 显示影片购买弹窗
     */
    fun showRechargeDialog() {
        PlayerDialogUtils.dismiss2Recharge()
        if (PlayerDialogUtils.findRechargeDialog()) return
        val playItem = mCurrentItem ?: return
        // Runs before the cache check, so the ad reward task list is requested on every call,
        // including the path that only fetches recharge data.
        getAdRewardTaskList()
        showRechargeDialog(0)
        val dateEntity = rechargeBloc?.getRechargeData()
        // The dialog is built only from cached recharge data; with no cache, the request at the
        // end fetches it and nothing is shown on this call.
        if (dateEntity != null) {
            // Even with cached recharge data, an episode that can already be played gets no
            // dialog; the early return also skips the event log and the refresh below.
            if (PlayerDataExt.isPlayAble(playItem)) {
                return
            }
            val styleStr = mHelperIns.mRechargeDisplayStyleStr
            val detail = mHelperIns.mVideoDetailEntity
            val originUnitPrice = playItem.origin_unit_price

            // 每集所需广告数，未配置时为 2
            val adunlocks = if (playItem.unlock_ad_per_section_count != 0) playItem.unlock_ad_per_section_count else 2
            PlayerDialogUtils.mManager?.let { fragManager ->
                PlayerDialogUtils.dismissDialog("commentListBottomDialog") // 先关评论弹窗
                // The tag check keeps a second "rechargeDialog" from stacking on one already
                // attached to the same fragment manager.
                if (PlayerDialogUtils.mManager?.findFragmentByTag("rechargeDialog") == null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Debounce shared through PlayMillisChecker: a dialog opens only if none was
                    // shown before (value still 0 or less) or at least 400 ms have passed since
                    // the last one, so rapid repeated calls open at most one recharge dialog.
                    if (PlayMillisChecker.mLastDialogMillis <= 0L ||
                        currentTimeMillis - PlayMillisChecker.mLastDialogMillis >= 400L
                    ) {
                        PlayMillisChecker.mLastDialogMillis = currentTimeMillis
                        // The recharge data is passed to the dialog as a JSON string rather than
                        // as an object.
                        val json = Gson().toJson(dateEntity)
                        if (UgcHelper.isUgcVideo(detail?.detail?.video_type)) {
                            RechargeUgcDialog.newInstance(json)
                                .apply {
                                    setOnBuyUgcListener(object : RechargeUgcDialog.OnBuyUgcListener {
                                        override fun onCreateOrder(
                                            chargeItem: ChargeItemEntity,
                                            orderOrigin: Int
                                        ) {
                                            // product_type 5 is handled as an ad-unlock item: it
                                            // starts an ad instead of creating a payment order.
                                            if (chargeItem.product_type == 5) {
                                                unlockByAd(AdUnlockType.RECHARGE_ITEM.value)
                                                playerEvent("10033")
                                                PlayerEventUtils.logEvent(
                                                    "au_ad_recharge_click",
                                                    "user_group",
                                                    UserUtil.getUserGroupName()
                                                )
                                            } else {
                                                rechargeBloc?.createOrder(
                                                    chargeItem,
                                                    2,
                                                    playItem.series_id,
                                                    2,
                                                    orderOrigin
                                                )
                                                playerEvent(
                                                    "10025", chargeItem.product_price.toString(),
                                                    chargeItem.package_type.toString(),
                                                    styleStr
                                                )
                                            }
                                        }

                                        override fun onCloseDialog() {
                                            // With retain_way 1 the user is first offered ad
                                            // unlocking while quota remains, e.g. max 5 with 3
                                            // used leaves 2, so the ad-unlock dialog opens; with 0
                                            // left it falls through to the ad-task bonus or the
                                            // unlock layout.
                                            if (dateEntity.retain_way == 1) {
                                                val unlockAble = mDetail?.max_ad_unlock_num ?: 0
                                                val unlocked = mDetail?.has_ad_unlock_num ?: 0
                                                // 去解锁
                                                if (unlockAble > 0 && unlockAble - unlocked > 0) {
                                                    showAdUnlockDialog(unlocked, unlockAble)
                                                } else {
                                                    // is_pop_up 1 shows the ad-task bonus; any other
                                                    // value, or a missing config, shows the in-player
                                                    // unlock layout instead.
                                                    if (mDetail?.app_ad_reward_config?.is_pop_up == 1) {
                                                        showADTaskBonus()
                                                    } else {
                                                        mPageView?.toggleUnlockLayout(true)
                                                    }
                                                }
                                            } else {
                                                if (mDetail?.app_ad_reward_config?.is_pop_up == 1) {
                                                    showADTaskBonus()
                                                } else {
                                                    mPageView?.toggleUnlockLayout(true)
                                                }
                                            }
                                            dismissControlLayer()
                                            // The portrait back button is made visible again after
                                            // the dialog closes, so the user can leave the player.
                                            this@BasePlayPageActivity.mBinding?.clBackPor?.visibility = View.VISIBLE
                                            PlayerDialogUtils.dismissRechargeDialog()
                                        }
                                    })
                                }
                                .show(fragManager, "rechargeDialog")
                        } else {
                            // Missing detail makes the unlock counts and item number default to 0,
                            // which the dialog receives as no ad quota.
                            val max_ad_unlock_num: Int = detail?.detail?.max_ad_unlock_num ?: 0
                            val has_ad_unlock_num: Int = detail?.detail?.has_ad_unlock_num ?: 0
                            val geoItemNum: Int = detail?.list?.size ?: 0
                            RechargeDialog
                                .newInstance(originUnitPrice, json, has_ad_unlock_num, max_ad_unlock_num, adunlocks, geoItemNum)
                                .apply {
                                    setListener(object : RechargeDialog.PayListener {
                                        override fun onCreateOrder(chargeItem: ChargeItemEntity, orderOrigin: Int) {
                                            if (chargeItem.product_type == 5) {
                                                unlockByAd(AdUnlockType.RECHARGE_ITEM.value)
                                                playerEvent("10033")
                                                PlayerEventUtils.logEvent(
                                                    "au_ad_recharge_click",
                                                    "user_group",
                                                    UserUtil.getUserGroupName()
                                                )
                                            } else {
                                                rechargeBloc?.createOrder(
                                                    chargeItem,
                                                    2,
                                                    playItem.series_id,
                                                    2,
                                                    orderOrigin
                                                )
                                                playerEvent(
                                                    "10025", chargeItem.product_price.toString(),
                                                    chargeItem.package_type.toString(),
                                                    styleStr
                                                )
                                            }
                                        }

                                        override fun onShowViewBefore() {
                                        }

                                        override fun onCloseDialog() {
                                            // Same retain flow as the UGC dialog; keep both
                                            // branches in step when changing it.
                                            if (dateEntity.retain_way == 1) {
                                                val unlockAble = mDetail?.max_ad_unlock_num ?: 0
                                                val unlocked = mDetail?.has_ad_unlock_num ?: 0
                                                // 去解锁
                                                if (unlockAble > 0 && unlockAble - unlocked > 0) {
                                                    showAdUnlockDialog(unlocked, unlockAble)
                                                } else {
                                                    if (mDetail?.app_ad_reward_config?.is_pop_up == 1) {
                                                        showADTaskBonus()
                                                    } else {
                                                        mPageView?.toggleUnlockLayout(true)
                                                    }
                                                }
                                            } else {
                                                if (mDetail?.app_ad_reward_config?.is_pop_up == 1) {
                                                    showADTaskBonus()
                                                } else {
                                                    mPageView?.toggleUnlockLayout(true)
                                                }
                                            }
                                            dismissControlLayer()
                                            this@BasePlayPageActivity.mBinding?.clBackPor?.visibility = View.VISIBLE
                                            PlayerDialogUtils.dismissRechargeDialog()
                                        }

                                        override fun onItemsExpose(items: List<ChargeItemEntity>?, posList: List<Int>) {
                                            CommonEvent.onItemsExpose(items, posList, rechargeBloc?.getInfoData())
                                        }

                                        override fun onShowRechargeOff(chargeItem: ChargeItemEntity) {
                                            playerEvent(
                                                "10306",
                                                chargeItem.product_price.toString(),
                                                chargeItem.package_type.toString(),
                                                styleStr,
                                                data = RechargeOffUtils.getInfoData()
                                            )
                                        }
                                    })
                                }
                                .show(fragManager, "rechargeDialog")
                        }
                    }
                }
            }
            // Reached whether or not a dialog was actually shown, since the debounce and tag
            // checks above can skip it.
            playerEvent("10019", styleStr, mHelperIns.mRechargeTemplateId)
            // Refreshes recharge data after showing, so the next call works from current prices
            // and unlock counts.
            requestRechargeData(false, true, playItem.series_id, playItem.id)
            return
        }
        // Cache miss: request recharge data for this series and episode at the play location.
        rechargeBloc?.requestRechargeData(
            RechargeLocation.PLAY.value,
            VipRechargeLocation.CHARGE_ALTER.value,
            playItem.series_id,
            playItem.id
        )
    }
}
