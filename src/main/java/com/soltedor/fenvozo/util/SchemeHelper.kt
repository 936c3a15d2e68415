/*
 * Turns links from several sources into DeepLinkEntity objects, persists them as JSON in MMKV, and
 * later routes the user to the screen each link names. The sources are URL-scheme intents, a
 * wrapper path carrying a nested deep_link_value, clipboard text, a Google URL string and Facebook
 * deferred links. Every parser reads the same query keys, defaults missing numeric ids to "0" and
 * video_type to "1", and falls back to the nested `url` parameter for active_type, story_id,
 * chapter_no and video_type. setPendingSchemeUri, parseLinkData and initGadUrl only store, so
 * handleDeepLink(Context) must run later to read "deep_link_entity" back and dispatch it.
 * handleLinkFromClipboard stores and dispatches in one call.
 */
package com.soltedor.fenvozo.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.ad.AppOpenAdManager
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.event.FcmMsg2FollowEvent
import com.soltedor.fenvozo.event.FcmMsg2HomeEvent
import com.soltedor.fenvozo.event.FcmMsg2MineEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.mine.entity.LogEntity
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity
import com.soltedor.fenvozo.ui.reader.activity.BookReadActivity
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.DeepLinkEntity
import com.soltedor.network.utils.GsonUtils
import com.facebook.applinks.AppLinkData
import com.facebook.bolts.AppLinks
import com.google.gson.reflect.TypeToken

/**
 * Holds no instance state; all behaviour lives in the companion object, so callers use
 * SchemeHelper.method() directly.
 */
class SchemeHelper {

    /**
     * Callback type taken by initFaceBookLink; its onInitComplete is not called anywhere in the
     * code below.
     */
    interface FacebookInitListener {
        fun onInitComplete()
    }

