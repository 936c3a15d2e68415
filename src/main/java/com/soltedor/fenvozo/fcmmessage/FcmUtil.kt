/*
 * Turns a push notification's intent extras into an FcmMsgEntity and routes the user to the screen
 * its action names. saveFcmData reads the extras, fills gaps from query parameters of the url
 * extra, and can persist the entity as JSON under "fcm_data". handleFcmSkip later consumes such an
 * entity, blanks that stored copy and dispatches on action. getFcmToken separately fetches the
 * messaging token, stores it under "fcm_token" and hands it to a callback. The FCM_KEY constants
 * are the extra names both sides use.
 */
package com.soltedor.fenvozo.fcmmessage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.event.FcmMsg2FollowEvent
import com.soltedor.fenvozo.event.FcmMsg2HomeEvent
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.ui.reader.activity.BookReadActivity
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.FcmMsgEntity
import com.soltedor.network.utils.GsonUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

object FcmUtil {


    fun getFcmToken(onReportFcmToken: ((fcmToken: String) -> Unit)) {
        // Without Google services the callback is never invoked and no token is stored.
        if (!AppUtil.isSupportGoogleService()) return
        try {
            val task: Task<String> = FirebaseMessaging.getInstance().getToken()
            task.addOnSuccessListener { fcmToken ->
                MMKVUtil.encode("fcm_token", fcmToken ?: "")
                if (null != fcmToken)
                    onReportFcmToken.invoke(fcmToken)
            }
        } catch (e: Exception) {
        }
    }

    const val FCM_KEY_ACTION = "action"
    const val FCM_KEY_PLAY_PROGRESS = "play_progress"
    const val FCM_KEY_URL = "url"
    const val FCM_KEY_PUSH_BUTTON = "push_button"
    const val FCM_KEY_PUSH_STYLE = "push_style"
    const val FCM_KEY_SERIES_ID = "series_id"
    const val FCM_KEY_SERIES_NO = "series_no"
    const val FCM_KEY_STATISTICS_ID = "statistics_id"
    const val FCM_KEY_FROM_ID = "from_id"
    const val FCM_KEY_ACTIVE_TYPE = "active_type"
    const val FCM_KEY_STORY_ID = "story_id"
    const val FCM_KEY_CHAPTER_NO = "chapter_no"
    const val FCM_KEY_VIDEO_TYPE = "video_type"
    const val FCM_KEY_PUSH_TAG = "push_tag"
    const val FCM_REQUEST_CODE = 20221230


    /**
     * Returns null when the intent has no extras or no action; isSave false builds the entity
     * without touching storage.
     */
    fun saveFcmData(intent: Intent, isSave: Boolean = true): FcmMsgEntity? {
        val bundle = intent.extras
        bundle?.let {
            val action = it.getString(FCM_KEY_ACTION) ?: ""
            val url = it.getString(FCM_KEY_URL) ?: ""
            val sid = it.getString(FCM_KEY_SERIES_ID) ?: "0"
            val sno = it.getString(FCM_KEY_SERIES_NO) ?: "0"
            val statisticsId = it.getString(FCM_KEY_STATISTICS_ID) ?: "0"
            val fromId = it.getString(FCM_KEY_FROM_ID) ?: "0"
            // A missing active type becomes "", so the url's active_type query parameter is the
            // fallback, e.g. url "x?active_type=3" gives "3".
            var activeType = it.getString(FCM_KEY_ACTIVE_TYPE) ?: ""
            if (activeType.isEmpty()) {
                val myUri = Uri.parse(url)
                activeType = myUri.getQueryParameter(FCM_KEY_ACTIVE_TYPE) ?: ""
            }
            var storyId = it.getString(FCM_KEY_STORY_ID) ?: "0"
            // Because a missing extra already becomes "0", the url fallback for story, chapter and
            // video type runs only when the extra is present but empty.
            if (storyId.isEmpty()) {
                val myUri = Uri.parse(url)
                storyId = myUri.getQueryParameter(FCM_KEY_STORY_ID) ?: "0"
            }
            var chapterNo = it.getString(FCM_KEY_CHAPTER_NO) ?: "0"
            if (chapterNo.isEmpty()) {
                val myUri = Uri.parse(url)
                chapterNo = myUri.getQueryParameter(FCM_KEY_CHAPTER_NO) ?: "0"
            }
            var videoType = it.getString(FCM_KEY_VIDEO_TYPE) ?: "1"
            if (videoType.isEmpty()) {
                val myUri = Uri.parse(url)
                videoType = myUri.getQueryParameter(FCM_KEY_VIDEO_TYPE) ?: "1"
            }
            // A missing play_progress reads as 0.
            val playProgress = it.getLong(FCM_KEY_PLAY_PROGRESS)
            if (action.isNotEmpty()) {
                // The dialog flag is set as soon as a valid push is parsed, even if it is not
                // saved.
                DialogPriorityUtils.isFcmNotify = true
                val fcmMsgEntity = FcmMsgEntity(
                    action, url, sid, sno,
                    statisticsId, true, fromId, activeType, storyId, chapterNo, videoType,
                    playProgress = playProgress
                )
                if (isSave) {
                    val entity = GsonUtils.ins.gson.toJson(fcmMsgEntity)
                    MMKVUtil.encode("fcm_data", entity)
                }
                return fcmMsgEntity
            }
        }
        return null
    }

