/*
 * Holds a flat set of string constants that event builders write into report fields. For example,
 * ForYouEvent passes EKV.FOR_YOU as the scene and EKV.NULL as the default for every text
 * parameter. The object has no state and no behavior, so its only contract is the exact text of
 * each value. Each member is a const val, so Kotlin inlines the literal into every caller at
 * compile time, and an edited value only takes effect in code that is rebuilt.
 */
package com.soltedor.fenvozo.event.appevent

/**
 * Values do not follow the names by a fixed rule: FOLLOW_LIST_BANNER is "followlist_banner" and
 * CHECK_IN_BUTTON is "checkin_button". Look up the literal instead of deriving it from the
 * identifier.
 */
object EKV {


    /**
     * Short single-word tokens come first. Later members such as tab_rewards or home_task are
     * separate literals, not strings joined from these at run time.
     */
    const val LIST = "list"

    const val HOME = "home"

    const val APP = "app"

    const val MORE = "more"

    const val NOTIFY = "notify"

    const val CLAIM = "claim"

    const val SAVE = "save"

    const val OPEN = "open"

    const val SCHEDULE = "schedule"

    const val OUTER = "outer"

    const val OTHER = "other"

    const val AD = "ad"

    const val ICON = "icon"

    const val POPUP = "popup"

    const val BOTTOM = "bottom"

    const val FLOOR = "floor"

    const val SETTINGS = "settings"

    const val HELP_CENTER = "help_center"

    const val REWARDS = "rewards"

    const val FOR_YOU = "for_you"

    const val FOLLOW = "follow"

    const val PROFILE = "profile"
    const val INBOX = "inbox"

    const val FOLLOWING_FEED = "following_feed"
    const val WORK_PROFILE = "work_profile"
    const val WORK_PROFILE_FEED = "work_profile_feed"
    const val FOLLOWING_CREATOR_RECOMMEND = "following_creator_recommend"
    const val FOLLOW_LIST_BANNER = "followlist_banner"

    const val COMMENT = "comment"

    const val COLLECTION = "collection"

    const val CANCEL = "cancel"

    const val BUTTON = "button"

    const val COMMENT_WINDOW_BANNER = "comment_window_banner"

    /**
     * Empty string that ForYouEvent.getEventParameter uses as the default for each String
     * argument. Any field a caller does not name is therefore overwritten with empty text.
     */
    const val NULL = ""

    const val PLAYER = "player"

    const val MARKETING = "marketing"

    const val NOTIFICATIONS = "notifications"

    const val CHECK_IN_BUTTON = "checkin_button"

    const val TASK = "task"

    const val BANNER = "banner"

    const val BACK_KEY_REWARDS = "back_key_rewards"

    const val BOTTOM_NAV_TASK = "bottom_nav_task"

    const val INVITATION_CODE = "invitation_code"

    const val DRAMA = "drama"

    const val TAB_REWARDS = "tab_rewards"

    const val TAB_FOLLOW_LIST_YOU_MAY_LIKE = "tab_followlist_you_may_like"

    const val TAB_FOLLOW_LIST_BANNER = "tab_followlist_banner"

    const val VIP_RETAIN = "vip_retain"
    const val USER_INPUT_SEARCH_WORDS = "user_input_search_words"
    const val SEARCH_TRENDING = "search_trending"
    const val FIRST_RECOMMENDED_DRAMA = "first_recommended_drama"
    const val MOST_POPULAR_DRAMA = "most_popular_drama"
    const val SEARCH_COMMAND = "search_command"
    const val SEARCH_RESULT = "search_result"
    const val WORD = "word"
    const val RECOMMENDED_DRAMA = "recommended_drama"

    const val INVITE_FRIENDS = "invite_friends"

    const val REWARDS_BANNER = "rewards_banner"

    const val HOME_TASK = "home_task"

    const val SEARCH = "search"

    const val PROFILE_TOP_UP = "profile_topup"
    const val ADS_RETAIN = "ads_retain"
    const val 	YOU_MAY_LIKE = "you_may_like"

    const val DEFAULT_SEARCH_WORDS = "default_search_words"
    const val SEARCH_ALIASES = "search_aliases"
    const val TAB_PLAYLIST = "tab_playlist"
    const val TAB_PLAYLIST_YOU_MAY_LIKE = "tab_playlist_you_may_like"


