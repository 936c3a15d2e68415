/*
 * Holds string constants for main page tab and banner event names plus two parameter keys, read as
 * MainEvent.NAME.
 */
package com.soltedor.fenvozo.util.utils.event

/**
 * 主页事件
 */
class MainEvent {
    
    companion object {
        // 事件名称
        const val EVENT_TAB_HOME = "tab_home"
        const val EVENT_TAB_REWARDS = "tab_rewards"
        const val EVENT_TAB_DISCOVER = "tab_discover"
        const val EVENT_TAB_PROFILE = "tab_profile"
        const val EVENT_TAB_MYLIST_FOLLOWLIST = "tab_mylist_followlist"
        const val EVENT_TAB_MYLIST_PLAYLIST = "tab_mylist_playlist"
        /**
         * Its string starts with home_, not tab_, unlike the constant name and the other tab
         * events.
         */
        const val EVENT_TAB_BANNER_CLICK = "home_banner_click"
        const val EVENT_TAB_FOR_YOU = "tab_for_you"


        // 参数名称
        const val PARAM_CLICK = "click"
        const val PARAM_BANNER_ID = "banner_id"
    }
}
