package com.soltedor.fenvozo.ui.player.activity

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import c2.ToastUtil
import c2.UserInfoManager
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.dialog.ChoiceDefinitionDialog
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.LanChoiceLanguageDialog
import com.soltedor.fenvozo.ui.dialog.LanSeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.dialog.SeriesDetailInfoDialog
import com.soltedor.fenvozo.ui.dialog.UnlockDialog
import com.soltedor.fenvozo.ui.dialog.VipBuySuccessDialog
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.fenvozo.networklibrary.entity.UserCanAdUnlock
import java.lang.ref.WeakReference
import java.util.HashMap
import k1.DetailIntents
import o0.FacebookLoginManager
import o0.GoogleLoginManager
import o4.AppConfig
import o4.NetWatchDog
import s1.NewVideoDetailEvent

class NewVideoDetailActivity : BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),
    BillingCallback, GoogleLoginManager.GoogleLoginListener, FacebookLoginManager.FacebookLoginListener {

    internal var seriesId = 0

    private var isDiscountChargeItem: Boolean = false
    private var canJoinActivity = 0
    private var expireAt = 0L
    private var promotionType = 0

    private var defaultLoadingDialog: DefaultLoadingDialog? = null

    private var seriesDetailInfoDialog: SeriesDetailInfoDialog? = null
    private var lanChoiceLanguageDialog: LanChoiceLanguageDialog? = null
    internal var choiceDefinitionDialog: ChoiceDefinitionDialog? = null
    private var lanSeriesInfoAndListDialog: LanSeriesInfoAndListDialog? = null

    var seriesNo = -1
    internal var price = 50

    private var unlockLayoutSectionId = 0
    private var unlockLayoutSeriesNo = 0

    private var isUserClickUnlock = false

    private var rechargeDialog: RechargeDialog? = null
    private var unlockDialog: UnlockDialog? = null
    internal var showRechargeDialogByDiscount = false

    private var fromPage = ""

    internal var beginHideAdLayoutAnim = false

    companion object

    /**
     * Steps run in order: tracking report, close the recharge dialog, clear an expired-safe
     * discount, reload detail, recheck ad unlock, mark the stored order, then show exactly one
     * success message.
     */
    fun handlePaySuccessResult(event: NewVideoDetailEvent.PaySuccessEvent) {
        // An empty order id is sent when the server returned none, so the report still goes out.
        handleReportPlayerEventForRecharge(event.order.order_id ?: "")
        //dismiss dl_recharge
        rechargeDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }

        // expireAt is in seconds and the clock in milliseconds, so it is scaled by 1000; e.g.
        // expireAt 1,000 compares as 1,000,000 ms. Only a still-valid discount is consumed, and it
        // is cleared both in memory and in persisted config so it does not reappear.
        if (isDiscountChargeItem && canJoinActivity == 1 && expireAt * 1000 >= System.currentTimeMillis()) {
            canJoinActivity = 0
            expireAt = 0
            promotionType = 0
            AppConfig.save(0, "can_join_activity")
            AppConfig.save(0, "promotion_time")
            AppConfig.save(0L, "discount_over_time")
            binding?.listPlayerView?.updateDiscountInfo(0, 0L, 0)
        }
        viewModel?.dispatchIntent(DetailIntents.LoadDetailIntent)

        // 充值成功后，再次请求接口看下是否可以广告解锁
        httpForUserCanAdUnlock()

        hideDefaultLoading()
        // The local order record is found by trade number, marked successful, saved, reported, and
        // then coins for it are requested from the server.
        findOrderFromDbByTradeNo(event.order.trade_no, {}) {
            //update db status
            it.isSuccess = true
            it.setMessage(getString(R.string.order_record_get_coins_success))
            updateOrder2DB(it) {}
            // report success trade
            reportTradeDetail(it.tradeDetail, it.orderId)
            viewModel?.dispatchIntent(DetailIntents.OrderCoinsIntent(it.orderId, it.tradeNo))
        }

        // Discount orders end with a toast only; the detail reload and order bookkeeping above
        // have already run.
        if (event.isDiscountOrder) {
            ToastUtil.showToast(this@NewVideoDetailActivity, getString(R.string.tips_activity_recharge_success))
            return
        }

        if (event.order.is_vip_order == 1) {
            val vipDate = event.order.vip_expire_at
            val vipBuySuccess = VipBuySuccessDialog().apply {
                arguments = Bundle().apply {
                    putString("key_vip_date", vipDate)
                }
                setListener(object : VipBuySuccessDialog.Listener {
                    override fun onDismissed() {
                        // Account info is refreshed on dismiss only when account_type is 0.
                        if (UserInfoManager.getUserInfo().account_type == 0)
                            viewModel?.dispatchIntent(DetailIntents.RefreshAccountIntent)
                    }

                    override fun onWatchVip() {
                        viewModel?.dispatchIntent(DetailIntents.VipSeriesIntent(seriesId, 0))
                    }
                })
            }

            vipBuySuccess.show(supportFragmentManager, "vipBuySuccess")
        } else {
            val rechargeSuccess = RechargeSuccessDialog.newInstance(event.order.coin, event.order.bonus)
            rechargeSuccess.setListener(object : RechargeSuccessDialog.Listener {
                override fun onDismissed() {
                    //充值后账户信息数据刷新
                    if (UserInfoManager.getUserInfo().account_type == 0) {
                        viewModel?.dispatchIntent(DetailIntents.RefreshAccountIntent)
                    }
                }

                override fun onUnlockNext() {
                    // The discount flag is consumed once: when set, this tap only clears it and
                    // unlocks nothing.
                    if (!showRechargeDialogByDiscount) {
                        binding?.listPlayerView?.curSection?.let {
                            checkBalanceAndUnlock(sectionId = it.id, seriesNo = this@NewVideoDetailActivity.seriesNo, price = price)
                            viewModel?.dispatchIntent(
                                DetailIntents.RechargeIntent(
                                    sectionSequence = this@NewVideoDetailActivity.unlockLayoutSeriesNo,
                                    seriesId = this@NewVideoDetailActivity.unlockLayoutSectionId,
                                    seriesNo = this@NewVideoDetailActivity.unlockLayoutSectionId,
                                    patMethod = 3,
                                    showProgress = true
                                )
                            )
                        }
                    } else showRechargeDialogByDiscount = false
                }
            })
            rechargeSuccess.show(supportFragmentManager, "rechargeSuccess")
        }
    }

    internal fun handleReportPlayerEvent(event: String) {
        // "-1" is reported when no section is current; the timestamp is in whole seconds.
        val viewingSectionId = binding?.listPlayerView?.curSection?.id?.toString() ?: "-1"
        viewModel?.dispatchIntent(DetailIntents.AdTrackIntent("player_event", event, (System.currentTimeMillis() / 1000).toString(), seriesId.toString(), fromPage, viewingSectionId, "0", "0"))
    }

    private fun handleReportPlayerEventForRecharge(orderNo: String) {
        val viewingSectionId = binding?.listPlayerView?.curSection?.id?.toString() ?: "-1"
        viewModel?.dispatchIntent(DetailIntents.AdTrackIntent("player_event", "recharge", (System.currentTimeMillis() / 1000).toString(), seriesId.toString(), fromPage, viewingSectionId, "0", orderNo))
    }

    private fun handleReportPlayerEventForUnlock() {
        val viewingSectionId = binding?.listPlayerView?.curSection?.id?.toString() ?: "-1"
        // "1" marks an unlock the user started by tapping, "0" any other unlock.
        val isTriggered = if (isUserClickUnlock) "1" else "0"

        viewModel?.dispatchIntent(
            DetailIntents.AdTrackIntent(
                "player_event",
                "unlock",
                (System.currentTimeMillis() / 1000).toString(),
                seriesId.toString(),
                fromPage,
                viewingSectionId,
                isTriggered,
                "0"
            )
        )
    }

    fun handleUnlockResult(event: NewVideoDetailEvent.UnlockResultEvent) {
        unlockDialog?.dismissAllowingStateLoss()
        binding?.listPlayerView?.apply {
            // The lock and current position move one page past the current index so the pager can
            // advance onto the newly paid episode.
            pagerLayoutManager?.lockPosition = currentIndex + 1
            pagerLayoutManager?.setCurPosition(currentIndex + 1)
        }
        binding?.listPlayerView?.apply {
            // The section is marked paid locally before the video link is reloaded, so the UI does
            // not wait for the detail reload.
            curSection?.has_pay = 1
        }

        setBeginLoadSeriesPos(this.seriesNo)
        handleEventTrackEngine("vpa_load_video_link")
        viewModel?.dispatchIntent(DetailIntents.LoadVideoLinkIntent(seriesId, event.sectionId))
        handleReportPlayerEventForUnlock()

        // 付费成功就要自动追剧!!!
        binding?.listPlayerView?.apply {
            sourceData?.let {
                if (it.detail.is_collect == 0) {

                    // The map holds, per series id, the uid that was auto-followed. A repeat
                    // unlock by the same user skips the follow; a different user overwrites the
                    // entry and follows again. The map lives only as long as this activity.
                    if (seriesAutoFollowRecordMap.containsKey(seriesId)) {
                        val followRecordUid = seriesAutoFollowRecordMap[seriesId]
                        if (followRecordUid != null && followRecordUid == UserInfoManager.getUserInfo().uid) {
                            return@let
                        } else {
                            seriesAutoFollowRecordMap[seriesId] = UserInfoManager.getUserInfo().uid
                        }
                    } else {
                        seriesAutoFollowRecordMap[seriesId] = UserInfoManager.getUserInfo().uid
                    }

                    // Auto-follow runs only when the series is not already collected.
                    viewModel?.dispatchIntent(DetailIntents.FollowSeriesIntent(seriesId, 0, true))
                }
            }
        }

        viewModel?.dispatchIntent(DetailIntents.LoadDetailIntent)
    }

    internal fun hideAdUnlockLayout() {
        // The flag is set when the animation starts and cleared when it ends, so a second call
        // during the 700 ms run is ignored.
        if (beginHideAdLayoutAnim) {
            // 已经开始了隐藏动画，那么就不需要再走一遍动画！否则可能隐藏异常
            return
        }

        if (binding?.includeBottomUnlock?.rlAdArea?.visibility == View.VISIBLE) {
            binding?.run {
                // Posted with a 10 ms delay; the area's height is read when the runnable runs, and
                // 0 is used if the view is gone, giving a fade without a slide.
                includeBottomUnlock?.rlAdArea?.postDelayed({
                    val animationSet = AnimationSet(true)
                    // Slides the area down by its own height while the alpha animation fades it
                    // out; both share the same 700 ms and start together.
                    val translateAnimation: Animation = TranslateAnimation(
                        0f,
                        0f,
                        0f,
                        includeBottomUnlock?.rlAdArea?.height?.toFloat() ?: 0f
                    )
                    translateAnimation.duration = 700
                    translateAnimation.interpolator = DecelerateInterpolator()
                    translateAnimation.startOffset = 0
                    animationSet.addAnimation(translateAnimation)

                    val alphaAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
                    alphaAnimation.duration = 700
                    alphaAnimation.startOffset = 0
                    animationSet.addAnimation(alphaAnimation)

                    // The listener hides the view with GONE at the end, since the animation itself
                    // only changes how it is drawn.
                    animationSet.setAnimationListener(HideAdLayoutAnimListener(this, this@NewVideoDetailActivity))
                    includeBottomUnlock?.rlAdArea?.startAnimation(animationSet)
                }, 10L)
            }
        }
    }

    class NetworkStateListener(activity: NewVideoDetailActivity) :
        NetWatchDog.NetWatchListener {

        /**
         * A weak reference keeps the network watcher from holding the activity alive; after the
         * activity is collected the callbacks do nothing.
         */
        private val activityRef = WeakReference(activity)

        override fun onNetDisconnected2() {
            val activity = activityRef.get()
            activity?.onNetDisconnected()
        }

        override fun onWifiTo4G2() {
            val activity = activityRef.get()
            activity?.onWifiTo4G()

        }

        override fun on4GToWifi2() {
            val activity = activityRef.get()
            activity?.on4GToWifi()

        }


    }

    private var seriesAutoFollowRecordMap = HashMap<Int, Int>()

    private fun hideAdUnlockButtonUi() {
        binding?.includeBottomUnlock?.clAdUnLock?.visibility = View.GONE
    }

    /**
     * A successful response also closes the loading dialog.
     */
    fun handleUserCanAdUnlockSuccessEngine(it: UserCanAdUnlock) {
        hideDefaultLoading()
        
        // 1、更新可广告解锁Button
        if (it.can_ad_unlock == 1) {
            showAdUnlockButtonUi()
        } else {
            hideAdUnlockButtonUi()
        }
        
        // 2、更新剧集的可广告解锁状态
        binding?.listPlayerView?.apply {
            val canAdUnlock = it.can_ad_unlock
            // Every episode in the list gets the same can_ad_unlock value from this one response.
            detailEntity?.list?.forEachIndexed { _, videoDetailEntity ->
                videoDetailEntity.can_ad_unlock = canAdUnlock
            }
        }
        refreshAdUnlockUi()
        // The user is marked as a paying user locally once this response arrives.
        UserInfoManager.getUserInfo().has_pay = 1
    }

    fun hideDefaultLoading() {
        defaultLoadingDialog?.let {
            defaultLoadingDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Holds the activity strongly, so the activity stays reachable until the animation ends.
     */
    private class HideAdLayoutAnimListener(val binding: ActivityNewVideoListBinding, val activityRef: NewVideoDetailActivity) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            activityRef.beginHideAdLayoutAnim = true
        }

        override fun onAnimationEnd(animation: Animation) {
            // Visibility is reset only here; if the animation never ends, the flag stays set and
            // later hide calls return early.
            binding.includeBottomUnlock.rlAdArea.visibility = View.GONE
            activityRef.beginHideAdLayoutAnim = false
        }

        override fun onAnimationRepeat(animation: Animation) {

        }
    }

    internal fun hideLanDialog() {
        // Each dialog is dismissed only while visible; dismissAllowingStateLoss does not throw if
        // the activity has already saved its state.
        lanSeriesInfoAndListDialog?.let {
            if (it.isVisible) {
                lanSeriesInfoAndListDialog?.dismissAllowingStateLoss()
            }
        }
        seriesDetailInfoDialog?.let {
            if (it.isVisible) {
                seriesDetailInfoDialog?.dismissAllowingStateLoss()
            }
        }
        lanChoiceLanguageDialog?.let {
            if (it.isVisible) {
                lanChoiceLanguageDialog?.dismissAllowingStateLoss()
            }
        }
        choiceDefinitionDialog?.let {
            if (it.isVisible) {
                choiceDefinitionDialog?.dismissAllowingStateLoss()
            }
        }
    }
}
