package com.soltedor.fenvozo.ui.player.activity

import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.billing.GooglePlayCenter
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.dialog.ChoiceDefinitionDialog
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.LanChoiceLanguageDialog
import com.soltedor.fenvozo.ui.dialog.LanSeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.dialog.PayRetainDialog
import com.soltedor.fenvozo.ui.dialog.ReConsumeDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.dialog.SeriesDetailInfoDialog
import com.soltedor.fenvozo.ui.dialog.SeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.dialog.UnlockDialog
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.FollowLandscapeAnimListener
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.FollowPortraitAnimListener
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.LikeLandscapeAnimListener
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.LikePortraitAnimListener
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.soltedor.fenvozo.util.SchemeHelper
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.fenvozo.networklibrary.entity.ChargeListEntity
import com.fenvozo.networklibrary.entity.CollectResultEntity
import com.fenvozo.networklibrary.entity.DeepLinkEntity
import com.fenvozo.networklibrary.entity.HoveringRecommendEntity
import com.fenvozo.networklibrary.entity.LikeResultEntity
import com.fenvozo.networklibrary.entity.PlayInfo
import com.fenvozo.networklibrary.entity.UserInfoEntity
import com.google.gson.Gson
import ad.AdPreloader
import common.ToastUtil
import common.UserInfoManager
import config.AppConfig
import event.FollowChangedEvent
import event.LikeChangedEvent
import eventbus.EventBus
import intents.DetailIntents
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.roundToInt
import login.FacebookLoginManager
import login.GoogleLoginManager
import order.LocalOrder
import repository.OrderRepository
import screen.Orientation
import timer.CountdownTimer

