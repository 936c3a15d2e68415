/*
 * Holds the analytics event names, plus the parameter keys and values sent with them, as
 * compile-time string constants grouped by the short prefix in each value. Strings such as "code",
 * "path", "from", "type" and "content" are parameter keys, and the others are event names or
 * parameter values. Both kinds fit the eventName, key and map arguments of
 * FireBaseAnalyticsTool.logEvent, where they become the event name and Bundle keys. Firebase
 * accepts event names of at most 40 letters, digits and underscores, so new entries should keep
 * this snake_case form.
 */
package com.soltedor.fenvozo.util.utils

class FBEventCons {
    /**
     * const val in a companion object compiles to static fields, so Kotlin reads these as
     * FBEventCons.NAME and Java as static constants, with no instance needed.
     */
    companion object {
        const val EVENT_NSG_CLICK_TO_STORE = "nsg_click_to_store"

        const val EVENT_NSG_POPUP_SHOW = "nsg_popup_show"

        const val EVENT_PPU_50PERCENT_SHOW = "ppu_50percent_show"

        const val EVENT_PPU_50PERCENT_CLICK = "ppu_50percent_click"

        const val EVENT_PPU_10TIMES_SHOW= "ppu_10times_show"

        const val EVENT_PPU_10TIMES_CLICK_BUY = "ppu_10times_click_buy"

        const val EVENT_PPU_100PERCENT_SHOW= "ppu_100percent_show"

        const val EVENT_PPU_100PERCENT_CLICK= "ppu_100percent_click"

        const val EVENT_PPU_RECOMMENDED_DRAMAS_SHOW= "ppu_recommended_dramas_show"

        const val EVENT_PPU_RECOMMENDED_DRAMAS_WATCH= "ppu_recommended_dramas_watch"

        const val EVENT_PPU_EMAIL_REWARD_SHOW = "ppu_email_reward_show"

        const val EVENT_PPU_EMAIL_REWARD_SAVE= "ppu_email_reward_save"

        const val EVENT_PPU_NOTIFICATION_REWARD_SHOW= "ppu_notification_reward_show"

        const val EVENT_PPU_NOTIFICATION_REWARD_OPEN= "ppu_notification_reward_open"

        const val EVENT_PPU_BUY1GET1_SHOW= "ppu_buy1get1_show"

        const val EVENT_PPU_BUY1GET1_CLICK= "ppu_buy1get1_click"

        const val EVENT_USER_GROUP = "user_group"
        //frg
        const val EVENT_FRG_POPUP_UNSELECTED_SHOW = "frg_popup_unselected_show"
        const val EVENT_FRG_POPUP_123_SELECTED_SEND = "frg_popup_123_selected_send"
        const val EVENT_FRG_CLICK_TO_STORE = "frg_click_to_store"
        //rg
        const val EVENT_RG_TASK_SHOW = "rg_task_show"
        const val EVENT_RG_TASK_FIRST_CLICK = "rg_task_first_click"
        const val EVENT_RG_TASK_NOT_FIRST_CLICK = "rg_task_not_first_click"
        const val EVENT_RG_CLICK_TO_STORE = "rg_click_to_store"
        const val EVENT_RG_POPUP_UNSELECTED_SHOW = "rg_popup_unselected_show"
        const val EVENT_RG_POPUP_45_SELECTED_SEND = "rg_popup_45_selected_send"
        const val EVENT_RG_POPUP_123_SELECTED_SEND = "rg_popup_123_selected_send"
        const val EVENT_RG_SCREENSHOT_UPLOAD_SHOW = "rg_screenshot_upload_show"
        const val EVENT_RG_SCREENSHOT_UPLOAD_CLICK_SEND = "rg_screenshot_upload_click_send"
        const val EVENT_RG_SCREENSHOT_UPLOAD_SUCCESS = "rg_screenshot_upload_success"
        //tr
        const val EVENT_TR_TASK_RATAIN_SHOW  = "tr_task_ratain_show"
        const val EVENT_TR_TASK_RATAIN_CLICK = "tr_task_ratain_click"

        /**
         * These values start with tc_ even though the constant names say ID, so search event data
         * by the value, not by the constant name.
         */
        const val EVENT_ID_AD_POPUP_DISPLAY = "tc_checkin_ad_popup_display"
        const val EVENT_ID_AD_POPUP_CLICK = "tc_checkin_ad_popup_click"

        /**
         * Constant names and values differ in this group: LOAD_PLAY_INFO_API sends
         * vpa_load_video_link and LOAD_FULL_LIST_API sends vpa_load_video_list.
         */
        const val EVENT_ID_LOAD_PLAY_INFO_API = "vpa_load_video_link"

        const val EVENT_ID_LOAD_FULL_LIST_API = "vpa_load_video_list"

        const val EVENT_ID_LOAD_ENTER_PLAYER = "vpa_enter_player"

        const val EVENT_ID_LOAD_VIDEO = "vpa_load_video"

        const val EVENT_ID_PLAY_VIDEO = "vpa_play_video"

        const val EVENT_ID_LOAD_VIDEO_TIME = "vpa_load_video_time"

        const val EVENT_ID_LOADING_CHANGE_EPISODES = "vpa_loading_change_episodes"

        const val EVENT_ID_LOADING_EXIT_PLAYER = "vpa_loading_exit_player"

        const val EVENT_ID_PLAY_FAIL = "vpa_play_fail"

        /**
         * EVENT_ID_API_ERROR_P_CODE and EVENT_ID_API_ERROR_P_PATH below are the parameter keys
         * named after this event.
         */
        const val EVENT_ID_API_ERROR = "api_error"

        const val EVENT_ID_API_ERROR_P_CODE = "code"

        const val EVENT_ID_API_ERROR_P_PATH = "path"

        const val EVENT_ID_VIP_POP_DISPLAY = "vc_vip_popup_display"

        const val EVENT_ID_VIP_POP_CLICK = "vc_vip_popup_click"

        const val EVENT_ID_VIP_SIGN_DISPLAY = "vc_vip_checkin_display"

        const val EVENT_ID_VIP_SIGN_CLICK = "vc_vip_checkin_click"

        /**
         * From here to EVENT_P_VIP_CONTENT_AD, each bare key (from, type, content) is followed by
         * the values written under it, for example from=home or from=vip_checkin.
         */
        const val EVENT_P_VIP_FROM = "from"

        const val EVENT_P_VIP_FROM_HOME = "home"

        const val EVENT_P_VIP_FROM_VIP = "vip_checkin"

        const val EVENT_P_VIP_TYPE = "type"

        const val EVENT_P_VIP_TYPE_WEEK = "week"

        const val EVENT_P_VIP_TYPE_MONTH = "month"

        const val EVENT_P_VIP_CONTENT = "content"

        const val EVENT_P_VIP_CONTENT_SIGN = "checkin"

        const val EVENT_P_VIP_CONTENT_CLOSE = "close"

        const val EVENT_P_VIP_CONTENT_AD = "watch_ad_to_claim"

        const val EVENT_P_SPEND_TIME = "spend_time"

        const val EVENT_P_LOAD_TIME = "load_time"

        const val EVENT_P_AD_SHOW = "show"

        /**
         * Same string as EVENT_P_VIP_CONTENT, so either constant writes the one content key in a
         * Bundle.
         */
        const val EVENT_P_AD_CONTENT = "content"

        const val EVENT_P_VIDEO_INDEX = "e_index"

        /**
         * EVENT_P_VIDEO_INDEX and EVENT_E_INDEX are both e_index, and EVENT_S_ID and
         * EVENT_P_VIDEO_ID are both s_id. If both names of a pair are put into one HashMap, they
         * share a key and the later put replaces the earlier value.
         */
        const val EVENT_E_INDEX = "e_index"

        const val EVENT_S_ID = "s_id"

        const val EVENT_P_VIDEO_ID = "s_id"

        const val EVENT_P_UNLOCK = "is_unlock"

        //SR
        const val EVENT_SR_SWITCH_RESOLUTION = "sr_switch_resolution"
        const val EVENT_SR_AUTO = "sr_auto"
        const val EVENT_SR_RESOLUTION = "resolution"

        //RPW
        const val EVENT_RPW_VIP_POP_SHOW = "rpw_vip_pop_show"
        /**
         * Same string as EVENT_P_VIP_TYPE, so the two constants name one Bundle key.
         */
        const val EVENT_RPW_VIP_TYPE = "type"
        const val EVENT_RPW_VIP = "rpw_vip"
        const val EVENT_RPW_CLOSE = "rpw_close"
        const val EVENT_RPW_VIP_WEEKLY = "weekly_vip"
        const val EVENT_RPW_VIP_MONTHLY = "monthly_vip"
        const val EVENT_RPW_VIP_QUARTER = "quarter_vip"
        const val EVENT_RPW_VIP_YEARLY = "yearly_vip"
        const val EVENT_RPW_VIP_3_DAY = "3_DAY_vip"

        //AU
        const val EVENT_AU_AD_BUTTON_SHOW = "au_ad_button_show"
        const val EVENT_AU_AD_BUTTON_CLICK = "au_ad_button_click"
        const val EVENT_AU_AD_RECHARGE_CLICK = "au_ad_recharge_click"
        const val EVENT_AU_AD_RETENTION_SHOW = "au_ad_retention_show"
        const val EVENT_AU_AD_RETENTION_CLICK = "au_ad_retention_click"
        /**
         * The three UNLOCK_SUCCESS events differ only in their last word (retention, recharge,
         * bottom), so each unlock is counted under a separate event name.
         */
        const val EVENT_AU_AD_UNLOCK_SUCCESS_RETENTION = "au_ad_unlock_success_retention"
        const val EVENT_AU_AD_UNLOCK_SUCCESS_RECHARGE = "au_ad_unlock_success_recharge"
        const val EVENT_AU_AD_UNLOCK_SUCCESS_BOTTOM = "au_ad_unlock_success_bottom"
    }
}
