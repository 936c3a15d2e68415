/*
 * Runs the episode player page for one series. It reads the series and episode from the launching
 * intent, asks NewVideoDetailVM for detail, play links and recharge data through dispatchIntent,
 * and applies the resulting events to listPlayerView and to a bottom unlock layout. A paid episode
 * goes through checkBalanceAndUnlock, which unlocks with coins, shows the unlock layout with its
 * ad and recharge options, or opens a recharge flow. A purchase runs from a clicked charge item to
 * a fresh tempOrder and a BuyIntent, then through the Google Play billing callbacks, which update
 * the locally stored order before the server is told of the payment. These paths share the
 * isBuying flag, the promotion trio canJoinActivity, promotionType and expireAt (mirrored in
 * AppConfig), and seriesAutoFollowRecordMap, while analytics stay tied to the first episode
 * requested until setReportEventTrackOver ends them.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.util.NetWatchDog
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.billing.GooglePlayCenter
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.room.entity.LocalOrder
import com.soltedor.fenvozo.thirdpart.FacebookLoginManager
import com.soltedor.fenvozo.thirdpart.GoogleLoginManager
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.dialog.ChoiceDefinitionDialog
import com.soltedor.fenvozo.ui.dialog.CommonTipsDialog
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.DiscountActivitiesDialog
import com.soltedor.fenvozo.ui.dialog.LanChoiceLanguageDialog
import com.soltedor.fenvozo.ui.dialog.LanSeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.dialog.LanShareDialog
import com.soltedor.fenvozo.ui.dialog.LoginGuideDialog
import com.soltedor.fenvozo.ui.dialog.PayRetainDialog
import com.soltedor.fenvozo.ui.dialog.PorChoiceLanguageDialog
import com.soltedor.fenvozo.ui.dialog.PromotionDialog
import com.soltedor.fenvozo.ui.dialog.ReConsumeDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.dialog.SeriesDetailInfoDialog
import com.soltedor.fenvozo.ui.dialog.SeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.dialog.ShareDialog
import com.soltedor.fenvozo.ui.dialog.UnlockDialog
import com.soltedor.fenvozo.ui.dialog.VipBuySuccessDialog
import com.soltedor.fenvozo.ui.mine.activity.RechargeActivity
import com.soltedor.fenvozo.ui.player.adapter.UnlockRechargeAdapter
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.FollowLandscapeAnimListener
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.FollowPortraitAnimListener
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.LikeLandscapeAnimListener
import com.soltedor.fenvozo.ui.player.aliyunlistplayer.view.LikePortraitAnimListener
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.soltedor.fenvozo.util.SchemeHelper
import com.soltedor.network.entity.VideoDetailEntity
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdSeriesDetailEntity
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.ChargeListEntity
import com.soltedor.network.entity.CollectResultEntity
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.DeepLinkEntity
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.network.entity.FcmMsgEntity
import com.soltedor.network.entity.HoveringRecommendEntity
import com.soltedor.network.entity.LikeResultEntity
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.SeriesDetailEntity
import com.soltedor.network.entity.SeriesInfoAndListEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.SubsCardEntity
import com.soltedor.network.entity.Subtitle
import com.soltedor.network.entity.TaskCompleteEntity
import com.soltedor.network.entity.UserCanAdUnlock
import com.soltedor.network.entity.UserInfo
import com.android.billingclient.api.Purchase
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.safedk.android.utils.Logger
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.launch
import com.soltedor.fenvozo.constant.AppConfig as PlayerEventTracker
import com.soltedor.fenvozo.util.ToastUtil
import com.soltedor.fenvozo.util.UserUtil as UserInfoManager
import com.soltedor.fenvozo.constant.AppConfig
import com.soltedor.fenvozo.event.SubscribeEvent as FollowChangedEvent
import com.soltedor.fenvozo.event.LikeEvent as LikeChangedEvent
import com.soltedor.fenvozo.ui.player.state.NewVideoDetailEvent
import com.soltedor.fenvozo.ui.player.state.NewVideoDetailEvent.PlayInfoLoaded
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.fenvozo.ui.player.action.DetailIntents
import com.soltedor.fenvozo.ui.player.action.DetailIntents.AdTrackIntent
import com.soltedor.fenvozo.ui.player.action.DetailIntents.FollowSeriesIntent
import com.soltedor.fenvozo.ui.player.action.DetailIntents.PlayInfoLoadedIntent
import org.json.JSONObject
import com.soltedor.fenvozo.room.repository.LocalOrderRepository as OrderRepository
import com.soltedor.fenvozo.vod.entity.VideoOrientation as Orientation
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.util.toBean

/**
 * The activity implements BillingCallback and both login listener interfaces itself. So
 * googlePlayCenter.init(this, this), setGoogleListener(this) and setFacebookListener(this) in
 * initData make the store and login managers call straight back into the override methods at the
 * bottom of this class.
 */
