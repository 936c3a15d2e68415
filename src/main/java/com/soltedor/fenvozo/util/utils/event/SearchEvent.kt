/*
 * Holds string constants for search event names, the keys their parameters use and one value for
 * the from key, read as SearchEvent.NAME.
 */
package com.soltedor.fenvozo.util.utils.event

/**
 * 搜索POI
 */
class SearchEvent {
    
    /**
     * PARAM_FROM below has the same string as the from keys in InviteEvent and SubscriptionEvent,
     * but only FROM_VALUE_INDEX is defined here for it.
     */
    companion object {
        // 事件名称
        const val EVENT_SEARCH_POPULAR_DRAMA_CLICK = "search_popular_drama_click"
        const val EVENT_SEARCH_HOTWORDS_CLICK = "search_hotwords_click"
        const val EVENT_SEARCH_HOMEPAGE_DISPLAY = "search_homepage_display"
        const val EVENT_SEARCH_PASSWORD_DIRECT = "search_password_direct"
        const val EVENT_SEARCH_REQUEST = "search_request"
        const val EVENT_SEARCH_HAVE_RESULT_DISPLAY = "search_have_result_display"
        const val EVENT_SEARCH_NO_RESULT_DISPLAY = "search_no_result_display"
        
        // 参数名称
        const val PARAM_FROM = "from"
        const val PARAM_HOTWORD = "hotword"
        const val PARAM_KEYWORD = "keyword"
        const val PARAM_EPISODE_ID = "episode_id"
        
        // 参数值
        const val FROM_VALUE_INDEX = "index"
    }
}
