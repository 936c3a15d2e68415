/*
 * Hosts the episode player: it opens one series in a paging video view, reacts to playback events
 * and to in-process broadcasts from the player layers, and tears the session down once. jump
 * leaves any player page that is already open, then starts a fresh one with the launch extras.
 * Layer buttons send local broadcasts, which registerBroadcast routes to the onAction handlers.
 * Playback callbacks from the page view drive progress reporting, history, auto-advance and end
 * recommendations. State such as mCurrentItem, mCurrentPos, mHelperIns and mHandler is inherited
 * and shared by every handler. Teardown goes through onDestroyBefore, which both onLeavePage and
 * onDestroy reach but which does its work only once.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.event.BufferExceptionEvent
import com.soltedor.fenvozo.event.BuyVipSuccessEvent
import com.soltedor.fenvozo.event.LoginEvent
import com.soltedor.fenvozo.event.PlayPageExitEvent
import com.soltedor.fenvozo.event.RefreshSeriesPositionEvent
import com.soltedor.fenvozo.event.SetCommentTotalEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.googlecast.GoogleCastUtils
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ClickChecker
import com.soltedor.fenvozo.util.CommentUtils
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.PlayMillisChecker
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.layer.PipVideoActonLayer
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.layer.PlayCompleteLayer
import com.soltedor.network.entity.VerifyOrderEntity
import com.bytedance.playerkit.player.Player
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.utils.event.Event
import com.jeremyliao.liveeventbus.LiveEventBus
import com.safedk.android.utils.Logger

import java.lang.ref.WeakReference

import kotlin.math.abs

class VodPlayPageActivity : BasePlayPageActivity<ActivityVodPlayPageBinding, BaseViewModel>() {

    companion object {
        /** Set before opening another page from the player; onResume then resumes playback. */
        var jumpToBackPage: Boolean = false

        /**
         * Alias of jumpToBackPage. The JvmName gives Java callers a setter named
         * setIsJumpToBackPage, and both reads and writes go straight to the same backing flag.
         */
        var isJumpToBackPage: Boolean
            get() = jumpToBackPage
            @JvmName("setIsJumpToBackPage")
            set(value) {
                jumpToBackPage = value
            }

        /**
         * Launches the player for a series. Only seriesId is required; the defaults (-1 for
         * episode, section and position, 0 for progress, floor and comment) are passed through
         * unchanged. The extras are read back under the PlayerHelper keys, so a new extra must be
         * added here and read on the page side.
         */
        fun jump(
            context: Context,
            seriesId: Int,
            seriesNo: Int = -1,
            isJumpByLink: Boolean = false,
            curProgress: Long = 0L,
            fromPage: String = "",
            sectionId: Int = -1,
            needShowSeriesChoiceDialog: Boolean = false,
            floorId: Int = 0,
            position: Int = -1,
            commentId: Int = 0,
            isScreenChange: Boolean = false
        ) {
            /**关闭已打开的播放页**/
            val pf = FlexApp.foregroundCallbacks
            // When foreground tracking is unavailable, no running page is closed and the entry
            // time is not reset.
            if (pf != null) {
                val list: List<Activity> =
                    pf.getActivityList(VodPlayPageActivity::class.java.name)
                if (list.isNotEmpty()) {
                    // Only the first listed instance decides the path. If it is not a
                    // VodPlayPageActivity, nothing is closed.
                    val playPageActivity = list[0]
                    if (playPageActivity is VodPlayPageActivity) {
                        PlayerApi.ins.isCancelScope = false
                        // With the exit page in the foreground, the exit page is shadowed and
                        // every other player instance in the list is also left. Without it, only
                        // the first instance is left.
                        val exitActivity = pf.getActivity(PlayExitActivity::class.java.name)
                        exitActivity?.run {
                            playPageActivity.onLeavePage(false)
                            (exitActivity as PlayExitActivity).shadow()
                            for (item in list) {
                                if (item is VodPlayPageActivity && item !== playPageActivity) {
                                    item.onLeavePage(false)
                                }
                            }
                        } ?: run {
                            playPageActivity.onLeavePage(false)
                        }
                    }
                } else {
                    // The entry time is stamped only when no player page is open, so replacing a
                    // running player keeps the original timestamp that onDestroyBefore later sends
                    // with the exit event.
                    PlayerHelper.ins.mIntoPlayerTime = System.currentTimeMillis()
                }
            }
            // The flag is set before the start attempt, so it stays set even if starting the
            // activity throws.
            ThirdPayUtils.isThirdPartSafeMode = true
            try {
                val intent = Intent(context, VodPlayPageActivity::class.java)
                intent.putExtra(PlayerHelper.SERIES_ID, seriesId)
                // Episode number 0 is treated as episode 1.
                intent.putExtra(PlayerHelper.SERIES_NO, if (seriesNo == 0) 1 else seriesNo)
                intent.putExtra(PlayerHelper.IS_JUMP_BY_LINK, isJumpByLink)
                intent.putExtra(PlayerHelper.INIT_PROGRESS, curProgress)
                intent.putExtra(PlayerHelper.FROM_PAGE, fromPage)
                intent.putExtra(PlayerHelper.SECTION_ID, sectionId)
                intent.putExtra(PlayerHelper.NEED_SHOW_SERIES_CHOICE_DIALOG, needShowSeriesChoiceDialog)
                intent.putExtra(PlayerHelper.FLOOR_ID, floorId)
                intent.putExtra(PlayerHelper.CLICK_FLOOR_POSITION, position)
                intent.putExtra(PlayerHelper.COMMENT_ID, commentId)
                intent.putExtra(PlayerHelper.IS_SCREEN_CHANGE, isScreenChange)
                // Any exception from building or starting the intent is swallowed, so a failed
                // launch leaves the caller's screen as it was, with no error shown.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
            } catch (_: Exception) {
            }
        }

        /**
         * Logs the call through the imported Logger, then starts the activity only when the intent
         * is non-null. A null intent is logged but otherwise ignored.
         */
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent != null) context.startActivity(intent)
        }
    }

    /**
     * Guard that makes onDestroyBefore run its teardown at most once per instance.
     */
    private var isDestroyBefore: Boolean = false
    /**
     * Last known pager position, taken from the refresh event and from each prepared item.
     * onResume jumps back to it after casting ends.
     */
    private var mRefreshPos: Int = 0
    /**
     * Episode count used for the last-episode checks. It stays 0 until the first prepared event
     * reads the page view's item count.
     */
    private var mSeriesCount: Int = 0
    /**
     * True until the first rendered frame of this page, so page-level exposure work happens once
     * and not on every episode.
     */
    private var isFirstRenderingStart: Boolean = true

    /**播放页图层操作广播**/
    private var mBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Registers the layer receiver at most once, since the non-null check returns early. Each
     * action string must appear both in the when branches and in the filter list below. An action
     * that is only in the when is never delivered, and one that is only in the filter is received
     * and then ignored.
     */
    private fun registerBroadcast() {
        if (null != mBroadcastReceiver) return
        mBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action: String = intent.action ?: ""
                val bundle = intent.extras
                // Intents without an action are dropped before dispatch.
                if (TextUtils.isEmpty(action)) return
                when (action) {
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/like_click" -> onActionLike()
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/collect_click" -> onActionFollow()
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/comment_click" -> onActionComment()
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/list_click" -> onActionList()
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/share_click" -> onActionShare()
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/subtitle_click" ->
                        onActionSubtitles(if (mHelperIns.isPortrait()) VideoOrientation.PORTRAIT else VideoOrientation.LANDSCAPE)
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/progressive_click" -> onActionProgressive()
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ChoiceProgressivesDialogLayer/progressives_type_click" -> {
                        if (null != bundle) {
                            onActionSetProgressives(
                                bundle.getString("progressives_title") ?: "",
                                bundle.getString("progressives_video_url") ?: "",
                                bundle.getBoolean("progressives_is_vip")
                            )
                        }
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/speed_click" -> onActionSpeed()
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/bt_buy_vip_click" -> {
                        // The buy page opens only when there is a current item, but the control
                        // layer is still dismissed 500 ms later in every case.
                        mCurrentItem?.let {
                            VodPlayerEvent.playerVipBottom("10316", it.series_id, it.series_no)
                            NavigationHelper.openBuyVipPage(this@VodPlayPageActivity, true)
                        }
                        mPageView?.postDelayed({ dismissControlLayer() }, 500L)
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/unlock_by_coin" -> {
                        // The unlock layout is hidden before the unlock starts. With no bundle,
                        // the unlock is treated as manual and the section id falls back to -1.
                        mPageView?.toggleUnlockLayout(false)
                        val isAutoUnlockVideo = bundle != null && bundle.getBoolean(
                            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/is_auto_unlock_video"
                        )
                        val sectionId: Int =
                            bundle?.getInt("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/section_id", -1) ?: -1
                        handleUnlockVideo(isAutoUnlockVideo, sectionId)
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/show_recharge_dialog" -> {
                        // Both recharge paths lock pager swiping. scroll_to_pre_video is the
                        // branch that enables it again.
                        mPageView?.setViewPagerUserInputEnabled(false)
                        onActionShowRecharge()
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/disable_user_input" -> {
                        mPageView?.setViewPagerUserInputEnabled(false)
                        onActionShowRecharge(false)
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/scroll_to_pre_video" -> {
                        mPageView?.setViewPagerUserInputEnabled(true)
                        onActionScroll2PreVideo()
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/unlock_by_ad" -> onActionWatchAdUnlock()
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/video_view_click" -> {
                        if (null != bundle) {
                            onActionVideoView(
                                bundle.getBoolean("is_video_view_show"),
                                bundle.getBoolean("is_video_lan")
                            )
                        }
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/video_view_stop_auto_dismiss" ->
                        onActionResetAutoDismiss(bundle?.getBoolean("auto_state") == true)
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/preload_video" -> {
                        // A missing bundle or key yields section 0. If no item has that id,
                        // getPlayInfo receives null.
                        val sectionId = bundle?.getInt("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/section_id") ?: 0
                        getPlayInfo(mPageView?.items?.firstOrNull { sectionId == it.id }, -1)
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ProgressivesToastLayer/change_click" -> {
                        mCurrentItem?.let {
                            PlayerOptionUtils.ins.autoDefinition(
                                ProgressiveSpeedListener(it, this@VodPlayPageActivity, "Auto")
                            )
                        }
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/video_view_release" -> {
                        if (null != bundle) {
                            // History is recorded from the values the released view reports, not
                            // from the current item, so a view scrolled away records its own
                            // episode and position.
                            val sectionId: Int = bundle.getInt("release_section_id")
                            val pausePosition: Long = bundle.getLong("release_position")
                            val duration: Long = bundle.getLong("release_duration")
                            recordHistory(sectionId, pausePosition, duration, false, mPageView?.items?.firstOrNull { it.id == sectionId })
                            PlayerEventUtils.setActTpe(9)
                        }
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/change_orientation_click" -> onActionChangeOrientation()
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer/back_click" ->
                        onActionChangeOrientation(true, VideoOrientation.PORTRAIT)
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer/lan_share_click" ->
                        showShareDialog(VideoOrientation.LANDSCAPE)
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ThirdPartyPaymentLayer/action_buy_vip" -> {
                        if (bundle != null) {
                            onActionBuyVip(
                                bundle.getBoolean("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/action_buy_vip_show"),
                                bundle.getBoolean("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/action_buy_vip_click")
                            )
                        }
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.TouchLayer/long_press" -> {
                        if (null != bundle) {
                            dismissControlLayer()
                            // Controls are dismissed first so the long-press state change is not
                            // drawn over the control layer.
                            mPageView?.handleOnLongPress(bundle.getBoolean("long_press_state"))
                        }
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayEndLayer/end_recommend_click" -> jumpEndRecommend(false)
                    PlayCompleteLayer.ACTION_GET_NEXT_VIDEO_URL -> {
                        if (null != bundle) {
                            //预加载pip
                            preloadPipVideo(bundle.getInt(PlayCompleteLayer.EXTRA_NEXT_VIDEO_POS))
                        }
                    }
                    PipVideoActonLayer.ACTION_PIP_PLAYER_STATE -> {
                        if (null != bundle) {
                            mHelperIns.playerToWatchTask(
                                bundle.getInt(PipVideoActonLayer.ACTION_PIP_PLAYER_STATE_EXTRA),
                                binding?.clTaskGroup
                            )
                        }
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        listOf(
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/like_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/collect_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/comment_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/list_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/share_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/subtitle_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/progressive_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ChoiceProgressivesDialogLayer/progressives_type_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/speed_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/bt_buy_vip_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/unlock_by_coin",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/show_recharge_dialog",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/disable_user_input",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/unlock_by_ad",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/video_view_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/video_view_stop_auto_dismiss",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/scroll_to_pre_video",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/preload_video",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ProgressivesToastLayer/change_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/video_view_release",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/change_orientation_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer/back_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer/lan_share_click",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ThirdPartyPaymentLayer/action_buy_vip",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.TouchLayer/long_press",
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayEndLayer/end_recommend_click",
            PlayCompleteLayer.ACTION_GET_NEXT_VIDEO_URL,
            PipVideoActonLayer.ACTION_PIP_PLAYER_STATE,
        ).forEach { intentFilter.addAction(it) }
        mBroadcastReceiver?.let {
            // LocalBroadcastManager delivers only broadcasts sent inside this process.
            LocalBroadcastManager.getInstance(this).registerReceiver(it, intentFilter)
        }
    }

    /**视频播放:锁屏广播**/
    private var mScreenReceiver: BroadcastReceiver? = null
    /**
     * Registers a system receiver at most once, for the lifetime between initData and
     * onDestroyBefore. A screen-off broadcast pauses playback; nothing in onReceive resumes it.
     */
    private fun registerScreenReceiver() {
        if (null != mScreenReceiver) return
        mScreenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == Intent.ACTION_SCREEN_OFF) {
                    mPageView?.pause()
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        // This goes through the Context receiver API, unlike the layer receiver, because screen
        // broadcasts come from the system and not from LocalBroadcastManager.
        registerReceiver(mScreenReceiver, filter)
    }

    /**
     * Safe to call when nothing was registered, for example when initData returned early. Clearing
     * the field lets a later registerBroadcast register again.
     */
    private fun unregisterBroadcast() {
        if (null == mBroadcastReceiver) return
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver!!)
        mBroadcastReceiver = null
    }

    /**
     * Same contract as unregisterBroadcast, for the system screen receiver.
     */
    private fun unregisterScreenReceiver() {
        if (null == mScreenReceiver) return
        unregisterReceiver(mScreenReceiver)
        mScreenReceiver = null
    }

    override fun initBinding(): ActivityVodPlayPageBinding {
        return ActivityVodPlayPageBinding.inflate(layoutInflater)
    }

    /**
     * Each LiveEventBus observer is bound to this activity's lifecycle through observe(this), so
     * it stops receiving events once the page is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        //同步评论总数
        LiveEventBus.get<SetCommentTotalEvent>("set_comment_total_event")
            .observe(this) { event ->
                mCurrentItem?.stats?.comment_count = event.total
                // The total is written to both the current item's stats and the series detail, so
                // the layer and the detail counts agree before updateComment redraws.
                mCurrentItem?.stats?.comment_count_str = event.total.toString()
                mDetail?.total_comment_num = event.total
                mDetail?.total_comment_num_str = event.total.toString()
                mPageView?.updateComment()
            }
        //缓冲异常时提示切换清晰度
        LiveEventBus.get<BufferExceptionEvent>("buffer_exception_event")
            .observe(this) {
                if (null != binding) {
                    mPageView?.showProgressivesTips(
                        getString(R.string.network_is_poor),
                        getString(R.string.switch_quality),
                        true
                    )
                }
            }
        //刷新item位置事件
        LiveEventBus.get<RefreshSeriesPositionEvent>("refresh_position_event")
            .observe(this) { event ->
                mRefreshPos = event.position
                // The position is kept in mRefreshPos before the item is rebuilt, so onResume can
                // later return the pager to it.
                mPageView?.resetItemToMediaSource(mRefreshPos, getItem(mRefreshPos))
            }
        //监听登录成功事件
        LiveEventBus.get<LoginEvent>("loginEvent")
            .observe(this) { event ->
                if (event.isLogin) {
                    // Helper state and page state are refreshed separately. The helper gets the
                    // cached user info first, then getUserInfo runs for the page.
                    mHelperIns.getUserInfo(UserUtil.getUserInfo())
                    getUserInfo()
                }
            }
        //监听购买会员成功事件
        LiveEventBus.get<BuyVipSuccessEvent>("buy_vip_success_event")
            .observe(this) {
                // An empty VerifyOrderEntity is passed with isCheckOrder false, so a purchase made
                // on the VIP page is handled as already confirmed.
                handlePaySuccessResult(VerifyOrderEntity(), isCheckOrder = false, isVipPageBuy = true)
            }
    }

    override fun initData() {
        super.initData()
        // If the player factory check fails, setup stops before any receiver is registered or data
        // is requested. Teardown tolerates this because both unregister methods return on null.
        if (!checkPlayerFactory()) {
            return
        }
        // A weak reference lets the base class reach this context without holding the activity
        // alive after it is destroyed.
        setMContextPef(WeakReference(this))
        registerBroadcast()
        registerScreenReceiver()
        LottieHelper.play(this, binding?.viewLoading?.laLoading, "lottie/loading.json", loop = true)
        // The For You page hands over its playing item; otherwise the episode list is loaded.
        if (isForYouPage()) {
            syncProgressForYou(false)
        }
        getSeriesSectionFullListV2()
        getRecommendPageList()
        PlayerDataExt.checkProgressives()
    }

    override fun initListener() {
        super.initListener()
        // Playback events are dispatched by their integer code. Codes not listed here are ignored.
        mPageView?.addPlaybackListener { event ->
            when (event.code()) {
                3012 -> onPlayerStateProgressUpdate(event)
                20001 -> onPlayerStatePrepared()
                2008 -> onPlayerStateCompleted(event)
                2005 -> onPlayerStatePaused()
                2004 -> onPlayerStateStarted()
                2009 -> limitTouch(false)
            }
        }
        binding?.run {
            ivBack.setOnClickListener {
                // Back from the toolbar leaves the page only when the exit recommendation page was
                // not opened instead.
                if (!showExitPage()) onLeavePage()
            }
            ivMore.setOnClickListener {
                ClickChecker.checkClick {
                    onActionResetAutoDismiss(true)
                    showMoreDialog()
                }
            }
            // Tapping the return-to-app view restores the page from picture-in-picture.
            llReturnApp.setOnClickListener { restoreFromPip() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The API scope is cancelled before teardown. If onLeavePage already ran onDestroyBefore,
        // the call below returns immediately.
        PlayerApi.ins.cancelScope()
        onDestroyBefore()
    }

    /**
     * Runs at most once per instance: both onDestroy and onLeavePage call it.
     */
    override fun onDestroyBefore() {
        // The flag is set before any teardown step, so re-entry while teardown is running also
        // returns early.
        if (isDestroyBefore) return
        isDestroyBefore = true
        super.onDestroyBefore()
        playerEvent("10226")
        unregisterBroadcast()
        unregisterScreenReceiver()
        // Event data is kept when this page is the For You page, and cleared otherwise.
        if (!isForYouPage()) {
            PlayerEventUtils.setActTpe(9)
            PlayerEventUtils.clearData()
        }
        mPageView?.let { pageView ->
            // Progress is reported in milliseconds, history is stored in seconds.
            val pausePosition = pageView.getCurrentProgress() / 1000
            if (pausePosition > 0) {
                // The episode counts as finished when it is the last page. For example, with
                // mCurrentPos 9 and 10 items, 9 + 1 >= 10 gives true.
                val isOver = mCurrentPos + 1 >= pageView.itemCount
                // History is written before stop and clearData below, because it still needs the
                // current item and the live progress. A position that rounds down to 0 seconds
                // records nothing.
                recordHistory(
                    mCurrentItem?.id,
                    pausePosition,
                    pageView.getDuration() / 1000,
                    isOver,
                    mCurrentItem
                )
                pageView.pause()
            }
        }
        syncProgressPlayer()
        EventUtil.sendPlayPageExitEvent(PlayPageExitEvent(PlayerHelper.ins.mIntoPlayerTime))
        PlayCastPageActivity.PlayCastData.getIns().unbind()
        GoogleCastUtils.ins.onDestroy()
        PlayerOptionUtils.ins.destroy()
        CommentUtils.clearData()
        PlayerHelper.ins.destroyTaskWidget(binding?.clTaskGroup)
        RewardedAdManager.getInstance().clearCache()
        ToastUtils.cancelToast()
        mPageView?.stop()
        // Any scene except marketing passes true for both destroy flags.
        val isReTask = VodPlayerEvent.fromScene != "marketing"
        mHelperIns.destroy(isReTask, isReTask)
        clearData()
        // The picture-in-picture controller is released last, after the page view has stopped.
        PipVideoController.instance().destroy()
    }

    /**
     * Always returns false: the page finishes itself after the teardown.
     */
    override fun onLeavePage(isHandle: Boolean): Boolean {
        // With isHandle true the activity finishes first and tears down afterwards. Otherwise
        // teardown runs before finish. Either way, onDestroyBefore runs its body only once.
        super.onLeavePage(isHandle)
        if (isHandle) {
            finish()
            onDestroyBefore()
            return false
        }
        onDestroyBefore()
        finish()
        return false
    }

    override fun onBackPressed() {
        // The default back handling runs only when the exit page was not opened.
        if (!showExitPage()) super.onBackPressed()
    }

    /**
     * Leaving by back first offers the exit recommendations (PlayExitActivity) over the paused
     * player; the exit page closes the player when it finishes. Returns whether it was shown.
     */
    private fun showExitPage(): Boolean {
        // Not shown on the For You page, when no exit recommendations are loaded, or when an exit
        // page is already in the foreground.
        if (isForYouPage() || mQuitRecommendList.isNullOrEmpty()) return false
        if (FlexApp.foregroundCallbacks?.getActivity(PlayExitActivity::class.java.name) != null) return false
        val shown = NavigationHelper.openExitPage(
            this,
            mHelperIns.mSeriesId,
            mCurrentItem?.series_no ?: mHelperIns.mSeriesNo,
            mQuitRecommendList
        )
        // Playback pauses only when the exit page actually opened.
        if (shown) mPageView?.pause()
        return shown
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls see the new extras rather than
        // the original launch extras.
        setIntent(intent)
        rechargeBloc?.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        GoogleCastUtils.ins.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        // On a return from the background, the recharge component refreshes its content listener.
        rechargeBloc?.updateContentListener()
    }

    override fun onResume() {
        super.onResume()
        handleWindow(true)
        GoogleCastUtils.ins.onResume()
        // Restoring from picture-in-picture happens on every resume, before the casting and
        // return-from-page checks.
        restoreFromPip()
        // After casting ends, the pager jumps to the last recorded position.
        if (mRefreshPos != mCurrentPos && isPlayCasting()) {
            // The casting flag is cleared at once, and the pager move is delayed 100 ms.
            setPlayCasting(false)
            mPageView?.postDelayed({
                mPageView?.setCurrentItem(mRefreshPos, false)
            }, 100L)
        }
        // 从其他页返回后延迟恢复播放
        if (jumpToBackPage) {
            // The flag is cleared before the delay, so the deferred resume runs only once per
            // return. After 500 ms, play resumes only if the view is still paused and the activity
            // is still active.
            jumpToBackPage = false
            mHandler.postDelayed({
                if (mPageView?.isPause() == true && activityIsActive()) {
                    mPageView?.play()
                }
            }, 500L)
        }
        // On every resume, the recharge component is asked for the result of a third-party payment
        // made while the page was away.
        rechargeBloc?.getThirdPartPaymentResult(this)
    }

    override fun onStop() {
        super.onStop()
        handleWindow(false)
        // Leaving the foreground tries to enter picture-in-picture after the window handling is
        // reset.
        enterPip()
    }

    private fun onPlayerStateProgressUpdate(event: Event) {
        val progressUpdate = event.cast(InfoProgressUpdate::class.java)
        val position: Long = progressUpdate.currentPosition
        // The block runs per whole second handed over by PlayMillisChecker, with sec as the
        // elapsed second that keys the duration report map.
        PlayMillisChecker.onPlayerVideoProgress(position) { sec: Int ->
            showVideo19LimitTip()
            checkPipPermission()
            setWatchWidget(false, false)
            // Progress ticks within the first two seconds attempt the rendering-start handling.
            if (abs(1000L - position) < 1000L) {
                onPlayerStateRenderingStart(event)
            }
            // The map is keyed by second as a string. A second with no entry, or with an empty
            // entry, reports nothing.
            val actionName = PlayerEventUtils.getReportDurationMap()["$sec"]
            if (!actionName.isNullOrEmpty()) {
                mCurrentItem?.run {
                    reportPlayDuration(this.series_id, this.id, actionName)
                }
            }
            // On the last episode the end recommendation appears once less than 3 s remain.
            if (mCurrentPos + 1 >= mSeriesCount) {
                // For example, with a duration of 60000 ms and a position of 57500 ms, the
                // remaining 2500 ms is below 3000, so the window is requested on each later tick
                // too.
                if (progressUpdate.duration - position < 3000L) {
                    showEndRecommendWindow()
                }
            }
        }
    }

    private fun onPlayerStatePrepared() {
        val pageView = mPageView ?: return
        // True only when video_url is present but empty. A null url gives null == 0, which is
        // false.
        val needRestore = mCurrentItem?.video_url?.length == 0
        // The very first prepare always releases touch. Later prepares keep touch limited while
        // the item has an empty url.
        if (mHelperIns.isFirstIntoPlay) {
            mHelperIns.isFirstIntoPlay = false
            limitTouch(false)
        } else {
            limitTouch(needRestore)
        }
        // A count of 0 or 1 is re-read from the item count on each prepare; a larger count is kept
        // as is.
        if (mSeriesCount == 0 || mSeriesCount == 1) {
            mSeriesCount = pageView.itemCount
        }
        val position = pageView.getCurrentItem()
        // Episode numbers are 1-based pager positions. For example, position 2 with 10 episodes
        // shows 3/10.
        val recentlySeriesNo = position + 1
        mDetail?.run {
            binding?.run {
                tvSeriesUpdateInfo.visibility = if (recentlySeriesNo > 0 && mSeriesCount > 0) View.VISIBLE else View.GONE
                tvSeriesUpdateInfo.text = "${recentlySeriesNo}/${mSeriesCount}"
            }
            mRefreshPos = position
            recently_series_no = recentlySeriesNo
            mHelperIns.updateVideoDetailEntity(this)
        }
        resetSubtitles(null)
        resetProgressives()
        // Resetting the flag lets the next progress ticks of this item run rendering-start
        // handling once more.
        setHandleRenderingStart(false)
        // Recommendations are fetched when the prepared item is the last episode.
        if (recentlySeriesNo == mSeriesCount) {
            // With position 9 and 10 episodes, 9 + 1 == 10, so recommendations are requested for
            // the last episode.
            getRecommendSeriesInfo()
        }
        /*追更弹窗消失*/
        PlayerDialogUtils.dismissSeriesPorDialog()
        PlayerDialogUtils.dismissSeriesLanDialog()
    }

    private fun onPlayerStatePaused() {
        // Cancelling auto-dismiss keeps the controls on screen while playback is paused.
        mHandler.removeCallbacks(mAutoDismissRunnable)
        PlayerEventUtils.setActTpe(3)
        mHelperIns.playerToWatchTask(0, binding?.clTaskGroup)
    }

    private fun onPlayerStateCompleted(event: Event) {
        val pageView = mPageView ?: return
        mCurrentItem?.run {
            // The end report falls back to the literal "end" when the map has no entry for it.
            reportPlayDuration(series_id, id, PlayerEventUtils.getReportDurationMap()["end"] ?: "end")
            completeTask(0, 2, series_id, series_no, true)
        }
        val player: Player? = event.owner(Player::class.java)
        // Auto-advance happens only for a non-looping player. If the owner cannot be resolved, the
        // page stays on the completed item.
        if (player != null && !player.isLooping) {
            val nextPosition = mCurrentPos + 1
            // With mCurrentPos 3 and 10 items, it scrolls to 4. With mCurrentPos 9, 10 is out of
            // range, so the end recommendation opens instead.
            if (nextPosition < pageView.itemCount) {
                pageView.setCurrentItem(nextPosition, true)
            } else {
                // The last episode ends on the end recommendation.
                jumpEndRecommend(true)
            }
        }
    }

    private fun onPlayerStateRenderingStart(event: Event) {
        if (isHandleRenderingStart) return
        // The flag is set before the owner and isPlaying checks. A tick with no player, or with a
        // paused player, still uses up this item's single attempt.
        setHandleRenderingStart(true)
        val player: Player = event.owner(Player::class.java) ?: return
        if (!player.isPlaying) {
            return
        }
        //竖版视频在横屏状态下切回竖屏
        if (player.videoHeight > player.videoWidth && mHelperIns.mCurOrientation == VideoOrientation.LANDSCAPE) {
            onActionChangeOrientation(true, VideoOrientation.PORTRAIT)
        }
        mCurrentItem?.run {
            // Position 1 with an unknown length registers the episode as started, not complete.
            recordHistory(id, 1, 0, false, this)
            reportPlayDuration(series_id, id, PlayerEventUtils.getReportDurationMap()["start"] ?: "start")
            // The play count key joins series_id and the item id with no separator.
            CommonUtils.setPlayerCount("${series_id}${id}")
            if (isFirstRenderingStart) {
                isFirstRenderingStart = false
                // The first frame closes the page-exposure timing started with the episode list.
                mHandler.post(PlayerPageExposeRunnable)
                checkNetUi()
                setKrRating()
                if (!isForYouPage()) {
                    setForYouBackground()
                    playerEvent("10001")
                }
            }
            PlayerEventUtils.setActTpe(
                1,
                seriesId = series_id,
                seriesNo = series_no,
                videoDuration = video_duration.toLong(),
                videoType = video_type
            )
        }
        // The speed chosen in the options is applied to each newly rendered item, so it carries
        // across episodes.
        mPageView?.setSpeed(PlayerOptionUtils.ins.getCurrPlaySpeed())
    }

    private fun onPlayerStateStarted() {
        // Restarts the auto-dismiss countdown only when the control layer was visible.
        if (mLastPlayPageLayerVisible) onActionResetAutoDismiss()
        // A comment id from the launch opens the comment list once, on the first start after it is
        // set.
        if (mHelperIns.mCommentId > 0 && !mHelperIns.isFirstShowCommentDialog) {
            mHelperIns.isFirstShowCommentDialog = true
            showCommentListBottomDialog()
        }
        PlayerEventUtils.setActTpe(2)
        // The trailing block is handed to the helper as a callback; it hides the watch task and
        // shows the watch widget.
        mHelperIns.playerToWatchTask(1, binding?.clTaskGroup) {
            setShowWatchTask(false)
            setWatchWidget(true, false)
        }
    }

    private fun onActionShowRecharge(isAutoShowRecharge: Boolean = true) {
        limitTouch(false)
        mHelperIns.playerToWatchTask(0, binding?.clTaskGroup)
        // The work is delayed by 300 ms and skipped if the activity is no longer active by then.
        // The back button appears a further 500 ms later, and the title uses the 1-based episode
        // number.
        mHandler.postDelayed({
            if (!activityIsActive()) return@postDelayed
            binding?.let {
                it.clBackPor.postDelayed({ it.clBackPor.visibility = View.VISIBLE }, 500L)
                preSetTitle(mCurrentPos + 1)
            }
            onActionResetAutoDismiss(false)
            mPageView?.dismissPlayPageLayer()
            mPageView?.dismissPlayPageLanLayer()
            // The recharge dialog opens only on the auto path, and not when
            // isVipExpired2UnlockSeriesNo is true. The disable_user_input action passes false to
            // skip it.
            if (!isVipExpired2UnlockSeriesNo() && isAutoShowRecharge) {
                showRechargeDialog()
            }
            // The recharge flow always ends in portrait.
            onActionChangeOrientation(true, VideoOrientation.PORTRAIT)
        }, 300L)
    }

    private fun onActionVideoView(isShow: Boolean, isLanScreen: Boolean = false) {
        // A repeated report of the same visibility is ignored, so the auto-dismiss timer is not
        // scheduled twice.
        if (mLastPlayPageLayerVisible == isShow) return
        mLastPlayPageLayerVisible = isShow
        // The portrait back button shows only when the controls are shown and the layer is not in
        // landscape.
        binding?.clBackPor?.visibility = if (isShow && !isLanScreen) View.VISIBLE else View.GONE
        // Hiding the controls, or a no-recommend-series state, cancels auto-dismiss. That branch
        // also clears the no-recommend flag for the next show.
        if (isShow && !isNoRecommendSeries()) {
            mHandler.postDelayed(mAutoDismissRunnable, mDelayMillis)
        } else {
            mHandler.removeCallbacks(mAutoDismissRunnable)
            setNoRecommendSeries(false)
        }
    }

    private fun onActionScroll2PreVideo() {
        if (null != mPageView && null != mCurrentItem) {
            val prePosition = mCurrentPos - 1
            // On the first episode, prePosition is -1, so nothing happens.
            if (prePosition >= 0) {
                mPageView?.setCurrentItem(prePosition, true)
                binding?.clBackPor?.visibility = View.GONE
            }
        }
    }

    private fun onActionWatchAdUnlock() {
        unlockByAd(AdUnlockType.UNLOCK_LAYOUT.value)
        playerEvent("10032")
    }

    private fun onActionResetAutoDismiss(isStartAuto: Boolean = true) {
        // The pending runnable is removed first, so at most one dismiss is ever queued. A new one
        // is queued unless the view reports paused. A missing page view counts as not paused.
        mHandler.removeCallbacks(mAutoDismissRunnable)
        if (isStartAuto && mPageView?.isPause() != true) {
            mHandler.postDelayed(mAutoDismissRunnable, mDelayMillis)
        }
    }

    /**
     * Wraps a layer action in the click checker. With no network, only a toast is shown instead of
     * the action. The auto-dismiss reset and the event report run in both cases.
     */
    private fun checkNetThen(eventId: String, action: () -> Unit) {
        ClickChecker.checkClick {
            if (!AppUtil.isConnectNet(this)) {
                ToastUtils.show(getString(R.string.common_no_network_title))
            } else {
                action()
            }
            onActionResetAutoDismiss()
            playerEvent(eventId)
        }
    }

    private fun onActionList() = checkNetThen("10010") {
        showSectionChoiceDialog(if (mHelperIns.isPortrait()) VideoOrientation.PORTRAIT else VideoOrientation.LANDSCAPE)
    }

    private fun onActionFollow() = checkNetThen("10008") {
        // 0 follows the series, 1 unfollows it.
        changeSeriesFollow(if (mCurrentItem?.isFollowSeries == true) 1 else 0, false)
    }

    private fun onActionLike() = checkNetThen("10341") {
        // The layer has already flipped detail.is_liked: 0 likes the series, 1 unlikes it.
        mCurrentItem?.ext?.detail?.run { PlayerApi.ins.like(if (is_liked == 1) 0 else 1, series_id, video_type) }
    }

    private fun onActionComment() = checkNetThen("10009") {
        // The comment sheet opens only in portrait.
        if (mHelperIns.mCurOrientation != VideoOrientation.PORTRAIT) {
            // The orientation switch is requested first. The sheet opens 500 ms later, after the
            // rotation has had time to happen.
            onActionChangeOrientation(true)
            mHandler.postDelayed({ showCommentListBottomDialog() }, 500L)
        } else {
            showCommentListBottomDialog()
        }
    }

    private fun onActionSpeed() {
        ClickChecker.checkClick { showSpeedsDialog() }
    }

    private fun onActionProgressive() {
        ClickChecker.checkClick { showProgressivesDialog() }
    }

    private fun onActionSubtitles(curOrientation: VideoOrientation = VideoOrientation.PORTRAIT) {
        ClickChecker.checkClick {
            // With no current item, the click does nothing. A chosen language updates both the
            // subtitle state and the page view's subtitle track.
            mCurrentItem?.run {
                dismissControlLayer()
                PlayerDialogUtils.showChoiceLanguageDialog(
                    curOrientation,
                    subtitle,
                    { lang: String, _: String ->
                        resetSubtitles(lang)
                        mPageView?.setSubtitle(lang)
                    },
                    { hideBar() })
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun onActionChangeOrientation(
        allocate: Boolean = false,
        newOrientation: VideoOrientation = VideoOrientation.PORTRAIT,
    ) {
        // With allocate true, the given orientation is applied as is; without it, the current
        // orientation is flipped. For example, onActionChangeOrientation(true) always lands in
        // portrait.
        if (allocate) {
            mHelperIns.mCurOrientation = newOrientation
        } else {
            mHelperIns.mCurOrientation =
                if (mHelperIns.isPortrait()) VideoOrientation.LANDSCAPE else VideoOrientation.PORTRAIT
        }
        val isLandscape = mHelperIns.mCurOrientation == VideoOrientation.LANDSCAPE
        requestedOrientation = if (isLandscape) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Landscape hides the system bars and the portrait back button. Portrait shows both again.
        // The subtitle layout is then reset for the new orientation.
        if (isLandscape) hideBar() else showBar()
        binding?.clBackPor?.visibility = if (isLandscape) View.GONE else View.VISIBLE
        onActionResetAutoDismiss()
        dismissControlLayer()
        mPageView?.resetSubtitleParams(isLandscape)
    }
}