    const val DRAMA_WATCHING_TASK = "drama_watching_task"
    const val NON_SUBSCRIPTION = "non_subscription"
    const val LATER = "later"
    const val PRODUCT_DETAIL = "product_detail"
    const val RESOLUTION_VIP = "resolution_vip"
    const val TOP_UP = "topup"
    const val MY_WALLET_DETAILS_TOP_UP = "mywallet_details_topup"
    const val SPENDING_HISTORY = "spending_history"
    const val INCOMPLETE_CHECK_IN = "incomplete_checkin"
    const val VIEWED = "viewed"
    /**
     * MY_LIST is "mylist" with no underscore, the same spelling that starts MYLIST_LIKES,
     * MYLIST_FAVORITES and MYLIST_PAGE below.
     */
    const val MY_LIST = "mylist"
    const val TAB_HOME = "tab_home"
    const val MY_WALLET = "mywallet"
    const val SUBSCRIPTION = "subscription"
    const val COMPLETED_CHECK_IN = "completed_checkin"


    const val MYLIST_LIKES = "mylist_likes"
    const val MYLIST_FAVORITES = "mylist_favorites"

    const val MYLIST_PAGE = "mylist_page"
    const val AUTOMATIC_JUMP = "automatic_jump"

    const val NAME_OR_AVATAR = "name_or_avatar"

    const val INTERFACE = "interface"

    const val INPUT_BOX = "input_box"

    const val GET_BONUS = "get_bonus"

    const val GET = "get"

    const val PAY = "pay"

    const val COMMENT_REPLIES = "comment_replies"

    const val FLOATING_WINDOW = "floating_window"
    const val TAB_FOLLOW_LIST = "tab_followlist"
    const val AUTOMATIC = "automatic"
    const val MENU = "menu"
    const val DRAMA_CARD = "drama_card"


    const val APP_HOME_POPUP = "app_home_popup"

    const val APP_HOME_FLOATING_ICON = "app_home_floating_icon"

    const val UNLOCK_AD = "unlock_ad"

    const val REWARD_AD = "reward_ad"

    const val IN_APP_PUSH = "in_app_push"

    const val PUSH = "push"

    const val DEEPLINK = "deeplink"

    /**
     * These come in pairs that differ only in the last word (auto versus click, button versus
     * card). Keep both members of a pair in step when renaming.
     */
    const val END_DRAMAS_AUTO = "end_dramas_auto"
    const val END_DRAMAS_CLICK = "end_dramas_click"

    const val EXITING_DRAMAS_CLICK_BUTTON = "exiting_dramas_click_button"
    const val EXITING_DRAMAS_CLICK_CARD = "exiting_dramas_click_card"

    /**
     * Both values end in a literal percent sign that is part of the string. Anything that matches
     * or parses these tokens must treat % as ordinary text.
     */
    const val PROMOTIONAL_POPUP_100 = "promotional_popup_100%"
    const val PROMOTIONAL_POPUP_50 = "promotional_popup_50%"
    const val PROMOTIONAL_POPUP_PUSH_REWARDS = "promotional_popup_push_rewards"
    const val PROMOTIONAL_POPUP_EMAIL_REWARDS = "promotional_popup_email_rewards"
    const val PROMOTIONAL_POPUP_10TIMES = "promotional_popup_10times"
    const val PROMOTIONAL_POPUP_BUY1FREE1 = "promotional_popup_buy1free1"
    const val PROMOTIONAL_POPUP_RECOMMENDED_DRAMA = "promotional_popup_recommended_drama"
    const val HALLOWEEN_2024 = "halloween_2024"
    const val REDEMPTION_CODE = "redemption_code"
    const val H5 = "h5"
    const val RECENTLY_PLAY = "recently_play"
    const val RECENTLY_VIEWED = "recently_viewed"
    const val COIN = "coin"
    const val FORYOU_FEED = "foryou_feed"
    const val RECHARGE_RETAIN = "recharge_retain"
    const val PLAYLIST = "playlist"
    const val PLAYER_GUIDE_POPUP = "player_guide_popup"
    const val AFTER_RECHARGE = "after_recharge"
    const val VIP_BANNER = "vip_banner"
    const val RECHARGE_PRODUCT = "recharge_product"
    const val RECHARGE_POPUP = "recharge_popup"
    const val RECHARGE_POPUP_AD_FREE = "recharge_popup_adfree"
    const val H5_AD = "h5_ad"
    const val LOGIN = "login"
    const val WHATSAPP_POPUP = "whatsapp_popup"
    const val TOP_UP_HISTORY = "topup_history"
    const val H5_ACTIVITIES_HALLOWEEN_POPUP = "h5_activities_halloween_popup"
    const val EMAIL = "email"
    /**
     * PAGE, NATIVE and READER are plain single words like those at the top. Their place in the
     * object has no effect on their values.
     */
    const val PAGE = "page"
    const val ACTIVITIES = "activities"
    const val GAME = "game"
    const val LIBRARY = "library"
    const val LOCAL_CONTINUE = "local_continue"
    const val NATIVE = "native"
    const val PROGRESS_BAR = "progress_bar"
    const val READER = "reader"
}
