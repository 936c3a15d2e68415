/*
 * Holds string constants for subscription and VIP popup event names, four parameter keys, and the
 * values for from, type, status and content, grouped by key below.
 */
package com.soltedor.fenvozo.util.utils.event

/**
 * 訂閱頁事件
 */
class SubscriptionEvent {
    
    companion object {
        // 事件名称
        const val EVENT_SV_SUBSCRIBE_PAGE_DISPLAY = "sv_subscribe_page_display"
        const val EVENT_SV_SUBSCRIBE_PAGE_CLICK = "sv_subscribe_page_click"
        const val EVENT_SV_SUBSCRIBE_RESULT = "sv_subscribe_result"
        const val EVENT_VC_VIP_POPUP_DISPLAY = "vc_vip_popup_display"
        const val EVENT_VC_VIP_POPUP_CLICK = "vc_vip_popup_click"
        const val EVENT_SV_PAYMENT_POPUP_DISPLAY = "sv_payment_popup_display"
        
        // 参数名称
        const val PARAM_FROM = "from"
        const val PARAM_TYPE = "type"
        const val PARAM_STATUS = "status"
        const val PARAM_CONTENT = "content"
        
        // 参数值
        const val FROM_VALUE_HOME = "home"
        const val FROM_VALUE_PROFILE = "profile"
        const val FROM_VALUE_TOP_UP_PAGE = "top_up_page"
        const val FROM_VALUE_VIP_CHECKIN = "vip_checkin"
        
        /**
         * Two spellings of plan type exist here, monthly_vip and weekly_vip, and the bare week and
         * month; they are different strings, so a consumer counting one set misses the other.
         */
        const val TYPE_VALUE_MONTHLY_VIP = "monthly_vip"
        const val TYPE_VALUE_WEEKLY_VIP = "weekly_vip"
        const val TYPE_VALUE_WEEK = "week"
        const val TYPE_VALUE_MONTH = "month"
        
        /**
         * Three outcomes for the status key, one distinct string each.
         */
        const val STATUS_VALUE_SUCCESS = "success"
        const val STATUS_VALUE_FAIL = "fail"
        const val STATUS_VALUE_CANCEL = "cancel"
        
        // 点击内容值
        const val CONTENT_VALUE_WATCH_AD_TO_CLAIM = "watch_ad_to_claim"
        const val CONTENT_VALUE_CHECKIN = "checkin"
        const val CONTENT_VALUE_CLOSE = "close"
    }
}
