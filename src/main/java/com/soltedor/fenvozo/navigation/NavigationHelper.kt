/*
 * Builds explicit Intents for the app's screens and starts them from a caller-supplied Context,
 * putting each method's arguments into string-keyed extras that the target activity reads back.
 * Some methods hand off to static starters on the target instead (LoginActivity,
 * InviteWebActivity, PlayExitActivity and the two play pages). The recharge, VIP and
 * openWeb/promotion entry points first set ThirdPayUtils.isThirdPartSafeMode to true. Methods that
 * take a nullable Context do nothing when it is null. The only state touched here is that flag,
 * the clipboard and two MMKV link keys.
 */
package com.soltedor.fenvozo.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.event.LoginEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.home.activity.FloorListActivity
import com.soltedor.fenvozo.ui.home.activity.SearchActivity
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.ui.mine.activity.AuthorMessageActivity
import com.soltedor.fenvozo.ui.mine.activity.BuyVipActivity
import com.soltedor.fenvozo.ui.mine.activity.ConfigInfoActivity
import com.soltedor.fenvozo.ui.mine.activity.DeleteAccountActivity
import com.soltedor.fenvozo.ui.mine.activity.FeedbackActivity
import com.soltedor.fenvozo.ui.mine.activity.FeedbackReplyActivity
import com.soltedor.fenvozo.ui.mine.activity.HelpCenterActivity
import com.soltedor.fenvozo.ui.mine.activity.InboxActivity
import com.soltedor.fenvozo.ui.mine.activity.InviteWebActivity
import com.soltedor.fenvozo.ui.mine.activity.LoginActivity
import com.soltedor.fenvozo.ui.mine.activity.MyBonusHistoryActivity
import com.soltedor.fenvozo.ui.mine.activity.MyMessageActivity
import com.soltedor.fenvozo.ui.mine.activity.MyRechargeHistoryActivity
import com.soltedor.fenvozo.ui.mine.activity.MySpendHistoryActivity
import com.soltedor.fenvozo.ui.mine.activity.NotificationActivity
import com.soltedor.fenvozo.ui.mine.activity.RechargeActivity
import com.soltedor.fenvozo.ui.mine.activity.RedemptionCodeActivity
import com.soltedor.fenvozo.ui.mine.activity.SettingActivity
import com.soltedor.fenvozo.ui.mine.activity.TvLoginAuthActivity
import com.soltedor.fenvozo.ui.mine.activity.WriteInviteCodeWebActivity
import com.soltedor.fenvozo.ui.player.activity.PlayExitActivity
import com.soltedor.fenvozo.ui.player.activity.SeriesDetailInfoActivity
import com.soltedor.fenvozo.ui.player.activity.UgcPlayPageActivity
import com.soltedor.fenvozo.ui.player.activity.VodPlayPageActivity
import com.soltedor.fenvozo.ui.promotionactivity.activity.PromotionActivity
import com.soltedor.fenvozo.ui.reader.activity.BookshelfActivity
import com.soltedor.fenvozo.ui.rewards.activity.OfferWallActivity
import com.soltedor.fenvozo.ui.rewards.activity.RewardsActivity
import com.soltedor.fenvozo.ui.rewards.luckydraw.LuckyDrawActivity
import com.soltedor.fenvozo.ui.watching.activity.MyHistoryActivity
import com.soltedor.fenvozo.ui.web.activity.GameWebActivity
import com.soltedor.fenvozo.ui.web.activity.WebActivity
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.QuitRecommendListEntity
import com.soltedor.network.entity.SeriesDetailEntity
import com.google.gson.Gson
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Has no members of its own; every entry point lives in the companion object, so callers write
 * NavigationHelper.openX(...) without creating an instance.
 */
class NavigationHelper {

