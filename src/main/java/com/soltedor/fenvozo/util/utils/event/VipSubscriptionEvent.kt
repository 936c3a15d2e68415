/*
 * Holds string constants for VIP subscription page event names, with an app_version key and a
 * fixed value for it, read as VipSubscriptionEvent.NAME.
 */
package com.soltedor.fenvozo.util.utils.event

/**
 * VIP订阅页
 */
class VipSubscriptionEvent {
    
    /**
     * Every constant is a plain string literal; VALUE_APP_VERSION repeats the literal held in
     * AdUnlockEvent and RetainEvent.
     */
    companion object {
        // 事件名称
        const val VS_VIP_PAGE_SHOW = "vs_vip_page_show"
        const val VS_VIP_PAGE_CLICK_GET = "vs_vip_page_click_get"
        const val VS_TOP_UP_CLICK_SUBSCRIPTION = "vs_top_up_click_subscription"
        const val VS_RECHARGE_PAGE_CLICK_SUBSCRIPTION = "vs_recharge_page_click_subscription"
        const val VS_VIP_SUBSCRIBE_SUCCESS = "vs_vip_subscribe_success"
        // 参数名称
        const val PARAM_APP_VERSION = "app_version"
        
        // 参数值
        const val VALUE_APP_VERSION = "4.7.0"
    }
}
