/*
 * Holds string constants for VIP and top-up retention event names, with an app_version key and a
 * fixed value for it.
 */
package com.soltedor.fenvozo.util.utils.event

/**
 * 促充挽留 + VIP挽留
 */
class RetainEvent {
    
    /**
     * VALUE_APP_VERSION below repeats the literal held in AdUnlockEvent and VipSubscriptionEvent;
     * each copy is edited separately.
     */
    companion object {
        // 事件名称
        const val TUR_VIP_RETENTION_POP_SHOW = "tur_vip_retention_pop_show"
        const val TUR_VIP_RETENTION_CLICK_GET = "tur_vip_retention_click_get"
        const val TUR_TOP_UP_RETENTION_SHOW = "tur_top_up_retention_show"
        const val TUR_TOP_UP_RETENTION_CLICK_BUY = "tur_top_up_retention_click_buy"
        
        // 参数名称
        const val PARAM_APP_VERSION = "app_version"
        
        // 参数值
        const val VALUE_APP_VERSION = "4.7.0"
    }
}
