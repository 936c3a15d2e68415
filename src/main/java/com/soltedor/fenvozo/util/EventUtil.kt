/*
 * Defines the string keys and posting helpers for app-wide messages sent over LiveEventBus. All
 * the helpers but sendAfDeepLinkEvent work the same way: they look up the bus channel named by one
 * of the companion's key constants, typed with the event's class, and post the caller's object to
 * the observers registered on that key. A receiver gets a message only when it observes the same
 * key string, so these constants are the contract between senders and receivers.
 * sendAfDeepLinkEvent reads a stored boolean flag to decide whether a deep link is dispatched or
 * only reported, and clears that flag when it reports.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.event.ADResultEvent
import com.soltedor.fenvozo.event.AfDeepLinkEvent
import com.soltedor.fenvozo.event.AfDeepLinkReportEvent
import com.soltedor.fenvozo.event.AppReOpenEvent
import com.soltedor.fenvozo.event.BanIpEvent
import com.soltedor.fenvozo.event.BannerClickEvent
import com.soltedor.fenvozo.event.BannerFollowEvent
import com.soltedor.fenvozo.event.BannerPageSelectEvent
import com.soltedor.fenvozo.event.BillingDialogRechargeEvent
import com.soltedor.fenvozo.event.BookshelfEditingDeleteEvent
import com.soltedor.fenvozo.event.BookshelfEditingModeEvent
import com.soltedor.fenvozo.event.BookshelfEditingSelectAllEvent
import com.soltedor.fenvozo.event.BufferExceptionEvent
import com.soltedor.fenvozo.event.BuyVipSuccessEvent
import com.soltedor.fenvozo.event.ChoiceMyListNavIndexEvent
import com.soltedor.fenvozo.event.ClearBannerExposeKeyEvent
import com.soltedor.fenvozo.event.CloseGoldPackEvent
import com.soltedor.fenvozo.event.CloseHistory2PushEvent
import com.soltedor.fenvozo.event.CloseLoginGuideEvent
import com.soltedor.fenvozo.event.CollectionAddProductEvent
import com.soltedor.fenvozo.event.DeleteAccountEvent
import com.soltedor.fenvozo.event.DramaRecommendClickEvent
import com.soltedor.fenvozo.event.DramaSectionClickEvent
import com.soltedor.fenvozo.event.EpisodesChoiceEvent
import com.soltedor.fenvozo.event.EpisodesTabClickEvent
import com.soltedor.fenvozo.event.ExplorePlayAbleEvent
import com.soltedor.fenvozo.event.FcmMsg2FollowEvent
import com.soltedor.fenvozo.event.FcmMsg2HomeEvent
import com.soltedor.fenvozo.event.FcmMsg2MineEvent
import com.soltedor.fenvozo.event.FcmMsg2SignEvent
import com.soltedor.fenvozo.event.FeedVideoChangeEvent
import com.soltedor.fenvozo.event.FolderClickEvent
import com.soltedor.fenvozo.event.FollowListDisplayModeEvent
import com.soltedor.fenvozo.event.ForYouActionEvent
import com.soltedor.fenvozo.event.HandleFcmSkipEvent
import com.soltedor.fenvozo.event.HomeFragmentReSignEvent
import com.soltedor.fenvozo.event.HomeIndexChoiceEvent
import com.soltedor.fenvozo.event.HomeListItemFollowEvent
import com.soltedor.fenvozo.event.HomeTopBgChangeEvent
import com.soltedor.fenvozo.event.LikeEvent
import com.soltedor.fenvozo.event.LoginEvent
import com.soltedor.fenvozo.event.LoginToRefreshData
import com.soltedor.fenvozo.event.MainMyListShowEvent
import com.soltedor.fenvozo.event.MainTabEvent
import com.soltedor.fenvozo.event.MyListEditingDeleteEvent
import com.soltedor.fenvozo.event.MyListEditingModeEvent
import com.soltedor.fenvozo.event.MyListEditingSelectAllEvent
import com.soltedor.fenvozo.event.MyListEditingSelectEvent
import com.soltedor.fenvozo.event.MyListFollowDeleteEvent
import com.soltedor.fenvozo.event.MyListLikeDeleteEvent
import com.soltedor.fenvozo.event.MyListShowEvent
import com.soltedor.fenvozo.event.NavAuthorEvent
import com.soltedor.fenvozo.event.NeedReLoginEvent
import com.soltedor.fenvozo.event.OpenSignDialogEvent
import com.soltedor.fenvozo.event.OpenVipEvent
import com.soltedor.fenvozo.event.PendingSchemeUriEvent
import com.soltedor.fenvozo.event.PlayPageExitEvent
import com.soltedor.fenvozo.event.RankTabColorEvent
import com.soltedor.fenvozo.event.ReadReplyMsgEvent
import com.soltedor.fenvozo.event.RechargeEvent
import com.soltedor.fenvozo.event.RecommendChoiceEvent
import com.soltedor.fenvozo.event.RecommendTabClickEvent
import com.soltedor.fenvozo.event.RefreshBookshelfFollowEvent
import com.soltedor.fenvozo.event.RefreshBookshelfViewedEvent
import com.soltedor.fenvozo.event.RefreshDataListEvent
import com.soltedor.fenvozo.event.RefreshGameEvent
import com.soltedor.fenvozo.event.RefreshHomeDataEvent
import com.soltedor.fenvozo.event.RefreshMyListFollowEvent
import com.soltedor.fenvozo.event.RefreshMyListHistoryEvent
import com.soltedor.fenvozo.event.RefreshRewardsEvent
import com.soltedor.fenvozo.event.RefreshSeriesListEvent
import com.soltedor.fenvozo.event.RefreshSeriesPositionEvent
import com.soltedor.fenvozo.event.RefreshTokenEvent
import com.soltedor.fenvozo.event.ReportAppsflyerEvent
import com.soltedor.fenvozo.event.RestoreDataEvent
import com.soltedor.fenvozo.event.ScrollToTopEvent
import com.soltedor.fenvozo.event.ServerUpdateEvent
import com.soltedor.fenvozo.event.SetCommentContentEvent
import com.soltedor.fenvozo.event.SetCommentTotalEvent
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.fenvozo.event.SignStateEvent
import com.soltedor.fenvozo.event.SubscribeEvent
import com.soltedor.fenvozo.event.TvLoginEvent
import com.soltedor.fenvozo.event.UpdateFollowState
import com.soltedor.fenvozo.event.UserGroupChangeEvent
import com.soltedor.fenvozo.event.VerifyCodeEvent
import com.soltedor.fenvozo.event.WhatsappBackEvent
import com.soltedor.fenvozo.event.WhatsappRefreshEvent
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Holds no instance state and has no constructor logic. All keys and helpers live in the companion
 * object, so callers use EventUtil.sendX(...) without creating an EventUtil.
 */