    /**
     * Returns true only for "main" and "follow"; every other action returns false, whether or not
     * it navigated.
     */
    fun handleFcmSkip(
        context: Context,
        fcmMsgEntity: FcmMsgEntity,
        lastSeriesId: Int = 0,
        fromPage: String = "10",
        fromScene: String = "",
        from: String = "",
        fromId: String = ""
    ): Boolean {
        // The stored push is blanked first, so the same saved message is not handled twice.
        MMKVUtil.encode("fcm_data", "")
        when (fcmMsgEntity.action) {
            "continue_play", "play" -> {
                // seriesId must be numeric text here, or toInt throws.
                val sid = fcmMsgEntity.seriesId.toInt()
                // A series number of "0" becomes -1 when passed to the play page.
                val sno = if (fcmMsgEntity.seriesNo == "0")
                    -1
                else
                    fcmMsgEntity.seriesNo.toInt()
                // A non-numeric video type falls back to 1, e.g. "" gives 1 and "2" gives 2.
                val videoType =
                    if (NumberTool.isNumber(fcmMsgEntity.videoType)) fcmMsgEntity.videoType.toInt() else 1

                VodPlayerEvent.eventSource(fromScene, from, fromId, videoType = videoType)
                NavigationHelper.openPlayPage(
                    context,
                    seriesId = sid,
                    seriesNo = sno,
                    lastSeriesId = lastSeriesId,
                    curProgress = fcmMsgEntity.playProgress,
                    fromPage = fromPage,
                    videoType = videoType
                )
                // Only a resumed play also records the exposure event with the same series id and
                // number.
                if (fcmMsgEntity.action == "continue_play") {
                    CommonEvent.notifyExpose(
                        "10407",
                        sid,
                        sno
                    )
                }
            }

            "sign", "sign_activity" -> {
                // The check-in source is set before opening rewards so that page sees where it
                // came from.
                RewardsEvent.checkInFrom = "in_app_push"
                NavigationHelper.openRewardActivity(context)
            }

            "inner_url" -> {
                val myUri = Uri.parse(fcmMsgEntity.url)
                // An empty url means nothing opens; otherwise isGameUrl=1 routes to the game page
                // with the url's gameId.
                if (fcmMsgEntity.url.isNotEmpty()) {
                    if (myUri.getQueryParameter("isGameUrl") == "1") {
                        val gameId = myUri.getQueryParameter("gameId")
                        NavigationHelper.openGameWeb(
                            context, gameId, fcmMsgEntity.url, fromScene
                        )
                    } else
                        NavigationHelper.openWeb(
                            context, "", fcmMsgEntity.url, fromScene,
                            from, fromId,
                            fcmMsgEntity.activeType
                        )
                }
            }

            "open_url" -> {
                AppUtil.jumpBrowser(context, fcmMsgEntity.url)
            }

            "jump_story" -> {
                // With no story id the method returns false before opening the reader; chapterNo
                // must parse as an int.
                if (fcmMsgEntity.storyId.isEmpty()) return false
                BookReadActivity.jump(
                    context, fcmMsgEntity.storyId.toInt(),
                    from, fcmMsgEntity.chapterNo.toInt(), fromId
                )
            }

            "prize_wheels" -> {
                NavigationHelper.openLuckyDrawActivity(context)
            }

            "promotion50PercentPopUps" -> {
                // The sales dialog needs a FragmentManager, so for any other context only false is
                // returned; this action passes 2, the next one passes 1.
                if (context is Activity && context is FragmentActivity) {
                    EventUtil.sendFcmMsgHomeEvent(FcmMsg2HomeEvent())
                    SalesSchemeUtils.showSchemeDialog(
                        context,
                        context.supportFragmentManager,
                        2,
                        "push",
                        fromId
                    )
                }
                return false
            }

            "promotion100PercentPopUps" -> {
                if (context is Activity && context is FragmentActivity) {
                    EventUtil.sendFcmMsgHomeEvent(FcmMsg2HomeEvent())
                    SalesSchemeUtils.showSchemeDialog(
                        context,
                        context.supportFragmentManager,
                        1,
                        "push",
                        fromId
                    )
                }
                return false
            }

            "charge" -> {
                NavigationHelper.openRecharge(context)
            }

            "main" -> {
                // Inside MainActivity an event switches tabs in place; from elsewhere main is
                // started on the home page.
                if (context is Activity && context is MainActivity){
                    EventUtil.sendFcmMsgHomeEvent(FcmMsg2HomeEvent())
                }else {
                    NavigationHelper.go2Main(context, "page_home")
                }
                return true
            }

            "follow" -> {
                // Same pattern as "main", but the event targets the follow list and the fallback
                // opens page_my_list.
                if (context is Activity && context is MainActivity){
                    EventUtil.sendFcmMsgFollowEvent(FcmMsg2FollowEvent())
                }else {
                    NavigationHelper.go2Main(context, "page_my_list")
                }
                return true
            }

            else -> {

            }
        }
        return false
    }
}
