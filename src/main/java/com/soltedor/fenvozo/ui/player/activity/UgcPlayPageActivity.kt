/*
 * Runs a paged video play page: the companion closes any open play page and launches a new one
 * with its options as intent extras, and the activity then loads the series list and starts
 * playback. Overlay layers send local broadcasts that one receiver maps to action handlers, and
 * player events from mPageView drive the prepared, started, progress, paused and completed
 * handlers. Those handlers share mCurrentPos, mRefreshPos, mSeriesCount and several one-shot
 * flags, and update history, reporting, orientation and controls. Teardown lives in
 * onDestroyBefore, which runs once whether it is reached from onLeavePage or onDestroy.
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

import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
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
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.activity.AuthorDetailActivity
import com.soltedor.fenvozo.ui.foryou.activity.FeedVideoActivity
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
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
import com.soltedor.fenvozo.vod.scenekit.strategy.VideoQuality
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

import kotlinx.coroutines.launch

class UgcPlayPageActivity : BaseUgcPlayPageActivity<ActivityUgcPlayPageBinding, BaseViewModel>() {

    /**
     * Process-wide state and the launch entry point, so callers can open the page without an
     * instance.
     */
    companion object {
        /**
         * One-shot flag, shared by every instance, that is set before leaving for another page;
         * onResume clears it and resumes playback if it finds it set.
         */
        private var isJumpToBackPage: Boolean = false

        fun isJumpToBackPage(): Boolean {
            return isJumpToBackPage
        }

        fun setJumpToBackPage(isJumpBackPage: Boolean) {
            this.isJumpToBackPage = isJumpBackPage
        }

        /**
         * Launches the play page with the given options as intent extras. It first sends every
         * play page found by the foreground callbacks through onLeavePage(false), so only the new
         * page stays alive. A seriesNo of 0 is stored as 1, while the default -1 is passed
         * unchanged. Any exception while building or starting the intent is swallowed, so a failed
         * launch does nothing.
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
            floorId: Int = 0, clickFloorPosition: Int = -1, commentId: Int = 0, collectionId: Int = 0,
            isScreenChange: Boolean = false
        ) {
            /**关闭已打开的播放页**/
            val pf = FlexApp.foregroundCallbacks
            // With no foreground callbacks, no existing page is closed and the entry time is left
            // unchanged.
            if (pf != null) {
                val list: List<Activity> =
                    pf.getActivityList(UgcPlayPageActivity::class.java.name)
                if (list.isNotEmpty()) {
                    val playPageActivity = list[0]
                    if (playPageActivity is UgcPlayPageActivity) {
                        // Existing page found: the scope flag is cleared before that page runs its
                        // teardown through onLeavePage.
                        PlayerApi.ins.isCancelScope = false
                        // When an exit activity is also open, the first page leaves, the exit
                        // activity is shadowed, and every play page in the list is then told to
                        // leave as well.
                        val exitActivity = pf.getActivity(PlayExitActivity::class.java.name)
                        exitActivity?.run {
                            playPageActivity.onLeavePage(false)
                            (exitActivity as PlayExitActivity).shadow()
                            // The first page is part of this loop too, but its second onLeavePage
                            // skips teardown because onDestroyBefore is guarded by
                            // isDestroyBefore.
                            if (list.size > 1) {
                                val size = list.size
                                for (i in 0 until size) {
                                    val item = list[i]
                                    if (item is UgcPlayPageActivity) {
                                        item.onLeavePage(false)
                                    }
                                }
                            }
                        } ?: run {
                            playPageActivity.onLeavePage(false)
                        }
                    }
                } else {
                    // The entry time is set only when no play page was open, so a page that
                    // replaces another keeps the earlier time, which onDestroyBefore later sends
                    // in PlayPageExitEvent.
                    PlayerHelper.ins.mIntoPlayerTime = System.currentTimeMillis()
                }
            }
            ThirdPayUtils.isThirdPartSafeMode = true
            try {
                val intent = Intent(context, UgcPlayPageActivity::class.java)
                intent.putExtra("series_id", seriesId)
                intent.putExtra("collection_id", collectionId)
                // Example: seriesNo 0 becomes 1, 5 stays 5, and the default -1 stays -1.
                intent.putExtra("series_no", if (seriesNo == 0) 1 else seriesNo)
                intent.putExtra("is_jump_by_link", isJumpByLink)
                intent.putExtra("init_progress", curProgress)
                intent.putExtra("from_page", fromPage)
                intent.putExtra("section_id", sectionId)
                intent.putExtra(
                    "need_show_series_choice_dialog",
                    needShowSeriesChoiceDialog
                )
                intent.putExtra(
                    "floor_id",
                    floorId
                )
                intent.putExtra(
                    "click_floor_position",
                    clickFloorPosition
                )
                intent.putExtra(
                    "comment_Id",
                    commentId
                )
                intent.putExtra(
                    "is_Screen_Change",
                    isScreenChange
                )
                // Runs after any old pages have been told to leave.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
            } catch (_: Exception) {
            }
        }

        /**
         * Logs the call through the imported Logger and then starts the activity; a null intent is
         * logged but not started.
         */
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent != null) context.startActivity(intent);
        }
    }

    /**
     * Guards onDestroyBefore so its teardown runs at most once, even though both onLeavePage and
     * onDestroy call it.
     */
    private var isDestroyBefore: Boolean = false

    /**
     * Target item position taken from the last refresh event or the last prepared item; onResume
     * scrolls back to it after casting if it differs from mCurrentPos.
     */
    private var mRefreshPos: Int = 0
    /**
     * Number of items in the page view. It is refreshed from itemCount only while it is 0 or 1,
     * and it decides the last-item checks for the end-recommend window and recommended series.
     */
    private var mSeriesCount: Int = 0
    /**
     * Makes the first-render network check and the start event happen once per activity instance.
     */
    private var isFirstRenderingStart: Boolean = true
    /**
     * Makes the switch to landscape on a screen-change launch happen only once, on the first
     * qualifying progress tick.
     */
    private var isHandleScreenChange: Boolean = false

    /**播放页图层操作广播**/
    private var mBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Registers one local receiver for every layer action string. The early return makes repeat
     * calls harmless, and unregisterBroadcast resets the field so the receiver could be registered
     * again. Each action in the when below must also be added to the filter further down, or it is
     * never delivered.
     */
    private fun registerBroadcast() {
        if (null != mBroadcastReceiver) return
        mBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing action becomes an empty string and is dropped before dispatch.
                val action: String = intent.action ?: ""
                val bundle = intent.extras
                if (TextUtils.isEmpty(action)) return
                when (action) {
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/like_click" -> {
                        onActionLike()
                    }
                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/collect_click" -> {
                        onActionFollow()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/comment_click" -> {
                        onActionComment()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/list_click" -> {
                        onActionList()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/share_click" -> {
                        onActionShare()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/subtitle_click" -> {
                        // Subtitles open in the orientation the helper reports now.
                        onActionSubtitles(if (mHelperIns.isPortrait()) VideoOrientation.PORTRAIT else VideoOrientation.LANDSCAPE)
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/progressive_click" -> {
                        onActionProgressive()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ChoiceProgressivesDialogLayer/progressives_type_click" -> {
                        // Extras are required here; without a bundle the selection is ignored.
                        // Missing strings become empty and a missing flag is false.
                        if (null != bundle) {
                            onActionSetProgressives(
                                bundle.getString("progressives_title")
                                    ?: "",
                                bundle.getString("progressives_video_url")
                                    ?: "",
                                bundle.getBoolean("progressives_is_vip")
                            )
                        }
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/speed_click" -> {
                        onActionSpeed()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/bt_buy_vip_click" -> {
                        // The VIP page opens only when a current item exists, but the control
                        // layer is still dismissed 500 ms later either way, after the new page has
                        // had time to come up.
                        mCurrentItem?.let {
                            VodPlayerEvent.playerVipBottom("10316", it.series_id, it.series_no)
                            NavigationHelper.openBuyVipPage(this@UgcPlayPageActivity, true)
                        }
                        val pv = mPageView
                        pv?.postDelayed({
                            dismissControlLayer()
                        }, 500L)
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/unlock_by_coin" -> {
                        // The unlock layout is hidden before unlocking. Missing extras give false
                        // for auto-unlock and 0 for the section, and the recharge dialog is shown
                        // only when the unlock is not automatic.
                        mPageView?.toggleUnlockLayout(false)
                        val isAutoUnlockVideo = bundle != null && bundle.getBoolean(
                            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/is_auto_unlock_video"
                        )
                        val sectionId: Int = bundle?.getInt("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/section_id")
                            ?: 0
                        onActionUnlock(isAutoUnlockVideo, sectionId)
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/show_recharge_dialog" -> {
                        // Both recharge actions lock paging. This one lets onActionShowRecharge
                        // open the dialog, while disable_user_input below passes false so only the
                        // layers are cleared.
                        mPageView?.setViewPagerUserInputEnabled(false)
                        onActionShowRecharge()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/disable_user_input" -> {
                        mPageView?.setViewPagerUserInputEnabled(false)
                        onActionShowRecharge(false)
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/scroll_to_pre_video" -> {
                        // Paging is unlocked again before the move to the previous item, which
                        // lets the user swipe away from the locked item.
                        mPageView?.setViewPagerUserInputEnabled(true)
                        onActionScroll2PreVideo()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/unlock_by_ad" -> {
                        onActionWatchAdUnlock()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/video_view_click" -> {
                        if (null != bundle) {
                            onActionVideoView(
                                bundle.getBoolean("is_video_view_show"),
                                bundle.getBoolean("is_video_lan")
                            )
                        }
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/video_view_stop_auto_dismiss" -> {
                        // Auto-dismiss restarts only when the extra is explicitly true; a missing
                        // bundle or key stops it.
                        onActionResetAutoDismiss(bundle?.getBoolean("auto_state") == true)
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/preload_video" -> {
                        onActionPreloadVideo(
                            bundle?.getInt("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/section_id") ?: 0
                        )
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ProgressivesToastLayer/change_click" -> {
                        mCurrentItem?.let {
                            // Sets the definition to the automatic choice for the current item
                            // through a listener bound to this activity.
                            PlayerOptionUtils.ins.autoDefinition(UgcProgressiveSpeedListener(it, this@UgcPlayPageActivity, "Auto"))
                        }
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/video_view_release" -> {
                        // A layer that releases its player reports the section, position and
                        // duration, so history is kept for items the user scrolls past.
                        if (null != bundle) {
                            val sectionId: Int =
                                bundle.getInt("release_section_id")
                            val pausePosition: Long =
                                bundle.getLong("release_position")
                            val duration: Long =
                                bundle.getLong("release_duration")
                            recordHistory(sectionId, pausePosition, duration)
                            PlayerEventUtils.setActTpe(9)
                        }
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/change_orientation_click" -> {
                        onActionChangeOrientation()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer/back_click" -> {
                        // Back from the landscape layer forces portrait instead of leaving the
                        // page.
                        onActionChangeOrientation(true, VideoOrientation.PORTRAIT)
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer/lan_share_click" -> {
                        showShareDialog(VideoOrientation.LANDSCAPE)
                    }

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
                            // The control layer is dismissed first so it does not stay on screen
                            // while long-press mode is active.
                            mPageView?.handleOnLongPress(bundle.getBoolean("long_press_state"))
                        }
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayEndLayer/end_recommend_click" -> {
                    }

                    PlayCompleteLayer.ACTION_GET_NEXT_VIDEO_URL -> {
                        if (null != bundle) {
                            // The completion layer asks for the next item by position so its video
                            // can be preloaded for picture-in-picture.
                            val sectionPos =
                                bundle.getInt(PlayCompleteLayer.EXTRA_NEXT_VIDEO_POS)
                            //预加载pip
                            preloadPipVideo(sectionPos)
                        }
                    }

                    PipVideoActonLayer.ACTION_PIP_PLAYER_STATE -> {
                        if (null != bundle) {
                            val state = bundle.getInt(
                                PipVideoActonLayer.ACTION_PIP_PLAYER_STATE_EXTRA
                            )
                            // Forwards the picture-in-picture player state to the watch-task
                            // widget inside clTaskGroup.
                            mHelperIns.playerToWatchTask(
                                state = state,
                                parent = binding?.clTaskGroup
                            )
                        }
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LanMorActionLayer/lan_dislike_click" -> {
                        handleOnDisLike()
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LanMorActionLayer/lan_report_click" -> {
                        // The more dialog runs in portrait, so the page rotates first and opens it
                        // 500 ms later, skipping it if the activity is no longer active.
                        onActionChangeOrientation(true, VideoOrientation.PORTRAIT)
                        mHandler.postDelayed({
                            if (!activityIsActive()) {
                                return@postDelayed
                            }
                            showMoreDialog(true)
                        }, 500L)
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/avatar_click" -> {
                        // Without a current item there is no author, so the click is ignored.
                        val curItem = mCurrentItem ?: return
                        val authorDetailActivity: Activity? =
                            FlexApp.foregroundCallbacks?.getActivity(AuthorDetailActivity::class.java.name)
                        // If an author detail page is already open, this page leaves and the feed
                        // video activity is finished, so the user returns to that page instead of
                        // stacking a new one. Otherwise the feed flag is set and the author page
                        // opens. In landscape the same choice waits 500 ms after the switch to
                        // portrait.
                        if (mHelperIns.mCurOrientation == VideoOrientation.LANDSCAPE) {
                            onActionChangeOrientation(allocate = true)
                            mHandler.postDelayed({
                                if (!activityIsActive()) {
                                    return@postDelayed
                                }
                                authorDetailActivity?.run {
                                    onLeavePage(false)
                                    FlexApp.foregroundCallbacks
                                        ?.finishActivity(FeedVideoActivity::class.java.name)
                                } ?: run {
                                    FeedVideoFragment.isJumpAuthorDetail = true
                                    UgcHelper.openAuthorDetail(
                                        this@UgcPlayPageActivity,
                                        curItem.author?.uid
                                    )
                                }
                            }, 500L)
                        } else {
                            authorDetailActivity?.run {
                                onLeavePage(false)
                                FlexApp.foregroundCallbacks
                                    ?.finishActivity(FeedVideoActivity::class.java.name)
                            } ?: run {
                                FeedVideoFragment.isJumpAuthorDetail = true
                                UgcHelper.openAuthorDetail(this@UgcPlayPageActivity, curItem.author?.uid)
                            }
                        }
                    }

                    "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/follow_author_click" -> {
                        // Follows when is_following_author is anything other than 1, including a
                        // missing value, and unfollows when it is 1; a missing author uid is sent
                        // as 0.
                        val curItem = mCurrentItem ?: return
                        onFollowAuthorAction(
                            uid = curItem.author?.uid ?: 0,
                            isFollow = curItem.user_actions?.is_following_author != 1
                        )
                    }
                }
            }
        }
        // Must list the same action strings as the when above; an action handled above but missing
        // here is never delivered.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/like_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/collect_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/comment_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/list_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/share_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/subtitle_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/progressive_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ChoiceProgressivesDialogLayer/progressives_type_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/speed_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/bt_buy_vip_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/unlock_by_coin")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/show_recharge_dialog")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/disable_user_input")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/unlock_by_ad")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/video_view_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/video_view_stop_auto_dismiss")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/scroll_to_pre_video")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageUnlockLayer/preload_video")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ProgressivesToastLayer/change_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/video_view_release")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/change_orientation_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer/back_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLanLayer/lan_share_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LanMorActionLayer/lan_dislike_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.LanMorActionLayer/lan_report_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ThirdPartyPaymentLayer/action_buy_vip")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.TouchLayer/long_press")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayEndLayer/end_recommend_click")
        intentFilter.addAction(PlayCompleteLayer.ACTION_GET_NEXT_VIDEO_URL)
        intentFilter.addAction(PipVideoActonLayer.ACTION_PIP_PLAYER_STATE)
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/avatar_click")
        intentFilter.addAction("com.soltedor.fenvozo.vod.scenekit.ui.video.layer.BasePlayPageLayer/follow_author_click")
        mBroadcastReceiver?.let {
            // Local registration, so only broadcasts from inside this app reach the receiver.
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(it, intentFilter)
        }
    }

    /**视频播放:锁屏/解锁广播**/
    private var mScreenReceiver: BroadcastReceiver? = null
    /**
     * Registers a system receiver for screen on and off, guarded like registerBroadcast. Only
     * screen-off pauses playback; screen-on is received but does nothing, so the user resumes
     * manually.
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
        registerReceiver(mScreenReceiver, filter)
    }


    /**
     * Removes the local receiver if one is registered; the field is non-null here because of the
     * check above.
     */
    private fun unregisterBroadcast() {
        if (null == mBroadcastReceiver) return
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver!!)
        mBroadcastReceiver = null
    }

    /**
     * Unregisters the screen receiver and clears the field so a second call returns early.
     */
    private fun unregisterReceiver() {
        if (null == mScreenReceiver) return
        unregisterReceiver(mScreenReceiver)
        mScreenReceiver = null
    }

    override fun initBinding(): ActivityUgcPlayPageBinding {
        return ActivityUgcPlayPageBinding.inflate(layoutInflater)
    }

    /**
     * Observers are bound to this activity's lifecycle, so they stop when it is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        //同步评论总数
        LiveEventBus.get<SetCommentTotalEvent>("set_comment_total_event")
            .observe(this) {
                    event ->
                mCurrentItem?.stats?.comment_count = event.total
                // Both the numeric count and its display string are updated before the comment
                // view is refreshed.
                mCurrentItem?.stats?.comment_count_str = event.total.toString()
                mPageView?.updateComment()
            }
        //缓冲异常时提示切换清晰度
        LiveEventBus.get<BufferExceptionEvent>("buffer_exception_event")
            .observe(this) { event ->
                if (null != binding) {
                    // The quality hint is shown only while the binding still exists.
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
                if (null != mPageView) {
                    // Rebuilds the media source of the refreshed item. The position is kept even
                    // without a page view, so onResume can use it after casting.
                    mPageView?.resetItemToMediaSource(mRefreshPos, getItem(mRefreshPos))
                }
            }
        //监听登录成功事件
        LiveEventBus.get<LoginEvent>("loginEvent")
            .observe(this) {
                    event ->
                if (event.isLogin) {
                    // After login, the helper reloads user info from the stored user.
                    mHelperIns.getUserInfo(UserUtil.getUserInfo())
                }
            }

        //监听购买会员成功事件
        LiveEventBus.get<BuyVipSuccessEvent>("buy_vip_success_event")
            .observe(this) {
                    event ->
                val verifyOrderEntity = VerifyOrderEntity()
                handlePaySuccessResult(
                    verifyOrderEntity,
                    isCheckOrder = false, isVipPageBuy = true
                )
            }
    }

    /**
     * If the player factory check fails, setup stops before any receiver is registered; the
     * unregister calls in onDestroyBefore then return early because their fields are still null.
     */
    override fun initData() {
        super.initData()
        if (!checkPlayerFactory()) {
            return
        }
        mContextPef = WeakReference(this)
        // Receivers are registered before the series list is requested, so actions sent by layers
        // while the data loads are not lost.
        registerBroadcast()
        registerScreenReceiver()
        getSeriesSectionFullListV2()
        PlayerDataExt.checkProgressives()
        syncProgressForYou(false)
        // Plays the looping loading animation in the loading view while the series data loads.
        LottieHelper.play(
            this,
            binding?.viewLoading?.laLoading,
            "lottie/loading.json",
            loop = true
        )
    }

    override fun initListener() {
        super.initListener()
        // Each listed event code goes to its state handler; codes not listed are ignored.
        mPageView?.addPlaybackListener { event ->
            val evenCode = event.code()
            when (evenCode) {
                3012 -> {
                    onPlayerStateProgressUpdate(event)
                }

                20001 -> {
                    onPlayerStatePrepared(event)
                }

                2008 -> {
                    onPlayerStateCompleted(event)
                }

                2005 -> {
                    onPlayerStatePaused(event)
                }

                2004 -> {
                    onPlayerStateStarted(event)
                }

                2009 -> {
                    // This code only unlocks touch input again.
                    limitTouch(false)
                }
            }
        }
        binding?.run {
            ivBack.setOnClickListener {
                onLeavePage()
            }
            ivMore.setOnClickListener {
                onActionPlayMore()
            }
        }
    }

    /**
     * super.onDestroy runs first; onDestroyBefore at the end does nothing if onLeavePage already
     * ran it.
     */
    override fun onDestroy() {
        super.onDestroy()
        UgcHelper.isPreview = false
        PlayerApi.ins.cancelScope()
        onDestroyBefore()
    }

    /**
     * Single teardown path shared by onLeavePage and onDestroy, made idempotent by
     * isDestroyBefore. History is recorded while the page view still has its progress, and only
     * then is playback stopped and the helpers, casting, ads and comment data released.
     */
    override fun onDestroyBefore() {
        if (isDestroyBefore) return
        isDestroyBefore = true
        super.onDestroyBefore()
        playerEvent("10226")
        unregisterBroadcast()
        unregisterReceiver()
        // The action type and player event data are reset only outside the for-you page.
        if (!isForYouPage()) {
            PlayerEventUtils.setActTpe(9)
            PlayerEventUtils.clearData()
        }
        if (null != mPageView) {
            // Progress is converted from milliseconds to seconds: 4500 ms gives 4 and is recorded,
            // while 900 ms gives 0 and skips the history and pause.
            val pausePosition = (mPageView?.getCurrentProgress() ?: 0L) / 1000
            if (pausePosition > 0) {
                // Example: at position 9 of 10 items, 9 + 1 >= 10, so the history entry is marked
                // as the last item.
                val isOver = mCurrentPos + 1 >= (mPageView?.itemCount ?: 0)
                val item = mCurrentItem
                recordHistory(
                    item?.id,
                    pausePosition,
                    (mPageView?.getDuration() ?: 0L) / 1000,
                    isOver
                )
                mPageView?.pause()
                syncProgressPlayer()
            }
        }
        val event = PlayPageExitEvent(PlayerHelper.ins.mIntoPlayerTime)
        EventUtil.sendPlayPageExitEvent(event)
        PlayCastPageActivity.PlayCastData.getIns().unbind()
        GoogleCastUtils.ins.onDestroy()
        PlayerOptionUtils.ins.destroy()
        CommentUtils.clearData()
        PlayerHelper.ins.destroyTaskWidget(binding?.clTaskGroup)
        RewardedAdManager.getInstance().clearCache()
        ToastUtils.cancelToast()
        mPageView?.stop()
        // Both destroy flags are true unless the scene is "marketing".
        val isReTask = VodPlayerEvent.fromScene != "marketing"
        mHelperIns.destroy(isReTask, isReTask)
        clearData()
        PipVideoController.instance().destroy()
        mInterstitialAdManager?.destroy()
        mInterstitialAdManager = null
        mMidInsertConfigs = null
        mDefaultConfig = null
    }


    /**
     * Both branches finish the activity and run the one-time teardown, in opposite order depending
     * on isHandle. The result is always false.
     */
    override fun onLeavePage(isHandle: Boolean): Boolean {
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

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls see its extras instead of the first
        // launch's.
        setIntent(intent)
        rechargeBloc?.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        GoogleCastUtils.ins.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        rechargeBloc?.updateContentListener()
    }

    override fun onResume() {
        super.onResume()
        // Window handling is switched on here and off in onStop, as picture-in-picture is restored
        // here and entered there.
        handleWindow(true)
        GoogleCastUtils.ins.onResume()
        restoreFromPip()
        // After a cast session, if a refresh event moved the target position, the pager jumps
        // there without animation 100 ms later and the casting flag is cleared.
        if (mRefreshPos != mCurrentPos && isPlayCasting) {
            isPlayCasting = false
            mPageView?.postDelayed({
                mPageView?.setCurrentItem(mRefreshPos, false)
            }, 100L)
        }
        // 从其他页返回后延迟恢复播放
        if (isJumpToBackPage()) {
            setJumpToBackPage(false)
            mHandler.postDelayed({
                if (mPageView?.isPause() == true && activityIsActive()) {
                    mPageView?.play()
                }
            }, 500L)
        }
        // Checks for a pending third-party payment result each time the page is resumed.
        rechargeBloc?.getThirdPartPaymentResult(this)
    }

    override fun onStop() {
        super.onStop()
        handleWindow(false)
        enterPip()
    }

    /**
     * Runs the per-second callback from PlayMillisChecker for each progress update. It drives
     * limit tips, ad timing, rendering-start detection, duration reporting and the end-recommend
     * window. Position and duration are in milliseconds.
     */
    private fun onPlayerStateProgressUpdate(event: Event) {
        val mInfoProgressUpdate =
            event.cast(InfoProgressUpdate::class.java)
        val position: Long = mInfoProgressUpdate.currentPosition
        PlayMillisChecker.onPlayerVideoProgress(position) { sec: Int ->
            if (!mHelperIns.isScreenChange) {
                showVideo19LimitTip()
                //检测是否需要权限
                checkPipPermission()
                setTriggerSeconds()
                mInterstitialAdManager?.onVideoProgress(sec.toInt())
            } else if (!isHandleScreenChange) {
                isHandleScreenChange = true
                mPageView?.post {
                    lifecycleScope.launch {
                        onActionChangeOrientation(true, VideoOrientation.LANDSCAPE)
                    }
                }
            }
            setWatchWidget(false, false)
            // True for positions from 1 to 1999 ms; for example 500 gives 500, below 1000, while
            // 2000 gives 1000, not below. onPlayerStateRenderingStart is guarded by
            // isHandleRenderingStart, so repeated ticks in that range act once per prepared item.
            if (abs((1000L - position)) < 1000L) {
                onPlayerStateRenderingStart(event)
            }
            // The report map is keyed by the second as a string, such as "30"; only seconds with a
            // non-empty action name are reported.
            val actionName = PlayerEventUtils.getReportDurationMap()["${sec.toInt()}"]
            if (!actionName.isNullOrEmpty() && actionName.isNotEmpty()) {
                mCurrentItem?.run {
                    reportPlayDuration(this.series_id, this.id, actionName)
                }
            }
            // On the last item, the end-recommend window is requested when under 3000 ms remain;
            // for example, duration 60000 at position 57500 leaves 2500.
            if (mCurrentPos + 1 >= mSeriesCount) {
                val remainDuration: Long = mInfoProgressUpdate.duration - position
                if (remainDuration < 3000L) {
                    showEndRecommendWindow()
                }
            }
        }
    }

    /**
     * Runs when an item's player is prepared. It unlocks touch or keeps it locked, sets the
     * "n/total" counter and recently watched number on the detail, resets subtitles, definitions
     * and the rendering-start guard, and on the last item fetches recommended series.
     */
    private fun onPlayerStatePrepared(event: Event) {
        if (mPageView == null) return
        // True only for an empty URL string; a null URL gives null, which is not 0, so it stays
        // false.
        val needRestore = mCurrentItem?.video_url?.length == 0
        // The first prepared item always unlocks touch and, outside the for-you page, starts from
        // 0; later items keep touch locked when their URL is empty.
        if (mHelperIns.isFirstIntoPlay) {
            mHelperIns.isFirstIntoPlay = false
            limitTouch(false)
            if (!isForYouPage()) {
                mPageView?.seekTo(0L)
            }
        } else {
            limitTouch(needRestore)
        }
        // itemCount is read again while the count is 0 or 1, so a list that was not loaded on
        // first prepare is picked up later.
        if (mSeriesCount == 0 || mSeriesCount == 1) {
            mSeriesCount = mPageView?.itemCount ?: 0
        }
        // A for-you page with a single item shows the series name and takes its episode numbers
        // from the feed's for-you item instead of the pager position.
        val isForYouNoMoreVideo = isForYouPage() && mSeriesCount == 1

        // Example: pager position 2 gives recentlySeriesNo 3, and with 10 items the counter reads
        // "3/10".
        val position = (mPageView?.currentItem ?: 0)
        val recentlySeriesNo = position + 1
        mDetail?.run detail@{
            var seriesNo = 0
            var sectionNum = 0
            binding?.run binding@{
                if (isForYouNoMoreVideo) {
                    this.tvTitlePor.post {
                        this.tvTitlePor.text = this@detail.series_name
                    }
                    seriesNo = FeedVideoFragment.forYouVideoItem?.series_no ?: 0
                    sectionNum = FeedVideoFragment.forYouVideoItem?.section_num ?: 0
                } else {
                    seriesNo = recentlySeriesNo
                    sectionNum = mSeriesCount
                }
                // The counter is shown only for a video_type other than 3, with both numbers
                // positive and a positive collection_id.
                this.tvSeriesUpdateInfo.visibility = if ((this@detail.video_type != 3 &&
                    seriesNo > 0 && sectionNum > 0 && this@detail.collection_id > 0)
                ) View.VISIBLE else View.GONE
                if (this.tvSeriesUpdateInfo.visibility == View.VISIBLE) {
                    this.tvSeriesUpdateInfo.text = "${seriesNo}/${sectionNum}"
                }
            }
            mRefreshPos = position
            this@detail.recently_series_no = recentlySeriesNo
            mHelperIns.updateVideoDetailEntity(this@detail)
        }
        resetSubtitles(null)
        resetProgressives()
        isHandleRenderingStart = false
        // Reaching the last item, such as number 10 of 10, triggers the recommended-series
        // request.
        if (recentlySeriesNo == mSeriesCount) {
            getRecommendSeriesInfo()
        }
        // Preview mode always hides the counter, whatever the checks above decided.
        if (UgcHelper.isPreview) {
            binding?.tvSeriesUpdateInfo?.visibility = View.GONE
        }
        /*追更弹窗消失*/
        PlayerDialogUtils.dismissSeriesPorDialog()
        PlayerDialogUtils.dismissSeriesLanDialog()
    }

    private fun onPlayerStatePaused(event: Event) {
        // Stops the auto-dismiss timer so the controls stay up while paused.
        mHandler.removeCallbacks(mAutoDismissRunnable)
        PlayerEventUtils.setActTpe(3)
        mHelperIns.playerToWatchTask(state = 0, parent = binding?.clTaskGroup)
    }

    /**
     * On completion the end duration and completion task are reported. A non-looping player then
     * moves to the next item with animation, or, on the last item, seeks to 0 and resumes 500 ms
     * later. If no player owns the event, nothing more happens.
     */
    private fun onPlayerStateCompleted(event: Event) {
        val pageView = mPageView ?: return
        mCurrentItem?.run item@{
            reportPlayDuration(
                this@item.series_id,
                this@item.id,
                PlayerEventUtils.getReportDurationMap()["end"] ?: "end"
            )
            completeTask(0, 2, this@item.series_id, this@item.series_no, true)
        }
        val playerVide: Player? = event.owner(
            Player::class.java
        )
        if (playerVide != null) {
            if (!playerVide.isLooping) {
                val nextPosition = mCurrentPos + 1
                if (nextPosition < pageView.itemCount) {
                    pageView.setCurrentItem(nextPosition, true)
                } else {
                    pageView.postDelayed({
                        pageView.seekTo(0L)
                        pageView.resumeDelay()
                    }, 500L)
                    return
                }
            }
        }
    }

    /**
     * Handles the first render of a prepared item once, guarded by isHandleRenderingStart. It
     * returns early if the player is not playing, and in that case the guard stays set, so this
     * item is not handled again.
     */
    private fun onPlayerStateRenderingStart(event: Event) {
        if (isHandleRenderingStart) return
        isHandleRenderingStart = true
        val playerVide: Player = event.owner(
            Player::class.java
        )
        if (!playerVide.isPlaying) {
            return
        }
        //竖版视频在横屏状态下切回竖屏
        if (playerVide.videoHeight > playerVide.videoWidth) {
            if (mHelperIns.mCurOrientation == VideoOrientation.LANDSCAPE) {
                onActionChangeOrientation(true, VideoOrientation.PORTRAIT)
            }
        }
        mCurrentItem?.run item@{
            // Records a placeholder history entry of 1 for position and duration, so the item
            // appears in history as soon as it renders.
            recordHistory(mCurrentItem?.id, 1, 1)
            reportPlayDuration(
                this@item.series_id,
                this@item.id,
                PlayerEventUtils.getReportDurationMap()["start"] ?: "start"
            )
            CommonUtils.setPlayerCount("${this@item.series_id}${this@item.id}")
            // The network check and, outside the for-you page, the background setup and start
            // event run only on the first render in this activity.
            if (isFirstRenderingStart) {
                isFirstRenderingStart = false
                checkNetUi()
                if (!isForYouPage()) {
                    setForYouBackground()
                    playerEvent(
                        eventId = "10001"
                    )
                }
            }
            PlayerEventUtils.setActTpe(
                1,
                seriesId = this@item.series_id,
                seriesNo = this@item.series_no,
                videoDuration = this@item.video_duration.toLong(),
                videoType = this@item.video_type
            )
            // Cleared so the trigger seconds are fetched again for the new item.
            isGetTriggerSeconds = false
        }
        // Reads the quality of the selected track of type 1 (0 if none) and switches to the stored
        // definition when VideoQuality says it must change; the stored speed is then applied.
        val quality = playerVide.getSelectedTrack(1)?.quality?.qualityRes ?: 0
        if (VideoQuality.isNeedChangeTrack(quality)) {
            mPageView?.selectTrack(PlayerOptionUtils.ins.getDefinition())
        }
        mPageView?.setSpeed(PlayerOptionUtils.ins.getCurrPlaySpeed())
    }

    /**
     * If controls were visible the auto-dismiss timer restarts. When the page was opened for a
     * comment (mCommentId > 0), the comment list is shown once.
     */
    private fun onPlayerStateStarted(event: Event) {
        if (mLastPlayPageLayerVisible) onActionResetAutoDismiss()
        if (mHelperIns.mCommentId > 0 && !mHelperIns.isFirstShowCommentDialog) {
            mHelperIns.isFirstShowCommentDialog = true
            showCommentListBottomDialog()
        }
        PlayerEventUtils.setActTpe(2)
        // The forcedRefresh callback hides the watch task flag and redraws the watch widget.
        mHelperIns.playerToWatchTask(state = 1, parent = binding?.clTaskGroup, forcedRefresh = {
            isShowWatchTask = false
            setWatchWidget(true, false)
        })
    }

    /**
     * Prepares the page for recharging. It unlocks touch and pauses the watch task at once, then
     * waits 300 ms. If the activity is still active it hides both control layers, stops
     * auto-dismiss, shows the back bar 500 ms later, sets the title for mCurrentPos + 1 and forces
     * portrait. The recharge dialog opens only when isAutoShowRecharge is true and
     * isVipExpired2UnlockSeriesNo returns false.
     */
    private fun onActionShowRecharge(isAutoShowRecharge: Boolean = true) {
        limitTouch(false)
        mHelperIns.playerToWatchTask(
            state = 0,
            parent = binding?.clTaskGroup
        )
        mHandler.postDelayed({
            if (!activityIsActive()) return@postDelayed
            binding?.let {
                it.clBackPor.postDelayed({
                    it.clBackPor.visibility = View.VISIBLE
                }, 500L)
                preSetTitle(mCurrentPos + 1)
            }
            onActionResetAutoDismiss(false)
            mPageView?.dismissPlayPageLayer()
            mPageView?.dismissPlayPageLanLayer()
            if (!isVipExpired2UnlockSeriesNo() && isAutoShowRecharge) {
                showRechargeDialog()
            }
            onActionChangeOrientation(true, VideoOrientation.PORTRAIT)
        }, 300L)
    }

    /**
     * A repeat of the current visibility state is ignored. In landscape the portrait back bar
     * stays hidden whatever isShow is.
     */
    private fun onActionVideoView(isShow: Boolean, isLanScreen: Boolean = false) {
        if (mLastPlayPageLayerVisible == isShow) return
        mLastPlayPageLayerVisible = isShow
        if (!isLanScreen) {
            binding?.clBackPor?.visibility = if (isShow) View.VISIBLE else View.GONE
        } else {
            binding?.clBackPor?.visibility = View.GONE
        }
        // A newly shown control layer is auto-dismissed after mDelayMillis unless
        // isNoRecommendSeries is set; hiding it, or that flag being set, cancels the timer and
        // clears the flag.
        if (isShow && !isNoRecommendSeries) {
            mHandler.postDelayed(mAutoDismissRunnable, mDelayMillis)
        } else {
            mHandler.removeCallbacks(mAutoDismissRunnable)
            isNoRecommendSeries = false
        }
    }

    private fun onActionScroll2PreVideo() {
        if (null != mPageView && null != mCurrentItem) {
            val currentPosition = mCurrentPos
            val prePosition = currentPosition - 1
            // On the first item, position 0, the previous position is -1 and nothing happens.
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

    /**
     * Removes any pending dismiss first so there is at most one queued. A new one is posted only
     * when isStartAuto is true and the player is not known to be paused; a missing page view
     * counts as not paused.
     */
    private fun onActionResetAutoDismiss(isStartAuto: Boolean = true) {
        mHandler.removeCallbacks(mAutoDismissRunnable)
        if (isStartAuto && mPageView?.isPause() != true) {
            mHandler.postDelayed(mAutoDismissRunnable, mDelayMillis)
        }
    }

    private fun onActionList() {
        // Offline, a toast replaces the dialog, but the auto-dismiss reset and event still fire.
        ClickChecker.checkClick {
            if (!AppUtil.isConnectNet(this)) {
                ToastUtils.show(
                    getString(R.string.common_no_network_title)
                )
            } else {
                if (mHelperIns.isPortrait()) {
                    showSectionChoiceDialog()
                } else {
                    showSectionChoiceDialog(VideoOrientation.LANDSCAPE)
                }
            }
            onActionResetAutoDismiss()
            playerEvent("10010")
        }
    }

    private fun onActionFollow() {
        ClickChecker.checkClick {
            if (!AppUtil.isConnectNet(this)) {
                ToastUtils.show(
                    getString(R.string.common_no_network_title)
                )
            } else {
                // Sends 0 when the item is already collected and 1 otherwise.
                changeSeriesFollow(if (mCurrentItem?.isCollected == true) 0 else 1, false)
            }
            onActionResetAutoDismiss()
            playerEvent("10008")
        }
    }

    private fun onActionComment() {
        ClickChecker.checkClick {
            if (!AppUtil.isConnectNet(this)) {
                ToastUtils.show(
                    getString(R.string.common_no_network_title)
                )
            } else {
                // Comments open in portrait only, so landscape first rotates and shows the dialog
                // 500 ms later.
                if (mHelperIns.mCurOrientation != VideoOrientation.PORTRAIT) {
                    onActionChangeOrientation(true)
                    mHandler.postDelayed({
                        showCommentListBottomDialog()
                    }, 500L)
                } else {
                    showCommentListBottomDialog()
                }
            }
            onActionResetAutoDismiss()
            playerEvent("10009")
        }
    }

    private fun onActionSpeed() {
        ClickChecker.checkClick {
            showSpeedsDialog()
        }
    }

    private fun onActionLike() {
        ClickChecker.checkClick {
            if (!AppUtil.isConnectNet(this)) {
                ToastUtils.show(
                    getString(R.string.common_no_network_title)
                )
            } else {
                mCurrentItem?.run {
                    // The request sends the toggled state: delete 0 to like, 1 to unlike.
                    val curLiked = !isLiked
                    PlayerApi.ins.like(
                        if (curLiked) 0 else 1, this.id, this.video_type
                    )
                }
            }
            onActionResetAutoDismiss()
            playerEvent("10341")
        }
    }

    private fun onActionProgressive() {
        ClickChecker.checkClick {
            showProgressivesDialog()
        }
    }

    /**
     * Dismisses the controls and opens the language picker. Choosing a language resets the
     * subtitle list and applies it to the page view, and the second callback hides the bar.
     */
    private fun onActionSubtitles(curOrientation: VideoOrientation = VideoOrientation.PORTRAIT) {
        ClickChecker.checkClick {
            mCurrentItem?.run {
                dismissControlLayer()
                PlayerDialogUtils.showChoiceLanguageDialog(
                    curOrientation,
                    subtitle,
                    { lang: String, videoUrl: String ->
                        resetSubtitles(lang)
                        mPageView?.setSubtitle(lang)
                    },
                    {
                        hideBar()
                    })
            }
        }
    }

    /**
     * Automatic unlocks show nothing here; only a manual unlock opens the recharge dialog.
     */
    private fun onActionUnlock(isAuto: Boolean, sectionId: Int = -1) {
        if (!isAuto) {
            showRechargeDialog()
        }
    }

    private fun onActionPlayMore() {
        ClickChecker.checkClick {
            onActionResetAutoDismiss(true)
            showMoreDialog(false)
        }
    }

    /**
     * With allocate true the given orientation is set; with allocate false the current orientation
     * is flipped. Both branches then apply the requested screen orientation, restart auto-dismiss,
     * dismiss the control layer and resize subtitles. Landscape hides the bar and back button, and
     * portrait shows them.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun onActionChangeOrientation(
        allocate: Boolean = false,
        newOrientation: VideoOrientation = VideoOrientation.PORTRAIT,
    ) {
        if (allocate) {
            if (mHelperIns.mCurOrientation != newOrientation) {
                mHelperIns.mCurOrientation = newOrientation
            }
        } else {
            mHelperIns.mCurOrientation =
                if (mHelperIns.isPortrait()) VideoOrientation.LANDSCAPE else VideoOrientation.PORTRAIT
        }
        if (mHelperIns.mCurOrientation == VideoOrientation.LANDSCAPE) {
            // 切换为横屏
            setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            )
            hideBar()
            binding?.clBackPor?.visibility = View.GONE
            onActionResetAutoDismiss()
            dismissControlLayer()
            mPageView?.resetSubtitleParams(true)
        } else {
            // 切换为竖屏
            setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
            showBar()
            binding?.clBackPor?.visibility = View.VISIBLE
            onActionResetAutoDismiss()
            dismissControlLayer()
            mPageView?.resetSubtitleParams(false)
        }
    }

    /**
     * Looks up the item whose id equals the section id. If none matches, null is passed on
     * together with -1.
     */
    private fun onActionPreloadVideo(sectionId: Int) {
        val item = mPageView?.items?.firstOrNull {
            sectionId == it.id
        }
        getPlayInfo(item, -1)
    }
}