class EventUtil {

    /**
     * LiveEventBus matches channels by these string values, and the class argument only types the
     * returned observable. Renaming a constant is harmless, but editing its value cuts off
     * observers that still subscribe with the old string.
     */
    companion object {
        /**
         * This is a different key from MY_LIST_SHOW, and a post on one is not delivered to
         * observers of the other. The two signals have to be observed separately.
         */
        const val MAIN_MY_LIST_SHOW = "main_my_list_show"
        const val CHOICE_MY_LIST_BY_NAV_INDEX_EVENT = "choice_my_list_by_nav_index_event"
        const val MAIN_TAB_EVENT = "main_tab_event"
        const val HOME_TOP_BG_CHANGE_EVENT = "home_top_bg_change_event"
        const val PLAY_PAGE_EXIT_EVENT = "play_page_exit_event"
        /**
         * This value is camelCase, as are likeEvent, signEvent and subscribeEvent, unlike the
         * snake_case keys around them. Observers must match the exact spelling and case.
         */
        const val LOGIN_EVENT = "loginEvent"
        const val REFRESH_GAME_LIST_EVENT = "refresh_game_list_event"
        const val LOGIN_TO_REFRESH_DATA = "login_to_refresh_data"
        const val HOME_FRAGMENT_RE_SIGN = "home_fragment_re_sign"
        const val BAN_IP_EVENT = "ban_ip_event"
        const val AD_RESULT_EVENT = "ad_result_event"
        /**
         * Two channels serve one incoming deep link. sendAfDeepLinkEvent posts to either
         * AF_DEEPLINK or AF_DEEPLINK_REPORT, never to both in the same call.
         */
        const val AF_DEEPLINK = "af_deeplink"
        const val AF_DEEPLINK_REPORT = "af_deeplink_report"
        const val APP_REOPEN = "app_reopen"
        const val BANNER_CLICK = "banner_click"
        const val BANNER_FOLLOW_CLICK = "banner_follow_click"
        const val BANNER_PAGE_SELECTED_EVENT = "banner_page_selected_event"
        const val BILLING_DIALOG_RECHARGE_EVENT = "billing_dialog_recharge_event"
        const val BOOKSHELF_EDITING_DELETE = "bookshelf_editing_delete"
        const val BOOKSHELF_EDITING_MODE = "bookshelf_editing_mode"
        const val BOOKSHELF_EDITING_SELECT_ALL = "bookshelf_editing_select_all"
        const val BUFFER_EXCEPTION_EVENT = "buffer_exception_event"
        const val BUY_VIP_SUCCESS_EVENT = "buy_vip_success_event"
        const val CLEAR_BANNER_EXPOSE_KEY_EVENT = "clear_banner_expose_key_event"
        const val CLOSE_GOLD_PACK_EVENT = "close_gold_pack_event"
        const val CLOSE_HISTORY_2_PUSH_EVENT = "close_history_2_push_event"
        const val CLOSE_LOGIN_GUIDE_EVENT = "close_login_guide_event"
        const val COLLECTION_ADD_PRODUCT = "collection_add_product"
        const val DELETE_ACCOUNT_EVENT = "delete_account_event"
        const val DRAMA_RECOMMEND_CLICK = "drama_recommend_click"
        const val DRAMA_SECTION_CLICK = "drama_section_click"
        const val EPISODES_CHOICE_EVENT = "episodes_choice_event"
        const val EPISODES_TAB_CLICK = "episodes_tab_click"
        const val EXPLORE_CHANGE_PLAY_ABLE_STATE = "explore_change_play_able_state"
        const val FCM_MSG_TO_FOLLOW = "fcm_msg_to_follow"
        const val FCM_MSG_TO_HOME = "fcm_msg_to_home"
        const val FCM_MSG_TO_MINE = "fcm_msg_to_mine"
        const val FCM_MSG_TO_SIGN = "fcm_msg_to_sign"
        const val FEED_VIDEO_CHANGE_PAGE = "feed_video_change_page"
        const val FOLDER_CLICK = "folder_click"
        const val FOLLOW_LIST_DISPLAY_MODE_CLICK = "follow_list_display_mode_click"
        const val FOR_YOU_ACTION_EVENT = "for_you_action_event"
        const val HANDLE_FCM_SKIP_EVENT = "handle_fcm_skip_event"
        const val HANDLE_PENDING_SCHEME_URI = "handle_pending_scheme_uri"
        const val HOME_INDEX_CHOICE = "home_index_choice"
        const val HOME_LIST_ITEM_FOLLOW_CLICK = "home_list_item_follow_click"
        const val LIKE_EVENT = "likeEvent"
        const val MY_LIST_EDITING_DELETE = "my_list_editing_delete"
        const val MY_LIST_EDITING_MODE = "my_list_editing_mode"
        const val MY_LIST_EDITING_SELECT = "my_list_editing_select"
        const val MY_LIST_EDITING_SELECT_ALL = "my_list_editing_select_all"
        const val MY_LIST_FOLLOW_DELETE_EVENT = "my_list_follow_delete_event"
        const val MY_LIST_LIKE_DELETE_EVENT = "my_list_like_delete_event"
        const val MY_LIST_SHOW = "my_list_show"
        const val NAV_AUTHOR_EVENT = "nav_author_event"
        const val NEED_RE_LOGIN_EVENT = "need_re_login_event"
        const val OPEN_SIGN_DIALOG = "open_sign_dialog"
        /**
         * Carries OpenVipEvent. BUY_VIP_SUCCESS_EVENT is a separate key carrying
         * BuyVipSuccessEvent, so a listener on one does not hear the other.
         */
        const val OPEN_VIP_SUCCESS = "open_vip_success"
        const val RANK_TAB_COLOR = "rank_tab_color"
        const val READ_REPLY_MSG = "read_reply_msg"
        /**
         * Carries RechargeEvent. BILLING_DIALOG_RECHARGE_EVENT is a different key with its own
         * event class.
         */
        const val RECHARGE_SUCCESS = "recharge_success"
        const val RECOMMEND_CHOICE_EVENT = "recommend_choice_event"
        const val RECOMMEND_TAB_CLICK = "recommend_tab_click"
        /**
         * Key names and class names differ here. REFRESH_BOOK_LIBRARY carries
         * RefreshBookshelfFollowEvent and REFRESH_BOOK_VIEWED carries RefreshBookshelfViewedEvent,
         * so trace observers by the constant rather than the class name.
         */
        const val REFRESH_BOOK_LIBRARY = "refresh_book_library"
        const val REFRESH_BOOK_VIEWED = "refresh_book_viewed"
        const val REFRESH_DATA_LIST = "refresh_data_list"
        const val REFRESH_HOME_DATA = "refresh_home_data"
        const val REFRESH_MY_LIST_FOLLOW = "refresh_my_list_follow"
        const val REFRESH_MY_LIST_HISTORY = "refresh_my_list_history"
        /**
         * Carries RefreshSeriesPositionEvent. REFRESH_SERIES_LIST is the sibling key for list
         * refreshes.
         */
        const val REFRESH_POSITION_EVENT = "refresh_position_event"
        const val REFRESH_REWARDS_DATA = "refresh_rewards_data"
        const val REFRESH_SERIES_LIST = "refresh_series_list"
        const val REFRESH_TOKEN_EVENT = "refresh_token_event"
        const val REPORT_APPS_FLYER = "report_apps_flyer"
        const val RESTORE_DATA_EVENT = "restore_data_event"
        const val SCROLL_TO_TOP_EVENT = "scroll_to_top_event"
        const val SERVER_UPDATE_EVENT = "server_update_event"
        const val SET_COMMENT_CONTENT_EVENT = "set_comment_content_event"
        const val SET_COMMENT_TOTAL_EVENT = "set_comment_total_event"
        const val SIGN_EVENT = "signEvent"
        const val SIGN_STATE_EVENT = "sign_state_event"
        const val SUBSCRIBE_EVENT = "subscribeEvent"
        const val TV_LOGIN = "tv_login"
        /**
         * Posted with HomeTopBgChangeEvent, the same class used on HOME_TOP_BG_CHANGE_EVENT. The
         * separate key keeps the two streams apart even though their payloads share a class.
         */
        const val UPDATE_BANNER_INFO_TO_DISCOVER_FRAGMENT_EVENT = "update_banner_info_to_discover_fragment_event"
        const val UPDATE_FOLLOW_STATE = "update_follow_state"
        const val USER_GROUP_CHANGE_EVENT = "user_group_change_event"
        const val VERIFY_CODE_EVENT = "verify_code_event"
        /**
         * The WhatsApp back and refresh signals use two keys, each with its own event class, so
         * one observer does not receive both unless it subscribes to both.
         */
        const val WHATSAPP_BACK_EVENT = "whatsapp_back_event"
        const val WHATSAPP_REFRESH_EVENT = "whatsapp_refresh_event"

        /**
         * The bookshelf editing flow uses three keys (delete, select all and mode), while the
         * my-list editing flow has four of its own. None of these keys overlap, so a screen must
         * observe the set whose helpers its senders call.
         */
        fun sendBookshelfEditingDeleteEvent(event: BookshelfEditingDeleteEvent) {
            LiveEventBus.get(BOOKSHELF_EDITING_DELETE, BookshelfEditingDeleteEvent::class.java).post(event)
        }

        fun sendBookshelfEditingSelectAllEvent(event: BookshelfEditingSelectAllEvent) {
            LiveEventBus.get(BOOKSHELF_EDITING_SELECT_ALL, BookshelfEditingSelectAllEvent::class.java).post(event)
        }

        /**
         * Mode changes travel on their own key. Observers of the select-all or delete keys do not
         * see mode switches unless they also subscribe here.
         */
        fun sendBookshelfEditingModeEvent(event: BookshelfEditingModeEvent) {
            LiveEventBus.get(BOOKSHELF_EDITING_MODE, BookshelfEditingModeEvent::class.java).post(event)
        }

        /**
         * The method name says item, but the key is CHOICE_MY_LIST_BY_NAV_INDEX_EVENT. An observer
         * must subscribe with that constant to receive it.
         */
        fun sendChoiceMyListItemEvent(event: ChoiceMyListNavIndexEvent) {
            LiveEventBus.get(CHOICE_MY_LIST_BY_NAV_INDEX_EVENT, ChoiceMyListNavIndexEvent::class.java).post(event)
        }


        /**
         * Deleting follows and deleting likes from the my list use separate keys and event
         * classes, so a single delete handler cannot catch both.
         */
        fun sendMyListFollowDeleteEvent(event: MyListFollowDeleteEvent) {
            LiveEventBus.get(MY_LIST_FOLLOW_DELETE_EVENT, MyListFollowDeleteEvent::class.java).post(event)
        }

        fun sendMyListLikeDeleteEvent(event: MyListLikeDeleteEvent) {
            LiveEventBus.get(MY_LIST_LIKE_DELETE_EVENT, MyListLikeDeleteEvent::class.java).post(event)
        }

        /**
         * Sibling of sendMainMyListShowEvent, which posts a different class on MAIN_MY_LIST_SHOW.
         */
        fun sendMyListShow(event: MyListShowEvent) {
            LiveEventBus.get(MY_LIST_SHOW, MyListShowEvent::class.java).post(event)
        }
        /**
         * Select-all is separate from the single-item select posted by
         * sendMyListEditingSelectEvent; the two share no key.
         */
        fun sendMyListEditingSelectAllEvent(event: MyListEditingSelectAllEvent) {
            LiveEventBus.get(MY_LIST_EDITING_SELECT_ALL, MyListEditingSelectAllEvent::class.java).post(event)
        }

        /**
         * General my-list delete. Follow-specific and like-specific deletes go through
         * sendMyListFollowDeleteEvent and sendMyListLikeDeleteEvent instead.
         */
        fun sendMyListEditingDeleteEvent(event: MyListEditingDeleteEvent) {
            LiveEventBus.get(MY_LIST_EDITING_DELETE, MyListEditingDeleteEvent::class.java).post(event)
        }

        /**
         * The my-list counterpart of sendBookshelfEditingModeEvent, posted on its own key.
         */
        fun sendMyListEditingModeEvent(event: MyListEditingModeEvent) {
            LiveEventBus.get(MY_LIST_EDITING_MODE, MyListEditingModeEvent::class.java).post(event)
        }

        /**
         * Only the my-list flow has a per-item select key. The bookshelf editing helpers above
         * offer only delete, select all and mode.
         */
        fun sendMyListEditingSelectEvent(event: MyListEditingSelectEvent) {
            LiveEventBus.get(MY_LIST_EDITING_SELECT, MyListEditingSelectEvent::class.java).post(event)
        }

        /**
         * This helper keeps no record of the event. Whatever an observer needs must already be in
         * the object passed in.
         */
        fun sendPlayPageExitEvent(event: PlayPageExitEvent) {
            LiveEventBus.get(PLAY_PAGE_EXIT_EVENT, PlayPageExitEvent::class.java).post(event)
        }

        /**
         * Shares its payload class with sendUpdateBannerInfo2DiscoverEvent but not its key. A
         * background change is therefore not delivered as a banner-info update, and the reverse
         * also holds.
         */
        fun sendChangeHomeTopBgEvent(event: HomeTopBgChangeEvent) {
            LiveEventBus.get(HOME_TOP_BG_CHANGE_EVENT, HomeTopBgChangeEvent::class.java).post(event)
        }

        /**
         * Reuses HomeTopBgChangeEvent as the payload. Observers of
         * UPDATE_BANNER_INFO_TO_DISCOVER_FRAGMENT_EVENT must subscribe with that class so the
         * typed observable matches.
         */
        fun sendUpdateBannerInfo2DiscoverEvent(event: HomeTopBgChangeEvent) {
            LiveEventBus.get(UPDATE_BANNER_INFO_TO_DISCOVER_FRAGMENT_EVENT, HomeTopBgChangeEvent::class.java).post(
                event
            )
        }

        /**
         * Carries HomeIndexChoiceEvent. Switching the main tab is a separate key, posted by
         * sendMainTabEvent.
         */
        fun sendHomeChoiceIndexEvent(event: HomeIndexChoiceEvent) {
            LiveEventBus.get(HOME_INDEX_CHOICE, HomeIndexChoiceEvent::class.java).post(event)
        }


        /**
         * The method name mentions VIP, but the key is HOME_FRAGMENT_RE_SIGN and the payload is
         * HomeFragmentReSignEvent. This helper does not check any VIP state.
         */
        fun sendHomeFragmentVipReSignEvent(event: HomeFragmentReSignEvent) {
            LiveEventBus.get(HOME_FRAGMENT_RE_SIGN, HomeFragmentReSignEvent::class.java).post(event)
        }

        /**
         * Posts the caller's AppReOpenEvent as given. The helper does no reopen detection of its
         * own.
         */
        fun sendReOpenEvent(event: AppReOpenEvent) {
            LiveEventBus.get(APP_REOPEN, AppReOpenEvent::class.java).post(event)
        }

        /**
         * This helper is private, so the first-deep-link branch of sendAfDeepLinkEvent is the only
         * way to post on AF_DEEPLINK_REPORT through EventUtil.
         */
        private fun sendAfDeepLinkReportEvent(event: AfDeepLinkReportEvent) {
            LiveEventBus.get(AF_DEEPLINK_REPORT, AfDeepLinkReportEvent::class.java).post(event)
        }

        /**
         * The flag is read with a default of false, so a missing key counts as not first. Trace:
         * with true stored, the first call reads true, writes false and posts only a report built
         * from event.deepLinkEntity; the second call reads false and posts the full event on
         * AF_DEEPLINK. This method only ever writes false, so if true is never stored, every call
         * is dispatched.
         */
        fun sendAfDeepLinkEvent(event: AfDeepLinkEvent) {
            // The first deep link after the flag is set is only reported, later ones are dispatched
            val first: Boolean = MMKVUtil.decodeBoolean("is_clip_or_af_first_deep_link", false)
            // The dispatch branch leaves the flag untouched. Later deep links keep taking this
            // path until true is stored again.
            if (!first) {
                LiveEventBus.get(AF_DEEPLINK, AfDeepLinkEvent::class.java).post(event)
            } else {
                // The flag is cleared before the report is posted. If a report observer calls this
                // method again during the report, that call takes the dispatch branch instead of
                // reporting a second time.
                MMKVUtil.encode("is_clip_or_af_first_deep_link", false)
                // Only deepLinkEntity is passed into the report event, and nothing else from the
                // incoming event reaches report observers. For this call, AF_DEEPLINK observers
                // receive nothing.
                sendAfDeepLinkReportEvent(AfDeepLinkReportEvent(event.deepLinkEntity))
            }
        }

        /**
         * This helper does not inspect the result; it posts whatever ADResultEvent the caller
         * built.
         */
        fun sendADResultEvent(event: ADResultEvent) {
            LiveEventBus.get(AD_RESULT_EVENT, ADResultEvent::class.java).post(event)
        }

        /**
         * Separate from HANDLE_FCM_SKIP_EVENT, which sendHandleFcmSkipEvent posts. An observer of
         * one key does not receive the other's events.
         */
        fun sendHandlePendingSchemeUriEvent(event: PendingSchemeUriEvent) {
            LiveEventBus.get(HANDLE_PENDING_SCHEME_URI, PendingSchemeUriEvent::class.java).post(event)
        }

        /**
         * FCM messages are also split into four other keys (home, follow, mine and sign) through
         * the sendFcmMsg helpers. None of those share this key.
         */
        fun sendHandleFcmSkipEvent(event: HandleFcmSkipEvent) {
            LiveEventBus.get(HANDLE_FCM_SKIP_EVENT, HandleFcmSkipEvent::class.java).post(event)
        }

        /**
         * Login is announced on the camelCase key loginEvent. The post-login data refresh is a
         * separate signal, sent through sendLoginToRefreshDataEvent.
         */
        fun sendLoginEvent(event: LoginEvent) {
            LiveEventBus.get(LOGIN_EVENT, LoginEvent::class.java).post(event)
        }

        /**
         * The method name says data and the key says list, but both refer to
         * REFRESH_GAME_LIST_EVENT carrying RefreshGameEvent.
         */
        fun sendRefreshGameData(event: RefreshGameEvent) {
            LiveEventBus.get(REFRESH_GAME_LIST_EVENT, RefreshGameEvent::class.java).post(event)
        }


        /**
         * Posting a LoginEvent does not trigger this, and this does not trigger a LoginEvent.
         * Callers that want both must call both helpers.
         */
        fun sendLoginToRefreshDataEvent(event: LoginToRefreshData) {
            LiveEventBus.get(LOGIN_TO_REFRESH_DATA, LoginToRefreshData::class.java).post(event)
        }


        /**
         * Sign signals are spread across SIGN_EVENT, SIGN_STATE_EVENT, OPEN_SIGN_DIALOG and
         * FCM_MSG_TO_SIGN, each with its own helper and event class.
         */
        fun sendSignEvent(event: SignEvent) {
            LiveEventBus.get(SIGN_EVENT, SignEvent::class.java).post(event)
        }

        /**
         * The key value is likeEvent. Like deletions from the my list use
         * MY_LIST_LIKE_DELETE_EVENT, so they are not announced here unless the caller also posts
         * this.
         */
        fun sendLikeEvent(event: LikeEvent) {
            LiveEventBus.get(LIKE_EVENT, LikeEvent::class.java).post(event)
        }

        /**
         * The key value is subscribeEvent. It is unrelated to UPDATE_FOLLOW_STATE, which
         * sendUpdateFollowStateEvent posts.
         */
        fun sendSubscribeEvent(event: SubscribeEvent) {
            LiveEventBus.get(SUBSCRIBE_EVENT, SubscribeEvent::class.java).post(event)
        }

        fun sendServerUpdateEvent(event: ServerUpdateEvent) {
            LiveEventBus.get(SERVER_UPDATE_EVENT, ServerUpdateEvent::class.java).post(event)
        }

        /**
         * The method name says success, but the payload class is OpenVipEvent. A VIP purchase is
         * announced separately by sendBuyVipSuccessEvent on its own key.
         */
        fun sendOpenVipSuccessEvent(event: OpenVipEvent) {
            LiveEventBus.get(OPEN_VIP_SUCCESS, OpenVipEvent::class.java).post(event)
        }

        /**
         * Sign state changes use SIGN_STATE_EVENT rather than SIGN_EVENT, so observers of the sign
         * action itself do not receive state updates.
         */
        fun sendSignStateEvent(event: SignStateEvent) {
            LiveEventBus.get(SIGN_STATE_EVENT, SignStateEvent::class.java).post(event)
        }

        fun sendExplorePlayAbleEvent(event: ExplorePlayAbleEvent) {
            LiveEventBus.get(EXPLORE_CHANGE_PLAY_ABLE_STATE, ExplorePlayAbleEvent::class.java).post(event)
        }

        /**
         * The key value names a page change (feed_video_change_page), while the class is
         * FeedVideoChangeEvent. Subscribe by the constant.
         */
        fun sendFeedVideoChangeEvent(event: FeedVideoChangeEvent) {
            LiveEventBus.get(FEED_VIDEO_CHANGE_PAGE, FeedVideoChangeEvent::class.java).post(event)
        }

        /**
         * Posted on RECHARGE_SUCCESS. A recharge started from the billing dialog is a different
         * signal, sent through sendBillingDialogRechargeEvent.
         */
        fun sendRechargeSuccessEvent(event: RechargeEvent) {
            LiveEventBus.get(RECHARGE_SUCCESS, RechargeEvent::class.java).post(event)
        }

        fun sendWhatsappBackEvent(event: WhatsappBackEvent) {
            LiveEventBus.get(WHATSAPP_BACK_EVENT, WhatsappBackEvent::class.java).post(event)
        }

        /**
         * Refresh and back signals for WhatsApp are posted independently. Sending one does not
         * imply the other.
         */
        fun sendWhatsappRefreshEvent(event: WhatsappRefreshEvent) {
            LiveEventBus.get(WHATSAPP_REFRESH_EVENT, WhatsappRefreshEvent::class.java).post(event)
        }

        /**
         * Distinct from REFRESH_DATA_LIST and the REFRESH_MY_LIST keys. Refreshing home data does
         * not reach observers of those keys.
         */
        fun sendRefreshHomeDataEvent(event: RefreshHomeDataEvent) {
            LiveEventBus.get(REFRESH_HOME_DATA, RefreshHomeDataEvent::class.java).post(event)
        }

        fun sendBillingDialogRechargeEvent(event: BillingDialogRechargeEvent) {
            LiveEventBus.get(BILLING_DIALOG_RECHARGE_EVENT, BillingDialogRechargeEvent::class.java).post(event)
        }

        /**
         * A recommend tab click and a recommend choice (sendRecommendChoiceEvent) are separate
         * keys with separate classes.
         */
        fun sendRecommendTabClickEvent(event: RecommendTabClickEvent) {
            LiveEventBus.get(RECOMMEND_TAB_CLICK, RecommendTabClickEvent::class.java).post(event)
        }

        fun sendRestoreDataEvent(event: RestoreDataEvent) {
            LiveEventBus.get(RESTORE_DATA_EVENT, RestoreDataEvent::class.java).post(event)
        }

        fun sendRecommendChoiceEvent(event: RecommendChoiceEvent) {
            LiveEventBus.get(RECOMMEND_CHOICE_EVENT, RecommendChoiceEvent::class.java).post(event)
        }

        /**
         * The comment total and the comment content are posted on two keys. Updating one does not
         * notify observers of the other.
         */
        fun sendSetCommentTotalEvent(event: SetCommentTotalEvent) {
            LiveEventBus.get(SET_COMMENT_TOTAL_EVENT, SetCommentTotalEvent::class.java).post(event)
        }

        fun sendSetCommentContentEvent(event: SetCommentContentEvent) {
            LiveEventBus.get(SET_COMMENT_CONTENT_EVENT, SetCommentContentEvent::class.java).post(event)
        }

        fun sendCloseHistory2PushEvent(event: CloseHistory2PushEvent) {
            LiveEventBus.get(CLOSE_HISTORY_2_PUSH_EVENT, CloseHistory2PushEvent::class.java).post(event)
        }

        /**
         * The payload class is UpdateFollowState, without an Event suffix. Observers must use that
         * exact class when subscribing to UPDATE_FOLLOW_STATE.
         */
        fun sendUpdateFollowStateEvent(event: UpdateFollowState) {
            LiveEventBus.get(UPDATE_FOLLOW_STATE, UpdateFollowState::class.java).post(event)
        }

        fun sendClearBannerExposeKeyEvent(event: ClearBannerExposeKeyEvent) {
            LiveEventBus.get(CLEAR_BANNER_EXPOSE_KEY_EVENT, ClearBannerExposeKeyEvent::class.java).post(event)
        }

        /**
         * An episode tab click and an episode choice (sendEpisodesChoiceEvent) use different keys,
         * so tab observers do not see episode picks.
         */
        fun sendEpisodesTabClickEvent(event: EpisodesTabClickEvent) {
            LiveEventBus.get(EPISODES_TAB_CLICK, EpisodesTabClickEvent::class.java).post(event)
        }

        fun sendEpisodesChoiceEvent(event: EpisodesChoiceEvent) {
            LiveEventBus.get(EPISODES_CHOICE_EVENT, EpisodesChoiceEvent::class.java).post(event)
        }

        fun sendCloseLoginGuideEvent(event: CloseLoginGuideEvent) {
            LiveEventBus.get(CLOSE_LOGIN_GUIDE_EVENT, CloseLoginGuideEvent::class.java).post(event)
        }

        fun sendCloseGoldPackEvent(event: CloseGoldPackEvent) {
            LiveEventBus.get(CLOSE_GOLD_PACK_EVENT, CloseGoldPackEvent::class.java).post(event)
        }

        /**
         * The main tab switch is separate from HOME_INDEX_CHOICE, which sendHomeChoiceIndexEvent
         * posts.
         */
        fun sendMainTabEvent(event: MainTabEvent) {
            LiveEventBus.get(MAIN_TAB_EVENT, MainTabEvent::class.java).post(event)
        }

        /**
         * A drama recommend click and a drama section click (sendDramaSectionClickEvent) are
         * distinct keys and classes.
         */
        fun sendDramaRecommendClickEvent(event: DramaRecommendClickEvent) {
            LiveEventBus.get(DRAMA_RECOMMEND_CLICK, DramaRecommendClickEvent::class.java).post(event)
        }

        /**
         * Posted on MAIN_MY_LIST_SHOW with MainMyListShowEvent. MY_LIST_SHOW is a separate
         * channel, used by sendMyListShow.
         */
        fun sendMainMyListShowEvent(event: MainMyListShowEvent) {
            LiveEventBus.get(MAIN_MY_LIST_SHOW, MainMyListShowEvent::class.java).post(event)
        }

        fun sendDramaSectionClickEvent(event: DramaSectionClickEvent) {
            LiveEventBus.get(DRAMA_SECTION_CLICK, DramaSectionClickEvent::class.java).post(event)
        }

        fun sendBanIpEvent(event: BanIpEvent) {
            LiveEventBus.get(BAN_IP_EVENT, BanIpEvent::class.java).post(event)
        }


        /**
         * The method name says library, but the payload is RefreshBookshelfFollowEvent on
         * REFRESH_BOOK_LIBRARY. The viewed list is refreshed by the next helper on its own key.
         */
        fun sendRefreshBookLibraryEvent(event: RefreshBookshelfFollowEvent) {
            LiveEventBus.get(REFRESH_BOOK_LIBRARY, RefreshBookshelfFollowEvent::class.java).post(event)
        }

        fun sendRefreshBookViewedEvent(event: RefreshBookshelfViewedEvent) {
            LiveEventBus.get(REFRESH_BOOK_VIEWED, RefreshBookshelfViewedEvent::class.java).post(event)
        }

        /**
         * Refreshes for the my-list follow list and the my-list history list use two keys, so
         * refreshing one leaves the other's observers untouched.
         */
        fun sendRefreshMyListFollowEvent(event: RefreshMyListFollowEvent) {
            LiveEventBus.get(REFRESH_MY_LIST_FOLLOW, RefreshMyListFollowEvent::class.java).post(event)
        }

        fun sendRefreshMyListHistoryEvent(event: RefreshMyListHistoryEvent) {
            LiveEventBus.get(REFRESH_MY_LIST_HISTORY, RefreshMyListHistoryEvent::class.java).post(event)
        }

        /**
         * A re-login request and a token refresh (sendRefreshTokenEvent) are separate keys.
         * Posting one does not notify observers of the other.
         */
        fun sendNeedReLoginEvent(event: NeedReLoginEvent) {
            LiveEventBus.get(NEED_RE_LOGIN_EVENT, NeedReLoginEvent::class.java).post(event)
        }

        fun sendRefreshTokenEvent(event: RefreshTokenEvent) {
            LiveEventBus.get(REFRESH_TOKEN_EVENT, RefreshTokenEvent::class.java).post(event)
        }

        /**
         * One of four FCM routing helpers (home, follow, mine and sign), each with its own key and
         * class. An observer must subscribe to each key it cares about.
         */
        fun sendFcmMsgHomeEvent(event: FcmMsg2HomeEvent) {
            LiveEventBus.get(FCM_MSG_TO_HOME, FcmMsg2HomeEvent::class.java).post(event)
        }

        fun sendFcmMsgFollowEvent(event: FcmMsg2FollowEvent) {
            LiveEventBus.get(FCM_MSG_TO_FOLLOW, FcmMsg2FollowEvent::class.java).post(event)
        }

        fun sendFcmMsgMineEvent(event: FcmMsg2MineEvent) {
            LiveEventBus.get(FCM_MSG_TO_MINE, FcmMsg2MineEvent::class.java).post(event)
        }

        fun sendFcmMsgSignEvent(event: FcmMsg2SignEvent) {
            LiveEventBus.get(FCM_MSG_TO_SIGN, FcmMsg2SignEvent::class.java).post(event)
        }

        /**
         * A VIP purchase is posted on BUY_VIP_SUCCESS_EVENT, separate from OPEN_VIP_SUCCESS.
         */
        fun sendBuyVipSuccessEvent(event: BuyVipSuccessEvent) {
            LiveEventBus.get(BUY_VIP_SUCCESS_EVENT, BuyVipSuccessEvent::class.java).post(event)
        }

        /**
         * Banner clicks, banner follow clicks and banner page selections each have their own key,
         * so handlers for one banner action do not receive the others.
         */
        fun sendBannerClickEvent(event: BannerClickEvent) {
            LiveEventBus.get(BANNER_CLICK, BannerClickEvent::class.java).post(event)
        }

        fun sendNavAuthorEvent(event: NavAuthorEvent) {
            LiveEventBus.get(NAV_AUTHOR_EVENT, NavAuthorEvent::class.java).post(event)
        }

        fun sendUserGroupChangeEvent(event: UserGroupChangeEvent) {
            LiveEventBus.get(USER_GROUP_CHANGE_EVENT, UserGroupChangeEvent::class.java).post(event)
        }

        fun sendScrollToTopEvent(event: ScrollToTopEvent) {
            LiveEventBus.get(SCROLL_TO_TOP_EVENT, ScrollToTopEvent::class.java).post(event)
        }

        fun sendBufferExceptionEvent(event: BufferExceptionEvent) {
            LiveEventBus.get(BUFFER_EXCEPTION_EVENT, BufferExceptionEvent::class.java).post(event)
        }

        /**
         * The method name says Fold, while the key and class say folder. Both refer to
         * FOLDER_CLICK with FolderClickEvent.
         */
        fun sendFoldClickEvent(event: FolderClickEvent) {
            LiveEventBus.get(FOLDER_CLICK, FolderClickEvent::class.java).post(event)
        }

        /**
         * The key value ends in click, but the payload is FollowListDisplayModeEvent. Subscribe
         * with FOLLOW_LIST_DISPLAY_MODE_CLICK.
         */
        fun sendFollowListDisplayModeEvent(event: FollowListDisplayModeEvent) {
            LiveEventBus.get(FOLLOW_LIST_DISPLAY_MODE_CLICK, FollowListDisplayModeEvent::class.java).post(event)
        }

        /**
         * A follow click from a home list item is separate from a banner follow click
         * (sendBannerFollowClickEvent) and from UPDATE_FOLLOW_STATE.
         */
        fun sendHomeListItemFollowClickEvent(event: HomeListItemFollowEvent) {
            LiveEventBus.get(HOME_LIST_ITEM_FOLLOW_CLICK, HomeListItemFollowEvent::class.java).post(event)
        }

        fun sendBannerPageSelectedEvent(event: BannerPageSelectEvent) {
            LiveEventBus.get(BANNER_PAGE_SELECTED_EVENT, BannerPageSelectEvent::class.java).post(event)
        }

        /**
         * Opening the sign dialog is its own signal, separate from SIGN_EVENT and
         * SIGN_STATE_EVENT.
         */
        fun sendOpenSignDialogEvent(event: OpenSignDialogEvent) {
            LiveEventBus.get(OPEN_SIGN_DIALOG, OpenSignDialogEvent::class.java).post(event)
        }

        fun sendBannerFollowClickEvent(event: BannerFollowEvent) {
            LiveEventBus.get(BANNER_FOLLOW_CLICK, BannerFollowEvent::class.java).post(event)
        }

        fun sendForYouActionEvent(event: ForYouActionEvent) {
            LiveEventBus.get(FOR_YOU_ACTION_EVENT, ForYouActionEvent::class.java).post(event)
        }

        /**
         * REPORT_APPS_FLYER is unrelated to AF_DEEPLINK_REPORT. This helper posts directly and
         * reads no stored flag, unlike sendAfDeepLinkEvent.
         */
        fun sendReportAppsflyerEvent(event: ReportAppsflyerEvent) {
            LiveEventBus.get(REPORT_APPS_FLYER, ReportAppsflyerEvent::class.java).post(event)
        }

        fun sendRefreshRewardsDataEvent(event: RefreshRewardsEvent) {
            LiveEventBus.get(REFRESH_REWARDS_DATA, RefreshRewardsEvent::class.java).post(event)
        }

        fun sendVerifyCodeEvent(event: VerifyCodeEvent) {
            LiveEventBus.get(VERIFY_CODE_EVENT, VerifyCodeEvent::class.java).post(event)
        }

        fun sendReadReplyMsgEvent(event: ReadReplyMsgEvent) {
            LiveEventBus.get(READ_REPLY_MSG, ReadReplyMsgEvent::class.java).post(event)
        }

        /**
         * The series list refresh and the series position refresh (sendRefreshSeriesPositionEvent)
         * are independent keys.
         */
        fun sendRefreshSeriesListEvent(event: RefreshSeriesListEvent) {
            LiveEventBus.get(REFRESH_SERIES_LIST, RefreshSeriesListEvent::class.java).post(event)
        }

        /**
         * Uses REFRESH_POSITION_EVENT, whose value does not mention series, with
         * RefreshSeriesPositionEvent as the class.
         */
        fun sendRefreshSeriesPositionEvent(event: RefreshSeriesPositionEvent) {
            LiveEventBus.get(REFRESH_POSITION_EVENT, RefreshSeriesPositionEvent::class.java).post(event)
        }

        fun sendCollectionAddProductEvent(event: CollectionAddProductEvent) {
            LiveEventBus.get(COLLECTION_ADD_PRODUCT, CollectionAddProductEvent::class.java).post(event)
        }

        fun sendRankTabColorEvent(event: RankTabColorEvent) {
            LiveEventBus.get(RANK_TAB_COLOR, RankTabColorEvent::class.java).post(event)
        }

        fun sendDeleteAccountEvent(event: DeleteAccountEvent) {
            LiveEventBus.get(DELETE_ACCOUNT_EVENT, DeleteAccountEvent::class.java).post(event)
        }

        /**
         * REFRESH_DATA_LIST is a general key, distinct from the home, my-list, bookshelf and
         * series refresh keys above.
         */
        fun sendRefreshDataListEvent(event: RefreshDataListEvent) {
            LiveEventBus.get(REFRESH_DATA_LIST, RefreshDataListEvent::class.java).post(event)
        }

        /**
         * TV login is a separate key from LOGIN_EVENT. Posting TvLoginEvent does not notify
         * observers of ordinary login.
         */
        fun sendTvLoginEvent(event: TvLoginEvent) {
            LiveEventBus.get(TV_LOGIN, TvLoginEvent::class.java).post(event)
        }
    }
}