class NewVideoDetailActivity : BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),
    BillingCallback, GoogleLoginManager.GoogleListener, FacebookLoginManager.FacebookListener {

    /**
     * Holds the re-consume prompt that reConsumeOrder shows. A visible instance is dismissed
     * before a new one replaces it, so at most one such prompt is kept.
     */
    private var reConsumeDialog: ReConsumeDialog? = null

    /**
     * The order currently being bought. Each charge-item confirm replaces it with a new LocalOrder
     * carrying recharge id and price. saveOrderAndBeginBuy fills in ids and stores it,
     * onPaySuccessAction adds the store purchase data, and the failure paths append records to it.
     * It stays null until the first purchase or coin exchange starts.
     */
    private var tempOrder: LocalOrder? = null

    /**
     * The recharge list entity last handed to setRechargeListData. If the store price query fails,
     * queryListFailedLambda rebuilds the dialog list from it using "$" plus the raw price.
     */
    private var originalData = ChargeListEntity()

    fun getOriginalData() = originalData

    /**
     * One store-billing helper obtained from the application. FlexApp.app!! throws if the
     * application object is not set when the activity is constructed.
     */
    @JvmField
    val googlePlayCenter = GooglePlayCenter.getInstance(FlexApp.app!!)

    /**
     * Maps a series id to the uid of the user it was auto-followed for. initSeriesFollowRecord
     * loads it from AppConfig in initData, and saveSeriesFollowRecord writes it back in onDestroy.
     * setData and handleUnlockResult consult it, so a series is auto-followed at most once per
     * user.
     */
    private var seriesAutoFollowRecordMap = HashMap<Int, Int>()

    /**
     * Set in initData. Until then, and if it stays null, every order lookup, insert, update and
     * delete below silently does nothing and none of their callbacks run.
     */
    private var orderRepository: OrderRepository? = null

    var hoveringRecommendEntity: HoveringRecommendEntity? = null

    private var rechargeDialog: RechargeDialog? = null

    /**
     * Set to true when the user closes the floating recommendation link. It is public, so other
     * code can tell the link was dismissed.
     */
    var clLinkIsClose = false

    private var seriesInfoAndListDialog: SeriesInfoAndListDialog? = null

    private var lanSeriesInfoAndListDialog: LanSeriesInfoAndListDialog? = null

    private var seriesDetailInfoDialog: SeriesDetailInfoDialog? = null

    private var unlockDialog: UnlockDialog? = null

    private var lanChoiceLanguageDialog: LanChoiceLanguageDialog? = null

    var choiceDefinitionDialog: ChoiceDefinitionDialog? = null


    /**
     * The 1-based episode number being watched, or -1 before the intent is read. setData
     * recomputes it for the entry whose id matches sectionId: 0 for a locked paid episode,
     * otherwise index + 1.
     */
    var seriesNo = -1

    /**
     * The episode id passed in with "section_id". setData uses it to find the starting episode,
     * and -1 matches nothing.
     */
    private var sectionId = -1

    var seriesId = 0

    /**
     * Read from the "last_series_no" extra and treated as a series id. When it is non-zero,
     * checkInitLastPlay shows the back-to-last bar, and onBackClick opens that series.
     */
    private var lastSeriesId = 0

    /**
     * True when the page was opened from an outside link. setData then auto-follows the series and
     * passes the flag to the player view.
     */
    private var isJumpByLink = false

    /**
     * The unlock price the balance checks compare coin plus bonus against. It defaults to 50 here.
     */
    var price = 50

    private var fromPage = ""

    /**
     * True when the current unlock came from a tap on the unlock layout rather than from
     * auto-unlock. handleReportPlayerEventForUnlock sends it as "1" or "0".
     */
    internal var isUserClickUnlock = false

    /**
     * The first episode number requested on this page. setBeginLoadSeriesPos only writes it while
     * it is still -1, and the analytics in handleEventTrackEngine only fire while seriesNo still
     * equals it.
     */
    internal var beginLoadSeriesPos = -1

    /**
     * Set when a "vpa_load_video" report starts the load countdown, and cleared by handleError.
     * Timed load reports only go out while it is true.
     */
    var beginLoadVideo = false

    /**
     * Remembers whether the item being bought was a promotional one (is_activity == 1). After a
     * successful payment, handlePaySuccessResult uses it to clear the promotion.
     */
    private var isDiscountChargeItem = false

    /**
     * Passed into RechargeDialog.newInstance. In the recharge-success dialog, onUnlockNext resets
     * it to false instead of unlocking when it is set.
     */
    var showRechargeDialogByDiscount = false

    /**
     * Maps a playback offset in seconds to its report label, for example "120" to "2m". It is a
     * LinkedHashMap, so iteration follows the insertion order used in initReportDurationMap.
     */
    val reportDurationMap: MutableMap<String, String> = LinkedHashMap()

    private var defaultLoadingDialog: DefaultLoadingDialog? = null

    /**
     * Holds "1" for a Google login and "3" for a Facebook login. It is set just before each login
     * starts, and onActivityResult uses it to pick which manager receives the result.
     */
    private var mLoginType: String? = null

    /**
     * Set when "vpa_enter_player" is handled in initData. spendTime measures every later analytics
     * event from this moment.
     */
    private var curTimeForBeginEnterPlayer: Long = 0

    /**
     * Lets "vpa_load_video_link" be reported only once. It is cleared after the first report.
     */
    private var isCanReportLoadPlayInfo = true

    /**
     * Lets "vpa_loading_change_episodes" be reported only once. It is cleared after the first
     * report.
     */
    private var isCanReportChangeEpisodes = true

    /**
     * The master switch for the load and play analytics. initData turns it on, and
     * setReportEventTrackOver turns it off after play, failure, exit, an episode switch or an API
     * error.
     */
    private var isCanReportEventTrack = false
    /**
     * Guards against starting a second purchase while one is in flight. Every charge-item confirm
     * checks it. Every billing outcome shown here resets it: list query results, product query
     * failure, pay failure, consume success or failure, item not purchased, and billing not
     * initialised.
     */
    private var isBuying = false

    fun isBuying() = isBuying

    /**
     * The discounted retain offer shown after a cancelled payment or for type-2 recharge info. It
     * is rebuilt unless it is currently visible.
     */
    private var retainPlanBDialog: PayRetainDialog? = null
    /**
     * Set while the unlock layout's hide animation runs, so hideAdUnlockLayout does not start it
     * twice. The animation listener receives its end.
     */
    var beginHideAdLayoutAnim = false

    /**
     * The play info of the episode on screen. setPlayInfo stores it, and the language dialogs
     * serialise it and update its subtitle selection.
     */
    var curPlayInfo: PlayInfo? = null

    /**
     * True only when the current purchase was confirmed in the retain offer. onPayFailedAction
     * then skips offering that discount again and shows plan A instead.
     */
    private var buyByRetainPlanB = false

    /**
     * The charge list loaded for the unlock layout. queryListFailedLambda and the two-argument
     * showAdUnlockLayout fall back to its items.
     */
    private var unlockOriginalData = ChargeListEntity()

    fun getUnlockOriginalData() = unlockOriginalData


    /**
     * The start offset from the "init_progress" extra, handed to setVideoData.
     */
    private var initProgress = 0

    /**
     * Set by the VIP-opened event. The next onRestart clears it and reloads the VIP series data.
     */
    private var refreshAllDataAfterOpenVip = false

    /**
     * A public flag for whether a series info and list request is in flight.
     */
    var requestIngInfoAndList = false

    /**
     * The episode id an ad unlock is running for, or -1 when none is pending.
     * handleAdUnlockHttpSuccessEngine ignores results while it is -1 and resets it to -1 on
     * success, so a repeated success does not unlock twice.
     */
    private var curAdUnlockSectionId = -1

    /**
     * This field and unlockLayoutSeriesNo are saved by checkBalanceAndUnlock, so the asynchronous
     * list callbacks can reopen the unlock layout for the same episode.
     */
    private var unlockLayoutSectionId = 0

    private var unlockLayoutSeriesNo = 0
    /**
     * The state of the auto-unlock switch on the unlock layout. showAdUnlockLayout resets it to
     * true, and it is stored to "auto_unlock" whenever an unlock button is tapped.
     */
    var isAutoUnlock = true

    var beginShowAdLayoutAnim = false

    /**
     * Promotion eligibility, where 1 means the user may join. Together with promotionType and
     * expireAt it is loaded from AppConfig in initData, refreshed by recharge data, and zeroed
     * when a normal item is bought or a discount payment succeeds.
     */
    private var canJoinActivity = 0

    /**
     * Counts consume failures in a row for the current purchase. onConsumeFailedAction steps it up
     * to 6, a consume success resets it, and reConsumeOrder resets it at 6 or above.
     */
    var consumeFailedCount = 0

    /**
     * A single loading dialog reused for every ad unlock started from the unlock layout. It is
     * shown only if not already visible and dismissed when the ad completes.
     */
    private var adUnlockLoadingDialog =
        AdUnlockDialog().apply {
            arguments = Bundle().apply {
                putString("update_data", "no_data")
            }
        }

    /**
     * The promotion end time in seconds. Every comparison multiplies it by 1000 to match
     * System.currentTimeMillis().
     */
    private var expireAt: Long = 0
    private var promotionType = 0

    /**
     * Routes an episode that cannot play. With enough balance and "auto_unlock" stored as true, it
     * unlocks at once unless video_type is 3. Otherwise, if the user's open_unlock_popup is 0, the
     * unlock layout is shown; for any other value, a recharge request is sent. For video_type 3,
     * both of those happen only when the call comes from an ad unlock. Example: coin 30, bonus 25,
     * price 50, auto-unlock on, type 1 gives UnlockIntent and hides the layout.
     */
    fun checkBalanceAndUnlock(
        sectionId: Int,
        seriesNo: Int,
        price: Int,
        isFromAdUnlock: Boolean = false
    ) {
        unlockLayoutSectionId = sectionId
        unlockLayoutSeriesNo = seriesNo
        // A missing detail counts as type 0, so it is treated like any non-3 video.
        val videoType = binding?.listPlayerView?.curVideoDetailInfo?.video_type ?: 0
        if (isBalanceEnough(price)) {
            if (AppConfig.getBoolean("auto_unlock", false) && videoType != 3) {
                isUserClickUnlock = false
                viewModel?.dispatchIntent(DetailIntents.UnlockIntent(sectionId, seriesNo))
                hideAdUnlockLayout()
                return
            }
        }
        // The second half is reached when the balance is short, auto-unlock is off, or the video
        // type is 3.
        val userInfo = UserInfoManager.getUserInfo()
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

    /**
     * Runs when leaving the player with back. It releases the ad preloader, reports the exit event
     * (which also ends analytics), and cancels the load countdown.
     */
    fun clearAdAndTimeCb() {
        AdPreloader.release()
        handleEventTrackEngine("vpa_loading_exit_player")
        CountdownTimer.cancel()

    }

    /**
     * Asks the billing helper to look for unconsumed one-off purchases and subscriptions and
     * consume them. The true flag is passed to both queries.
     */
    fun checkOrder() {
        googlePlayCenter.queryAndConsume(true)
        googlePlayCenter.querySubsAndConsume(true)
    }

    /**
     * Called before each recharge dialog, so pending orders are looked for first.
     */
    private fun checkNeedRestoreOrder() {
        queryNeedRestoreOrder()

    }

    /**
     * Shows the back-to-last-video bar only when a last series id came in, and records a "view"
     * for it. The timestamp is in seconds.
     */
    private fun checkInitLastPlay() {
        binding?.apply {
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

    /**
     * Applies a follow result to the player. Type 1 means the series is now unfollowed (is_collect
     * 0); any other type means followed. An empty list gives count "0" and series 0, which matches
     * no loaded series. Counts, icons and the event only change for the series in sourceData, but
     * open list dialogs are told regardless. Silent mode skips the heart animation and the toast,
     * which auto-follow relies on.
     */
    fun changeFollowState(
        data: List<CollectResultEntity>,
        type: Int,
        silent: Boolean = false,
    ) {
        var followCount = "0"
        var seriesId = 0
        if (data.isNotEmpty()) {
            followCount = data[0].collect_num_str
            seriesId = data[0].series_id
        }
        binding?.listPlayerView?.apply {
            // The result may belong to a series that is no longer on screen, so this comparison
            // keeps stale results from changing the current view.
            if (sourceData?.detail?.series_id == seriesId) {
                followCountPortrait?.text = followCount
                followCountLandscape?.text = followCount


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
                        // Only the animation for the current orientation plays, and only if that
                        // orientation's animation is not blocked. A new listener is added on every
                        // play.
                        if (orientation == Orientation.PORTRAIT) {
                            if (!portraitAnimBlocked) {
                                followAnimPortrait?.visibility = View.VISIBLE
                                followAnimPortrait?.playAnimation()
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

                // Broadcasts the new state so other screens showing the same series can update.
                // isCollect is true for every type except 1.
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

            // Open episode list dialogs mirror the new state even when the result is for another
            // series.
            if (seriesInfoAndListDialog?.isVisible == true
            ) {
                seriesInfoAndListDialog?.updateFollowState(seriesId, type)
            }
            if (lanSeriesInfoAndListDialog?.isVisible == true
            ) {
                lanSeriesInfoAndListDialog?.updateFollowState(seriesId, type)
            }
            // The success toast is shown only for a user-triggered follow, never for an unfollow
            // or a silent auto-follow.
            if (type != 1 && !silent) {
                ToastUtil.showToast(this@NewVideoDetailActivity, getString(R.string.str_follows_success))
            }
        }
    }

    /**
     * Applies a like result to the current episode. Type 1 clears the like, and any other type
     * sets it and plays the like animation for the current orientation. The second parameter is
     * not read.
     */
    fun changeLikeState(
        data: LikeResultEntity,
        unused: Int,
        sectionId: Int,
        type: Int,
    ) {
        binding?.listPlayerView?.apply {
            val likeNum = data.like_num_str
            // A result for an episode the user has already scrolled away from is dropped, so a
            // slow response cannot mark the wrong episode.
            val section = curSection ?: return
            if (section.id != sectionId) return

            section.like_num_str = likeNum
            likeCountPortrait?.text = likeNum
            likeCountLandscape?.text = likeNum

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

            // Broadcasts the change, then updates the list adapter so the list item matches the
            // overlay.
            EventBus.get("likeEvent").post(
                LikeChangedEvent(section.id, section.like_num_str ?: "", section.is_like == 1)
            )
            adapter?.updateItemLikeState(
                section.id, section.is_like, section.like_num_str
            )
        }
    }

    /**
     * Reports how the user arrived, at most once per stored entry. A stored deep-link entity wins.
     * Next comes a clipboard link with one of the app's deep-link prefixes. Last comes a stored
     * clipboard entity, reported only if its linkId is non-zero. In each case a visitId of "0" is
     * replaced by the current uid. Both stored entries are cleared at the end whichever branch
     * ran.
     */
    private fun checkNeedReport() {
        var deepLink = ""
        // Clipboard access can throw or be refused, so any failure leaves deepLink empty and moves
        // on to the stored entities.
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
        if (pendingEntityJson.isNullOrEmpty().not()) {
            val entity = Gson().fromJson(
                pendingEntityJson, DeepLinkEntity::class.java
            ) as DeepLinkEntity

            // A visit id of "0" is replaced with the logged-in uid before reporting.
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
            // parseDeepLink may return null, and then nothing is reported for the clipboard text.
            val entity = SchemeHelper.parseDeepLink(deepLink)
            entity?.let {

                if (it.visitId == "0") {
                    it.visitId = UserInfoManager.getUserInfo().uid.toString()
                }
                reportLinkInfo(it)
            }


        } else {
            // This fallback is only read when neither a stored deep link nor a clipboard link was
            // found.
            val clipEntityJson =
                AppConfig.getString("clip_link_entity", "")
            if (clipEntityJson.isNullOrEmpty().not()) {
                val entity = Gson().fromJson(
                    clipEntityJson, DeepLinkEntity::class.java
                ) as DeepLinkEntity

                if (entity.visitId == "0") {
                    entity.visitId = UserInfoManager.getUserInfo().uid.toString()
                }
                if (entity.linkId != 0) {
                    reportLinkInfo(entity)
                }
            }
        }
        // Overwrites both stored entities with an empty value. The isNullOrEmpty checks above then
        // find nothing pending on the next visit.
        AppConfig.putString("", "clip_link_entity")
        AppConfig.putString("", "deep_link_entity")
    }


    /**
     * Returns the player view's own unlock-parameter check, or false when the binding or view is
     * absent.
     */
    private fun checkParameterValueForIsUnlock(): Boolean {
        binding?.apply {
            listPlayerView?.also {
                return it.isUnlockParamValid()
            }
        }
        return false
    }

    /**
     * True while the episode on screen is still the first one requested. Analytics for load and
     * play only count that first episode, and a switch to another episode reports
     * "vpa_loading_change_episodes" instead.
     */
    private fun checkCanReportEventByIsSameSeriesNo(): Boolean {
        return beginLoadSeriesPos == seriesNo
    }

    /**
     * Hides the notification tip once notifications are enabled. Nothing here shows it again.
     */
    private fun checkNotificationOpen() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) binding?.listPlayerView?.notificationTip?.visibility = View.GONE
    }

    /**
     * Holds the intent keys, analytics codes and entry-source values, plus stateless lambdas that
     * take the activity as a parameter. The billing overrides and other callers hand those lambdas
     * the current activity.
     */
    companion object {

        const val IS_JUMP_BY_LINK = "is_jump_by_link"
        const val INIT_PROGRESS = "init_progress"
        const val SERIES_NO = "series_no"
        const val SERIES_ID = "series_id"
        const val FROM_PAGE = "from_page"
        const val LAST_SERIES_NO = "last_series_no"
        const val SECTION_ID = "section_id"

        /**
         * Player action codes for tracking, for example "1" for like and "12" for next.
         */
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
        /**
         * Values for the "from_page" extra that say where the user entered the player. fromPage is
         * sent with the player events.
         */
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

        /**
         * Handles a finished purchase. It resets the consume-failure count, looks the order up by
         * the store order id, and shows a success view event. The flag becomes 1 or 0 for
         * PurchaseSuccessCallback. When no local order matches, nothing else happens.
         */
        private val onPurchaseSuccessLambda = { activity: NewVideoDetailActivity, flag: Boolean, purchase: Purchase ->
            activity.consumeFailedCount = 0
            JSONObject(purchase.originalJson).optString("productId")
            val orderId = purchase.orderId
            activity.findOrderFromDbByTradeNo(
                orderId,
                { },
                {
                    // Runs only when a stored order has this trade number.
                    PurchaseSuccessCallback(activity, purchase, if (flag) 1 else 0)(it)
                }
            )

            activity.viewModel?.dispatchIntent(
                DetailIntents.ViewIntent(
                    0,
                    activity.getString(R.string.google_pay_success),
                    ""
                )
            )
        }
        /**
         * Receives store-priced charge items. Layout type 3 belongs to the unlock layout: with
         * before set, only its list is refreshed; otherwise the whole layout is shown for the
         * saved episode. Any other type opens the recharge dialog with no preselected item.
         */
        private val queryListSuccessLambda = { activity: NewVideoDetailActivity, layoutType: Int, before: Boolean, list: MutableList<com.soltedor.network.entity.ChargeItemEntity> ->
            activity.isBuying = false
            if (layoutType == 3) {
                if (before) {
                    activity.refreshUnlockLayoutRechargeList(list)
                } else {
                    activity.showAdUnlockLayout(activity.unlockLayoutSectionId, activity.unlockLayoutSeriesNo, list)
                }
            } else {
                activity.showRechargeDialog(list, -1)
            }
        }
        /**
         * Falls back to server prices when the store query fails. Each item gets "$" plus its raw
         * price, for example product_price 4.99 becomes "$4.99". Type 3 reopens the unlock layout.
         * Otherwise top_info is appended to the dialog list before the dialog opens.
         */
        private val queryListFailedLambda = { activity: NewVideoDetailActivity, layoutType: Int ->
            activity.isBuying = false
            if (layoutType == 3) {
                activity.unlockOriginalData.list?.forEach {
                    it.symbol = "$"
                    it.productPriceStr = it.symbol + it.product_price
                }
                activity.showAdUnlockLayout(
                    activity.unlockLayoutSectionId,
                    activity.unlockLayoutSeriesNo,
                    activity.unlockOriginalData.list
                )
            } else {
                activity.originalData.top_info?.let {
                    it.isNormalChargeItem = false
                    activity.originalData.list?.add(it)
                }
                activity.originalData.list?.forEach {
                    it.symbol = "$"
                    it.productPriceStr = it.symbol + it.product_price
                }
                activity.showRechargeDialog(activity.originalData.list ?: ArrayList<com.soltedor.network.entity.ChargeItemEntity>(), -1)
            }
        }
        /**
         * A store-priced single item only ever feeds the discounted retain dialog.
         */
        private val queryProductByChargeItemSuccessLambda = { activity: NewVideoDetailActivity, newChargeItemEntity: com.soltedor.network.entity.ChargeItemEntity ->
            activity.showPayRetainDialog(newChargeItemEntity)
        }
        /**
         * Called when the store has no such product. It ends the purchase, logs the failure to the
         * current order, reports the trade detail, clears the order and sends a code-4 view event
         * carrying the product id.
         */
        private val queryProductFailedLambda = { activity: NewVideoDetailActivity, productId: String ->
            activity.isBuying = false
            activity.hideDefaultLoading()
            ToastUtil.showToast(activity, activity.getString(R.string.google_play_item_not_exist), false)
            activity.tempOrder?.let {
                it.setMessage(activity.getString(R.string.order_product_query_failed, productId))
                activity.reportTradeDetail(it.tradeInfo, it.orderId)
                it.clear()
            }
            val dataJson = JsonObject().apply {
                addProperty("productId", productId)
            }
            activity.viewModel?.dispatchIntent(
                DetailIntents.ViewIntent(4, activity.getString(R.string.google_play_item_not_exist), dataJson.toString())
            )
        }
        /**
         * Handles a tap in the unlock layout's recharge list. The trailing "more" card opens the
         * recharge popup when open_recharge_popup is 1, and the recharge page otherwise. Any other
         * card is bought directly.
         */
        private val refreshUnlockLayoutRechargeListLambda = { activity: NewVideoDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val ad2ChargeItemEntity = adapter.items[position] as com.soltedor.network.entity.ChargeItemEntity
            if (ad2ChargeItemEntity.isLastMoreClickItem) {
                // 更多充值按钮
                if (UserInfoManager.get().open_recharge_popup == 1)
                    activity.viewModel?.dispatchIntent(DetailIntents.RechargeIntent(activity.seriesNo, 0, 0, 0, 2))
                else
                    activity.startActivity(Intent(activity, RechargeActivity::class.java))
            } else {
                // Buying a normal item drops any promotion both in memory and in AppConfig, so
                // later dialogs stop offering it.
                activity.canJoinActivity = 0
                activity.expireAt = 0L
                activity.promotionType = 0
                AppConfig.putInt(0, "can_join_activity")
                AppConfig.putInt(0, "promotion_time")
                AppConfig.putLong(0L, "discount_over_time")
                // A second tap while a purchase is in flight only shows a toast. Otherwise a fresh
                // order replaces the old one and a BuyIntent is sent for this item and the current
                // series.
                if (!activity.isBuying) {
                    activity.showDefaultLoading()
                    activity.isBuying = true

                    activity.tempOrder?.clear()
                    val order = LocalOrder()
                    activity.tempOrder = order
                    order.apply {
                        rechargeId = ad2ChargeItemEntity.recharge_id ?: ""
                        productPriceStr = ad2ChargeItemEntity.productPriceStr
                        symbol = ad2ChargeItemEntity.symbol
                        productPrice = ad2ChargeItemEntity.product_price
                    }

                    activity.isDiscountChargeItem = ad2ChargeItemEntity.is_activity == 1
                    activity.buyByRetainPlanB = false

                    activity.viewModel?.dispatchIntent(
                        DetailIntents.BuyIntent(
                            ad2ChargeItemEntity.store_product_id,
                            ad2ChargeItemEntity.product_type,
                            ad2ChargeItemEntity.recharge_id,
                            activity.seriesId,
                            ad2ChargeItemEntity.coin
                        )
                    )

                } else {
                    ToastUtil.showToast(activity, activity.getString(R.string.buy_progressed), false)
                }
            }
        }

        @JvmStatic
        fun onConsumeFailedNow(activity: NewVideoDetailActivity, purchase: Purchase) =
            activity.onConsumeFailedAction(activity, purchase)

        @JvmStatic
        fun onPaySuccessCallback(activity: NewVideoDetailActivity, purchase: Purchase) =
            activity.onPaySuccessAction(activity, purchase)

        /**
         * Logs the call, then starts the intent. A null intent is ignored.
         */
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun onPurchaseSuccessCallback(activity: NewVideoDetailActivity, isSuccess: Boolean, purchase: Purchase) =
            onPurchaseSuccessLambda(activity, isSuccess, purchase)

        @JvmStatic
        fun refreshUnlockLayoutRechargeListCallback(
            activity: NewVideoDetailActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) = refreshUnlockLayoutRechargeListLambda(activity, adapter, view, position)

        @JvmStatic
        fun showAdUnlockLayoutCallback(
            activity: NewVideoDetailActivity,
            index: Int,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) = activity.unlockItemClickA(activity, index, adapter, view, position)

        @JvmStatic
        fun queryProductByChargeItemSuccessCallback(activity: NewVideoDetailActivity, newChargeItemEntity: ChargeItemEntity) =
            queryProductByChargeItemSuccessLambda(activity, newChargeItemEntity)

        @JvmStatic
        fun queryProductFailedCallback(activity: NewVideoDetailActivity, productId: String) =
            queryProductFailedLambda(activity, productId)

        @JvmStatic
        fun initListenerCallback(activity: NewVideoDetailActivity, binding: ActivityNewVideoListBinding, view: View) =
            activity.onCloseLinkClick(activity, binding, view)
    }

    /**
     * Updates the subscription state shown in the player for the given position. This callback is
     * not moved to the UI thread here.
     */
    override fun onPurchaseSucceed(pos: String, orderId: String, milliseconds: Long) {
        binding?.listPlayerView?.changeSubscriptionState(pos)
    }

    fun coinsExchangeVip(order: LocalOrder) {
        showLocalOrderSubmit(order)
    }

    /**
     * Prepares a coin-for-VIP exchange. It keeps the order as tempOrder, asks for an order to be
     * created, tracks the order placement, resets the billing helper for this product (or entirely
     * when there is none), and points the helper at this activity.
     */
    private fun showLocalOrderSubmit(localOrder: LocalOrder?) {
        binding?.apply {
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
            // A product id limits the reset to that subscription. Without one, the whole helper
            // state is cleared.
            if (localOrder?.productId != null) {
                googlePlayCenter.clearSubscription(localOrder.productId, null)
            } else {
                googlePlayCenter.clear()
            }
            googlePlayCenter.setSkuDetailsList(localOrder?.productId ?: "")
            googlePlayCenter.setActivity(this@NewVideoDetailActivity)
        }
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

    /**
     * Deletes in lifecycleScope, so the work stops if the activity is destroyed. onDeleted runs
     * after the delete on the main thread. With no repository, neither the delete nor the callback
     * runs.
     */
    private fun deleteOrder2DB(order: LocalOrder, onDeleted: () -> Unit) {
        orderRepository?.let { repository ->
            lifecycleScope.launch {
                repository.deleteOrder(order)
                onDeleted()
            }
        }
    }

    /**
     * Looks an order up by its order id and calls exactly one of the two callbacks. With no
     * repository, neither is called.
     */
    private fun findOrderFromDbByOrderId(orderId: String, onNotFound: () -> Unit, onFound: (LocalOrder) -> Unit) {
        orderRepository?.let { repository ->
            lifecycleScope.launch {
                val order = repository.findOrderByOrderId(orderId)
                if (order != null) onFound(order) else onNotFound()
            }
        }
    }

    /**
     * Looks an order up by its trade number, which billing callers fill with the store's order id.
     * Exactly one callback runs, unless the repository is missing, in which case none does.
     */
    private fun findOrderFromDbByTradeNo(tradeNo: String, onNotFound: () -> Unit, onFound: (LocalOrder) -> Unit) {
        orderRepository?.let { repository ->
            lifecycleScope.launch {
                val order = repository.findOrderByTradeNo(tradeNo)
                if (order != null) onFound(order) else onNotFound()
            }
        }
    }

    /**
     * Builds the analytics parameters for an event. Every event carries s_id and a spend_time in
     * ms since the page was entered. e_index is beginLoadSeriesPos except for entering and list
     * loading, which use seriesNo. Entering always reports spend_time 0, and only
     * "vpa_load_video_time" adds load_time.
     */
    private fun getEventMap(eventName: String, loadTime: Int = 0): HashMap<String, Any> {
        val map: HashMap<String, Any> = HashMap()
        when (eventName) {
            "vpa_loading_exit_player" -> {
                // 数据统计-视频集切换加载等待-退出
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_load_video_time" -> {
                // 数据统计-页面加载-时长
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos

                map["spend_time"] = spendTime
                map["load_time"] = loadTime
            }

            "vpa_load_video" -> {
                // 数据统计-视频加载
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_load_video_link" -> {
                // 数据统计-获取播放信息
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_loading_change_episodes" -> {
                // 数据统计-视频集切换加载等待
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_play_video" -> {
                // 数据统计-视频播放
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_play_fail" -> {
                // 数据统计-视频播放错误
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }

            "vpa_enter_player" -> {
                // 数据统计-点击视频进入播放页面
                map["s_id"] = seriesId
                map["e_index"] = seriesNo
                map["spend_time"] = 0
            }

            "vpa_load_video_list" -> {
                // 数据统计-页面加载-时长（第一次看剧进入详情页面）
                // 数据统计-点击视频进入详情页面
                map["s_id"] = seriesId
                map["e_index"] = seriesNo
                map["spend_time"] = spendTime
            }

            else -> {
                map["s_id"] = seriesId
                map["e_index"] = beginLoadSeriesPos
                map["spend_time"] = spendTime
            }
        }
        return map
    }

    /**
     * abs() keeps the value non-negative even if the clock moved backwards.
     */
    private val spendTime: Long
        get() {
            val curTime = System.currentTimeMillis()
            return abs(curTime - curTimeForBeginEnterPlayer)
        }

    /**
     * The adapter position of the player list, or -1 without a view.
     */
    private val curPosition: Int
        get() {
            return binding?.listPlayerView?.curPosition ?: -1
        }

    /**
     * Sends player analytics under per-event rules. Load, link, play and fail events go out only
     * while the first requested episode is on screen and tracking is still on. Play, fail, exit
     * and episode-switch events then turn tracking off, so each page visit reports one outcome.
     * The link and episode-switch events also clear their own once-only flags.
     */
    fun handleEventTrackEngine(eventName: String) {
        when (eventName) {
            "vpa_enter_player" -> {
                // Starting the clock here is what makes spend_time in all later events relative to
                // page entry.
                curTimeForBeginEnterPlayer = System.currentTimeMillis()
                FireBaseAnalyticsTool.logEvent(eventName, getEventMap(eventName))
            }

            "vpa_load_video_time" -> {

            }

            "vpa_loading_exit_player" -> {
                FireBaseAnalyticsTool.logEvent(eventName, getEventMap(eventName))
                // Leaving the player ends all further load and play reports.
                setReportEventTrackOver()
            }

            "vpa_load_video" -> {
                // 必须满足切换剧之后，才可以上报事件
                if (
                    eventName == "vpa_load_video" &&
                    checkCanReportEventByIsSameSeriesNo() &&
                    isCanReportEventTrack
                ) {
                    // A video load starts a six-second countdown that reports how long loading is
                    // taking.
                    beginLoadVideo = true
                    FireBaseAnalyticsTool.logEvent(eventName, getEventMap(eventName))

                    // The listener replaces any earlier one on the shared timer. It reports only
                    // while loading and tracking are still on.
                    CountdownTimer.setListener(object : CountdownTimer.CountdownListener {
                        override fun onCountdownTime(time: Int) {
                            AppLog.log(" onCountdownTime === $time")
                            if (
                                beginLoadVideo &&
                                isCanReportEventTrack &&
                                (time == 5 || time == 4 || time == 2 || time == 0)
                            ) {
                                // For ticks 5, 4, 2 and 0, this gives load_time values of 5, 10,
                                // 20 and 30.
                                val loadTime = (6 - time) * 5
                                FireBaseAnalyticsTool.logEvent("vpa_load_video_time", getEventMap("vpa_load_video_time", loadTime))
                            }
                        }
                    })
                    // The countdown is set before it starts, and the listener is attached first so
                    // no tick is missed.
                    CountdownTimer.setCountdownSeconds(6)
                    CountdownTimer.start()
                }
            }

            "vpa_loading_change_episodes" -> {
                if (
                    eventName == "vpa_loading_change_episodes" &&
                    !checkCanReportEventByIsSameSeriesNo() &&
                    isCanReportChangeEpisodes
                ) {
                    // Switching episodes stops the countdown, reports once, and ends tracking for
                    // this page.
                    CountdownTimer.stop()
                    FireBaseAnalyticsTool.logEvent(eventName, getEventMap(eventName))
                    setReportEventTrackOver()
                    isCanReportChangeEpisodes = false
                }
            }

            "vpa_load_video_link" -> {
                // 数据统计-获取播放连接信息
                if (
                    eventName == "vpa_load_video_link" &&
                    checkCanReportEventByIsSameSeriesNo() &&
                    isCanReportEventTrack &&
                    isCanReportLoadPlayInfo
                ) {
                    // The link fetch is reported only once per page.
                    FireBaseAnalyticsTool.logEvent(eventName, getEventMap(eventName))
                    isCanReportLoadPlayInfo = false
                }
            }

            "vpa_play_video" -> {
                if (
                    eventName == "vpa_play_video" &&
                    checkCanReportEventByIsSameSeriesNo() &&
                    isCanReportEventTrack
                ) {
                    // 数据统计-播放页面（视频开始播放）
                    FireBaseAnalyticsTool.logEvent(eventName, getEventMap(eventName))
                    // A first successful play ends tracking, so later episodes are not reported as
                    // first loads.
                    setReportEventTrackOver()
                }
            }

            "vpa_play_fail" -> {
                if (
                    eventName == "vpa_play_fail" &&
                    checkCanReportEventByIsSameSeriesNo() &&
                    isCanReportEventTrack
                ) {
                    FireBaseAnalyticsTool.logEvent(eventName, getEventMap(eventName))
                    setReportEventTrackOver()
                }
            }

            "vpa_load_video_list" -> {
                // 数据统计-页面加载-时长（第一次看剧进入详情页面）
                FireBaseAnalyticsTool.logEvent(eventName, getEventMap(eventName))
            }
        }
    }

    /**
     * Completes an ad unlock on the client. It marks the pending episode paid, forgets the pending
     * id, clears cached ads, moves the pager's lock and current position to currentIndex + 1, and
     * adds one to the used ad-unlock count. It then asks for the play link, unless the user has
     * skipped past the next playable episode. Example: max_can_play_series_no 5 and seriesNo 7
     * stops playback and asks the user to unlock episode 6.
     */
    internal fun handleAdUnlockHttpSuccessEngine(entity: EmptyEntity) {
        if (curAdUnlockSectionId < 0) {
            return
        }
        // A pending id that is not in the loaded list, or an episode already paid, changes
        // nothing.
        val curAdUnlockIndexFromList = binding?.listPlayerView?.videoDetailEntity?.list?.find {
            it.id == curAdUnlockSectionId
        }
        curAdUnlockIndexFromList?.let { curUnlockInfo ->
            if (curUnlockInfo.has_pay != 1) {
                // 修改为已解锁状态
                curUnlockInfo.has_pay = 1
                // 请求视频播放链接
                /**
                 * 清空已缓存的广告
                 */
                curAdUnlockSectionId = -1
                // Cached ads are dropped so the next unlock loads a fresh one.
                AdPreloader.cancel()
                AdPreloader.reset()
                /**
                 * 解锁弹窗成功，手动更新当前集数对于的进度条位置
                 */
                binding?.listPlayerView?.let { vp ->
                    vp.pagerLayoutManager?.setLockPosition(vp.currentIndex + 1)
                    vp.pagerLayoutManager?.setCurPosition(vp.currentIndex + 1)

                }

                // The count is raised locally so the unlock button shows the new usage without a
                // reload.
                binding?.listPlayerView?.curVideoDetailInfo?.let { detailEntity ->
                    detailEntity.has_ad_unlock_num += 1
                }
                binding?.listPlayerView?.sourceData?.let { sourceDataEntity ->
                    // 广告解锁弹窗解锁下一集（即当前集数不为最大可观看集数的的的下一集）
                    if (sourceDataEntity.detail.max_can_play_series_no != 0) {
                        // A max of 0 skips this check entirely.
                        if (seriesNo > sourceDataEntity.detail.max_can_play_series_no + 1) {
                            binding?.listPlayerView?.stopPlayback()
                            ToastUtil.show(
                                this@NewVideoDetailActivity,
                                getString(
                                    R.string.nextEpisodeMustBeUnlocked_num,
                                    (sourceDataEntity.detail.max_can_play_series_no + 1).toString()
                                ),
                                false
                            )
                            return
                        }
                    }

                    // Only takes effect if no first episode has been recorded yet. The link event
                    // then counts for the right episode.
                    setBeginLoadSeriesPos(seriesNo)
                    handleEventTrackEngine("vpa_load_video_link")
                    handleReportPlayerEventForUnlock()
                    viewModel?.dispatchIntent(
                        DetailIntents.LoadVideoLinkIntent(
                            seriesId = seriesId,
                            sectionId = curUnlockInfo.id
                        )
                    )
                }
            }
        }
    }

    /**
     * Starts an ad unlock from the unlock layout. It stores the ad configs, hides the layout,
     * records the current episode as pending, and loads a rewarded ad. A loaded ad is reported
     * with show state 1 and a shown ad with state 2, each with the episode encoded as JSON.
     * Completion requests the section unlock and closes the loading dialog.
     */
    internal fun handleAdUnlockEngine(list: List<AdConfigInfo>) {
        AdConfigStore.setConfigs(list)
        hideAdUnlockLayout()

        val curSection = binding?.listPlayerView?.curSection
        // Recorded now so the result can be matched later even if the user scrolls away.
        curAdUnlockSectionId = curSection?.id ?: -1
        val curSeriesNo = curSection?.series_no ?: -1
        AdManagerHolder.manager.value.loadAd(
            this,
            14,
            eventListener = object : AdEventListener {
                // Reported with the pending episode id and number as JSON in msg.
                override fun onAdLoaded(adConfigInfo: AdConfigInfo) {
                    val adPlatformType = adConfigInfo.ad_platform_type
                    val adSceneId = adConfigInfo.ad_scene_id
                    val adSpaceId = adConfigInfo.ad_space_id

                    val adSeriesDetailEntity = AdSeriesDetailEntity()
                    adSeriesDetailEntity.series_id = curAdUnlockSectionId
                    adSeriesDetailEntity.series_no = curSeriesNo
                    val adSeriesDetailStr =
                        Gson().toJson(adSeriesDetailEntity).toString()
                    viewModel?.dispatchIntent(
                        DetailIntents.AdShowIntent(
                            ad_scene_Id = adSceneId.toString(),
                            ad_platform_type = adPlatformType,
                            ad_show_stat = 1,
                            ad_space_id = adSpaceId.toString(),
                            msg = adSeriesDetailStr
                        )
                    )
                }

                override fun onAdShown(adConfigInfo: AdConfigInfo) {
                    val adPlatformType = adConfigInfo.ad_platform_type
                    val adSceneId = adConfigInfo.ad_scene_id
                    val adSpaceId = adConfigInfo.ad_space_id

                    val placementId = adConfigInfo.placement_id
                    val sourceName = adConfigInfo.source_name
                    val ad_revenue = adConfigInfo.ad_revenue
                    val adSeriesDetailEntity = AdSeriesDetailEntity(sourceName ?: "", placementId ?: "", ad_revenue, "0.00", curAdUnlockSectionId, curSeriesNo)
                    val adSeriesDetailStr =
                        Gson().toJson(adSeriesDetailEntity).toString()

                    viewModel?.dispatchIntent(
                        DetailIntents.AdShowIntent(
                            ad_scene_Id = adSceneId.toString(),
                            ad_platform_type = adPlatformType,
                            ad_show_stat = 2,
                            ad_space_id = adSpaceId,
                            msg = adSeriesDetailStr
                        )
                    )

                    viewModel?.dispatchIntent(
                        DetailIntents.AdTrackIntent(
                            ad_service_scene_code = "unlock_incentive_ad",
                            current_data_ext = "view",
                            optDateTimeStampStr = (System.currentTimeMillis() / 1000).toString(),
                            activity_id = "1",
                            current_online_num = 240,
                        )
                    )
                }

                override fun onAdClicked() {}

                override fun onAdClosed() {}

                // Uses the episode captured when the ad was requested, or 0 when there was none.
                override fun onAdCompleted() {
                    viewModel?.dispatchIntent(
                        DetailIntents.UnlockSectionIntent(
                            seriesId,
                            curSection?.id ?: 0// 当前集数ID
                        )
                    )

                    adUnlockLoadingDialog.dismissAllowingStateLoss()

                    viewModel?.dispatchIntent(
                        DetailIntents.AdTrackIntent(
                            ad_service_scene_code = "unlock_incentive_ad",
                            current_data_ext = "complete",
                            optDateTimeStampStr = (System.currentTimeMillis() / 1000).toString(),
                            activity_id = "1",
                            current_online_num = 240,
                        )
                    )

                }

                override fun onAdFailed(adConfigInfo: AdConfigInfo) {

                }

                override fun onAdSkipped() {
                }
            }
        )
    }

    /**
     * Handles an API error. Code 30002 stops playback and sends the episode through
     * checkBalanceAndUnlock with the episode id from the error. Any other code is shown as a
     * toast. Every error ends load tracking.
     */
    internal fun handleError(event: NewVideoDetailEvent.ApiError) {
        when (event.code) {
            30002 -> {
                binding?.let {
                    it.listPlayerView.stopPlayback()
                }
                checkBalanceAndUnlock(event.itemId, seriesNo, price)
            }
            else -> {
                ToastUtil.show(this@NewVideoDetailActivity, event.message, false)
            }
        }
        setReportEventTrackOver()
        beginLoadVideo = false
    }

    /**
     * Finishes a successful payment. It closes the recharge dialog, clears a used promotion,
     * reloads detail, rechecks ad unlock, marks the stored order successful and reports it, asks
     * for the coins to be credited, and shows a result. A discount order only gets a toast; a VIP
     * order gets the VIP dialog; any other order gets the recharge-success dialog.
     */
    fun handlePaySuccessResult(event: NewVideoDetailEvent.PaySuccessEvent) {
        handleReportPlayerEventForRecharge(event.order.order_id ?: "")
        //dismiss dl_recharge
        rechargeDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }

        // The promotion is cleared only if this was a discount item, the user could join, and the
        // promotion has not expired. Example: expireAt 1700000000 gives 1700000000000 ms, compared
        // with now.
        if (isDiscountChargeItem && canJoinActivity == 1 && expireAt * 1000 >= System.currentTimeMillis()) {
            canJoinActivity = 0
            expireAt = 0
            promotionType = 0
            AppConfig.save(0, "can_join_activity")
            AppConfig.save(0, "promotion_time")
            AppConfig.save(0L, "discount_over_time")
            binding?.listPlayerView?.updateDiscountInfo(0, 0L, 0)
        }
        // Detail is reloaded so the new balance and VIP state reach the player.
        viewModel?.dispatchIntent(DetailIntents.LoadDetailIntent)

        // 充值成功后，再次请求接口看下是否可以广告解锁
        httpForUserCanAdUnlock()

        hideDefaultLoading()
        // The local record is updated and reported before any coins are requested, and only if the
        // order is found by its trade number.
        findOrderFromDbByTradeNo(event.order.trade_no, {}) {
            //update db status
            it.isSuccess = true
            it.setMessage(getString(R.string.order_record_get_coins_success))
            updateOrder2DB(it) {}
            // report success trade
            reportTradeDetail(it.tradeDetail, it.orderId)
            viewModel?.dispatchIntent(DetailIntents.OrderCoinsIntent(it.orderId, it.tradeNo))
        }

        // Returning early means a discount order never shows the VIP or coins dialog.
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
            rechargeSuccess.setListener(object : RechargeSuccessListener {
                override fun onDismissed() {
                    //充值后账户信息数据刷新
                    if (UserInfoManager.getUserInfo().account_type == 0) {
                        viewModel?.dispatchIntent(DetailIntents.RefreshAccountIntent)
                    }
                }

                // Outside a discount flow, continuing tries to unlock the current episode again
                // with the new balance and also sends a recharge request for the saved unlock
                // target.
                override fun onUnlockNext() {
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

    /**
     * Sends a "player_event" record with a timestamp in seconds, the series, the entry page and
     * the current episode id, or "-1" when no episode is on screen.
     */
    internal fun handleReportPlayerEvent(event: String) {
        val viewingSectionId = binding?.listPlayerView?.curSection?.id?.toString() ?: "-1"
        viewModel?.dispatchIntent(DetailIntents.AdTrackIntent("player_event", event, (System.currentTimeMillis() / 1000).toString(), seriesId.toString(), fromPage, viewingSectionId, "0", "0"))
    }

    private fun handleReportPlayerEventForRecharge(orderNo: String) {
        val viewingSectionId = binding?.listPlayerView?.curSection?.id?.toString() ?: "-1"
        viewModel?.dispatchIntent(DetailIntents.AdTrackIntent("player_event", "recharge", (System.currentTimeMillis() / 1000).toString(), seriesId.toString(), fromPage, viewingSectionId, "0", orderNo))
    }

    /**
     * Records an unlock. The seventh field is "1" when the user tapped unlock and "0" for
     * automatic unlocks.
     */
    private fun handleReportPlayerEventForUnlock() {
        val viewingSectionId = binding?.listPlayerView?.curSection?.id?.toString() ?: "-1"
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

    /**
     * Applies a coin unlock. It closes the unlock dialog, advances the pager lock, marks the
     * episode paid, fetches its play link and records the unlock. The series is then auto-followed
     * unless it is already followed or was already auto-followed for this uid. Detail is reloaded
     * last, so the reload sees the updated state.
     */
    fun handleUnlockResult(event: NewVideoDetailEvent.UnlockResultEvent) {
        unlockDialog?.dismissAllowingStateLoss()
        binding?.listPlayerView?.apply {
            // Both values move to currentIndex + 1 so the pager lets the user scroll one further.
            pagerLayoutManager?.lockPosition = currentIndex + 1
            pagerLayoutManager?.setCurPosition(currentIndex + 1)
        }
        binding?.listPlayerView?.apply {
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

                    // Skips the follow when this series was already auto-followed for the same
                    // uid. A different uid, or no entry at all, records the current uid and
                    // follows.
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

                    viewModel?.dispatchIntent(DetailIntents.FollowSeriesIntent(seriesId, 0, true))
                }
            }
        }

        viewModel?.dispatchIntent(DetailIntents.LoadDetailIntent)
    }

    /**
     * Starts the hide animation after a 10 ms post. It is skipped when a hide is already running
     * or the layout is not visible. The layout slides down by its own height and fades out over
     * 700 ms. The listener receives the end of the animation.
     */
    internal fun hideAdUnlockLayout() {
        if (beginHideAdLayoutAnim) {
            // 已经开始了隐藏动画，那么就不需要再走一遍动画！否则可能隐藏异常
            return
        }

        if (binding?.includeBottomUnlock?.rlAdArea?.visibility == View.VISIBLE) {
            binding?.run {
                includeBottomUnlock?.rlAdArea?.postDelayed({
                    val animationSet = AnimationSet(true)
                    // When the height is not known, the translation is 0, so the layout only
                    // fades.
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

                    animationSet.setAnimationListener(HideAdLayoutAnimListener(this, this@NewVideoDetailActivity))
                    includeBottomUnlock?.rlAdArea?.startAnimation(animationSet)
                }, 10L)
            }
        }
    }

    private fun hideAdUnlockButtonUi() {
        binding?.includeBottomUnlock?.clAdUnLock?.visibility = View.GONE
    }

    /**
     * Applies the server's answer on ad unlock. It shows or hides the ad button, copies
     * can_ad_unlock to every loaded episode, refreshes the balance, and marks the user as having
     * paid.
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
            // All episodes get the same flag, so scrolling to another episode shows a consistent
            // button.
            detailEntity?.list?.forEachIndexed { _, videoDetailEntity ->
                videoDetailEntity.can_ad_unlock = canAdUnlock
            }
        }
        refreshAdUnlockUi()
        UserInfoManager.getUserInfo().has_pay = 1
    }

    /**
     * Dismisses the loading dialog but keeps the instance, so showDefaultLoading can show it
     * again.
     */
    fun hideDefaultLoading() {
        defaultLoadingDialog?.let {
            defaultLoadingDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Closes each landscape dialog that is visible. Dialogs that are not shown are left alone.
     */
    internal fun hideLanDialog() {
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

    /**
     * Routes recharge info. Type 2 is a single discounted item: the promotion is stored and shown,
     * and its price is checked with the store before the retain offer appears. Without Play
     * services, the offer opens directly with "$" plus the raw price. A null item stops the flow.
     * Any other type fills the full recharge list.
     */
    internal fun initRechargeDialogByType(event: NewVideoDetailEvent.RechargeInfo) {
        if (event.type == 2) {
            binding?.let {
                canJoinActivity = event.data.can_join_activity
                promotionType = event.data.promotion_type
                expireAt = event.data.expire_at
                AppConfig.put(canJoinActivity, "can_join_activity")
                AppConfig.put(promotionType, "promotion_time")
                AppConfig.put(expireAt, "discount_over_time")
                val currentTime = System.currentTimeMillis() / 1000
                it.listPlayerView.updatePromotion(canJoinActivity, expireAt, promotionType)
                event.data.info?.symbol = "$"
                event.data.info?.productPriceStr = event.data.info?.symbol + event.data.info?.product_price
                // The value 0 is ConnectionResult.SUCCESS, so only devices with usable Play
                // services query store prices.
                val isGooglePlayAvailable = FlexApp.app != null &&
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(FlexApp.app!!) == 0
                if (isGooglePlayAvailable) {
                    //有google play服务的手机
                    googlePlayCenter.queryProductByChargeEntity(event.data.info ?: return)
                } else {
                    //FW机或华为机
                    showPayRetainDialog(event.data.info ?: return)
                }
            }
        } else {
            setRechargeListData(event.data, event.position)
        }

    }

    /**
     * Prepares the unlock layout's recharge list. It saves the list and promotion, then asks the
     * store for local prices with type 3, so queryListSuccessLambda routes the result back to the
     * unlock layout. Without Play services, prices become "$" plus the raw price. With
     * isTypeRechargeOnly, only the list is refreshed; otherwise the whole layout opens.
     */
    internal fun initRechargeUnlockLayout(
        originData: ChargeListEntity, adUnlockCount: Int,
        adUnlockType: Int, isTypeRechargeOnly: Boolean,
    ) {
        unlockOriginalData = originData
        canJoinActivity = unlockOriginalData.can_join_activity
        promotionType = unlockOriginalData.promotion_type
        expireAt = unlockOriginalData.expire_at

        AppConfig.put(canJoinActivity, "can_join_activity")
        AppConfig.put(promotionType, "promotion_time")
        AppConfig.put(expireAt, "discount_over_time")

        // A null list becomes an empty one, so the layout still opens, just without recharge
        // cards.
        val chargeList = unlockOriginalData.list ?: arrayListOf()
        if (chargeList.isNotEmpty()) {
            val isGooglePlayAvailable = FlexApp.app != null &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(FlexApp.app!!) == 0
            if (isGooglePlayAvailable) {
                googlePlayCenter.queryProductByOriginalList(
                    chargeList = chargeList,
                    type = 3,
                    isTypeRechargeOnly
                )
            } else {
                //FW机或华为机
                for (item in chargeList) {
                    item.symbol = "$"
                    item.productPriceStr = item.symbol + item.product_price
                }
                if (isTypeRechargeOnly) {
                    refreshUnlockLayoutRechargeList(chargeList)
                } else {
                    showAdUnlockLayout(
                        adUnlockType,
                        adUnlockCount,
                        chargeList
                    )
                }
            }
        } else {
            showAdUnlockLayout(
                adUnlockType,
                adUnlockCount,
                chargeList
            )
        }

    }

    /**
     * Handles a failed consume. When the app config enables retries, the failure count goes up and
     * a retry is scheduled. Without config, or with retries off, only the loading state is
     * dropped. The stored order is updated through ConsumeFailedCallback either way.
     */
    private fun onConsumeFailedAction(activity: NewVideoDetailActivity, purchase: Purchase) {
        isBuying = false
        // Retries only happen when "app_config" holds JSON whose extend_check_time is 1.
        val configStr = AppConfig.getString("app_config", "")
        if (configStr.isNotEmpty()) {
            val config = Gson().fromJson(configStr, ConfigEntity::class.java)
            if (config.extend_check_time == 1) {
                //接口中是否开启了消耗失败重试
                FireBaseAnalyticsTool.logEvent("ect_start", "consume_page", "video")

                // Counts 1, 3 and 5 wait 15 s before a silent retry. Counts 2, 4 and 6 go straight
                // to reConsumeOrder, which shows a prompt for those values. Beyond 6, nothing is
                // retried.
                consumeFailedCount++
                if (consumeFailedCount <= 6) {
                    if (consumeFailedCount == 1 ||
                        consumeFailedCount == 3 ||
                        consumeFailedCount == 5
                    ) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            reConsumeOrder(consumeFailedCount, purchase)
                        }, 15000)
                    } else {
                        reConsumeOrder(consumeFailedCount, purchase)
                    }
                }
            } else {
                hideDefaultLoading()
            }
        }

        val orderId = purchase.orderId
        findOrderFromDbByTradeNo(
            tradeNo = orderId,
            onNotFound = {

            },
            onFound = ConsumeFailedCallback(this)
        )
    }

    /**
     * Handles a consumed purchase. It resets the failure count and buying flag, shows loading and
     * looks up the local order. With the first flag false, a missing order goes to
     * RestorePurchaseAction; with it true, the purchase is inserted through
     * InsertPurchaseOrderAction. Found orders go to OrderConsumeSuccessLambda or
     * ConsumeSuccessCallback.
     */
    private fun onConsumeSuccessAction(
        activity: NewVideoDetailActivity,
        isConsumeSuccess: Boolean,
        isRestoreOrder: Boolean,
        purchase: Purchase,
    ) {
        consumeFailedCount = 0
        isBuying = false
        showDefaultLoading()
        if (!isConsumeSuccess) {
            val orderId = purchase.orderId
            findOrderFromDbByTradeNo(
                tradeNo = orderId,
                onNotFound = RestorePurchaseAction(this, isRestoreOrder, purchase),
                onFound = OrderConsumeSuccessLambda(this)
            )
        } else {
            val orderId = purchase.orderId
            findOrderFromDbByTradeNo(
                tradeNo = orderId,
                onNotFound = InsertPurchaseOrderAction(this, purchase),
                onFound = ConsumeSuccessCallback(this)
            )
        }
        // The success view event is sent whether or not the order is found.
        viewModel?.run {
            val success = getString(R.string.google_pay_success)
            dispatchIntent(DetailIntents.ViewIntent(0, success, ""))
        }
    }

    /**
     * The store reports the item as not owned. This ends the purchase, shows a consume-failed
     * toast, updates the stored order if found, and sends a -1003 view event.
     */
    private fun onItemNotPurchasedAction(activity: NewVideoDetailActivity, tradeNo: String) {
        activity.hideDefaultLoading()
        isBuying = false
        val consumeFailed = getString(R.string.google_play_consume_failed)
        ToastUtil.showToast(this, consumeFailed, false)
        findOrderFromDbByTradeNo(
            tradeNo = tradeNo,
            onNotFound = {

            },
            onFound = PurchaseNotPurchasedCallback(this)
        )
        viewModel?.dispatchIntent(DetailIntents.ViewIntent(-1003, consumeFailed, ""))
    }

    /**
     * Handles a failed payment. It logs the error to the current order, reports it, marks the
     * order failed and sends the error code. Code 1 opens the retain flow instead of a toast.
     */
    private fun onPayFailedAction(activity: NewVideoDetailActivity, code: Int, err: String) {
        activity.hideDefaultLoading()
        isBuying = false
        tempOrder?.let { order ->
            val toast = getString(R.string.order_record_pay_failed, err)
            order.appendRecord(toast)
            reportTradeDetail(order.tradeNo, order.orderNo)
            order.markPayFailed()
            val extra = JsonObject().apply {
                addProperty("productId", order.productId)
            }
            viewModel?.dispatchIntent(DetailIntents.ViewIntent(code, err, extra.toString()))
        }
        // The toast is posted 100 ms later on the main looper.
        if (code != 1) {
            // code != 1 : 给用户气泡提示付款失败
            Handler(Looper.getMainLooper()).postDelayed({
                ToastUtil.showToast(this, err, false)
            }, 100)
        } else {
            // code = 1 : 弹挽留弹窗
            val currentTime = System.currentTimeMillis()
            // expireAt 0 counts as expired. Otherwise the time in seconds is compared in ms.
            val isExpired = expireAt == 0L || currentTime >= expireAt * 1000
            // With promotion type 2, a first cancel asks for the discounted item, which reaches
            // showPayRetainDialog. If the purchase already came from that offer, plan A is shown
            // instead.
            if (promotionType == 2 && !buyByRetainPlanB) {
                viewModel?.run {
                    dispatchIntent(
                        DetailIntents.RechargeIntent(
                            coinsRechargeTargetPosition = -1,
                            entrance = 1,
                            typeEnter = promotionType,
                            videoId = 0,
                            type = 2
                        )
                    )
                }
            } else {
                if (rechargeDialog?.isVisible == true) {
                    rechargeDialog?.dismissAllowingStateLoss()
                }
                showRetainPlanA(isExpired)
            }
        }
    }

    /**
     * Runs 500 ms after each resume. It writes the current clip back and then replaces it with an
     * empty plain-text clip, so a link already read by checkNeedReport is not found again.
     * Failures are ignored.
     */
    private fun NewVideoDetailActivity.onPostResumeAction() {
        // 重新写入当前内容后清空剪贴板
        try {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip = clipboard.primaryClip
            if (primaryClip != null) {
                clipboard.setPrimaryClip(primaryClip)
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * Records a paid purchase on the current order: store order id, package, token and paid flag.
     * It saves the order and tells the server with a PaySuccessIntent. With no current order,
     * nothing happens.
     */
    private fun onPaySuccessAction(activity: NewVideoDetailActivity, purchase: Purchase) {
        tempOrder?.let { order ->
            purchase.let {
                order.googleOrderId = it.orderId
                order.packageName = it.packageName
                order.purchaseToken = it.purchaseToken
                order.isPaid = true
                val toast =
                    getString(R.string.flex_purchased_account_consumption, order.getDetail())
                order.appendRecord(toast)
                updateOrder2DB(order, callback = {

                })
                viewModel?.dispatchIntent(
                    DetailIntents.PaySuccessIntent(
                        order.orderNo,
                        order.googleOrderId,
                        order.amount,
                        order.currency,
                        order.purchaseToken
                    )
                )
            }
        }
    }

    /**
     * Logs out first so the user can pick an account again. mLoginType routes the activity result.
     */
    private fun loginByFaceBook() {
        FacebookLoginManager.instance.logOut()
        mLoginType = "3"
        FacebookLoginManager.instance.login(this)
    }

    private fun loginByGoogle() {
        GoogleLoginManager.instance.logOut()
        mLoginType = "1"
        GoogleLoginManager.instance.login(this)
    }

    private fun onNoRepairOrderAction(activity: NewVideoDetailActivity) {
        hideDefaultLoading()
        viewModel?.dispatchIntent(DetailIntents.ViewIntent(10, "Google商店中没有需要待核销的商品", ""))
    }

    /**
     * Stores the token and the last login type, then logs in to the server with request type 3 for
     * Google (login type 0) or 5 otherwise. A null token is stored as empty, and the request reads
     * the token back from AppConfig.
     */
    private fun onLoginSuccess(loginType: Int, token: String?) {
        val accessToken = token ?: ""
        AppConfig.put(accessToken, "access_token")
        AppConfig.put(
            if (loginType == 0) "last_login_type_google" else "last_login_type_facebook",
            "last_login_type"
        )
        val reqLoginType =
            if (loginType == 0) {
                3
            } else {
                5
            }
        viewModel?.dispatchIntent(
            DetailIntents.LoginIntent(
                reqLoginType,
                AppConfig.getString("access_token", "")
            )
        )
    }

    /**
     * The error id is not used. Only the provider picks the message.
     */
    private fun onLoginFailed(loginType: Int, errorId: Int) {
        val loginErrorText =
            if (loginType == 0) {
                getString(R.string.flex_login_fail_google)
            } else {
                getString(R.string.flex_login_failed_fb)
            }
        ToastUtil.showToast(this, loginErrorText, false)
    }

    /**
     * False when there is no binding or no current episode.
     */
    internal fun isUserCanAdUnlockForCurVideo(): Boolean {
        return binding?.let {
            it.listPlayerView.curSection?.can_ad_unlock == 1
        } ?: false
    }

    /**
     * Skips the server call when the current episode cannot be ad-unlocked. In that case it only
     * refreshes the balance and marks the user as paid. Otherwise it shows loading until
     * handleUserCanAdUnlockSuccessEngine hides it.
     */
    private fun httpForUserCanAdUnlock() {
        val curSection = binding?.listPlayerView?.curSection
        if ((curSection?.can_ad_unlock ?: 0) == 0) {
            refreshAdUnlockUi()
            UserInfoManager.getUserInfo().has_pay = 1
            return
        }
        showDefaultLoading()
        viewModel?.dispatchIntent(DetailIntents.UserCanAdUnlockIntent(seriesId, curSection?.id ?: 0))
    }

    internal fun hidePorDialog() {
        if (seriesInfoAndListDialog?.isVisible == true) {
            seriesInfoAndListDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Tracks the click, opens the last series and closes this page.
     */
    private fun onBackClick(activity: NewVideoDetailActivity, view: View) {
        viewModel?.run {
            dispatchIntent(
                DetailIntents.AdTrackIntent(
                eventPosition = "back_to_the_last_video",
                eventName = "click",
                stamp = (System.currentTimeMillis() / 1000).toString()
            ))
        }
        VideoNavigator.openSeries(this, lastSeriesId)
        finish()
    }

    private fun onCloseLinkClick(activity: NewVideoDetailActivity, binding: ActivityNewVideoListBinding, view: View) {
        activity.clLinkIsClose = true
        // GONE, so the link also takes up no layout space.
        binding.clLink.setVisibility(View.GONE)
        viewModel?.dispatchIntent(
            DetailIntents.AdTrackIntent(
                eventPosition = "series_float_adv",
                eventName = "close",
                stamp = (System.currentTimeMillis() / 1000).toString()
            )
        )
    }

    private fun on4GToWifi() {
        binding?.listPlayerView?.on4GToWifi()
    }

    private fun onNetDisconnected() {
        binding?.listPlayerView?.onNetDisconnected(true)
    }

    /**
     * Keys are seconds and values the labels sent in reports. "start" and "end" map to themselves.
     */
    private fun initReportDurationMap() {
        reportDurationMap["start"] = "start"
        reportDurationMap["end"] = "end"
        reportDurationMap["10"] = "10s"
        reportDurationMap["20"] = "20s"
        reportDurationMap["30"] = "30s"
        reportDurationMap["60"] = "1m"
        reportDurationMap["120"] = "2m"
        reportDurationMap["180"] = "3m"
        reportDurationMap["300"] = "5m"
        reportDurationMap["600"] = "10m"
        reportDurationMap["1200"] = "20m"
        reportDurationMap["1800"] = "30m"
        reportDurationMap["2400"] = "40m"
        reportDurationMap["3000"] = "50m"
        reportDurationMap["3600"] = "60m"
        reportDurationMap["4200"] = "70m"
        reportDurationMap["4800"] = "80m"
        reportDurationMap["5400"] = "90m"
        reportDurationMap["6000"] = "100m"
        reportDurationMap["6600"] = "110m"
        reportDurationMap["7200"] = "120m"
    }

    /**
     * An empty stored string leaves the map empty. Otherwise the stored JSON replaces the map
     * entirely.
     */
    private fun initSeriesFollowRecord() {
        val followRecordStr = AppConfig.getString("series_auto_follow_record", "")
        if (followRecordStr.length > 0) {
            seriesAutoFollowRecordMap = Gson()
                .fromJson<HashMap<Int, Int>>(followRecordStr, object : TypeToken<HashMap<Int?, Int?>?>() {}.type)
        }
    }

    /**
     * Inserts in lifecycleScope and then calls onFinish on the main thread. saveOrderAndBeginBuy
     * relies on this ordering to start buying only after the row exists. With no repository,
     * onFinish never runs.
     */
    internal fun insertOrder2DB(order: LocalOrder, onFinish: () -> Unit) {
        val repository = orderRepository
        if (repository != null) {
            lifecycleScope.launch {
                repository.insertOrder(order)
                onFinish.invoke()
            }
        }
    }

    /**
     * Coins and bonus count together. Example: coin 30 plus bonus 25 is 55, which covers a price
     * of 50.
     */
    private fun isBalanceEnough(price: Int): Boolean {
        val coin = UserInfoManager.getUserInfo().coin
        val bonus = UserInfoManager.getUserInfo().bonus
        return coin + bonus >= price
    }

    /**
     * Acts only when "disable_video_on_5g" is true. It then shows the mobile-data tip and cover,
     * marks the pause as user-initiated, pauses the player and shows a toast.
     */
    private fun onWifiTo4G() {
        if (!AppConfig.getBoolean("disable_video_on_5g", false)) return
        val binding = binding
        binding?.run {
            listPlayerView?.apply {
                mobileNetTipView?.visibility = View.VISIBLE
                isUserPaused = true
                aliPlayer?.pause()

                mobileNetCoverView?.visibility = View.VISIBLE
                playerEventListener?.onPlay()
            }
        }
        ToastUtil.showToastById(this, R.string.tip_video_on_5g, true)
    }

    /**
     * 查询当前用户是否存在需要补发商品或关单的订单
     */
    private fun queryNeedRestoreOrder() {
        // The restore query runs in lifecycleScope and is given the repository and this activity.
        orderRepository?.let {
            lifecycleScope.launch {
                QueryRestoreOrderCoroutine(it, this@NewVideoDetailActivity).invokeSuspend()
            }
        }
    }

    /**
     * Chooses the retry step by failure count. Counts 2, 4 and 6 show increasingly final prompts
     * whose confirm consumes again; count 6 also resets the count. Counts 0, 1, 3 and 5 consume
     * again without asking. Any other count drops loading and resets. Nothing runs once the
     * activity is no longer active.
     */
    private fun reConsumeOrder(orderStatus: Int, purchase: Purchase) {
        if (!activityIsActive()) return
        // An open prompt is closed first, so only the newest prompt stays on screen.
        if (reConsumeDialog?.isVisible == true) reConsumeDialog?.apply { dismissAllowingStateLoss() }
        when {
            orderStatus == 2 -> {
                hideDefaultLoading()
                reConsumeDialog = ReConsumeDialog.getInstance("type_re_consume")
                reConsumeDialog?.setListener(object : ReConsumeListener {
                    override fun onConfirm() {
                        showDefaultLoading()
                        PurchaseConsumer.consume(googlePlayCenter, purchase)
                    }
                })
                reConsumeDialog?.show(supportFragmentManager, "ReConsumeDialog")

                // 上报消耗消费对话框展示次数
                FireBaseAnalyticsTool.logEvent("ect_dialog1_display", "consume_page", "video")
            }

            orderStatus == 4 -> {
                hideDefaultLoading()
                reConsumeDialog = ReConsumeDialog.getInstance("type_re_consume_or_try_later")
                reConsumeDialog?.setListener(object : ReConsumeListener {
                    override fun onConfirm() {
                        showDefaultLoading()
                        PurchaseConsumer.consume(googlePlayCenter, purchase)
                    }
                })
                reConsumeDialog?.show(supportFragmentManager, "ReConsumeDialog")

                FireBaseAnalyticsTool.logEvent("ect_dialog2_display", "consume_page", "video")
            }

            orderStatus == 6 -> {
                hideDefaultLoading()
                consumeFailedCount = 0
                reConsumeDialog = ReConsumeDialog.getInstance("type_contact_us")
                reConsumeDialog?.setListener(object : ReConsumeListener {
                    override fun onConfirm() {
                        showDefaultLoading()
                        PurchaseConsumer.consume(googlePlayCenter, purchase)
                    }
                })
                reConsumeDialog?.show(supportFragmentManager, "ReConsumeDialog")

                FireBaseAnalyticsTool.logEvent("ect_dialog3_display", "consume_page", "video")
            }

            // This branch only sees 0, 1, 3 and 5, because 2, 4 and 6 matched above.
            orderStatus in 0..6 -> {
                PurchaseConsumer.consume(googlePlayCenter, purchase)
            }

            else -> {
                hideDefaultLoading()
                consumeFailedCount = 0
            }
        }
    }

    /**
     * 刷新钻石余额和赠送时长
     */
    fun refreshAdUnlockUi() {
        // Shows the user's coins and bonus on the unlock layout.
        val diamond = UserInfoManager.get().coin
        val bonus = UserInfoManager.get().bonus
        binding?.includeBottomUnlock?.let {
            it.tvBalance.text = "$diamond ${getString(R.string.text_diamond)}"
            it.tvBonus.text = "$bonus ${getString(R.string.value_bonus)}"
        }
    }

    /**
     * 刷新解锁浮层充值列表
     */
    private fun refreshUnlockLayoutRechargeList(list: MutableList<com.soltedor.network.entity.ChargeItemEntity>? = null) {
        // 没有展示广告解锁区域时不处理解锁浮层充值面板列表
        val adLayoutVisible = binding?.includeBottomUnlock?.rlAdArea?.visibility == View.VISIBLE
        // The recharge panel is only rebuilt while the unlock layout is visible.
        if (!adLayoutVisible) return

        if (list.isNullOrEmpty()) {
            binding?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.GONE
        } else {
            binding?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.VISIBLE
            val size = list.size
            // Three or more items use small cards. The trailing "more" card is added when there
            // are at least two, and it matches the size. Example: 2 items become 3 normal cards,
            // and 4 items become 5 small cards.
            if (size >= 3) list.forEach { it.isSmallCard = true }
            //>=3:小卡片
            if (list.size > 1) {
                val moreRecharge = com.soltedor.network.entity.ChargeItemEntity().apply {
                    isLastMoreClickItem = true
                    isSmallCard = size >= 3
                }
                list.add(moreRecharge)
            }
            val adapter = UnlockRechargeAdapter(list).apply {
                setOnItemClickListener { adapter, view, position ->
                    refreshUnlockLayoutRechargeListLambda(this@NewVideoDetailActivity, adapter, view, position)
                }
            }
            binding?.includeBottomUnlock?.rcvMoreRecharge?.adapter = adapter
        }
    }

    /**
     * Forwards every deep-link field to the view model in one intent.
     */
    private fun reportLinkInfo(deepLinkEntity: com.soltedor.network.entity.DeepLinkEntity) {
        viewModel?.dispatchIntent(
            DetailIntents.DeepLinkIntent(
                deepLinkEntity.linkType,
                deepLinkEntity.linkId,
                deepLinkEntity.seriesId,
                deepLinkEntity.seriesNo,
                deepLinkEntity.visitId,
                deepLinkEntity.suid,
                deepLinkEntity.linkSource,
                deepLinkEntity.deeplink,
                deepLinkEntity.deeplink_source,
            )
        )
    }

    /**
     * Sends the trade detail as a code-10000 view event. Its data JSON holds the info text and the
     * order id.
     */
    fun reportTradeDetail(info: String, orderId: String) {
        val dataJson = JsonObject().apply {
            addProperty("info", info)
            addProperty("order_id", orderId)
        }
        viewModel?.dispatchIntent(
            DetailIntents.ViewIntent(10000, "交易细节上报", dataJson.toString())
        )
    }

    /**
     * Saves the server order locally and only then starts the store purchase. The store product id
     * is saved as the trade number. A missing current order is created first.
     */
    fun saveOrderAndBeginBuy(purchaseState: NewVideoDetailEvent.PurchaseState) {
        if (tempOrder == null) tempOrder = LocalOrder()
        tempOrder?.let { order ->
            order.orderId = purchaseState.data.order_id.toString()
            order.tradeNo = purchaseState.storeProductId
            order.productId = purchaseState.productId
            order.payAmount = purchaseState.payAmount
            order.payType = "0"
            order.setMessage(getString(R.string.order_create_success, purchaseState.data.order_id.toString()))

            // 订单保存至本地数据库后开始购买
            insertOrder2DB(order) { googlePlayCenter.queryAndBuyProductById(purchaseState.storeProductId) }
        }
    }

    /** 追剧表map */
    private fun saveSeriesFollowRecord() {
        // An empty map writes nothing, so the stored record stays as it was.
        if (seriesAutoFollowRecordMap.isEmpty()) return
        val gson = Gson()
        val json = gson.toJson(seriesAutoFollowRecordMap, object : TypeToken<HashMap<Int, Int>>() {}.type)
        PlayerEventTracker.putString(json, "series_auto_follow_record")
    }

    /**
     * 存储用户数据信息
     */
    fun saveUserLoginData(entity: RegisterEntity) {
        // Replaces the token, account type and cached user info with the server's registration
        // result.
        UserInfoManager.setToken(entity.token)
        UserInfoManager.setAccountType(entity.account_type)
        UserInfoManager.setUserInfo(
            UserInfo(
                entity.avatar,
                entity.coin,
                entity.last_login_time,
                entity.nick,
                entity.user_name,
                entity.account_type,
                entity.uid,
                has_pay = entity.has_pay,
                bonus = entity.bonus,
            ),
        )
    }

    /**
     * Only the first call after page start is kept. Later calls leave the recorded episode
     * unchanged.
     */
    fun setBeginLoadSeriesPos(beginLoadSeriesPos: Int) {
        if (this.beginLoadSeriesPos == -1) {
            this.beginLoadSeriesPos = beginLoadSeriesPos
        }
    }

    /**
     * Applies loaded series detail. Every episode gets the series id and cover, and seriesNo is
     * derived from the episode matching sectionId. The player then receives the promotion and
     * data. A link visit auto-follows the series once per uid, and a "play" event is recorded.
     */
    internal fun setData(entity: VideoDetailEntity) {
        //设置seriesId和cover
        entity.list.forEachIndexed { index, videoDetailInfo ->
            videoDetailInfo.series_id = entity.detail.series_id
            videoDetailInfo.cover = entity.detail.cover
            // Example: a matching episode at index 4 gives seriesNo 5. If it is charged, not
            // VIP-free and unpaid, seriesNo is 0 instead. With no match, seriesNo keeps its intent
            // value.
            if (videoDetailInfo.id == sectionId) {
                // a locked episode starts from 0, otherwise from its 1-based number
                seriesNo = if (videoDetailInfo.is_vip_free != 1 && videoDetailInfo.is_charge == 1 && videoDetailInfo.has_pay == 0) {
                    0
                } else {
                    index + 1
                }
            }
        }

        binding?.apply {
            listPlayerView.setPromotion(
                canJoinActivity, expireAt,
                promotionType,
            )
            listPlayerView.setVideoData(entity, seriesNo, isJumpByLink, initProgress)
        }

        //是外链跳转自动追剧
        if (isJumpByLink && entity.detail.is_collect != 1) {
            // A series already auto-followed for this uid is left alone. A new uid overwrites the
            // entry and follows again.
            if (!seriesAutoFollowRecordMap.containsKey(seriesId)) {
                seriesAutoFollowRecordMap[seriesId] = UserInfoManager.getUserInfo().uid
                viewModel?.dispatchIntent(FollowSeriesIntent(seriesId, 0, true))
            } else if (seriesAutoFollowRecordMap[seriesId] != UserInfoManager.getUserInfo().uid) {
                seriesAutoFollowRecordMap[seriesId] = UserInfoManager.getUserInfo().uid
                viewModel?.dispatchIntent(FollowSeriesIntent(seriesId, 0, true))
            }
        }
        handleReportPlayerEvent("play")
    }

    /**
     * Stores the recommendation and shows it only when it has an image. A click jumps to its
     * target, records the click and closes this page. Showing it records a view.
     */
    fun setHoveringRecommend(hoveringRecommendEntity: HoveringRecommendEntity) {
        this.hoveringRecommendEntity = hoveringRecommendEntity
        if (hoveringRecommendEntity.image.isNullOrEmpty()) return
        binding?.apply {
            ImageLoader.load(hoveringRecommendEntity.image, ivLinkIcon, 0)
            clLink.setOnClickListener {
                JumpUtils.jump(
                    this@NewVideoDetailActivity,
                    FcmMsgEntity(
                        hoveringRecommendEntity.jump_type ?: "",
                        hoveringRecommendEntity.url ?: "",
                        hoveringRecommendEntity.series_id.toString(),
                        "0",
                        "0",
                    ),
                    seriesId,
                )
                viewModel?.dispatchIntent(AdTrackIntent("series_float_adv", "click", "${System.currentTimeMillis() / 1000}"))
                finish()
            }
            clLink.visibility = View.VISIBLE
            viewModel?.dispatchIntent(AdTrackIntent("series_float_adv", "view", "${System.currentTimeMillis() / 1000}"))
        }
    }

    /**
     * Prepares playback for a loaded play link. It picks the stream matching the player's current
     * definition, adds a captions-off choice at the top of the subtitles, and selects the subtitle
     * in the saved language. It raises max_can_play_series_no if this episode lies beyond it,
     * starts the video and reports the load to the view model.
     */
    fun setPlayInfo(event: PlayInfoLoaded) {
        curPlayInfo = event.playInfo
        binding?.apply {
            val curVideoCurDefinition = listPlayerView.curDefinition
            var videoUrl = event.playInfo.video_url
            // Without a matching definition, the default video_url is played and no stream is
            // marked selected.
            curPlayInfo?.progressive?.forEach {
                if (it.title == curVideoCurDefinition) {
                    videoUrl = it.video_url
                    it.isSelect = true
                } else {
                    it.isSelect = false
                }
            }
            var curSubtitleLang = ""
            var curSubtitleUrl = ""
            val curSubtitleSlang = PlayerEventTracker.getString("key_language", "en")
            // The list is changed in place. When no subtitle matches the saved language, position
            // stays 0, which is the captions-off entry.
            curPlayInfo?.subtitle?.let {
                (it as MutableList<Subtitle>).add(
                    0,
                    Subtitle(
                        "none",
                        getString(R.string.turn_off_captions),
                        "",
                    ),
                )
                var position = 0
                it.forEachIndexed { index, subtitle ->
                    if (subtitle.lang == curSubtitleSlang) position = index
                }
                it.forEachIndexed { index, subtitle ->
                    if (index == position) {
                        curSubtitleLang = subtitle.lang ?: ""
                        curSubtitleUrl = subtitle.subtitle_url ?: ""
                        subtitle.isSelect = true
                    } else {
                        subtitle.isSelect = false
                    }
                }
            }
            listPlayerView.getSourceData()?.let {
                // A max of 0 is left as is. Otherwise it is raised to this episode, for example
                // from 5 to 6.
                if (it.detail.max_can_play_series_no != 0 && seriesNo > it.detail.max_can_play_series_no) {
                    it.detail.max_can_play_series_no = seriesNo
                }
            }
            listPlayerView.apply {
                curIsPreviewVideo = curPlayInfo?.is_trial == 1
                // The load event is reported before the URL is set, so the countdown starts with
                // loading.
                handleEventTrackEngine("vpa_load_video")
                // A fresh random id is passed with each URL.
                setVideoUrl(videoUrl, UUID.randomUUID().toString())
                // More than one entry means at least one real subtitle besides captions off.
                ivSubtitle?.visibility =
                    if ((curPlayInfo?.subtitle?.size ?: 0) > 1) View.VISIBLE else View.GONE
                ivSubtitleSwitch?.visibility =
                    if ((curPlayInfo?.subtitle?.size ?: 0) > 1) View.VISIBLE else View.GONE
                currentLanguage = curSubtitleLang
                subTitleUrl = curSubtitleUrl
            }
        }
        viewModel?.dispatchIntent(PlayInfoLoadedIntent(event.index))
    }

    /**
     * Fills the recharge dialog. The list plus top_info (unless its recharge_id is "0") is stored
     * with its promotion. Prices come from the store when available; otherwise each item gets "$"
     * plus its raw price. An empty list shows nothing.
     */
    private fun setRechargeListData(originalData: ChargeListEntity, selectSource: Int) {
        this.originalData = originalData
        val listData = mutableListOf<ChargeItemEntity>()
        originalData.list?.let { listData.addAll(it) }
        binding?.apply {
            if (originalData.top_info?.recharge_id != "0") {
                originalData.top_info?.isNormalChargeItem = false
                originalData.top_info?.let { listData.add(it) }
            }

            // The promotion is only updated when there is something to show.
            if (listData.isNotEmpty()) {
                canJoinActivity = originalData.can_join_activity
                promotionType = originalData.promotion_type
                expireAt = originalData.expire_at

                PlayerEventTracker.putInt(canJoinActivity, "can_join_activity")
                PlayerEventTracker.putInt(promotionType, "promotion_time")
                PlayerEventTracker.putLong(expireAt, "discount_over_time")
                val currentTime = System.currentTimeMillis() / 1000

                listPlayerView.setPromotion(
                    canJoinActivity,
                    expireAt,
                    promotionType,
                )

                val isGooglePlayAvailable = if (FlexApp.app != null) {
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(FlexApp.app!!) == ConnectionResult.SUCCESS
                } else {
                    false
                }
                if (isGooglePlayAvailable) {
                    // Type 0 sends the result to the recharge dialog branch of
                    // queryListSuccessLambda.
                    googlePlayCenter.queryProductByOriginalList(
                        listData,
                        0,
                        false,
                    )
                } else {
                    this@NewVideoDetailActivity.originalData.top_info?.let {
                        it.symbol = "$"
                        it.productPriceStr = it.symbol + it.product_price
                    }
                    listData.forEach {
                        it.symbol = "$"
                        it.productPriceStr = it.symbol + it.product_price
                    }
                    showRechargeDialog(listData, selectSource)
                }
            }
        }
    }

    /**
     * After this call, only exit and later API errors still change tracking state. Load, link,
     * play and fail reports stop.
     */
    fun setReportEventTrackOver() {
        isCanReportEventTrack = false
    }

    /**
     * Shows the ad-unlock button with its usage count. Missing values count as 0 used out of 15.
     * Example: 3 of 15 shows the has-times view and 15 of 15 shows the no-times view. Without
     * ad-unlock permission, the button is hidden.
     */
    private fun showAdUnlockButtonUi() {
        binding?.apply {
            includeBottomUnlock?.clAdUnLock?.visibility = View.VISIBLE
            val currentHasAdUnLockNum = listPlayerView.getCurVideoDetailInfo()?.has_ad_unlock_num ?: 0
            val currentMaxAdUnLockNum = listPlayerView.getCurVideoDetailInfo()?.max_ad_unlock_num ?: 15
            val adHasUnlockTimes = currentHasAdUnLockNum < currentMaxAdUnLockNum
            val unLockText = getString(R.string.watch_ad_unlock)
            // text with the used and maximum ad-unlock counts
            val limitText = getString(2131952328, currentHasAdUnLockNum.toString(), currentMaxAdUnLockNum.toString())
            val text = "$unLockText $limitText"
            //代表有广告解锁权限
            if (isUserCanAdUnlockForCurVideo()) {
                //代表还能继续广告解锁
                if (adHasUnlockTimes) {
                    includeBottomUnlock?.clAdUnLock?.visibility = View.VISIBLE
                    includeBottomUnlock?.clAdHasTimes?.visibility = View.VISIBLE
                    includeBottomUnlock?.clAdNoTimes?.visibility = View.GONE

                    includeBottomUnlock?.tvAdUnlock?.let {
                        HighlightUtils.highlight(
                            it,
                            text,
                            limitText,
                            11,
                        )
                    }
                } else {
                    includeBottomUnlock?.clAdUnLock?.visibility = View.VISIBLE
                    includeBottomUnlock?.clAdHasTimes?.visibility = View.GONE
                    includeBottomUnlock?.clAdNoTimes?.visibility = View.VISIBLE

                    includeBottomUnlock?.tvAdNoTimes?.let {
                        HighlightUtils.highlight(
                            it,
                            text,
                            limitText,
                            11,
                        )
                    }
                }
                //代表无广告解锁权限 现在是无论如何不显示
            } else {//代表无广告解锁权限
                includeBottomUnlock?.clAdUnLock?.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the unlock layout for an episode. When the layout is already visible, only its
     * recharge list is rebuilt. Otherwise it sets the title and price, refreshes balances, turns
     * auto-unlock on, shows the ad button by usage, fills the recharge cards and wires every
     * button.
     */
    private fun showAdUnlockLayout(
        sectionId: Int,
        seriesNo: Int,
        chargeList: MutableList<ChargeItemEntity>?
    ) {
        // Returning here means the click handlers below are attached only when the layout opens.
        if (binding?.includeBottomUnlock?.rlAdArea?.visibility == View.VISIBLE) {
            if (chargeList.isNullOrEmpty()) {
                binding?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.GONE
            } else {
                binding?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.VISIBLE
                val size = chargeList.size
                if (size >= 3) {
                    chargeList.forEach {
                        it.isSmallCard = true
                    }
                }
                // 多于一项时在末尾追加一个空卡片
                if (chargeList.size > 1) {
                    val empty = ChargeItemEntity(isLastMoreClickItem = true, isSmallCard = size >= 3)
                    chargeList.add(empty)
                }
                val adapter = UnlockRechargeAdapter(chargeList)
                adapter.setOnItemClickListener { _, _, _ ->
                    showRechargeDialogByDiscount = false
                    when {
                        UserInfoManager.getUserInfo().open_recharge_popup == 1 -> {
                            viewModel?.dispatchIntent(
                                DetailIntents.RechargeIntent(
                                    episodeNumber = seriesNo,
                                    source = 2
                                )
                            )
                        }

                        UserInfoManager.getUserInfo().open_recharge_popup == 2 -> {
                            viewModel?.dispatchIntent(
                                DetailIntents.RechargeIntent(
                                    episodeNumber = seriesNo,
                                    source = 2
                                )
                            )
                        }

                        else -> {
                            startActivity(
                                Intent(
                                    this,
                                    RechargeActivity::class.java
                                )
                            )
                        }
                    }
                }
                binding?.includeBottomUnlock?.rcvMoreRecharge?.adapter = adapter
            }
            return
        }
        val videoDetailInfo = binding?.listPlayerView?.curVideoDetailInfo
        val hasAdUnlockNum = videoDetailInfo?.has_ad_unlock_num ?: 0
        // A missing limit counts as 15, so 0 used gives the has-times view.
        val maxAdUnlockNum = videoDetailInfo?.max_ad_unlock_num ?: 15
        val hasCollectNum = hasAdUnlockNum < maxAdUnlockNum
        val section = binding?.listPlayerView?.curSection

        val watchAdUnlock = getString(R.string.watch_ad_unlock)
        val playAdUnlockTimes =
            getString(R.string.play_ad_unlock_times, "$hasAdUnlockNum", "$maxAdUnlockNum")
        val hasTimesSpan = "$watchAdUnlock $playAdUnlockTimes"

        binding?.let {
            // The layout becomes visible 20 ms later.
            it.includeBottomUnlock?.rlAdArea?.visibility = View.INVISIBLE
            it.includeBottomUnlock?.rlAdArea?.postDelayed({
                it.includeBottomUnlock?.rlAdArea?.visibility = View.VISIBLE
            }, 20)

            it.includeBottomUnlock?.tvTitle?.text = getString(R.string.unlock, "$seriesNo")
            it.includeBottomUnlock?.tvPrice?.text = "${section?.unit_price} ${getString(R.string.coins)}"

            refreshAdUnlockUi()
            // Auto-unlock is switched back on each time the layout opens.
            isAutoUnlock = true
            it.includeBottomUnlock?.ivAutoUnlock?.setImageResource(R.drawable.ic_switch_on)
        }
        if (isUserCanAdUnlockForCurVideo()) {
            if (hasCollectNum) {
                binding?.includeBottomUnlock?.clAdUnLock?.visibility = View.VISIBLE
                binding?.includeBottomUnlock?.clAdHasTimes?.visibility = View.VISIBLE
                binding?.includeBottomUnlock?.clAdNoTimes?.visibility = View.GONE
                binding?.includeBottomUnlock?.tvAdUnlock?.setHighlightText(
                    hasTimesSpan,
                    playAdUnlockTimes,
                    11
                )
            } else {
                binding?.includeBottomUnlock?.clAdUnLock?.visibility = View.VISIBLE
                binding?.includeBottomUnlock?.clAdHasTimes?.visibility = View.GONE
                binding?.includeBottomUnlock?.clAdNoTimes?.visibility = View.VISIBLE
                binding?.includeBottomUnlock?.tvAdNoTimes?.setHighlightText(
                    hasTimesSpan,
                    playAdUnlockTimes,
                    11
                )
            }
        } else {
            binding?.includeBottomUnlock?.clAdUnLock?.visibility = View.GONE
        }

        // 充值选项
        if (chargeList.isNullOrEmpty()) {
            // With no items the panel is hidden. The size rules are the same as in
            // refreshUnlockLayoutRechargeList.
            binding?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.GONE
        } else {
            binding?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.VISIBLE
            val size = chargeList.size
            if (size >= 3) {
                chargeList.forEach {
                    it.isSmallCard = true
                }
            }
            // 多于一项时在末尾追加一个空卡片
            if (chargeList.size > 1) {
                val empty = ChargeItemEntity(isLastMoreClickItem = true, isSmallCard = size >= 3)
                chargeList.add(empty)
            }
            val adapter = UnlockRechargeAdapter(chargeList)
            adapter.setOnItemClickListener { _, _, _ ->
                showRechargeDialogByDiscount = false
                when {
                    UserInfoManager.getUserInfo().open_recharge_popup == 1 -> {
                        viewModel?.dispatchIntent(
                            DetailIntents.RechargeIntent(
                                episodeNumber = seriesNo,
                                source = 2
                            )
                        )
                    }

                    UserInfoManager.getUserInfo().open_recharge_popup == 2 -> {
                        viewModel?.dispatchIntent(
                            DetailIntents.RechargeIntent(
                                episodeNumber = seriesNo,
                                source = 2
                            )
                        )
                    }

                    else -> {
                        startActivity(
                            Intent(
                                this,
                                RechargeActivity::class.java
                            )
                        )
                    }
                }
            }
            binding?.includeBottomUnlock?.rcvMoreRecharge?.adapter = adapter
        }

        // 广告看 x 次解锁
        binding?.includeBottomUnlock?.clAdHasTimes?.setOnClickListener(DebounceClickListener(2000L) {
            // Ad unlock: it shows the loading dialog, stores the auto-unlock choice and tracks the
            // click with "1". Ads start at once when configs are cached, and configs are fetched
            // first otherwise.
            isUserClickUnlock = true
            if (!adUnlockLoadingDialog.isVisible) {
                adUnlockLoadingDialog.show(supportFragmentManager, "AdUnlockDialog")
            }
            // Saved so later episodes unlock automatically as checkBalanceAndUnlock expects.
            AppConfig.put(isAutoUnlock, "auto_unlock")
            viewModel?.dispatchIntent(
                DetailIntents.AdTrackIntent(
                    "unlock_dialog",
                    "click",
                    (System.currentTimeMillis() / 1000).toString(),
                    "1"
                )
            )
            val adConfigList = AdManager.adList()
            if (adConfigList.isNullOrEmpty()) {
                // 广告配置为空时重新获取
                viewModel?.dispatchIntent(DetailIntents.FetchAdConfigs)
            } else {
                handleAdUnlockEngine(adConfigList)
            }
        })

        // 仅剩广告无次数
        binding?.includeBottomUnlock?.clAdNoTimes?.click {
            // Tells the user there are no ad unlocks left.
            val dialog = CommonTipsDialog()
            val bundle = Bundle()
            bundle.putString("update_data", "")
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "CommonTipsDialog")
        }

        // 自动解锁开关
        binding?.includeBottomUnlock?.clAutoUnlock?.let {
            // The toggle gets the binding and activity. binding!! throws if the binding is gone.
            it.click(AutoUnlockToggle(binding!!, this@NewVideoDetailActivity))
        }

        // 付费解锁
        binding?.includeBottomUnlock?.clUnLock?.let {
            it.click {
                // Pays with coins when coin plus bonus covers price, then hides the layout.
                // Otherwise it shows a toast and opens the recharge popup or page. Either way, the
                // auto-unlock choice is saved and the click is tracked with "2".
                if (isBalanceEnough(price)) {
                    // 确认解锁
                    isUserClickUnlock = true
                    viewModel?.dispatchIntent(
                        DetailIntents.UnlockSectionIntent(
                            sectionVId = sectionId,
                            episodeNumber = seriesNo
                        )
                    )
                    // 隐藏解锁布局
                    hideAdUnlockLayout()
                } else {
                    ToastUtil.show(this, R.string.insufficient_balance, false)
                    showRechargeDialogByDiscount = false
                    if (UserInfoManager.getUserInfo().open_recharge_popup == 1) {
                        viewModel?.dispatchIntent(
                            DetailIntents.RechargeIntent(
                                episodeNumber = seriesNo,
                                sectionId = sectionId,
                                source = 2
                            )
                        )
                    } else {
                        startActivity(Intent(this, RechargeActivity::class.java))
                    }
                }
                AppConfig.put(isAutoUnlock, "auto_unlock")
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        "unlock_dialog",
                        "click",
                        (System.currentTimeMillis() / 1000).toString(),
                        "2"
                    )
                )
            }
        }
    }

    /**
     * Handles a tap on an unlock recharge card. The "more" card opens recharge, the popup when the
     * config's open_recharge_popup is 1 and the page otherwise. Any other card clears the
     * promotion, builds a fresh order from it and sends a BuyIntent, unless a purchase is already
     * running.
     */
    private fun unlockItemClickA(
        activity: NewVideoDetailActivity,
        videoId: Int,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The item is cast without checks, so the adapter must hold charge items.
        if ((adapter.items[position] as ChargeItemEntity).isLastMoreClickItem) {
            if (UserInfoManager.getConfig().open_recharge_popup == 1) {
                activity.viewModel?.dispatchIntent(
                    DetailIntents.RechargeIntent(
                        videoId, fromType = 0, openType = 2
                    )
                )
            } else {
                safedkStartActivity(activity, Intent(activity, RechargeActivity::class.java))
            }
        } else {
            canJoinActivity = 0
            expireAt = 0L
            promotionType = 0
            AppConfig.put(0, "can_join_activity")
            AppConfig.put(0, "promotion_time")
            AppConfig.put(0L, "discount_over_time")
            val chargeItemEntity = adapter.items[position] as ChargeItemEntity
            if (!isBuying) {
                showDefaultLoading()
                isBuying = true
                // The old order is reset before being replaced.
                if (tempOrder != null) {
                    tempOrder!!.reset()
                }
                tempOrder = LocalOrder()
                tempOrder!!.rechargeId = chargeItemEntity.recharge_id ?: ""
                tempOrder!!.productPriceStr = chargeItemEntity.productPriceStr
                tempOrder!!.symbol = chargeItemEntity.symbol
                tempOrder!!.productPrice = chargeItemEntity.product_price
                isDiscountChargeItem = chargeItemEntity.is_activity == 1
                buyByRetainPlanB = false
                activity.viewModel?.dispatchIntent(
                    DetailIntents.BuyIntent(
                        productId = chargeItemEntity.store_product_id,
                        productType = chargeItemEntity.product_type,
                        rechargeId = chargeItemEntity.recharge_id,
                        videoId = activity.seriesId,
                        coin = chargeItemEntity.coin
                    )
                )
            } else {
                ToastUtil.ToastHelperCompanion.showToast(
                    activity,
                    activity.getString(R.string.toast_buy),
                    false,
                    16
                )
            }
        }
    }

    /**
     * Slides the unlock layout up from its own height and fades it in from 0.1 over 700 ms. It
     * only starts when the player allows the layout and no show animation has begun. The listener
     * receives the animation's end.
     */
    private fun startAdUnlockAnimation(
        activity: NewVideoDetailActivity,
        videoBinding: ActivityNewVideoListBinding
    ) {
        if (!activity.beginShowAdLayoutAnim) {
            //开启动画
            val set = AnimationSet(true)
            videoBinding.includeBottomUnlock?.rlAdArea?.measuredHeight
            val translate: Animation = TranslateAnimation(
                0.0f, 0.0f,
                videoBinding.includeBottomUnlock?.rlAdArea?.height?.toFloat() ?: 0.0f,
                0.0f
            )
            translate.duration = 700
            translate.interpolator = DecelerateInterpolator()
            translate.startOffset = 0
            set.addAnimation(translate)
            val alpha: Animation = AlphaAnimation(0.1f, 1.0f)
            alpha.duration = 700
            alpha.startOffset = 0
            set.addAnimation(alpha)
            set.setAnimationListener(ShowAdLayoutAnimListener(videoBinding, activity))
            if (activity.binding?.listPlayerView?.canShowAdLayout() == true
                && !activity.beginShowAdLayoutAnim
            ) videoBinding.includeBottomUnlock?.rlAdArea?.startAnimation(
                set
            )
        }
    }

    /**
     * Same steps as unlockItemClickA, with the same routing for the "more" card and the same
     * purchase guard.
     */
    private fun unlockItemClickB(
        activity: NewVideoDetailActivity,
        videoId: Int,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if ((adapter.items[position] as ChargeItemEntity).isLastMoreClickItem) {
            if (UserInfoManager.getConfig().open_recharge_popup == 1) {
                activity.viewModel?.dispatchIntent(
                    DetailIntents.RechargeIntent(
                        videoId, fromType = 0, openType = 2
                    )
                )
            } else {
                safedkStartActivity(activity, Intent(activity, RechargeActivity::class.java))
            }
        } else {
            canJoinActivity = 0
            expireAt = 0L
            promotionType = 0
            AppConfig.put(0, "can_join_activity")
            AppConfig.put(0, "promotion_time")
            AppConfig.put(0L, "discount_over_time")
            val chargeItemEntity = adapter.items[position] as ChargeItemEntity
            if (!isBuying) {
                showDefaultLoading()
                isBuying = true
                if (tempOrder != null) {
                    tempOrder!!.reset()
                }
                tempOrder = LocalOrder()
                tempOrder!!.rechargeId = chargeItemEntity.recharge_id ?: ""
                tempOrder!!.productPriceStr = chargeItemEntity.productPriceStr
                tempOrder!!.symbol = chargeItemEntity.symbol
                tempOrder!!.productPrice = chargeItemEntity.product_price
                isDiscountChargeItem = chargeItemEntity.is_activity == 1
                buyByRetainPlanB = false
                activity.viewModel?.dispatchIntent(
                    DetailIntents.BuyIntent(
                        productId = chargeItemEntity.store_product_id,
                        productType = chargeItemEntity.product_type,
                        rechargeId = chargeItemEntity.recharge_id,
                        videoId = activity.seriesId,
                        coin = chargeItemEntity.coin
                    )
                )
            } else {
                ToastUtil.ToastHelperCompanion.showToast(
                    activity,
                    activity.getString(R.string.toast_buy),
                    false,
                    16
                )
            }
        }
    }

    /**
     * Opens the portrait language dialog with the current play info as JSON. A choice updates
     * which subtitle is selected and switches the player. Closing hides the system bars.
     */
    internal fun showChoiceLanguageDialog() {
        val playInfo = Gson().toJson(curPlayInfo)
        val choiceDialog = PorChoiceLanguageDialog()
        val bundle = Bundle()
        bundle.putString("key_data_str", playInfo)
        choiceDialog.arguments = bundle
        choiceDialog.setChoiceListener(object : PorChoiceListener {
            override fun onLanguageChosen(lang: String, videoUrl: String) {
                curPlayInfo?.subtitle?.forEach {
                    it.select = lang == it.lang
                }
                binding?.listPlayerView?.switchLanguage(lang, videoUrl)
            }

            override fun onClose() {
                hideBar()
            }
        })
        choiceDialog.show(supportFragmentManager, "lanChoiceLanguageDialog")
    }

    /**
     * Opens the portrait episode list. Any visible copy is closed first, and nothing new opens in
     * landscape. Paging scrolls the player list to the chosen episode.
     */
    internal fun showChoiceSeriesDialog(seriesInfoAndListEntity: SeriesInfoAndListEntity) {
        if (null != seriesInfoAndListDialog && seriesInfoAndListDialog!!.isVisible) {
            seriesInfoAndListDialog?.dismissAllowingStateLoss()
        }
        if (Orientation.PORTRAIT == binding?.listPlayerView?.curOrientation) {
            val jsonStr = Gson().toJson(seriesInfoAndListEntity).toString()
            val seriesId = seriesId
            val seriesDialog = SeriesInfoAndListDialog()
            val bundle = Bundle()
            bundle.putString("key_data_str", jsonStr)
            bundle.putInt("key_series_id", seriesId)
            seriesDialog.arguments = bundle
            seriesInfoAndListDialog = seriesDialog
            seriesDialog.setPageItemClickListener(object : SeriesListPageListener {
                override fun onPageChanged(position: Int) {
                    val listPlayerView = binding?.listPlayerView ?: return
                    // episode numbers are 1-based; keep the target inside the list
                    var target = position - 1
                    val itemCount = listPlayerView.listAdapter?.itemCount ?: 0
                    // Example: episode 1 becomes position 0. Episode 12 with 8 items becomes
                    // position 7.
                    if (target <= 0) {
                        target = 0
                    } else if (target >= itemCount - 1) {
                        target = itemCount - 1
                    }
                    listPlayerView.recyclerView?.smoothScrollToPosition(target)
                }

                override fun onItemSelected(position: Int, videoId: Int) {
                    viewModel?.dispatchIntent(
                        DetailIntents.FollowSeriesIntent(
                            position,
                            videoId,
                            false
                        )
                    )
                }
            })
            seriesInfoAndListDialog?.show(supportFragmentManager, "seriesInfoAndList")
        }
    }

    /**
     * Opens the landscape episode list with full-screen dialog styling. Paging clamps the same way
     * as in portrait. Asking for details opens a detail dialog, closing any open copy first.
     */
    internal fun showChoiceSeriesLanDialog(seriesInfoAndListEntity: SeriesInfoAndListEntity) {
        if (null != lanSeriesInfoAndListDialog && lanSeriesInfoAndListDialog!!.isVisible) {
            lanSeriesInfoAndListDialog?.dismissAllowingStateLoss()
        }
        val jsonStr = Gson().toJson(seriesInfoAndListEntity).toString()
        val seriesId = seriesId
        val seriesDialog = LanSeriesInfoAndListDialog()
        seriesDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Dialog)
        val bundle = Bundle()
        bundle.putString("key_data_str", jsonStr)
        bundle.putInt("key_series_id", seriesId)
        seriesDialog.arguments = bundle
        lanSeriesInfoAndListDialog = seriesDialog
        seriesDialog.setPageItemClickListener(object : LanSeriesListPageListener {
            override fun onPageChanged(lastSelectPos: Int) {
                val listPlayerView = binding?.listPlayerView ?: return
                // episode numbers are 1-based; keep the target inside the list
                var target = lastSelectPos - 1
                val itemCount = listPlayerView.listAdapter?.itemCount ?: 0
                if (target <= 0) {
                    target = 0
                } else if (target >= itemCount - 1) {
                    target = itemCount - 1
                }
                listPlayerView.recyclerView?.smoothScrollToPosition(target)
            }

            override fun onItemSelected(position: Int, videoId: Int) {
                viewModel?.dispatchIntent(
                    DetailIntents.FollowSeriesIntent(
                        position,
                        videoId,
                        false
                    )
                )
            }

            override fun onDetailRequested(seriesDetailEntity: SeriesDetailEntity) {
                val data = Gson().toJson(seriesDetailEntity).toString()
                if (null != seriesDetailInfoDialog && seriesDetailInfoDialog!!.isVisible) {
                    seriesDetailInfoDialog?.dismissAllowingStateLoss()
                }
                seriesDetailInfoDialog = SeriesDetailInfoDialog()
                seriesDetailInfoDialog!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Dialog)
                val bundle = Bundle()
                bundle.putString("key_data_str", data)
                seriesDetailInfoDialog!!.arguments = bundle
                seriesDetailInfoDialog?.setOnPageItemClickListener(SeriesDetailDialogListener(this@NewVideoDetailActivity))
                seriesDetailInfoDialog?.show(supportFragmentManager, "seriesDetailInfoDialog")
            }

            override fun onClose() {
                hideBar()
            }
        })
        lanSeriesInfoAndListDialog?.show(supportFragmentManager, "seriesInfoAndList")
    }

    /**
     * Status 0 shows a custom centred toast, with the coin line hidden when coin is 0 or less.
     * Status 1 shows plain text. Any other status shows nothing.
     */
    internal fun showCompleteTaskToast(taskCompleteEntity: TaskCompleteEntity) {
        if (taskCompleteEntity.status == 0) {
            val msg = getString(R.string.str_task_complete_tips, taskCompleteEntity.progress)
            val coin = taskCompleteEntity.coin
            if (!TextUtils.isEmpty(msg)) {
                val view = LayoutInflater.from(this).inflate(R.layout.view_task_complete_toast, null)
                val ivAnim = view.findViewById<ImageView>(R.id.ivIcon)
                val tvIntegralAdd = view.findViewById<TextView>(R.id.tvCoinValue)
                val tvTips = view.findViewById<TextView>(R.id.tvMessage)
                if (coin <= 0) {
                    tvIntegralAdd.visibility = View.GONE
                } else {
                    tvIntegralAdd.visibility = View.VISIBLE
                    tvIntegralAdd.text = getString(R.string.str_task_complete_add_coins, coin.toString())
                }
                tvTips.text = msg ?: ""
                val toast = Toast(this)
                toast.view = view
                toast.duration = Toast.LENGTH_SHORT
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        } else if (taskCompleteEntity.status == 1) {
            val msg = getString(R.string.str_task_complete_tips, taskCompleteEntity.progress)
            ToastUtil.ToastHelperCompanion.showToast(
                this,
                msg,
                false,
                28
            )
        }
    }

    /**
     * A new dialog is shown at once. An existing one is shown again only while it is not visible.
     */
    private fun showDefaultLoading() {
        if (defaultLoadingDialog == null) {
            defaultLoadingDialog = DefaultLoadingDialog()
            defaultLoadingDialog?.show(supportFragmentManager, "loading")
            return
        }
        if (defaultLoadingDialog?.isVisible == false) {
            defaultLoadingDialog?.show(supportFragmentManager, "loading")
        }
    }

    /**
     * Replaces any open landscape language dialog with a fresh one built from the current play
     * info.
     */
    fun showLanChoiceLanguageDialog() {
        val gson = Gson()
        val dataStr = gson.toJson(curPlayInfo)

        lanChoiceLanguageDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }

        lanChoiceLanguageDialog = LanChoiceLanguageDialog.newInstance(dataStr)

        lanChoiceLanguageDialog!!.setChoiceListener(object : LanChoiceListener {
                override fun onLanguageChosen(selectedLanguage: String, videoUrl: String) {
                    curPlayInfo?.subtitle?.let {list ->
                        list.forEach { sub ->
                            sub.select = selectedLanguage == sub.lang
                        }
                    }
                    binding?.listPlayerView?.switchLanguage(selectedLanguage, videoUrl)
                }
                override fun onClose() {
                    hideBar()
                }
            }
        )

        lanChoiceLanguageDialog?.show(supportFragmentManager, "lanChoiceLanguageDialog")
    }

    /**
     * Shows the landscape share dialog and tracks its view, the default click (which also hides
     * the bars), and platform clicks by code.
     */
    fun showLanShareDialog(data: NewVideoDetailEvent.ShareEvent) {
        val gson = Gson()
        val dataStr = gson.toJson(data.data)

        val dialog = LanShareDialog.newInstance(dataStr)
        dialog.setOnPageItemClickListener(object : LanShareListener {
            override fun onDefaultClick() {
                hideBar()
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "share_dialog",
                        eAction = "click",
                        eValue = "${System.currentTimeMillis() / 1000}",
                        eContent = "1")
                )
            }

            override fun onPlatformClick(code: String) {
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "share_dialog",
                        eAction = "click",
                        eValue = "${System.currentTimeMillis() / 1000}",
                        eContent = code)
                )
            }
        })

        dialog.show(supportFragmentManager, "lanShareDialog")

        viewModel?.dispatchIntent(
            DetailIntents.AdTrackIntent(
                eName = "share_dialog",
                eAction = "view",
                eValue = "${System.currentTimeMillis() / 1000}",
                eContent = "1")
        )
    }

    /**
     * Shows the login prompt only to accounts of type 0, and only when "app_config" parses and
     * enables the recharge login alert. Type "1" starts Google login and "3" Facebook login; other
     * types do nothing.
     */
    fun showLoginGuideDialog(data: ShowLoginAlertEntity) {
        val config = AppConfig.readString("app_config", "")
        var configEntity: ConfigEntity?= null
        if (config.isNotEmpty()) {
            configEntity = config.toBean(ConfigEntity::class.java) as ConfigEntity?
        }
        if (configEntity == null || UserInfoManager.getInstance().account_type != 0 || configEntity.is_open_recharge_login_alert != 1) {
            return
        }

        val detailDataStr: String = Gson().toJson(data).toString()

        val dialog = LoginGuideDialog.newInstance(
            detailDataStr,
            "value_from_page_recharge"
        )
        dialog.setListener(object : LoginGuideDialog.Listener {
            override fun onLoginTypeSelected(type: String) {
                if (type == "1") {
                    loginByGoogle()
                    return
                }
                if (type == "3") {
                    loginByFaceBook()
                    return
                }
            }
            override fun onClose() {}
        })
        dialog.show(supportFragmentManager, "loginGuideDialog")
        viewModel?.dispatchIntent(DetailIntents.AdTrackIntent(
            eName = "recharge_login_dialog",
            eAction = "view",
            eValue = "${System.currentTimeMillis() / 1000}"))
    }

    /**
     * Shows the discounted retain offer for one item, built with the current promotion. Confirming
     * starts a purchase marked as coming from this offer, unless one is running. Views, confirms
     * and cancels are tracked.
     */
    private fun showPayRetainDialog(chargeItem: ChargeItemEntity) {
        // The dialog is rebuilt unless it is visible. The listener is set again on every call.
        if (retainPlanBDialog == null || retainPlanBDialog?.isVisible == false) {
            val json = Gson().toJson(chargeItem).toString()
            retainPlanBDialog = PayRetainDialog.newInstance(
                canJoinActivity,
                expireAt,
                json
            )
        }
        retainPlanBDialog?.setListener(object : PayRetainListener {
            override fun onConfirm(chargeItem: ChargeItemEntity)  {
                if (isBuying) {
                    val context: Context = this@NewVideoDetailActivity
                    ToastUtil.showToast(context, context.getString(R.string.A0803), false, 16)
                    return
                }
                showDefaultLoading()

                isBuying = true

                // The previous order is cancelled before a new one takes its place.
                tempOrder?.cancel()
                tempOrder = LocalOrder().apply {
                    this.rechargeId = chargeItem.recharge_id ?: ""
                    this.productPriceStr = chargeItem.productPriceStr
                    this.symbol = chargeItem.symbol
                    this.productPrice = chargeItem.product_price
                }

                isDiscountChargeItem = (chargeItem.is_activity == 1)
                buyByRetainPlanB = true
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "recharge_discount_price",
                        eAction = "confirm",
                        eValue = "${System.currentTimeMillis() / 1000}")
                )
                viewModel?.dispatchIntent(
                    DetailIntents.BuyIntent(
                        chargeItem.store_product_id,
                        chargeItem.product_type,
                        chargeItem.recharge_id,
                        seriesId,
                        chargeItem.coin))
            }

            override fun onCancel() {
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "recharge_discount_price",
                        eAction = "cancel",
                        eValue = "${System.currentTimeMillis() / 1000}")
                )
            }
        })
        viewModel?.dispatchIntent(DetailIntents.AdTrackIntent(
            eName = "recharge_discount_price",
            eAction = "view",
            eValue = "${System.currentTimeMillis() / 1000}"))
        retainPlanBDialog?.show(supportFragmentManager, "retainPlayB")
    }

    /**
     * Looks for pending orders first. The dialog is built with the current price, balance and
     * promotion only when none is visible; if one is visible, the call does nothing more.
     * Confirming starts a normal purchase, unless one is running.
     */
    private fun showRechargeDialog(chargeList: List<ChargeItemEntity>, currentItem: Int) {
        checkNeedRestoreOrder()
        if (rechargeDialog == null || rechargeDialog?.isVisible == false) {
            val json = Gson().toJson(chargeList)
            rechargeDialog = RechargeDialog.newInstance(
                json,
                price,
                UserInfoManager.getInstance().coin,
                originalData.top_info?.recharge_id ?: 0,
                canJoinActivity,
                expireAt,
                showRechargeDialogByDiscount,
                promotionType,
                UserInfoManager.getInstance().bonus
            )
            rechargeDialog?.setListener(object : RechargePayListener {
                override fun onConfirm(chargeItem: ChargeItemEntity) {
                    if (isBuying) {
                        val context: Context = this@NewVideoDetailActivity
                        ToastUtil.showToast(context, context.getString(R.string.A0803), false, 16)
                        return
                    }
                    showDefaultLoading()

                    isBuying = true

                    tempOrder?.cancel()
                    tempOrder = LocalOrder().apply {
                        this.rechargeId = chargeItem.recharge_id ?: ""
                        this.productPriceStr = chargeItem.productPriceStr
                        this.symbol = chargeItem.symbol
                        this.productPrice = chargeItem.product_price
                    }
                    isDiscountChargeItem = (chargeItem.is_activity == 1)

                    buyByRetainPlanB = false
                    viewModel?.dispatchIntent(
                        DetailIntents.BuyIntent(
                            chargeItem.store_product_id,
                            chargeItem.product_type,
                            chargeItem.recharge_id,
                            seriesId,
                            chargeItem.coin))
                }
            })
            rechargeDialog?.show(supportFragmentManager, "recharge")
        }
    }

    /**
     * Shows the value-added recharge offer only when canJoinActivity is 1 and the flag is true.
     * Confirming asks for recharge data of type 2, which routes to the retain flow.
     */
    private fun showRetainPlanA(isChecked: Boolean) {
        if (canJoinActivity == 1 && isChecked) {
            val dialog = DiscountActivitiesDialog()
            dialog.setListener(object : DiscountListener {
                override fun onCancel() {
                    viewModel?.dispatchIntent(
                        DetailIntents.AdTrackIntent(
                            eName = "recharge_value_added",
                            eAction = "cancel",
                            eValue = "${System.currentTimeMillis() / 1000}")
                    )
                    dialog.dismissAllowingStateLoss()
                }

                override fun onConfirm() {
                    showRechargeDialogByDiscount = false
                    viewModel?.dispatchIntent(
                        DetailIntents.AdTrackIntent(
                            eName = "recharge_value_added",
                            eAction = "confirm",
                            eValue = "${System.currentTimeMillis() / 1000}")
                    )

                    viewModel?.dispatchIntent(DetailIntents.RechargeIntent(-1, 1, 0, 0, 2))
                    dialog.dismissAllowingStateLoss()
                }
            })
            viewModel?.dispatchIntent(DetailIntents.AdTrackIntent(
                eName = "recharge_value_added",
                eAction = "view",
                eValue = "${System.currentTimeMillis() / 1000}"))
            dialog.show(supportFragmentManager, "discountActivities")
        }
    }

    /**
     * Choosing a recommended series closes this page before opening that series.
     */
    fun showRecommendDialog(recommendEntity: RecommendEntity) {
        val json = Gson().toJson(recommendEntity)
        val dialog = PromotionDialog.newInstance(json)
        dialog.setListener(object : PromotionListener {
            override fun onAction(type: Int, seriesId: Int) {
                finish()
                Navigator.openSeries(this@NewVideoDetailActivity, type, seriesId)
            }
        })
        dialog.show(supportFragmentManager, "recommendSeries")
    }

    /**
     * Shows the portrait share dialog and tracks its view, the default click and platform clicks
     * by code.
     */
    fun showShareDialog(data: NewVideoDetailEvent.ShareEvent) {
        val gson = Gson()
        val dataStr = gson.toJson(data.data)

        val dialog = ShareDialog.newInstance(dataStr)
        dialog.setListener(object : ShareListener {
            override fun onDefaultClick() {
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "share_dialog",
                        eAction = "click",
                        eValue = "${System.currentTimeMillis() / 1000}",
                        eContent = "1")
                )
            }

            override fun onPlatformClick(code: String) {
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        eName = "share_dialog",
                        eAction = "click",
                        eValue = "${System.currentTimeMillis() / 1000}",
                        eContent = code)
                )
            }
        })

        dialog.show(supportFragmentManager, "shareDialog")

        viewModel?.dispatchIntent(
            DetailIntents.AdTrackIntent(
                eName = "share_dialog",
                eAction = "view",
                eValue = "${System.currentTimeMillis() / 1000}",
                eContent = "1")
        )
    }

    /**
     * Updates in lifecycleScope and then calls back on the main thread. With no repository, the
     * callback never runs.
     */
    fun updateOrder2DB(order: LocalOrder, callback: () -> Unit) {
        orderRepository?.let { repository ->
            lifecycleScope.launch {
                repository.updateOrder(order)
                callback()
            }
        }
    }

    override fun initBinding(): ActivityNewVideoListBinding {
        return ActivityNewVideoListBinding.inflate(layoutInflater)
    }

    /**
     * Collects view-model state only while the lifecycle is at least STARTED. ViewStateCollector
     * turns each state into calls on this activity.
     */
    override fun collectState() {
        lifecycleScope.launch {
            viewModel?.let { vm ->
                FlowExtensions.distinctFlow(vm.state.flowWithLifecycle(lifecycle))
                    .collect(ViewStateCollector(this@NewVideoDetailActivity))
            }
        }
    }

    /**
     * Both events are observed with this activity as lifecycle owner. A VIP purchase defers a
     * reload to onRestart, while a coin purchase refreshes the account at once.
     */
    override fun createObserver() {
        super.createObserver()
        //订阅开通VIP成功事件
        EventChannel.get("open_vip_success").observe(this) { event -> onOpenVipSuccess(event) }

        //订阅购币成功事件
        EventChannel.get("recharge_success").observe(this) { event -> onRechargeSuccess(event) }
    }

    /**
     * Starts an ad unlock through the preloader. It shows a loading dialog, records the current
     * episode as pending and loads the ad. Load start reports state 1 and display reports state 2
     * with network and revenue. The unlock result requests the unlock, and code 0 resets the
     * preloader.
     */
    fun handleAdUnlockByMax(data: List<AdConfigInfo>) {
        val adPreloader = AdPreloader.instance
        // A weak reference, so the preloader does not keep a finished page alive.
        adPreloader.activityRef = WeakReference(this)
        val dialog = AdUnlockDialog()
        val bundle = Bundle()
        bundle.putString("update_data", "no_data")
        dialog.arguments = bundle
        adPreloader.dialog = dialog
        adPreloader.currentActivity()?.let { activity ->
            adPreloader.dialog?.show(activity.supportFragmentManager, "AdUnlockDialog")
        }

        val curSection = binding?.listPlayerView?.curSection
        curAdUnlockSectionId = curSection?.id ?: -1
        val sectionSeriesNo = curSection?.series_no ?: -1
        adPreloader.loadAd(this, 14, data, curSection?.ext)
        adPreloader.setAdCallback(object : MaxAdCallback {
            override fun onStartLoad() {
                val adConfig = AdPreloader.instance.adConfig
                val platformType = adConfig?.ad_platform_type ?: 0
                val sceneId = adConfig?.ad_scene_id ?: 0
                val spaceId: Any = adConfig?.ad_space_id ?: 0
                val entity = AdSeriesDetailEntity()
                entity.series_id = curAdUnlockSectionId
                entity.series_no = sectionSeriesNo
                val adExtend = Gson().toJson(entity).toString()
                viewModel?.dispatchIntent(
                    DetailIntents.AdReportIntent(sceneId.toString(), platformType, 1, spaceId.toString(), adExtend)
                )
            }

            override fun onUnlockResult(code: Int) {
                viewModel?.dispatchIntent(DetailIntents.AdUnlockIntent(seriesId, curSection?.id ?: 0))
                if (code == 0) {
                    val preloader = AdPreloader.instance
                    preloader.reset()
                    preloader.clear()
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                val adConfig = AdPreloader.instance.adConfig
                val platformType = adConfig?.ad_platform_type ?: 0
                val sceneId = adConfig?.ad_scene_id ?: 0
                val spaceId: Any = adConfig?.ad_space_id ?: 0
                ad.placement
                val networkName = ad.networkName ?: ""
                val networkPlacement = ad.networkPlacement ?: ""
                val revenue = ad.revenue
                ad.revenuePrecision
                val entity = AdSeriesDetailEntity(
                    networkName, networkPlacement, revenue, "0.00",
                    curAdUnlockSectionId, sectionSeriesNo
                )
                val adExtend = Gson().toJson(entity).toString()
                viewModel?.dispatchIntent(
                    DetailIntents.AdReportIntent(sceneId.toString(), platformType, 2, spaceId.toString(), adExtend)
                )
            }

            override fun onRewardedVideoStarted(ad: MaxAd) {
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        "unlock_incentive_ad", "view",
                        (System.currentTimeMillis() / 1000).toString(), "1", 240
                    )
                )
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                super.onUserRewarded(ad, reward)
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        "unlock_incentive_ad", "complete",
                        (System.currentTimeMillis() / 1000).toString(), "1", 240
                    )
                )
            }
        })
    }

    /**
     * Sets up the page in a set order. Billing, login listeners and the order store come first.
     * Then intent extras are read, tracking is enabled, the first episode and entry time are
     * recorded, links are reported, the stored promotion is restored, data is requested, the
     * last-series bar and follow record are set, and list loading is reported.
     */
    override fun initData() {
        orderRepository = OrderRepository.getInstance(this)
        googlePlayCenter.init(this, this)

        GoogleLoginManager.instance.setGoogleListener(this)
        FacebookLoginManager.instance.setFacebookListener(this)

        super.initData()

        initBar(binding!!.vTop, false, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // FLAG_SECURE tells the system to keep the window out of screenshots and off non-secure
        // displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // These keys match the companion constants, for example "series_no" is SERIES_NO.
        seriesId = intent.getIntExtra("series_id", 0)
        lastSeriesId = intent.getIntExtra("last_series_no", 0)
        initProgress = intent.getIntExtra("init_progress", 0)
        seriesNo = intent.getIntExtra("series_no", -1)
        sectionId = intent.getIntExtra("section_id", -1)
        // Tracking is turned on before the first episode and entry time are recorded.
        isCanReportEventTrack=true

        setBeginLoadSeriesPos(seriesNo)

        initReportDurationMap()
        // This must precede every other event, since spend_time is measured from here.
        handleEventTrackEngine("vpa_enter_player")

        fromPage = intent.getStringExtra("from_page") ?: ""
        isJumpByLink = intent.getBooleanExtra("is_jump_by_link", false)

        // The listener holds the activity weakly, so the network watcher does not keep it alive.
        mNetWatchDog?.netWatchListener = NetworkStateListener(this)

        checkNeedReport()

        // The promotion stored from an earlier page is restored before any recharge data arrives.
        canJoinActivity = AppConfig.getInt("can_join_activity")
        expireAt = AppConfig.getLong(0L, "discount_over_time")
        promotionType = AppConfig.getInt("promotion_time")

        viewModel?.dispatchIntent(DetailIntents.LoadDetailIntent(seriesId.toString()))
        viewModel?.dispatchIntent(DetailIntents.AdTrackIntent("play_source",
                                                "view",
                                                (System.currentTimeMillis() / 1000).toString(),
                                                fromPage,
                                                240))
        checkInitLastPlay()

        initSeriesFollowRecord()

        handleEventTrackEngine("vpa_load_video_list")

        viewModel?.dispatchIntent(DetailIntents.VipSeriesIntent(seriesId, seriesNo))
        viewModel?.dispatchIntent(DetailIntents.RequestInitDataIntent)

    }
    /**
     * Wires the back-to-last bar, the link close button and the player's control listener.
     */
    override fun initListener() {
        super.initListener()
        binding?.let { binding ->
            binding.clLastSeries.setOnClickListener { view ->
                onBackClick(this, view)
            }

            binding.ivLinkClose.setOnClickListener {
                onCloseLinkClick(this, binding, it)
            }

            binding.listPlayerView.setPlayerCtrlListener(PlayerEventHandler(binding, this))
        }
    }


    /**
     * Drops the purchase state and initialises billing again, so the next tap can buy.
     */
    override fun onBillingClientNotInit() {
        isBuying = false
        googlePlayCenter.init(this, this)
    }

    /**
     * Billing callbacks may arrive off the main thread. This one and most others below move their
     * work onto it.
     */
    override fun onPurchaseSuccess(purchase: Purchase, isTopUpBtn: Boolean, isOneOff: Boolean) {
        runOnUiThread { onPurchaseSuccessLambda(this, isOneOff, purchase) }
    }

    override fun onConsumeSuccess(
        purchase: Purchase,
        isTopUpBtn: Boolean,
        isForceQuery: Boolean,
        z3: Boolean
    ) {
        runOnUiThread {
            onConsumeSuccessAction(this, isTopUpBtn, isForceQuery, purchase)
        }
    }

    override fun onConsumeFailed(
        purchase: Purchase,
        isServerException: Boolean,
        isForceQuery: Boolean,
        isTopUpBtn: Boolean
    ) {
        runOnUiThread {
            onConsumeFailedAction(this, purchase)
        }
    }

    override fun onPaySuccess(purchase: Purchase) {
        runOnUiThread { onPaySuccessAction(this, purchase) }
    }

    override fun onPayFailed(errorCode: Int, errorMsg: String, responseDetailInfo: String) {
        runOnUiThread { onPayFailedAction(this, errorCode, errorMsg) }
    }

    override fun onItemIsNotPurchased(tradeNo: String) {
        runOnUiThread { onItemNotPurchasedAction(this, tradeNo) }
    }

    override fun noRepairOrderFromGoogle(isTopUpBtn: Boolean, isFromOneOff: Boolean) {
        runOnUiThread {
            onNoRepairOrderAction(this)
        }
    }

    /**
     * Logs a product-query success to the current order and saves it. This runs on the caller's
     * thread.
     */
    override fun queryProductSuccess(productId: String, payCode: Int) {
        tempOrder?.let { order ->
            // order log entry: product query succeeded, purchase begins
            val desc = getString(2131952297)
            order.appendLog(desc)
            updateOrder2DB(order) {}
        }
    }

    override fun queryProductFailed(productId: String, errorCode: Int) {
        runOnUiThread { queryProductFailedLambda(this, productId) }
    }

    /**
     * The pay-way code is passed as the layout type, so 3 targets the unlock layout.
     */
    override fun queryListSuccess(newList: MutableList<ChargeItemEntity>, payWay: Int, isTopUpBtn: Boolean) {
        runOnUiThread { queryListSuccessLambda(this, payWay, isTopUpBtn, newList) }
    }

    override fun queryProductByChargeItemSuccess(newChargeItemEntity: ChargeItemEntity) {
        runOnUiThread { queryProductByChargeItemSuccessLambda(this, newChargeItemEntity) }
    }

    override fun queryListFailed(errorCode: Int) {
        runOnUiThread { queryListFailedLambda(this, errorCode) }
    }

    /**
     * Login type 0 is Google and 1 is Facebook throughout onLoginSuccess and onLoginFailed.
     */
    override fun onGoogleSuccess(loginType: String?) {
        onLoginSuccess(0, loginType)
    }

    override fun onGoogleFailed(retCode: Int) {
        onLoginFailed(0, retCode)
    }

    override fun onFacebookSuccess(isBind: String?) {
        onLoginSuccess(1, isBind)
    }

    override fun onFacebookFailed(err: Int) {
        onLoginFailed(1, 0)
    }

    /**
     * Background state follows the lifecycle: pause and stop set it, start and resume clear it.
     */
    override fun onPause() {
        super.onPause()
        binding?.listPlayerView?.setOnBackground(true)
    }

    override fun onResume() {
        super.onResume()
        binding?.listPlayerView?.setOnBackground(false)
    }

    override fun onStart() {
        super.onStart()
        binding?.listPlayerView?.setOnBackground(false)
    }

    override fun onStop() {
        super.onStop()
        binding?.listPlayerView?.setOnBackground(true)
    }

    /**
     * Binds billing to this activity again. It also reloads VIP data after a VIP purchase
     * elsewhere, and hides the notification tip if notifications are on.
     */
    override fun onRestart() {
        super.onRestart()
        googlePlayCenter.updateActivity(this, this)

        if (refreshAllDataAfterOpenVip) {
            refreshAllDataAfterOpenVip = false

            viewModel?.dispatchIntent(DetailIntents.VipSeriesIntent(seriesId, seriesNo))
        }
        checkNotificationOpen()
    }

    /**
     * The clipboard is cleared 500 ms after resume.
     */
    override fun onPostResume() {
        super.onPostResume()
        Handler(mainLooper).postDelayed({ onPostResumeAction() }, 500L)
    }

    /**
     * Runs the back handling first, then clears ads and the countdown.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        clearAdAndTimeCb()
    }

    /**
     * Saves the auto-follow record, stops and releases the player, lets the screen sleep again and
     * closes the billing connection.
     */
    override fun onDestroy() {
        super.onDestroy()
        saveSeriesFollowRecord()
        binding?.listPlayerView?.run {
            player?.run {
                stop()
                release()
            }
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        googlePlayCenter.destroyConnection()
    }


    /**
     * Passes the result to the login manager of the last started login. Errors are printed, not
     * thrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (mLoginType) {
                "1" -> {
                    GoogleLoginManager.instance.onActivityResult(requestCode, data)
                }
                "3" -> {
                    FacebookLoginManager.instance
                        .onActivityResult(requestCode, resultCode, data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false because initData sets up the bar itself on vTop.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    /**
     * These billing callbacks are accepted and ignored on this page.
     */
    override fun onBillingInitSuccess() {
    }

    override fun connectToBillingServiceFailed() {
    }

    override fun reconnectClient() {
    }

    override fun queryProductByChargeItemFailed() {
    }

    override fun onPurchaseFailed(purchase: Purchase, isRestored: Boolean, isFromCache: Boolean) {

    }

    override fun onFindTargetSubsFailed() {
    }

    override fun querySubsListSuccess(newList: MutableList<SubsCardEntity>) {
    }

    // The page follows the network (Wi-Fi and mobile data changes reach the player).
    override fun isNetWatch(): Boolean {
        return true
    }

    /** The store's order id may be missing; the lookup then finds nothing under "". */
    @JvmName("findOrderFromDbByStoreOrderId")
    private fun findOrderFromDbByTradeNo(tradeNo: String?, onNotFound: () -> Unit, onFound: (LocalOrder) -> Unit) =
        findOrderFromDbByTradeNo(tradeNo ?: "", onNotFound, onFound)

    /** A VIP bought elsewhere: the page's data is reloaded when it comes back (onRestart). */
    private fun onOpenVipSuccess(event: Any?) {
        refreshAllDataAfterOpenVip = true
    }

    /** Coins bought elsewhere: the balance on the unlock layout is refreshed. */
    private fun onRechargeSuccess(event: Any?) {
        viewModel?.dispatchIntent(DetailIntents.RefreshAccountIntent)
    }

    /** The unlock layout for a section, with the recharge tiers last loaded for it. */
    internal fun showAdUnlockLayout(sectionId: Int, seriesNo: Int) =
        showAdUnlockLayout(sectionId, seriesNo, unlockOriginalData.list?.toMutableList())

    /**
     * Forwards network changes to the activity while it still exists. Calls after it has been
     * collected are dropped.
     */
    class NetworkStateListener(activity: NewVideoDetailActivity) :
        NetWatchDog.NetWatchListener {

        private val activityRef = WeakReference(activity)

        override fun onWifiTo4G() {
            activityRef.get()?.onWifiTo4G()
        }

        override fun onNetDisconnected() {
            activityRef.get()?.onNetDisconnected()
        }

        override fun on4GToWifi() {
            activityRef.get()?.on4GToWifi()
        }
    }
}