class NewVideoDetailActivity : BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),
    BillingCallback, GoogleLoginManager.GoogleLoginListener, FacebookLoginManager.FacebookLoginListener {

    private var reConsumeDialog: ReConsumeDialog? = null

    private var tempOrder: LocalOrder? = null

    private var originalData = ChargeListEntity()

    fun getOriginalData() = originalData

    @JvmField
    val googlePlayCenter = GooglePlayCenter()

    /**
     * Holds auto-follow records keyed by series; callers get it through
     * getSeriesAutoFollowRecordMap and can empty it with clearAutoFollowRecordMap.
     */
    private var seriesAutoFollowRecordMap = HashMap<Int, Int>()

    private var orderRepository: OrderRepository? = null

    var hoveringRecommendEntity: HoveringRecommendEntity? = null

    private var rechargeDialog: RechargeDialog? = null

    var clLinkIsClose = false

    private var seriesInfoAndListDialog: SeriesInfoAndListDialog? = null

    private var lanSeriesInfoAndListDialog: LanSeriesInfoAndListDialog? = null

    private var seriesDetailInfoDialog: SeriesDetailInfoDialog? = null

    private var unlockDialog: UnlockDialog? = null

    private var lanChoiceLanguageDialog: LanChoiceLanguageDialog? = null

    var choiceDefinitionDialog: ChoiceDefinitionDialog? = null


    var seriesNo = -1

    private var sectionId = -1

    var seriesId = 0

    private var lastSeriesId = 0

    private var isJumpByLink = false

    /**
     * Default unlock price in coins, compared against the balance in isBalanceEnough.
     */
    var price = 50

    private var fromPage = ""

    private var isUserClickUnlock = false

    private var beginLoadSeriesPos = -1

    var beginLoadVideo = false

    private var isDiscountChargeItem = false

    var showRechargeDialogByDiscount = false

    /**
     * A LinkedHashMap keeps duration entries in the order they were inserted.
     */
    val reportDurationMap: MutableMap<String, String> = LinkedHashMap()

    private var defaultLoadingDialog: DefaultLoadingDialog? = null

    private var mLoginType: String? = null

    private var curTimeForBeginEnterPlayer: Long = 0

    private var isCanReportLoadPlayInfo = true

    private var isCanReportChangeEpisodes = true

    private var isCanReportEventTrack = false
    private var isBuying = false

    fun isBuying() = isBuying

    private var retainPlanBDialog: PayRetainDialog? = null
    var beginHideAdLayoutAnim = false

    var curPlayInfo: PlayInfo? = null

    private var buyByRetainPlanB = false

    private var unlockOriginalData = ChargeListEntity()

    fun getUnlockOriginalData() = unlockOriginalData


    private var initProgress = 0

    private var refreshAllDataAfterOpenVip = false

    var requestIngInfoAndList = false

    private var curAdUnlockSectionId = -1

    private var unlockLayoutSectionId = 0

    private var unlockLayoutSeriesNo = 0
    var isAutoUnlock = true

    var beginShowAdLayoutAnim = false

    private var canJoinActivity = 0

    var consumeFailedCount = 0

    /**
     * The "no_data" argument is set when the dialog is created, so the loading dialog starts
     * without update data.
     */
    private var adUnlockLoadingDialog =
        AdUnlockDialog().apply {
            arguments = Bundle().apply {
                putString("update_data", "no_data")
            }
        }

    private var expireAt: Long = 0
    private var promotionType = 0

    fun checkBalanceAndUnlock(
        sectionId: Int,
        seriesNo: Int,
        price: Int,
        isFromAdUnlock: Boolean = false
    ) {
        // The unlock layout section and series are recorded before any branch, so they also hold
        // when the method returns early on auto unlock.
        unlockLayoutSectionId = sectionId
        unlockLayoutSeriesNo = seriesNo
        val videoType = binding?.listPlayerView?.curVideoDetailInfo?.video_type ?: 0
        // The balance check is inclusive: a balance of 50 with a price of 50 counts as enough.
        if (isBalanceEnough(price)) {
            // With enough balance and the "auto_unlock" setting on, the unlock is dispatched
            // straight away and the ad unlock layout is hidden; video_type 3 always falls through
            // to the popup logic below.
            if (AppConfig.getBoolean("auto_unlock", false) && videoType != 3) {
                isUserClickUnlock = false
                viewModel?.dispatchIntent(DetailIntents.UnlockIntent(sectionId, seriesNo))
                hideAdUnlockLayout()
                return
            }
        }
        val userInfo = UserInfoManager.getUserInfo()
        // When open_unlock_popup is 0 the ad unlock layout is shown; otherwise a recharge request
        // goes out with source 3. For video_type 3, either path runs only when the call comes from
        // an ad unlock.
        if (userInfo.open_unlock_popup == 0) {
            if (videoType != 3 || isFromAdUnlock) {
                showAdUnlockLayout(sectionId, seriesNo, null)
            }
        } else {
            if (videoType != 3 || isFromAdUnlock) {
                viewModel?.dispatchIntent(
                    DetailIntents.RechargeIntent(seriesNo, 0, 0, sectionId, 3, false)
                )
            }
        }
    }

    fun clearAdAndTimeCb() {
        AdPreloader.release()
        handleEventTrackEngine("vpa_loading_exit_player")
        CountdownTimer.cancel()

    }

    fun checkOrder() {
        // Both one-time purchases and subscriptions are queried and consumed, so a pending order
        // of either kind is picked up.
        googlePlayCenter.queryAndConsume(true)
        googlePlayCenter.querySubsAndConsume(true)
    }

    private fun checkNeedRestoreOrder() {
        queryNeedRestoreOrder()

    }

    private fun checkInitLastPlay() {
        binding?.apply {
            // A nonzero lastSeriesId shows the back-to-last-video bar and logs a view event with
            // the current Unix time in seconds; 0 hides the bar.
            if (lastSeriesId != 0) {
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        "back_to_the_last_video",
                        "view",
                        (System.currentTimeMillis() / 1000).toString()
                    )
                )
                clLastSeries.visibility = View.VISIBLE
            } else {
                clLastSeries.visibility = View.GONE
            }
        }

    }

    fun changeFollowState(
        data: List<CollectResultEntity>,
        type: Int,
        silent: Boolean = false,
    ) {
        var followCount = "0"
        var seriesId = 0
        // An empty result leaves seriesId at 0 and followCount at "0", so the player view is only
        // updated if its series id is also 0. The dialogs are still told about series 0.
        if (data.isNotEmpty()) {
            followCount = data[0].collect_num_str
            seriesId = data[0].series_id
        }
        binding?.listPlayerView?.apply {
            // Only the series currently loaded in the player gets its icons, count and is_collect
            // updated and the change event posted; other series ids change only the open list
            // dialogs.
            if (sourceData?.detail?.series_id == seriesId) {
                followCountPortrait?.text = followCount
                followCountLandscape?.text = followCount


                // type 1 means unfollow and sets is_collect to 0; every other type counts as a
                // follow.
                if (type == 1) {
                    sourceData?.detail?.is_collect = 0
                    followIconPortrait?.setImageResource(R.drawable.icon_no_follow)
                    followIconLandscape?.setImageResource(R.drawable.icon_no_follow)
                } else {
                    sourceData?.detail?.is_collect = 1
                    followIconPortrait?.setImageResource(R.drawable.icon_follow)
                    followIconLandscape?.setImageResource(R.drawable.icon_follow)

                    // silent=true 时不播放动画
                    if (!silent) {
                        if (orientation == Orientation.PORTRAIT) {
                            if (!portraitAnimBlocked) {
                                followAnimPortrait?.visibility = View.VISIBLE
                                followAnimPortrait?.playAnimation()
                                // A new listener is added each time the animation plays, so
                                // repeated follows stack listeners on the same view.
                                followAnimPortrait?.addAnimatorListener(FollowPortraitAnimListener(this))
                            }
                        } else {
                            if (!landscapeAnimBlocked) {
                                followAnimLandscape?.visibility = View.VISIBLE
                                followAnimLandscape?.playAnimation()
                                followAnimLandscape?.addAnimatorListener(
                                    FollowLandscapeAnimListener(this)
                                )
                            }
                        }
                    }
                }

                EventBus.get("subscribeEvent").post(
                    FollowChangedEvent(
                        followNum = followCount,
                        seriesId = seriesId,
                        videoStatus = 0,
                        isCollect = type != 1,
                        silent = silent
                    )
                )
            }

            if (seriesInfoAndListDialog?.isVisible == true
            ) {
                seriesInfoAndListDialog?.updateFollowState(seriesId, type)
            }
            if (lanSeriesInfoAndListDialog?.isVisible == true
            ) {
                lanSeriesInfoAndListDialog?.updateFollowState(seriesId, type)
            }
            // The success toast is shown only for a follow that is not silent; an unfollow shows
            // no toast.
            if (type != 1 && !silent) {
                ToastUtil.showToast(this@NewVideoDetailActivity, getString(R.string.str_follows_success))
            }
        }
    }

    fun changeLikeState(
        data: LikeResultEntity,
        unused: Int,
        sectionId: Int,
        type: Int,
    ) {
        binding?.listPlayerView?.apply {
            val likeNum = data.like_num_str
            // Stale results are dropped: nothing changes unless a section is current and its id
            // matches the sectionId this result is for.
            val section = curSection ?: return
            if (section.id != sectionId) return

            section.like_num_str = likeNum
            likeCountPortrait?.text = likeNum
            likeCountLandscape?.text = likeNum

            // type 1 means unlike; every other type marks the section liked and plays the
            // animation for the current orientation unless that orientation's animation is
            // blocked.
            if (type == 1) {
                section.is_like = 0
                likeIconPortrait?.setImageResource(R.drawable.icon_no_like)
                likeIconLandscape?.setImageResource(R.drawable.icon_no_like)
            } else {
                section.is_like = 1
                likeIconPortrait?.setImageResource(R.drawable.icon_like)
                likeIconLandscape?.setImageResource(R.drawable.icon_like)
                if (orientation == Orientation.PORTRAIT) {
                    if (!portraitAnimBlocked) {
                        likeAnimPortrait?.visibility = View.VISIBLE
                        likeAnimPortrait?.playAnimation()
                        likeAnimPortrait?.addAnimatorListener(LikePortraitAnimListener(this))

                    }
                } else {
                    if (!landscapeAnimBlocked) {
                        likeAnimLandscape?.visibility = View.VISIBLE
                        likeAnimLandscape?.playAnimation()
                        likeAnimLandscape?.addAnimatorListener(LikeLandscapeAnimListener(this))
                    }
                }
            }

            // The event and the adapter both read from the section after it has been updated, so
            // they receive the new count and state.
            EventBus.get("likeEvent").post(
                LikeChangedEvent(section.id, section.like_num_str, section.is_like == 1)
            )
            adapter?.updateItemLikeState(
                section.id, section.is_like, section.like_num_str
            )
        }
    }

    private fun checkNeedReport() {
        var deepLink = ""
        // Any failure while reading the clipboard is swallowed and leaves deepLink empty, so the
        // clipboard branch is skipped instead of aborting the check.
        try {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.hasPrimaryClip()) {
                val clipData = clipboard.primaryClip
                if (clipData != null && clipData.itemCount > 0) {
                    val item = clipData.getItemAt(0)
                    deepLink = item.text?.toString() ?: ""
                }
            }
        } catch (e: Exception) {
        }

        // priority: AppConfig first
        val pendingEntityJson =
            AppConfig.getString("deep_link_entity", "")
        // Link sources are tried in a fixed order: the stored deep link entity first, then the
        // clipboard text when it starts with one of the two link prefixes, and the stored clip
        // entity only when neither matched.
        if (pendingEntityJson.isNullOrEmpty().not()) {
            val entity = Gson().fromJson(
                pendingEntityJson, DeepLinkEntity::class.java
            ) as DeepLinkEntity

            // A visitId of "0" is replaced with the current user's uid before reporting, so the
            // report carries the signed-in user.
            if (entity.visitId == "0") {
                entity.visitId = UserInfoManager.getUserInfo().uid.toString()
            }
            reportLinkInfo(entity)
        } else if ((deepLink.isNullOrEmpty().not()
                    && deepLink.startsWith("https://flexvideo.cc/"))
            || deepLink.startsWith(
                "fenvozo://flexvideo.cc/"
            )
        ) {
            val entity = SchemeHelper.parseDeepLink(deepLink)
            entity?.let {

                if (it.visitId == "0") {
                    it.visitId = UserInfoManager.getUserInfo().uid.toString()
                }
                reportLinkInfo(it)
            }


        } else {
            val clipEntityJson =
                AppConfig.getString("clip_link_entity", "")
            if (clipEntityJson.isNullOrEmpty().not()) {
                val entity = Gson().fromJson(
                    clipEntityJson, DeepLinkEntity::class.java
                ) as DeepLinkEntity

                if (entity.visitId == "0") {
                    entity.visitId = UserInfoManager.getUserInfo().uid.toString()
                }
                // A clip entity whose linkId is 0 is not reported, unlike the other two sources,
                // which report whatever entity they parse.
                if (entity.linkId != 0) {
                    reportLinkInfo(entity)
                }
            }
        }
        // Both keys are overwritten after every check, so a pending or clipboard link is reported
        // at most once per stored value.
        AppConfig.putString("", "clip_link_entity")
        AppConfig.putString("", "deep_link_entity")
    }


    private fun checkParameterValueForIsUnlock(): Boolean {
        binding?.apply {
            listPlayerView?.also {
                return it.isUnlockParamValid()
            }
        }
        return false
    }

    private fun checkCanReportEventByIsSameSeriesNo(): Boolean {
        // An event is reported only when playback is still at the series number where loading
        // started.
        return beginLoadSeriesPos == seriesNo
    }

    private fun isBalanceEnough(price: Int): Boolean {
        return (UserInfoManager.getBalance() >= price)
    }

    private fun checkNotificationOpen() {
        // This only hides the notification tip; it never shows it again if notifications are later
        // turned off.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) binding?.listPlayerView?.notificationTip?.visibility = View.GONE
    }

    companion object {

        const val IS_JUMP_BY_LINK = "is_jump_by_link"
        const val INIT_PROGRESS = "init_progress"
        const val SERIES_NO = "series_no"
        const val SERIES_ID = "series_id"
        const val FROM_PAGE = "from_page"
        const val LAST_SERIES_NO = "last_series_no"
        const val SECTION_ID = "section_id"

        const val PLAYER_TRACK_EVENT_LIKE = "1"
        const val PLAYER_TRACK_EVENT_SHARE = "3"
        const val PLAYER_TRACK_EVENT_FOLLOW = "2"
        const val PLAYER_TRACK_EVENT_SUBTITLE = "4"
        const val PLAYER_TRACK_EVENT_FULL_SCREEN = "5"
        const val PLAYER_TRACK_EVENT_PICK_SECTION = "6"
        const val PLAYER_TRACK_EVENT_DEFINITION = "8"
        const val PLAYER_TRACK_EVENT_SEE_AGAIN = "7"
        const val PLAYER_TRACK_EVENT_PRE_10_SEC = "10"
        const val PLAYER_TRACK_EVENT_NEX_10_SEC = "9"
        const val PLAYER_TRACK_EVENT_PRE = "11"
        const val PLAYER_TRACK_EVENT__NEXT = "12"
        const val FROM_VALUE_TASK_CENTER = "1001"
        const val FROM_VALUE_HOME = "1"
        const val FROM_VALUE_HOME_LAST_VIEW = "2"
        const val FROM_VALUE_FLOOR = "3"
        const val FROM_VALUE_MY_LIST_LAST_VIEW = "4"
        const val FROM_VALUE_MY_LIST_FOLLOW = "5"
        const val FROM_VALUE_HISTORY = "6"
        const val FROM_VALUE_FAVORITE = "7";
        const val FROM_VALUE_PROMOTION = "8"
        const val FROM_VALUE_DEEP_LINK = "9" //deeplink
        const val FROM_VALUE_PUSH = "10" //push
    }

    private fun reportLinkInfo(deepLinkEntity: DeepLinkEntity) {
        val info = UserInfoManager.getUserInfo()
        // Marked closed before either branch, so both the signed-in and the guest path leave the
        // flag set.
        clLinkIsClose = true
        binding?.apply {
            if (info.uid != 0) {
                viewModel?.dispatchIntent(DetailIntents.GetDeepLinkPowerIntent(deepLinkEntity.linkId))
            } else {
                // A guest user (uid 0) gets the link content panel instead of the link permission
                // request. The bar height is set in a posted block so it runs after layout: (45 +
                // 50) scaled by the rounded scaleH, plus the status bar extension.
                appBarLayout.post {
                    appBarLayout.layoutParams.height =
                        (45 + 50) * Constraint.scaleH.roundToInt() + Constraint.statusBarExtentionSize
                }
                effectLayout.attachTo(debLinkContentView)
                effectLayout.startEffect()
                debLinkContentView.visibility = View.VISIBLE
            }
            tvContent.text = deepLinkEntity.linkName
        }
    }

    /**
     * A successful purchase and a replayed purchase both refresh the subscription state for the
     * given position.
     */
    override fun onPurchaseSucceed(pos: String, orderId: String, milliseconds: Long) {
        binding?.listPlayerView?.changeSubscriptionState(pos)
    }

    fun coinsExchangeVip(order: LocalOrder) {
        showLocalOrderSubmit(order)
    }

    private fun showLocalOrderSubmit(localOrder: LocalOrder?) {
        binding?.apply {
            // The order is kept so later billing callbacks can refer to it. The CreateOrder and ad
            // tracking intents are dispatched before the billing center is reset.
            this@NewVideoDetailActivity.tempOrder = localOrder
            viewModel?.dispatchIntent(
                DetailIntents.CreateOrderIntent(
                    productId = localOrder?.productId,
                    isCombo = localOrder?.isCombo ?: false,
                )
            )
            viewModel?.dispatchIntent(
                DetailIntents.AdTrackIntent(
                    Constants.AdPosition.ORDER,
                    Constants.AdStatus.ORDER_PLACED,
                    localOrder?.orderId
                )
            )
            // With a productId only that subscription is cleared; without one the whole billing
            // state is cleared, and the SKU list is then set to an empty id.
            if (localOrder?.productId != null) {
                googlePlayCenter.clearSubscription(localOrder.productId, null)
            } else {
                googlePlayCenter.clear()
            }
            // The activity is handed to the billing center last, after the SKU list is set.
            googlePlayCenter.setSkuDetailsList(localOrder?.productId ?: "")
            googlePlayCenter.setActivity(this@NewVideoDetailActivity)
        }
    }

    private fun queryNeedRestoreOrder() {
        googlePlayCenter.restoreOrderAndBack()
    }

    override fun onPurchaseProgress(s: String) {

    }

    fun stopCountDownTime() {
        CountdownTimer.cancel()
    }

    override fun onEventTrack(eventName: String?, pos: String?, data: MutableMap<String, Any>?) {

    }

    override fun onPurchaseFailure() {

    }

    override fun onPurchaseReplay(pos: String, orderId: String) {
        binding?.listPlayerView?.changeSubscriptionState(pos)
    }

    fun getSeriesAutoFollowRecordMap() = seriesAutoFollowRecordMap
    fun clearAutoFollowRecordMap() = seriesAutoFollowRecordMap.clear()

    override fun onLoginSuccess(userInfo: UserInfoEntity?) {
        // Google登录回调处理逻辑（目前暂无需要处理的业务）
    }

    override fun onLoginFailure(error: Throwable?) {
        // Google登录失败回调处理逻辑（目前暂无需要处理的业务）
    }
}
