package com.soltedor.fenvozo.util

class TrackUtil {

    /**
     * These strings are the identifiers sent with tracking events. Changing a value splits its
     * data from what was already recorded under the old one, so rename constants freely but keep
     * the values.
     */
    companion object {
        // Global event ID
        const val EVENT_ID_PLAY_EVENT = "player_event" // Player event
        const val EVENT_ID_RECHARGE_DISCOUNT_PRICE = "recharge_discount_price" // Preferential
        // payment page exposure
        const val EVENT_ID_RECHARGE_ADD = "recharge_value_added" // Additional purchase page
        // exposure
        const val EVENT_ID_RESTORE_DIALOG = "restore_dialog" // This payment is recovered
        const val EVENT_ID_FEEDBACK_RESTORE = "feedback_restore"// The payment failed to recover
        const val EVENT_ID_RECHARGE_RESTORE = "recharge_restore"// The entry to recovery is
        // exposed
        const val EVENT_ID_UNLOCK_DIALOG = "unlock_dialog" // Unlock the buy window
        const val EVENT_ID_SHARE_DIALOG = "share_dialog" // Sharing pop-up
        const val EVENT_ID_FLOOR_PAGE = "floor_page" // Location type ad exposure
        const val EVENT_ID_HOME_PAGE_BANNER_SERIES = "home_page_banner_series" // Homepage
        // banner ad exposure
        const val EVENT_ID_HOME_PAGE_MENU = "home_page_menu" // Main menu
        const val EVENT_ID_HOME_PAGE_SIGN = "home_page_sign" // Check the red dot display page
        const val EVENT_ID_HOME_PAGE_SIGN_V2 = "home_page_sign_v2"
        const val EVENT_ID_PREBOOK_PAGE = "prebook_page"
        const val EVENT_ID_BACK_TO_THE_LAST_VIDEO = "back_to_the_last_video" // Return to
        // the previous episode exposure
        const val EVENT_ID_TRIAL_FINISH = "trial_finish" // Trial video end exposure
        const val EVENT_ID_HOME_STARTUP_RECOMMEND =
            "home_startup_recommend" // The startup page recommends
        // exposure
        const val EVENT_ID_INDEX_NAV = "index_nav" // The recommended page is exposed
        const val EVENT_ID_PLAY_SOURCE = "play_source" // Log of switching sources
        /**
         * The value spells "recommand" while the name says RECOMMEND; the value is what is sent.
         */
        const val EVENT_ID_PLAY_BACK_SERIES_RECOMMEND = "play_back_series_recommand" // On the
        // end-of-play page, it recommends the number of displays and the number of clicks
        const val EVENT_ID_UNLOCK_INCENTIVE_AD = "unlock_incentive_ad" // Ad click
        const val EVENT_ID_MY_PAGE_SIGN = "my_page_sign" // My page check-in
        const val EVENT_ID_MY_PAGE_MENU = "my_page_menu" // clicks on SIGN-in rights and interests
        const val EVENT_ID_FEEDBACK = "feedback" // Feedback page
        const val EVENT_ID_QA_LINK = "qa_link" // The user clicks on the Q&A page
        const val EVENT_ID_APP_INTERNAL_EVALUATE = "app_internal_evaluate" // The in-app
        // evaluation pops up and clicks
        const val EVENT_ID_PLAYER_PORTRAIT = "player_portrait" // Vertical screen player
        const val EVENT_ID_PLAYER_LANDSCAPE = "player_landscape" // The horizontal screen player
        const val EVENT_ID_TRAILER_PAGE_MENU = "trailer_page_menu" // Clicks on the widget
        const val EVENT_ID_SERIES_CATE = "series_cate"
        const val EVENT_ID_SERIES_CATE_EPISODES = "series_cate_episodes"
        const val EVENT_ID_SERIES_CATE_RECOMMEND = "series_cate_recommend"
        const val EVENT_ID_SERIES_CATE_RECOMMEND_LIST = "series_cate_recommend_list"
        const val EVENT_ID_TRAILER_DISCOVER_LIST = "trailer_discover_list"
        const val EVENT_ID_TRAILER_DISCOVER_LIST_COVER = "trailer_discover_list_cover"
        const val EVENT_ID_TRAILER_RECOMMEND_LIST = "trailer_recommend_list"
        const val EVENT_ID_TRAILER_RECOMMEND_LIST_COVER = "trailer_recommend_list_cover"
        const val EVENT_ID_FOLLOW_PAGE_SIGN = "follow_page_sign" // "追剧页签到"
        const val EVENT_ID_FOLLOW_PAGE_MENU = "follow_page_menu" // "追剧页签到权益点击"
        const val EVENT_ID_TASK_CENTER = "task_center" // "任务中心" 入口
        const val EVENT_ID_TASK_CENTER_LIST = "task_center_list" // "任务列表"
        const val EVENT_ID_RECHARGE_LOGIN_DIALOG = "recharge_login_dialog" // "登录引导弹窗"
        const val EVENT_ID_PLAY_PAGE_FOLLOW_PUSH = "play_page_follow_push" // 播放页推送订阅卡片
        const val EVENT_ID_EXPLORE_PAGE_FOLLOW_PUSH = "explore_page_follow_push" // 发现页推送订阅卡片
        const val EVENT_ID_EXPLORE_PAGE_MENU = "explore_page_menu" // 发现页顶部权益入口
        const val EVENT_ID_CHECK_AD_POPUP = "checkin_ad_popup" // 观看广告补签
        const val EVENT_ID_EXPLORE_PAGE = "explore_page" //发现页事件
        const val EVENT_ID_EXPLORE_PAGE_PLAYER = "explore_page_player"
        const val EVENT_ID_FULL_SCREEN_PLAY = "full_screen_play" // 全屏播放事件
        /**
         * The name ends in ADB but the value ends in "adv"; the value is what is sent.
         */
        const val EVENT_ID_SERIES_FLOAT_ADB = "series_float_adv"//浮窗广告曝光事件
        const val EVENT_ID_SERIES_SPEED_05 = "series_speed_05"
        const val EVENT_ID_SERIES_SPEED_10 = "series_speed_10"
        const val EVENT_ID_SERIES_SPEED_15 = "series_speed_15"
        const val EVENT_ID_SERIES_SPEED_20 = "series_speed_20"

        // Global event key

        // Key value general:
        const val EVENT_KEY_SHOW = "show"
        /**
         * Action keys like these are shared across many event IDs rather than tied to one.
         */
        const val EVENT_KEY_VIEW = "view"
        const val EVENT_KEY_CLICK = "click"
        const val EVENT_KEY_CLOSE = "close" // Close the ad
        const val EVENT_KEY_CANCEL = "cancel" // Cancel
        const val EVENT_KEY_CONFIRM = "confirm" // Confirm
        const val EVENT_KEY_LIKE = "like" //Praise
        const val EVENT_KEY_SHARE = "share" // Share
        const val EVENT_KEY_COLLECT = "collect" // Collect
        const val EVENT_KEY_PLAY = "play" //Play
        const val EVENT_KEY_COMPLETE = "complete" // To complete the audio and video
        const val EVENT_KEY_CLICK_PORTRAIT = "click_portrait" //Drop-down at the top of the homepage
        const val EVENT_KEY_ADS = "ads" // Advertise
        /**
         * Unlike every other key here, this value starts with a capital letter. Comparisons on it
         * are case sensitive.
         */
        const val EVENT_KEY_CONTENT_P_AD = "Extra_bonus" // Extra rewards
        /**
         * Same string as EVENT_KEY_CLOSE, so anything matching by value treats the two as one key.
         */
        const val EVENT_KEY_CONTENT_P_CLOSE = "close" // Close the status
        const val EVENT_KEY_CONTENT = "content" // 点击的详细内容参数

        const val EVENT_KEY_AUTO_PLAY_SERIES = "auto_play_series"
        const val EVENT_KEY_PLAY_SERIES = "play_series"

        const val EVENT_KEY_SWITCH_SECTION = "switch_section"

        const val EVENT_KEY_UNLOCK = "unlock"
        const val EVENT_KEY_RECHARGE = "recharge"
        const val EVENT_KEY_FROM = "from"
        /**
         * These share strings with FROM_VALUE_*. HOME "1" and MINE "12" match their FROM_VALUE
         * counterparts, but SCHEME "3" equals FROM_VALUE_FLOOR and BANNER "4" equals
         * FROM_VALUE_MY_LIST_LAST_VIEW.
         */
        const val EVENT_KEY_FROM_P_HOME = "1"
        const val EVENT_KEY_FROM_P_SCHEME = "3"
        const val EVENT_KEY_FROM_P_BANNER = "4"
        const val EVENT_KEY_FROM_P_EXPLORE = "5"
        const val EVENT_KEY_FROM_P_MINE = "12"
        const val EVENT_KEY_FOCUS = "focus"
        const val EVENT_KEY_CLAIM_COIN = "claim_coin" // My reward: Claim the reward
        const val EVENT_KEY_RESOLUTION_VIP = "resolution_vip" // My Interests: High Definition VIP Exclusive Resolution
        const val EVENT_KEY_RECHARGE_RETAIN = "recharge_retain" // Boot pop-up: ID recharge
        const val EVENT_KEY_TASK_RETAIN = "task_retain" // 启动弹窗：任务中心
        const val EVENT_KEY_ADS_RETAIN = "ads_retain" // 启动弹窗：广告区
        const val EVENT_KEY_VIP_RETAIN = "vip_retain" // 启动弹窗：vip权益区
        /**
         * The name starts NE_ while the value starts "one"; the value is what is sent.
         */
        const val NE_WEEK_NO_DISPLAY = "one_week_no_display" // 本周不在弹出
        const val VIP_PAGE = "vip_page" // VIP详情界面
        const val MY_PAGE_VIP_BANNER = "my_page_vip_banner" // 我的界面vip必看和解锁记录条
        /**
         * Player action codes are their own numbering from "1" to "12". They overlap the
         * FROM_VALUE strings, so the event or key they travel with tells the two apart.
         */
        const val PLAYER_TRACK_EVENT_LIKE = "1" // 点赞
        const val PLAYER_TRACK_EVENT_FOLLOW = "2" // 追剧
        const val PLAYER_TRACK_EVENT_SHARE = "3" // 分享
        const val PLAYER_TRACK_EVENT_SUBTITLE = "4" // 字幕
        const val PLAYER_TRACK_EVENT_FULL_SCREEN = "5" // 全屏播放
        const val PLAYER_TRACK_EVENT_PICK_SECTION = "6" // 剧集选择
        const val PLAYER_TRACK_EVENT_SEE_AGAIN = "7" // 继续观看
        const val PLAYER_TRACK_EVENT_DEFINITION = "8" // 清晰度切换
        const val PLAYER_TRACK_EVENT_NEX_10_SEC = "9" // 快进10S
        const val PLAYER_TRACK_EVENT_PRE_10_SEC = "10" // 快退10S
        const val PLAYER_TRACK_EVENT_PRE = "11" //上一集
        /**
         * The double underscore in the name is kept as it stands; the sent value is only "12".
         */
        const val PLAYER_TRACK_EVENT__NEXT = "12" //下一集

        // Note the module types related to each event
        const val FROM_VALUE_HOME = "1"
        const val FROM_VALUE_HOME_LAST_VIEW = "2"
        const val FROM_VALUE_FLOOR = "3"
        const val FROM_VALUE_MY_LIST_LAST_VIEW = "4"
        const val FROM_VALUE_MY_LIST_FOLLOW = "5"
        const val FROM_VALUE_HISTORY = "6"
        const val FROM_VALUE_FAVORITE = "7"
        const val FROM_VALUE_PROMOTION = "8"
        /**
         * The only non-numeric source value, so a reader that parses sources as numbers fails on
         * it.
         */
        const val FROM_VALUE_PROMOTION_ACTIVITY = "promotionActivity"
        const val FROM_VALUE_DEEP_LINK = "9"
        const val FROM_VALUE_PUSH = "10"
        const val FROM_VALUE_MINE_UNLOCK_HISTORY =
            "11" // Unlock history on my page
        const val FROM_VALUE_MINE = "12"
        /**
         * Declaration order does not follow the codes ("34" comes before "33", "17" follows "18").
         * Look a source up by its value, never by its position.
         */
        const val FROM_VALUE_FLOOR_LIST = "34" // The tab list entry to the middle
        const val FROM_VALUE_SPENDING_HISTORY = "33" // Transaction Center.
        const val FROM_VALUE_EXPLORE_PROMOTE_WATCH_ALL = "16" // The full video of the
        // promotion tab on the discovery page is played for the first time
        const val FROM_VALUE_EXPLORE_PROMOTE_SELECT = "18" // Promote the episode of the Discovery tab
        const val FROM_VALUE_EXPLORE_PROMOTE_AUTO_PLAY = "17" // Auto play for promotion options on
        // discoverable pages
        const val FROM_VALUE_EXPLORE_AUTO_PLAY = "20" // The home option for discovery tabs is automatically broadcast
        const val FROM_VALUE_EXPLORE_WATCH_ALL = "19" // Play the full video for the first time on the discovery tab
        const val FROM_VALUE_EXPLORE_SELECT = "21" // The discovery tab is the episode on which the home option appears
        const val FROM_VALUE_MY_LIST = "22" // Play list for me
        const val FROM_VALUE_PLAY_LIST = "23" // Broadcast page
        const val FROM_VALUE_MY_LIST_MAY_LIKE =
            "24" // Clicked on my page guess you like the list to play the episode
        const val FROM_VALUE_PLAY_LIST_MAY_LIKE =
            "25" // On the video broadcast page, guess you like the anthology of the column
        const val FROM_VALUE_SEARCH_TREND = "26" // Click on the search popular
        const val FROM_VALUE_SEARCH_HEAT = "27" // Click on the search result button
        const val FROM_VALUE_SEARCH_RESULT = "28" // Click on a click search result
        const val FROM_VALUE_SEARCH_ALIAS = "29" // Click on a click search result
        const val FROM_VALUE_SEARCH_WORD = "30" // Click on search hot words
        const val FROM_VALUE_PROMOTE_SERIES_CLICK = "31" // Promotion display page-click series
        const val FROM_VALUE_PROMOTE_SERIES_AUTO = "32" // Promotion page - auto play series
        const val FROM_VALUE_FOR_YOU_PROMOTE_TITLE = "37" // Promotion display page - for you
        const val FROM_VALUE_FOR_YOU_TITLE = "38" // For You page title
        const val FROM_VALUE_PLAY_PAGE_DRAMA_DETAIL_RECOMMEND_CLICK = "39" //
        // Play page drama detail - recommendation click
        const val FROM_VALUE_PLAY_PAGE_DRAMA_DETAIL_SECTION_CLICK = "40" //
        // Play page drama detail - episode click
        const val FROM_VALUE_FOR_YOU_PROMOTE_DRAMA_DETAIL_RECOMMEND_CLICK = "42" // For You
        // promotion drama detail - recommendation click
        const val FROM_VALUE_FOR_YOU_PROMOTE_DRAMA_DETAIL_SECTION_CLICK = "41" // For You Page
        // Promotion drama detail - episode click
        const val FROM_VALUE_FOR_YOU_DRAMA_DETAIL_SECTION_CLICK = "43" // For You drama detail -
        // chapter selection model-click episode
        const val FROM_VALUE_DRAMA_DETAIL_RECOMMEND_CLICK = "44" // Drama detail
        // recommendation click
        const val FROM_VALUE_MESSAGE_CLICK = "45" // Message click
        const val FROM_VALUE_TOP_UP_CLICK = "46" // Recharge click
        const val FROM_VALUE_RECOMMEND_CLICK = "47" // Recommendation click
        const val FROM_VALUE_NOTIFY_CLICK = "48" // Notification click
        const val FROM_VALUE_ACTIVITY_CLICK = "49" // Activity click
        const val FROM_VALUE_FOR_YOU_PROMOTION_EP_CLICK = "50"
        const val FROM_VALUE_FOR_YOU_EP_CLICK = "51" // Click on the course selection tab in For You
        /**
         * Codes "13" to "15" are declared here, after "51". Check the whole list for the highest
         * used code before adding a new one.
         */
        const val FROM_VALUE_DISCOVER_BANNER = "13" // Discovering the poster wall
        const val FROM_VALUE_DISCOVER_LIST = "14" // Discover list
        const val FROM_VALUE_DISCOVER_LAST_WATCH =
            "15" // Click on "See More" under "For You Page Watch"
        const val FROM_VALUE_EXIT_CARD = "35" // 退出卡片 exit card
        const val FROM_VALUE_EXIT_BTN = "36" // 退出按钮 exit button
        /**
         * Stands well outside the 1 to 51 range used above, so a new code picked by counting up
         * will not collide with it.
         */
        const val FROM_VALUE_TASK_CENTER = "1001"
    }
}