    companion object {

        /**
         * Reached only through openWeb. Every extra is always written, so an omitted scene, from,
         * fromId, activityType or title arrives as an empty String, not as a missing key;
         * activityType is stored under "activity_id".
         */
        private fun openPromotionActivity(context: Context, url: String, scene: String,
                                          from: String, fromId: String, activityType: String = "",
                                          title: String = "") {
            // The flag is raised before startActivity, so it is already true when the promotion
            // page is created; nothing here resets it afterwards.
            ThirdPayUtils.isThirdPartSafeMode = true
            val intent = Intent(context, PromotionActivity::class.java)
            intent.putExtra("P_URL", url)
            intent.putExtra("scene", scene)
            intent.putExtra("P_FROM", from)
            intent.putExtra("from_id", fromId)
            intent.putExtra("activity_id", activityType)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

        /**
         * 根据 http 请求返回的错误码处理登录状态：
         * - 发送登出事件；
         * - 20003 时还会退出登录并拉起登录页面。
         */
        fun checkErrorCodeAndHandle(context: Context, code: Int) {
            // Codes not listed here, including 20006 and any success code, fall through with no
            // effect; membership is tested against a fresh IntArray on each call.
            when (code) {
                in intArrayOf(20001, 20002, 20004, 20005, 20007, 20008) -> {
                    EventUtil.sendLoginEvent(LoginEvent(false))
                }

                // The local logout runs first, then the event is sent, and only then is the login
                // page started on top of the current screen.
                20003 -> {
                    UserUtil.logout()
                    EventUtil.sendLoginEvent(LoginEvent(false))
                    LoginActivity.startActivity(context)
                }
            }
        }

        /**
         * A null context makes this a silent no-op; title and url are passed unchecked, so an
         * empty url still opens the page.
         */
        fun openDefaultWeb(context: Context?, title: String, url: String) {
            context?.let {
                val intent = Intent(it, WebActivity::class.java)
                intent.putExtra("web_title", title)
                intent.putExtra("web_url", url)
                it.startActivity(intent)
            }
        }

        fun restartByChangeLanguage(context: Activity) {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TASK takes effect only together with NEW_TASK: the current task is emptied and
            // MainActivity becomes its root, so every screen is rebuilt from scratch instead of
            // being resumed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * nav_index is always put, so the default of -1 reaches MainActivity as a real value, not
         * as an absent extra.
         */
        fun go2Main(context: Context, whichPage: String, navIndex: Int = -1) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("which_page", whichPage)
            intent.putExtra("nav_index", navIndex)
            context.startActivity(intent)
        }

        fun openAuthorMsgActivity(context: Context) {
            val intent = Intent(context, AuthorMessageActivity::class.java)
            context.startActivity(intent)
        }

        fun openCoinDetail(context: Context) {
            // The target is named by package and class strings, not by a class reference, so it is
            // resolved only at runtime; if no matching activity is declared, startActivity throws
            // ActivityNotFoundException.
            val intent = Intent()
            intent.setClassName("com.soltedor.fenvozo", "com.soltedor.fenvozo.ui.mine.activity.BillActivity")
            context.startActivity(intent)
        }

        fun openConfigInfo(context: Context) {
            val intent = Intent(context, ConfigInfoActivity::class.java)
            context.startActivity(intent)
        }

        fun openDeleteAccount(context: Context) {
            val intent = Intent(context, DeleteAccountActivity::class.java)
            context.startActivity(intent)
        }

        fun openBonusHistory(context: Context) {
            context.startActivity(Intent(context, MyBonusHistoryActivity::class.java))
        }

        /**
         * Needs an Activity, not a plain Context, and returns exactly what
         * PlayExitActivity.openExit returns; the meaning of true or false is defined there.
         */
        fun openExitPage(
            context: Activity,
            seriesId: Int,
            seriesNo: Int,
            recommendListEntity: List<QuitRecommendListEntity>?
        ): Boolean {
            return PlayExitActivity.openExit(context, seriesId, seriesNo, recommendListEntity)
        }

        fun openFeedback(context: Context, showRestoreHelp: Boolean = false) {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("show_restore_help", showRestoreHelp)
            context.startActivity(intent)
        }

        fun openFloorList(context: Context, navId: Int, floorId: Int, title: String?,
                          contentType: Int = 0) {
            context.startActivity(Intent(context, FloorListActivity::class.java).apply {
                putExtra("nav_id", navId)
                putExtra("floor_id", floorId)
                // A null title is stored as an empty String, so the floor_title extra always holds
                // a String.
                putExtra("floor_title", title ?: "")
                putExtra("content_type", contentType)
            })
        }

        fun openGameWeb(context: Context?, gameId: String?, url: String?,
                        from: String = "") {
            // A null or empty url returns before the context is checked. A null gameId is still
            // put and arrives as a null String extra.
            if (url.isNullOrEmpty()) {
                return
            }
            context?.let {
                val intent = Intent(it, GameWebActivity::class.java)
                intent.putExtra("web_url", url)
                intent.putExtra("web_game_id", gameId)
                intent.putExtra("web_from", from)
                it.startActivity(intent)
            }
        }

        /**
         * Like the other payment entry points, this raises the third-party safe-mode flag before
         * launching and leaves it set.
         */
        fun openBuyVipPage(context: Context, isPlayerInto:Boolean = false) {
            ThirdPayUtils.isThirdPartSafeMode = true
            val intent = Intent(context, BuyVipActivity::class.java)
            intent.putExtra("isPlayerInto", isPlayerInto)
            context.startActivity(intent)
        }

        fun openHelpCenterActivity(context: Context, isRechargeInto:Boolean = false) {
            val intent = Intent(context, HelpCenterActivity::class.java)
            intent.putExtra("isRechargeInto", isRechargeInto)
            context.startActivity(intent)
        }

        fun openHistory(context: Context) {
            context.startActivity(Intent(context, MyHistoryActivity::class.java))
        }

        fun openBookshelfActivity(context: Context) {
            context.startActivity(Intent(context, BookshelfActivity::class.java))
        }

        fun openInboxActivity(context: Context) {
            val intent = Intent(context, InboxActivity::class.java)
            context.startActivity(intent)
        }

        fun openInvitePage(context: Context, pageLink: String) {
            var webUrl = pageLink
            if (webUrl.contains("?")) {
                webUrl += "&"
            } else {
                webUrl += "?"
            }
            webUrl += "language=" + LanguageUtil.getAppLanguage() +
                    "&version=4.7.0" +
                    "&client=ANDROID" +
                    "&h5_v=${FlexConfig.get().h5_v}" +
                    "&theme=dark"
            // Routing tests the original pageLink, because webUrl now ends in "theme=dark". Only a
            // link ending in "code" reaches WriteInviteCodeWebActivity; "home" and every other
            // suffix open InviteWebActivity. A link such as ".../code?x=1" ends in "1", so it goes
            // to InviteWebActivity.
            if (pageLink.endsWith("home")) {
                InviteWebActivity.startAction(context, webUrl)
            } else if (pageLink.endsWith("code")) {
                WriteInviteCodeWebActivity.startAction(context, webUrl)
            } else {
                InviteWebActivity.startAction(context, webUrl)
            }
        }

        fun openLogin(context: Context?) {
            context?.let {
                LoginActivity.startActivity(it)
            }
        }

        fun openLuckyDrawActivity(context: Context) {
            val intent = Intent(context, LuckyDrawActivity::class.java)
            context.startActivity(intent)
        }

        fun openMessageActivity(context: Context) {
            context.startActivity(Intent(context, MyMessageActivity::class.java))
        }

        fun openNotificationActivity(context: Context) {
            context.startActivity(Intent(context, NotificationActivity::class.java))
        }

        /**
         * The key argument travels in the "key_secret" extra and userGroup in "key_task_group";
         * when omitted, userGroup is sent as an empty String.
         */
        fun openOfferWallActivity(context: Context, url: String, channel: String, key: String,
                                  userGroup: String = "") {
            val intent = Intent(context, OfferWallActivity::class.java)
            intent.putExtra("key_url", url)
            intent.putExtra("key_channel", channel)
            intent.putExtra("key_secret", key)
            intent.putExtra("key_task_group", userGroup)
            context.startActivity(intent)
        }

        fun openPlayPage(context: Context, seriesId: Int, seriesNo: Int = -1, pageNo: Int = 0,
                         isJumpByLink: Boolean = false, lastSeriesId: Int = 0,
                         curProgress: Long = 0L, fromPage: String = "",
                         sectionId: Int = -1, needShowSeriesChoiceDialog: Boolean = false,
                         floorId: Int = 0, clickFloorPosition: Int = -1,
                         commentId: Int = 0, videoType: Int = 0, collectionId: Int = 0,
                         isScreenChange: Boolean = false) {
            // This runs only for link-driven opens and before either play page starts: the
            // clipboard is cleared and both MMKV link entries are overwritten with empty strings.
            if (isJumpByLink) {
                ClipboardUtil.clearClipboardData(context)
                MMKVUtil.encode("clip_link_entity", "")
                MMKVUtil.encode("deep_link_entity", "")
            }
            // The page is chosen only by UgcHelper's isUgcVideo check on videoType. The UGC page
            // also receives collectionId; the VOD page does not, and it takes clickFloorPosition
            // under the parameter name position.
            if (videoType.isUgcVideo()) {
                UgcPlayPageActivity.jump(context, seriesId, seriesNo, isJumpByLink,
                    curProgress, fromPage, sectionId,needShowSeriesChoiceDialog = needShowSeriesChoiceDialog,
                    floorId = floorId, clickFloorPosition = clickFloorPosition, commentId = commentId,
                    collectionId = collectionId, isScreenChange = isScreenChange)
            } else {
                VodPlayPageActivity.jump(context, seriesId, seriesNo, isJumpByLink, curProgress,
                    fromPage, sectionId,needShowSeriesChoiceDialog = needShowSeriesChoiceDialog,
                    floorId = floorId, position = clickFloorPosition, commentId = commentId,
                    isScreenChange = isScreenChange)
            }
        }

        /** The play page of a series, as the older screens name it. */
        fun openVideoDetail(context: Context, seriesId: Int, seriesNo: Int = -1, pageNo: Int = 0) {
            // Only four values are forwarded, so every other openPlayPage parameter keeps its
            // default; for example isJumpByLink stays false, which means no clipboard or MMKV
            // clearing happens.
            openPlayPage(context, seriesId, seriesNo, pageNo)
        }

        fun openRecharge(context: Context, from: String = "") {
            // Sets the safe-mode flag before launch; from defaults to an empty String that is
            // still written under "key_from".
            ThirdPayUtils.isThirdPartSafeMode = true
            val intent = Intent(context, RechargeActivity::class.java)
            intent.putExtra("key_from", from)
            context.startActivity(intent)
        }

        fun openRechargeHistory(context: Context) {
            context.startActivity(Intent(context, MyRechargeHistoryActivity::class.java))
        }

        fun openRedemptionCodePage(context: Context) {
            val intent = Intent(context, RedemptionCodeActivity::class.java)
            context.startActivity(intent)
        }

        fun openReplyActivity(context: Context) {
            val intent = Intent(context, FeedbackReplyActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The boolean is delivered under the "watch_task_finish" key.
         */
        fun openRewardActivity(context: Context, isWatchTask: Boolean = false) {
            val intent = Intent(context, RewardsActivity::class.java)
            intent.putExtra("watch_task_finish", isWatchTask)
            context.startActivity(intent)
        }

        /**
         * hotWordListJson is forwarded as the caller's string without parsing; all three values
         * are always put, even when empty.
         */
        fun openSearch(context: Context, hotWordListJson: String,
                       curRecommendSearchKeyWord: String, fromPage: String) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("key_hot_word_list", hotWordListJson)
            intent.putExtra("key_cur_recommend_key_word", curRecommendSearchKeyWord)
            intent.putExtra("key_from_page", fromPage)
            context.startActivity(intent)
        }

        fun openSeriesDetailInfo(context: Context, data: SeriesDetailEntity) {
            // The whole entity is serialized to a JSON String with a new default Gson, so it does
            // not need to be Parcelable. The receiver must parse "key_data_str" back with a
            // matching Gson mapping. Calling toString() on the resulting String returns that same
            // String.
            val dataString = Gson().toJson(data).toString()
            val intent = Intent(context, SeriesDetailInfoActivity::class.java)
            intent.putExtra("key_data_str", dataString)
            context.startActivity(intent)
        }

        fun openSetting(context: Context?) {
            context?.let {
                val intent = Intent(it, SettingActivity::class.java)
                it.startActivity(intent)
            }
        }

        fun openSpendHistory(context: Context) {
            context.startActivity(Intent(context, MySpendHistoryActivity::class.java))
        }

        /**
         * The code is delivered under the "h5_login_code" extra.
         */
        fun openTvAuthLogin(context: Context, h5LoginCode: String) {
            val intent = Intent(context, TvLoginAuthActivity::class.java)
            intent.putExtra("h5_login_code", h5LoginCode)
            context.startActivity(intent)
        }

        /**
         * Always opens PromotionActivity, not WebActivity, so it also sets the safe-mode flag;
         * title moves from second to last position in the forwarded call. openDefaultWeb is the
         * path to WebActivity.
         */
        fun openWeb(context: Context, title: String, url: String, scene: String = "",
                    from: String = "", fromId: String = "", activityType: String = "") {
            openPromotionActivity(context, url, scene, from, fromId, activityType, title)
        }
    }
}