    companion object {
        /**
         * Query keys read by every parser below; renaming one changes which key is read from every
         * link source at once.
         */
        const val PARAM_SERIES_ID = "series_id"
        const val PARAM_SERIES_NO = "series_no"
        const val PARAM_LINK_ID = "link_id"
        const val PARAM_CREATIVE_ID = "creative_id"
        const val PARAM_GROUP_ID = "group_id"
        const val PARAM_VISIT_ID = "visit_id"
        const val PARAM_SUID = "suid"
        /**
         * Read into DeepLinkEntity.linkType; a missing value becomes 0, and a non-numeric value
         * makes toInt throw.
         */
        const val PARAM_DEEP_LINK_TYPE = "link_type"
        const val PARAM_TYPE = "type"
        const val PARAM_URL = "url"
        const val PARAM_TITLE = "title"
        const val PARAM_ACTIVE_TYPE = "active_type"
        const val PARAM_STORY_ID = "story_id"
        const val PARAM_CHAPTER_NO = "chapter_no"
        const val PARAM_VIDEO_TYPE = "video_type"
        /**
         * These keys are copied as-is into the entity's campaign, adset, ad and placement fields;
         * the paths through handleLinkFromClipboard and the direct branch of setPendingSchemeUri
         * read them with one key shifted.
         */
        const val PARAM_CAMPAIGN_NAME = "campaign"
        const val PARAM_CAMPAIGN_ID = "af_c_id"
        const val PARAM_ADSET_NAME = "af_adset"
        const val PARAM_ADSET_ID = "af_adset_id"
        const val PARAM_AD_NAME = "af_ad"
        const val PARAM_AD_ID = "af_ad_id"
        const val PARAM_PLACEMENT = "af_channel"
        const val PARAM_PAY_ORDER_NO = "pay_order_no"
        const val PARAM_PAY_CODE = "pay_code"
        const val PARAM_PAY_MSG = "pay_msg"

        const val TAG = "TAG353917"

        /**
         * Set by setPendingSchemeUri when it stores a link with one of the listed paths:
         * isSelectMe becomes true only for "/me" and isSelectMyList only for "/follow", and
         * storing any other listed path resets both to false. The fallback branches there leave
         * both unchanged.
         */
        var isSelectMe = false
        var isSelectMyList = false

        /**
         * Replays a link stored earlier by one of the parsers: it returns true when a non-empty
         * "deep_link_entity" JSON was found and dispatched, and false otherwise. The stored value
         * is not removed here.
         */
        fun handleDeepLink(context: Context): Boolean {
            val jsonStr = MMKVUtil.decodeString("deep_link_entity")
            if (jsonStr.isNotEmpty()) {
                // There is no try here, so malformed JSON throws out of this method to the caller.
                val deepLinkEntity = GsonUtils.ins.gson.fromJson(jsonStr, DeepLinkEntity::class.java)
                handleDeepLink(context, deepLinkEntity)
                return true
            }
            return false
        }

        /**
         * Dispatches one entity by its path. The clipboard is cleared first, so that a later
         * handleLinkFromClipboard call does not find and dispatch the same copied link again.
         */
        fun handleDeepLink(context: Context, entity: DeepLinkEntity) {
            ClipboardUtil.clearClipboardData(context)
            // A video_type of "5" first opens the main screen on the "page_for_you" tab, whatever
            // the path. Any other value only calls isForYouFirst and drops its result.
            if (entity.video_type == "5") {
                NavigationHelper.go2Main(context, "page_for_you")
            } else {
                GlobalData.isForYouFirst()
            }

            // Nothing follows this when block, so a branch that returns and a branch that falls
            // out end the same way. An unmatched path with seriesId 0 does nothing.
            when (entity.path) {
                "/" -> {
                    // The home event is sent only when isForYouFirst() is false; otherwise the
                    // root path does nothing beyond the step above.
                    if (!GlobalData.isForYouFirst()) {
                        EventUtil.sendFcmMsgHomeEvent(FcmMsg2HomeEvent())
                    }
                }

                "/follow" -> {
                    EventUtil.sendFcmMsgFollowEvent(FcmMsg2FollowEvent())
                }

                "/me" -> {
                    EventUtil.sendFcmMsgMineEvent(FcmMsg2MineEvent())
                }

                "/giftcode" -> {
                    NavigationHelper.openRedemptionCodePage(context)
                }

                "/rewards" -> {
                    NavigationHelper.openRewardActivity(context)
                }

                "/story" -> { // 跳转到小说阅读页面
                    // The story id must be non-empty, not "0" and numeric before the reader opens.
                    // For example, story_id "42" with chapter_no "" opens book 42 at chapter 0.
                    // story_id "0" or "abc" opens nothing.
                    if (entity.story_id.isNotEmpty() && entity.story_id != "0" && NumberTool.isNumber(entity.story_id)) {
                        val bookId = entity.story_id.toInt()
                        val chapterNO = if (entity.chapter_no.isNotEmpty() && entity.chapter_no != "0" && NumberTool.isNumber(entity.chapter_no)) {
                            entity.chapter_no.toInt()
                        } else {
                            0
                        }
                        // linkId is passed as text, so a missing link id reaches the reader as
                        // "0".
                        BookReadActivity.jump(context, bookId, "deeplink", chapterNO, entity.linkId.toString())
                        return
                    }
                }

                "/topup" -> { // 跳转到充值
                    NavigationHelper.openRecharge(context)
                    return
                }

                "/dialog" -> {
                    // The dialog kind maps to a scheme number: "buy1free1" gives 3, "topup50"
                    // gives 2 and "topup100" gives 1. The dialog needs a FragmentActivity for its
                    // fragment manager, so a plain Context or an unknown type shows nothing.
                    when (entity.type) {
                        "buy1free1" -> {
                            if (context is Activity) {
                                if (context is FragmentActivity) {
                                    SalesSchemeUtils.showSchemeDialog(context, context.supportFragmentManager, 3, "", entity.linkId.toString())
                                }
                            }
                        }

                        "topup50" -> {
                            if (context is Activity) {
                                if (context is FragmentActivity) {
                                    SalesSchemeUtils.showSchemeDialog(context, context.supportFragmentManager, 2, "", entity.linkId.toString())
                                }
                            }
                        }

                        "topup100" -> {
                            if (context is Activity) {
                                if (context is FragmentActivity) {
                                    SalesSchemeUtils.showSchemeDialog(context, context.supportFragmentManager, 1, "", entity.linkId.toString())
                                }
                            }
                        }

                        else -> {

                        }
                    }
                    return
                }

                "/video" -> {
                    // The play page is skipped only when all three upgrade flags equal 1. For
                    // example, has_new_version=1, is_upgrade_alert=1 and is_force_upgrade=0 still
                    // open the player.
                    val config = FlexConfig.get()
                    // 强制升级时不跳转播放页
                    if (config.has_new_version != 1 || config.is_upgrade_alert != 1 || config.is_force_upgrade != 1) {
                        skip2PlayPage(entity, context)
                    }
                    return
                }

                "/webview" -> { // 跳转到H5页面
                    // Here a zero link id becomes an empty string rather than "0", unlike the
                    // reader and dialog branches.
                    val linkId = if (entity.linkId != 0) entity.linkId.toString() else ""
                    NavigationHelper.openWeb(
                        context,
                        entity.title,
                        entity.url,
                        "marketing",
                        "deeplink",
                        linkId,
                        entity.active_type
                    )
                }

                else -> {
                    // Any other path, including an empty one, opens the player only for a non-zero
                    // seriesId and under the same upgrade gate. For example, path "/abc" with
                    // series_id=12 opens series 12. An unmatched "/story" link with a valid story
                    // never reaches this branch, because its own branch matched first.
                    if (entity.seriesId != 0) {
                        val config = FlexConfig.get()
                        if (config.has_new_version != 1 || config.is_upgrade_alert != 1 || config.is_force_upgrade != 1) {
                            skip2PlayPage(entity, context)
                        }
                        return
                    }
                }
            }
        }

        /**
         * FaceBook 处理Link
         */
        @Deprecated("")
        private fun parseLinkData(link: Uri) {
            // Logs the raw link when recording is enabled, then builds an entity and stores it for
            // a later handleDeepLink call; nothing is opened here. Any parse failure, such as a
            // non-numeric id, is caught and printed, and nothing is stored.
            saveLinkRecord(link.toString(), "Facebook")
            try {
                // A link without a path yields "", which falls into the else branch of the store
                // decision below.
                val path = link.path ?: ""
                // Numeric ids default to "0" so that the toInt calls in the constructor succeed
                // when a key is absent.
                val series_id = link.getQueryParameter(PARAM_SERIES_ID) ?: "0"
                val series_no = link.getQueryParameter(PARAM_SERIES_NO) ?: "0"
                val link_id = link.getQueryParameter(PARAM_LINK_ID) ?: "0"
                val creative_id = link.getQueryParameter(PARAM_CREATIVE_ID) ?: "0"
                val group_id = link.getQueryParameter(PARAM_GROUP_ID) ?: "0"
                val visit_id = link.getQueryParameter(PARAM_VISIT_ID) ?: "0"
                val suid = link.getQueryParameter(PARAM_SUID) ?: "0"

                // Campaign and ad fields default to "" because they are stored only as text.
                val af_c = link.getQueryParameter(PARAM_CAMPAIGN_NAME) ?: ""
                val af_c_id = link.getQueryParameter(PARAM_CAMPAIGN_ID) ?: ""
                val af_adset = link.getQueryParameter(PARAM_ADSET_NAME) ?: ""
                val af_adset_id = link.getQueryParameter(PARAM_ADSET_ID) ?: ""
                val af_ad = link.getQueryParameter(PARAM_AD_NAME) ?: ""
                val af_ad_id = link.getQueryParameter(PARAM_AD_ID) ?: ""
                val placement = link.getQueryParameter(PARAM_PLACEMENT) ?: ""

                val type = link.getQueryParameter(PARAM_TYPE) ?: ""
                val url = link.getQueryParameter(PARAM_URL) ?: ""
                val title = link.getQueryParameter(PARAM_TITLE) ?: ""
                // Falls back to the nested url's query. For example, a link with no active_type
                // but url=…?active_type=2 yields "2". When url is "", the parsed Uri has no query
                // and the value stays "".
                var active_type = link.getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                if (active_type.isEmpty()) {
                    active_type = Uri.parse(url).getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                }

                var story_id = link.getQueryParameter(PARAM_STORY_ID) ?: ""
                if (story_id.isEmpty()) {
                    story_id = Uri.parse(url).getQueryParameter(PARAM_STORY_ID) ?: ""
                }
                var chapter_no = link.getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                if (chapter_no.isEmpty()) {
                    chapter_no = Uri.parse(url).getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                }
                var video_type = link.getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                if (video_type.isEmpty()) {
                    video_type = Uri.parse(url).getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                }
                val link_type = link.getQueryParameter(PARAM_DEEP_LINK_TYPE) ?: ""
                // An absent link_type becomes 0, while a present non-numeric value throws into the
                // catch below.
                val deepLinkType = if (link_type.isNotEmpty()) link_type.toInt() else 0

                val entity = DeepLinkEntity(
                    linkType = deepLinkType,
                    linkId = link_id.toInt(),
                    seriesId = series_id.toInt(),
                    seriesNo = series_no.toInt(),
                    visitId = visit_id,
                    suid = suid,
                    linkSource = "deeplink",
                    path = path,
                    deeplink = link.toString(),
                    type = type,
                    url = url,
                    title = title,
                    active_type = active_type,
                    deeplink_source = "facebook",
                    campaign_name = af_c,
                    campaign_id = af_c_id,
                    adset_name = af_adset,
                    adset_id = af_adset_id,
                    ad_name = af_ad,
                    ad_id = af_ad_id,
                    placement = placement,
                    creativeId = creative_id.toInt(),
                    groupId = group_id.toInt(),
                    story_id = story_id,
                    chapter_no = chapter_no,
                    video_type = video_type.ifEmpty { "1" }
                )
                // Non-video paths in the list are always stored. Any other path, including "/" and
                // "/story", is stored only when series_id is not the text "0", so a story link
                // without a series id is dropped here.
                when (path) {
                    "/follow", "/me", "/topup", "/webview",
                    "/dialog", "/rewards", "/giftcode" -> {
                        // Writing this key replaces any earlier pending entity; only the latest
                        // link is replayed.
                        MMKVUtil.encode("deep_link_entity", GsonUtils.ins.gson.toJson(entity))
                    }

                    else -> {
                        if (series_id != "0") {
                            MMKVUtil.encode("deep_link_entity", GsonUtils.ins.gson.toJson(entity))
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 跳转播放页面
         */
        private fun skip2PlayPage(deepLinkEntity: DeepLinkEntity, activity: Context) {
            // video_type is converted only when NumberTool.isNumber accepts it; otherwise 1 is
            // used. For example, "3" gives 3 and "" gives 1.
            val videoType = if (NumberTool.isNumber(deepLinkEntity.video_type)) {
                deepLinkEntity.video_type.toInt()
            } else {
                1
            }
            // When foreground callbacks exist, the player opens only if isTargetActivity returns
            // exactly false for VodPlayPageActivity. A true or null result opens nothing, so an
            // already-showing player is not stacked again. Without callbacks the player always
            // opens for a non-zero series.
            if (FlexApp.foregroundCallbacks != null) {
                if (FlexApp.foregroundCallbacks?.isTargetActivity(VodPlayPageActivity::class.java.name) == false) {
                    if (deepLinkEntity.seriesId != 0) {
                        // The event source is recorded as "outer" with the link id before
                        // navigation, so the player sees where it was opened from.
                        VodPlayerEvent.eventSource(
                            "outer",
                            "",
                            deepLinkEntity.linkId.toString(),
                            videoType = videoType
                        )
                        // Both branches pass identical arguments. The series episode comes from
                        // seriesNo, and fromPage and videoType are passed by name.
                        NavigationHelper.openPlayPage(
                            activity,
                            deepLinkEntity.seriesId,
                            deepLinkEntity.seriesNo,
                            0,
                            true,
                            fromPage = "9",
                            videoType = videoType
                        )
                    }
                }
            } else {
                if (deepLinkEntity.seriesId != 0) {
                    VodPlayerEvent.eventSource(
                        "outer",
                        "",
                        deepLinkEntity.linkId.toString(),
                        videoType = videoType
                    )
                    NavigationHelper.openPlayPage(
                        activity,
                        deepLinkEntity.seriesId,
                        deepLinkEntity.seriesNo,
                        0,
                        true,
                        fromPage = "9",
                        videoType = videoType
                    )
                }
            }
        }

        /**
         * 将uri转换为DeepLinkEntity
         */
        fun changeUri2Entity(uri: Uri): DeepLinkEntity {
            // Converts a URI without storing or dispatching it. There is no try, so a non-numeric
            // id throws NumberFormatException to the caller. Title, deeplink, source and campaign
            // fields are not filled, and linkType defaults to "0".
            val path = uri.path ?: ""
            val series_id = uri.getQueryParameter(PARAM_SERIES_ID) ?: "0"
            val series_no = uri.getQueryParameter(PARAM_SERIES_NO) ?: "0"
            val link_id = uri.getQueryParameter(PARAM_LINK_ID) ?: "0"
            val creative_id = uri.getQueryParameter(PARAM_CREATIVE_ID) ?: "0"
            val group_id = uri.getQueryParameter(PARAM_GROUP_ID) ?: "0"
            val visit_id = uri.getQueryParameter(PARAM_VISIT_ID) ?: "0"
            val suid = uri.getQueryParameter(PARAM_SUID) ?: "0"
            val linkType = uri.getQueryParameter(PARAM_DEEP_LINK_TYPE) ?: "0"
            val type = uri.getQueryParameter(PARAM_TYPE) ?: ""
            val url = uri.getQueryParameter(PARAM_URL) ?: ""
            var active_type = uri.getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
            if (active_type.isEmpty()) {
                // The same nested-url fallback as the other parsers: the outer query wins and the
                // url parameter only fills blanks.
                active_type = Uri.parse(url).getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
            }
            var story_id = uri.getQueryParameter(PARAM_STORY_ID) ?: ""
            if (story_id.isEmpty()) {
                story_id = Uri.parse(url).getQueryParameter(PARAM_STORY_ID) ?: ""
            }
            var chapter_no = uri.getQueryParameter(PARAM_CHAPTER_NO) ?: ""
            if (chapter_no.isEmpty()) {
                chapter_no = Uri.parse(url).getQueryParameter(PARAM_CHAPTER_NO) ?: ""
            }
            var video_type = uri.getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
            if (video_type.isEmpty()) {
                video_type = Uri.parse(url).getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
            }

            return DeepLinkEntity(
                linkType = linkType.toInt(),
                linkId = link_id.toInt(),
                seriesId = series_id.toInt(),
                seriesNo = series_no.toInt(),
                visitId = visit_id,
                suid = suid,
                linkSource = "deeplink",
                path = path,
                type = type,
                url = url,
                active_type = active_type,
                creativeId = creative_id.toInt(),
                groupId = group_id.toInt(),
                story_id = story_id,
                chapter_no = chapter_no,
                video_type = video_type.ifEmpty { "1" }
            )
        }

        /**
         * 获取剪切板的对象DeepLinkEntity
         */
        fun getLinkEntityFromClipboard(clipTextStr: String): DeepLinkEntity? {
            // Returns an entity only for text that starts with one of the two accepted link
            // prefixes. Any other text, and any exception such as a non-numeric id, gives null.
            // Nothing is stored or opened here.
            try {
                if (clipTextStr.startsWith("https://flexvideo.cc/") || clipTextStr.startsWith("fenvozo://flexvideo.cc/")) {
                    // The prefix is checked on the raw text, then CR and LF are removed before
                    // parsing, so a link copied with a trailing line break still parses its last
                    // parameter cleanly.
                    val uri = Uri.parse(clipTextStr.replace("\n", "").replace("\r", ""))
                    val path = uri.path ?: ""
                    // Only series_id is trimmed, so " 12" becomes "12" before toInt. Other ids
                    // with spaces would throw into the catch.
                    val series_id = uri.getQueryParameter(PARAM_SERIES_ID)?.trim()?.toString() ?: "0"
                    val series_no = uri.getQueryParameter(PARAM_SERIES_NO) ?: "0"
                    val link_id = uri.getQueryParameter(PARAM_LINK_ID) ?: "0"
                    val creative_id = uri.getQueryParameter(PARAM_CREATIVE_ID) ?: "0"
                    val group_id = uri.getQueryParameter(PARAM_GROUP_ID) ?: "0"
                    val visit_id = uri.getQueryParameter(PARAM_VISIT_ID) ?: "0"
                    val suid = uri.getQueryParameter(PARAM_SUID) ?: "0"

                    val af_c = uri.getQueryParameter(PARAM_CAMPAIGN_NAME) ?: ""
                    val af_c_id = uri.getQueryParameter(PARAM_CAMPAIGN_ID) ?: ""
                    val af_adset = uri.getQueryParameter(PARAM_ADSET_NAME) ?: ""
                    val af_adset_id = uri.getQueryParameter(PARAM_ADSET_ID) ?: ""
                    val af_ad = uri.getQueryParameter(PARAM_AD_NAME) ?: ""
                    val af_ad_id = uri.getQueryParameter(PARAM_AD_ID) ?: ""
                    val placement = uri.getQueryParameter(PARAM_PLACEMENT) ?: ""

                    val type = uri.getQueryParameter(PARAM_TYPE) ?: ""
                    val url = uri.getQueryParameter(PARAM_URL) ?: ""
                    val title = uri.getQueryParameter(PARAM_TITLE) ?: ""
                    var active_type = uri.getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                    if (active_type.isEmpty()) {
                        active_type = Uri.parse(url).getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                    }

                    var story_id = uri.getQueryParameter(PARAM_STORY_ID) ?: ""
                    if (story_id.isEmpty()) {
                        story_id = Uri.parse(url).getQueryParameter(PARAM_STORY_ID) ?: ""
                    }
                    var chapter_no = uri.getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                    if (chapter_no.isEmpty()) {
                        chapter_no = Uri.parse(url).getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                    }
                    var video_type = uri.getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                    if (video_type.isEmpty()) {
                        video_type = Uri.parse(url).getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                    }
                    val link_type = uri.getQueryParameter(PARAM_DEEP_LINK_TYPE) ?: "0"

                    return DeepLinkEntity(
                        link_type.toInt(),
                        linkId = link_id.toInt(),
                        seriesId = series_id.toInt(),
                        seriesNo = series_no.toInt(),
                        visitId = visit_id,
                        suid = suid,
                        linkSource = "clipboard",
                        path = path,
                        deeplink = clipTextStr,
                        type = type,
                        url = url,
                        title = title,
                        active_type = active_type,
                        deeplink_source = "clipboard",
                        campaign_name = af_c,
                        campaign_id = af_c_id,
                        adset_name = af_adset,
                        adset_id = af_adset_id,
                        ad_name = af_ad,
                        ad_id = af_ad_id,
                        placement = placement,
                        creativeId = creative_id.toInt(),
                        groupId = group_id.toInt(),
                        story_id = story_id,
                        chapter_no = chapter_no,
                        video_type = video_type.ifEmpty { "1" }
                    )
                }
                return null
            } catch (_: Exception) {

            }
            return null
        }

        /**
         * 解析剪切板链接
         */
        fun handleLinkFromClipboard(context: Context): Boolean {
            // Reads the clipboard and, for an accepted link, logs it, stores it under
            // "clip_link_entity" and dispatches it at once. The result is true only when
            // handleDeepLink ran. Empty text, other text or any exception (for example
            // series_id=abc) gives false.
            try {
                var clipTextStr = ClipboardUtil.getInfoFromClipboard(context)
                if (clipTextStr.isEmpty()) return false
                if (clipTextStr.startsWith("https://flexvideo.cc/") || clipTextStr.startsWith("fenvozo://flexvideo.cc/")) {
                    clipTextStr = clipTextStr.replace("\n", "").replace("\r", "")
                    // The record is written before parsing, so links that later fail to parse are
                    // still logged when recording is on.
                    saveLinkRecord(clipTextStr, "Clipboard")
                    val uri = Uri.parse(clipTextStr)
                    val path = uri.path ?: ""
                    val series_id = uri.getQueryParameter(PARAM_SERIES_ID) ?: "0"
                    val series_no = uri.getQueryParameter(PARAM_SERIES_NO) ?: "0"
                    val link_id = uri.getQueryParameter(PARAM_LINK_ID) ?: "0"
                    val creative_id = uri.getQueryParameter(PARAM_CREATIVE_ID) ?: "0"
                    val group_id = uri.getQueryParameter(PARAM_GROUP_ID) ?: "0"
                    val visit_id = uri.getQueryParameter(PARAM_VISIT_ID) ?: "0"
                    val suid = uri.getQueryParameter(PARAM_SUID) ?: "0"
                    uri.getQueryParameter(PARAM_CAMPAIGN_NAME)

                    // This reads the campaign-id key into af_c, which is then stored as
                    // campaign_id; campaign_name is left at its default.
                    val af_c = uri.getQueryParameter(PARAM_CAMPAIGN_ID) ?: ""
                    val af_adset = uri.getQueryParameter(PARAM_ADSET_NAME) ?: ""
                    val af_adset_id = uri.getQueryParameter(PARAM_ADSET_ID) ?: ""
                    val af_ad = uri.getQueryParameter(PARAM_AD_NAME) ?: ""
                    val af_ad_id = uri.getQueryParameter(PARAM_AD_ID) ?: ""
                    val placement = uri.getQueryParameter(PARAM_PLACEMENT) ?: ""

                    val type = uri.getQueryParameter(PARAM_TYPE) ?: ""
                    val url = uri.getQueryParameter(PARAM_URL) ?: ""
                    val title = uri.getQueryParameter(PARAM_TITLE) ?: ""
                    var active_type = uri.getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                    if (active_type.isEmpty()) {
                        active_type = Uri.parse(url).getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                    }

                    var story_id = uri.getQueryParameter(PARAM_STORY_ID) ?: ""
                    if (story_id.isEmpty()) {
                        story_id = Uri.parse(url).getQueryParameter(PARAM_STORY_ID) ?: ""
                    }
                    var chapter_no = uri.getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                    if (chapter_no.isEmpty()) {
                        chapter_no = Uri.parse(url).getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                    }
                    var video_type = uri.getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                    if (video_type.isEmpty()) {
                        video_type = Uri.parse(url).getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                    }
                    val link_type = uri.getQueryParameter(PARAM_DEEP_LINK_TYPE) ?: "0"

                    val entity = DeepLinkEntity(
                        linkType = link_type.toInt(),
                        linkId = link_id.toInt(),
                        seriesId = series_id.toInt(),
                        seriesNo = series_no.toInt(),
                        visitId = visit_id,
                        suid = suid,
                        linkSource = "clipboard",
                        path = path,
                        deeplink = clipTextStr,
                        type = type,
                        deeplink_source = "clipboard",
                        campaign_id = af_c,
                        adset_name = af_adset,
                        adset_id = af_adset_id,
                        ad_name = af_ad,
                        ad_id = af_ad_id,
                        placement = placement,
                        creativeId = creative_id.toInt(),
                        groupId = group_id.toInt(),
                        url = url,
                        title = title,
                        active_type = active_type,
                        story_id = story_id,
                        chapter_no = chapter_no,
                        video_type = video_type.ifEmpty { "1" }
                    )
                    // The entity goes to "clip_link_entity", a key separate from
                    // "deep_link_entity", so handleDeepLink(Context) does not replay it.
                    val jsonStr = GsonUtils.ins.gson.toJson(entity)
                    MMKVUtil.encode("clip_link_entity", jsonStr)
                    // Dispatch calls ClipboardUtil.clearClipboardData first, so the same clipboard
                    // link is handled once.
                    handleDeepLink(context, entity)
                    return true
                }
            } catch (e: Exception) {
            }
            return false
        }

        /**
         * 获取FaceBook延迟深度链接
         */
        @Deprecated("")
        fun initFaceBookLink(context: Context?, intent: Intent?, initListener: FacebookInitListener?) {
            // Asks the Facebook SDK for deferred app link data. The lambda runs when the SDK
            // answers, so the outer try covers only starting the fetch. With no deferred data, it
            // falls back to the target_url of app link data carried in the intent. A found target
            // is only stored by parseLinkData, not opened.
            try {
                AppLinkData.fetchDeferredAppLinkData(context) { appLinkData ->
                    val targetUri: Uri? = if (appLinkData != null) {
                        appLinkData.targetUri
                    } else {
                        AppLinks.getAppLinkData(intent!!)?.getString("target_url")?.let { Uri.parse(it) }
                    }

                    targetUri?.let {
                        parseLinkData(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 解析Google链接并保存
         */
        fun initGadUrl(urlStr: String) {
            // Parses a Google link string with the same prefix filter and CR/LF stripping as the
            // clipboard path. It stores the result under "clip_link_entity" without dispatching.
            // Failures are printed and nothing is stored.
            try {
                if (urlStr.startsWith("https://flexvideo.cc/") || urlStr.startsWith("fenvozo://flexvideo.cc/")) {
                    val uri = Uri.parse(urlStr.replace("\n", "").replace("\r", ""))
                    uri?.let {
                        val path = it.path ?: ""
                        val series_id = it.getQueryParameter(PARAM_SERIES_ID) ?: "0"
                        val series_no = it.getQueryParameter(PARAM_SERIES_NO) ?: "0"
                        val link_id = it.getQueryParameter(PARAM_LINK_ID) ?: "0"
                        val creative_id = it.getQueryParameter(PARAM_CREATIVE_ID) ?: "0"
                        val group_id = it.getQueryParameter(PARAM_GROUP_ID) ?: "0"
                        val visit_id = it.getQueryParameter(PARAM_VISIT_ID) ?: "0"
                        val suid = it.getQueryParameter(PARAM_SUID) ?: "0"

                        val af_c = it.getQueryParameter(PARAM_CAMPAIGN_NAME) ?: ""
                        val af_c_id = it.getQueryParameter(PARAM_CAMPAIGN_ID) ?: ""
                        val af_adset = it.getQueryParameter(PARAM_ADSET_NAME) ?: ""
                        val af_adset_id = it.getQueryParameter(PARAM_ADSET_ID) ?: ""
                        val af_ad = it.getQueryParameter(PARAM_AD_NAME) ?: ""
                        val af_ad_id = it.getQueryParameter(PARAM_AD_ID) ?: ""
                        val placement = it.getQueryParameter(PARAM_PLACEMENT) ?: ""

                        val type = it.getQueryParameter(PARAM_TYPE) ?: ""
                        val url = it.getQueryParameter(PARAM_URL) ?: ""
                        val title = it.getQueryParameter(PARAM_TITLE) ?: ""
                        var active_type = it.getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                        if (active_type.isEmpty()) {
                            active_type = Uri.parse(url).getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                        }

                        var story_id = it.getQueryParameter(PARAM_STORY_ID) ?: ""
                        if (story_id.isEmpty()) {
                            story_id = Uri.parse(url).getQueryParameter(PARAM_STORY_ID) ?: ""
                        }
                        var chapter_no = it.getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                        if (chapter_no.isEmpty()) {
                            chapter_no = Uri.parse(url).getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                        }
                        var video_type = it.getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                        if (video_type.isEmpty()) {
                            video_type = Uri.parse(url).getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                        }

                        val link_type = it.getQueryParameter(PARAM_DEEP_LINK_TYPE) ?: "0"
                        // Here a missing link_type defaults to "0" before toInt, so only a present
                        // non-numeric value throws.
                        val deepLinkType = link_type.toInt()

                        val entity = DeepLinkEntity(
                            linkType = deepLinkType,
                            linkId = link_id.toInt(),
                            seriesId = series_id.toInt(),
                            seriesNo = series_no.toInt(),
                            visitId = visit_id,
                            suid = suid,
                            linkSource = "googleDeeplink",
                            path = path,
                            deeplink = it.toString(),
                            type = type,
                            url = url,
                            title = title,
                            active_type = active_type,
                            deeplink_source = "google",
                            campaign_name = af_c,
                            campaign_id = af_c_id,
                            adset_name = af_adset,
                            adset_id = af_adset_id,
                            ad_name = af_ad,
                            ad_id = af_ad_id,
                            placement = placement,
                            creativeId = creative_id.toInt(),
                            groupId = group_id.toInt(),
                            story_id = story_id,
                            chapter_no = chapter_no,
                            video_type = video_type.ifEmpty { "1" }
                        )
                        val jsonStr = GsonUtils.ins.gson.toJson(entity)
                        MMKVUtil.encode("clip_link_entity", jsonStr)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 从MMKV中获取解析link数据
         */
        fun getLinkRecord(): List<LogEntity> {
            // Returns the saved link log from "af_record_list", or an empty mutable list when
            // nothing has been saved.
            var recordJson = MMKVUtil.decodeString("af_record_list")
            var recordList = mutableListOf<LogEntity>()
            if (recordJson.isNotEmpty()) {
                // The TypeToken gives Gson the generic List<LogEntity> type, which a plain class
                // literal cannot carry.
                recordList.addAll(GsonUtils.ins.gson.fromJson<MutableList<LogEntity>>(recordJson, object : TypeToken<List<LogEntity>>() {}.type))
            }
            return recordList
        }

        /**
         * 保存link解析数据
         */
        fun saveLinkRecord(entityString: String, title: String) {
            // Appends one log entry only while the "need_record_af" flag is true. The whole list
            // is read, extended and rewritten on every call, and the shown code puts no cap on its
            // length.
            if (MMKVUtil.decodeBoolean("need_record_af", false)) {
                var recordJson = MMKVUtil.decodeString("af_record_list")
                var recordList = mutableListOf<LogEntity>()
                if (recordJson.isNotEmpty()) {
                    recordList.addAll(GsonUtils.ins.gson.fromJson<MutableList<LogEntity>>(recordJson, object : TypeToken<List<LogEntity>>() {}.type))
                }
                val logEntity = LogEntity(
                    time = DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                    content = entityString,
                    title = title
                )
                recordList.add(logEntity)
                recordJson = GsonUtils.ins.gson.toJson(recordList, object : TypeToken<List<LogEntity>>() {}.type)
                MMKVUtil.encode("af_record_list", recordJson)
            }
        }

        /**
         * 返回商店链接
         */
        fun setInstallUrl2Uri(packageName: String, installUrl: String): String {
            // installUrl is appended unencoded after "&". For example, package "a.b" and
            // installUrl "referrer=x" give the Play store details URL ending in
            // "id=a.b&referrer=x".
            return "https://play.google.com/store/apps/details?id=$packageName&$installUrl"
        }

        /**
         * 更新deeplink
         */
        fun setPendingSchemeUri(data: Uri) {
            // Stores an incoming scheme URI for a later handleDeepLink call without opening
            // anything. "/verify" saves only a login code. "/wtLD" unwraps the link nested in
            // deep_link_value. Any other path parses the URI directly. Whenever an entity is
            // stored, AppOpenAdManager.isLimitShow is set to true. Exceptions such as non-numeric
            // ids are printed and leave the earlier stored state unchanged.
            data.let {
                try {
                    val path: String = it.path ?: ""
                    // A missing code is saved as "", and the method returns before any entity
                    // work.
                    if (path == "/verify") {
                        val code = it.getQueryParameter("code") ?: ""
                        MMKVUtil.encode("h5_login_code", code)
                        return
                    }
                    if (path == "/wtLD") { // one link 解析 deep_link_value
                        val deep_link_value = it.getQueryParameter("deep_link_value") ?: ""
                        // A missing deep_link_value parses "" to an empty path. That path falls to
                        // the else branch with series_id "0", so nothing is stored.
                        val secondUri = Uri.parse(deep_link_value)
                        val secondPath = secondUri.path ?: ""
                        if (secondPath == "/verify") {
                            val code = secondUri.getQueryParameter("code") ?: ""
                            MMKVUtil.encode("h5_login_code", code)
                            return
                        } else {
                            // These are read from the nested link, not the outer one; the outer
                            // URI contributes only deep_link_value.
                            val series_id = secondUri.getQueryParameter(PARAM_SERIES_ID) ?: "0"
                            val series_no = secondUri.getQueryParameter(PARAM_SERIES_NO) ?: "0"
                            val link_id = secondUri.getQueryParameter(PARAM_LINK_ID) ?: "0"
                            val creative_id = secondUri.getQueryParameter(PARAM_CREATIVE_ID) ?: "0"
                            val group_id = secondUri.getQueryParameter(PARAM_GROUP_ID) ?: "0"
                            val visit_id = secondUri.getQueryParameter(PARAM_VISIT_ID) ?: "0"
                            val suid = secondUri.getQueryParameter(PARAM_SUID) ?: "0"

                            val af_c = secondUri.getQueryParameter(PARAM_CAMPAIGN_NAME) ?: ""
                            val af_c_id = secondUri.getQueryParameter(PARAM_CAMPAIGN_ID) ?: ""
                            val af_adset = secondUri.getQueryParameter(PARAM_ADSET_NAME) ?: ""
                            val af_adset_id = secondUri.getQueryParameter(PARAM_ADSET_ID) ?: ""
                            val af_ad = secondUri.getQueryParameter(PARAM_AD_NAME) ?: ""
                            val af_ad_id = secondUri.getQueryParameter(PARAM_AD_ID) ?: ""
                            val placement = secondUri.getQueryParameter(PARAM_PLACEMENT) ?: ""

                            val link_type = secondUri.getQueryParameter(PARAM_DEEP_LINK_TYPE) ?: ""
                            val type = secondUri.getQueryParameter(PARAM_TYPE) ?: ""
                            val url = secondUri.getQueryParameter(PARAM_URL) ?: ""
                            var active_type = secondUri.getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                            if (active_type.isEmpty()) {
                                active_type = Uri.parse(url).getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                            }

                            var story_id = secondUri.getQueryParameter(PARAM_STORY_ID) ?: ""
                            if (story_id.isEmpty()) {
                                story_id = Uri.parse(url).getQueryParameter(PARAM_STORY_ID) ?: ""
                            }
                            var chapter_no = secondUri.getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                            if (chapter_no.isEmpty()) {
                                chapter_no = Uri.parse(url).getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                            }
                            var video_type = secondUri.getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                            if (video_type.isEmpty()) {
                                video_type = Uri.parse(url).getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                            }

                            // An absent link_type becomes 0; a present non-numeric value throws
                            // into the outer catch.
                            val deepLinkType = if (link_type.isNotEmpty()) link_type.toInt() else 0

                            val entity = DeepLinkEntity(
                                linkType = deepLinkType,
                                linkId = link_id.toInt(),
                                seriesId = series_id.toInt(),
                                seriesNo = series_no.toInt(),
                                visitId = visit_id,
                                suid = suid,
                                linkSource = "oneLink",
                                path = secondPath,
                                deeplink = deep_link_value,
                                type = type,
                                deeplink_source = "url_scheme",
                                campaign_name = af_c,
                                campaign_id = af_c_id,
                                adset_name = af_adset,
                                adset_id = af_adset_id,
                                ad_name = af_ad,
                                ad_id = af_ad_id,
                                placement = placement,
                                creativeId = creative_id.toInt(),
                                groupId = group_id.toInt(),
                                story_id = story_id,
                                chapter_no = chapter_no,
                                video_type = video_type.ifEmpty { "1" },
                                url = url,
                                active_type = active_type
                            )
                            // Unlike the direct branch below, "/" is not in this list, so a nested
                            // root link is stored only when it carries a non-zero series_id.
                            when (secondPath) {
                                "/follow", "/me", "/topup", "/webview",
                                "/dialog", "/rewards", "/giftcode" -> {
                                    // Set before storing, together with the key write, so both
                                    // change whenever a link is kept.
                                    AppOpenAdManager.isLimitShow = true
                                    val jsonStr = GsonUtils.ins.gson.toJson(entity)
                                    MMKVUtil.encode("deep_link_entity", jsonStr)
                                    // Both flags are recomputed for every listed path. For
                                    // example, "/topup" clears both and "/me" sets only
                                    // isSelectMe.
                                    isSelectMe = secondPath == "/me"
                                    isSelectMyList = secondPath == "/follow"
                                }

                                else -> {
                                    // A non-listed nested link with series_id "0" is dropped, and
                                    // isLimitShow stays as it was.
                                    if (series_id != "0") {
                                        AppOpenAdManager.isLimitShow = true
                                        val jsonStr = GsonUtils.ins.gson.toJson(entity)
                                        MMKVUtil.encode("deep_link_entity", jsonStr)
                                    }
                                }
                            }

                        }
                    } else {
                        // The direct branch reads every parameter from the incoming URI itself,
                        // with the same defaults as the nested branch.
                        val series_id = it.getQueryParameter(PARAM_SERIES_ID) ?: "0"
                        val series_no = it.getQueryParameter(PARAM_SERIES_NO) ?: "0"
                        val link_id = it.getQueryParameter(PARAM_LINK_ID) ?: "0"
                        val creative_id = it.getQueryParameter(PARAM_CREATIVE_ID) ?: "0"
                        val group_id = it.getQueryParameter(PARAM_GROUP_ID) ?: "0"
                        val visit_id = it.getQueryParameter(PARAM_VISIT_ID) ?: "0"
                        val suid = it.getQueryParameter(PARAM_SUID) ?: "0"
                        it.getQueryParameter(PARAM_CAMPAIGN_NAME)

                        // As in the clipboard parser, the campaign-id key fills af_c, which is
                        // stored as campaign_id.
                        val af_c = it.getQueryParameter(PARAM_CAMPAIGN_ID) ?: ""
                        val af_adset = it.getQueryParameter(PARAM_ADSET_NAME) ?: ""
                        val af_adset_id = it.getQueryParameter(PARAM_ADSET_ID) ?: ""
                        val af_ad = it.getQueryParameter(PARAM_AD_NAME) ?: ""
                        val af_ad_id = it.getQueryParameter(PARAM_AD_ID) ?: ""
                        val placement = it.getQueryParameter(PARAM_PLACEMENT) ?: ""

                        val type = it.getQueryParameter(PARAM_TYPE) ?: ""
                        val url = it.getQueryParameter(PARAM_URL) ?: ""
                        val title = it.getQueryParameter(PARAM_TITLE) ?: ""
                        var active_type = it.getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                        if (active_type.isEmpty()) {
                            active_type = Uri.parse(url).getQueryParameter(PARAM_ACTIVE_TYPE) ?: ""
                        }

                        var story_id = it.getQueryParameter(PARAM_STORY_ID) ?: ""
                        if (story_id.isEmpty()) {
                            story_id = Uri.parse(url).getQueryParameter(PARAM_STORY_ID) ?: ""
                        }
                        var chapter_no = it.getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                        if (chapter_no.isEmpty()) {
                            chapter_no = Uri.parse(url).getQueryParameter(PARAM_CHAPTER_NO) ?: ""
                        }
                        var video_type = it.getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                        if (video_type.isEmpty()) {
                            video_type = Uri.parse(url).getQueryParameter(PARAM_VIDEO_TYPE) ?: ""
                        }


                        val link_type = it.getQueryParameter(PARAM_DEEP_LINK_TYPE) ?: ""
                        // An empty link_type gives 0; otherwise the value must be numeric.
                        val deepLinkType = if (link_type.isNotEmpty()) link_type.toInt() else 0

                        val entity = DeepLinkEntity(
                            linkType = deepLinkType,
                            linkId = link_id.toInt(),
                            seriesId = series_id.toInt(),
                            seriesNo = series_no.toInt(),
                            visitId = visit_id,
                            suid = suid,
                            linkSource = "deeplink",
                            path = path,
                            deeplink = it.toString(),
                            type = type,
                            url = url,
                            title = title,
                            active_type = active_type,
                            deeplink_source = "url_scheme",
                            campaign_id = af_c,
                            adset_name = af_adset,
                            adset_id = af_adset_id,
                            ad_name = af_ad,
                            ad_id = af_ad_id,
                            placement = placement,
                            creativeId = creative_id.toInt(),
                            groupId = group_id.toInt(),
                            story_id = story_id,
                            chapter_no = chapter_no,
                            video_type = video_type.ifEmpty { "1" }
                        )
                        // Every direct path is stored, whatever its series_id; only the listed
                        // paths also update isSelectMe and isSelectMyList. For example, "/abc"
                        // without a series is stored, and handleDeepLink later does nothing with
                        // it because seriesId is 0.
                        when (entity.path) {
                            "/", "/follow", "/me", "/topup", "/webview",
                            "/dialog", "/rewards", "/giftcode" -> {
                                AppOpenAdManager.isLimitShow = true
                                val jsonStr = GsonUtils.ins.gson.toJson(entity)
                                MMKVUtil.encode("deep_link_entity", jsonStr)
                                isSelectMe = path == "/me"
                                isSelectMyList = path == "/follow"
                            }

                            else -> {
                                // Unlisted paths also set isLimitShow and replace the pending
                                // entity, but leave both selection flags untouched.
                                AppOpenAdManager.isLimitShow = true
                                val jsonStr = GsonUtils.ins.gson.toJson(entity)
                                MMKVUtil.encode("deep_link_entity", jsonStr)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception thrown before the encode call leaves "deep_link_entity" and the
                    // flags as they were.
                    e.printStackTrace()
                }
            }
        }
    }
}
