/*
 * Groups string constants for ad unlock and ad retention event names in a companion object, read
 * as AdUnlockEvent.NAME; the class has no state or methods.
 */
package com.soltedor.fenvozo.util.utils.event

/**
 * 广告解锁事件
 */
class AdUnlockEvent {
    
    companion object {
        // 事件名称
        const val AD_UNLOCK_CLICK_AD_BUTTON = "ad_unlock_click_ad_button"
        const val AD_UNLOCK_SUCCESS = "ad_unlock_success"
        const val AD_RETENTION_SHOW = "ad_retention_show"
        const val AD_RETENTION_CLICK = "ad_retention_click"
        const val AD_RETENTION_AUTO_SHOW = "ad_retention_auto_show"
        const val AD_RETENTION_AUTO_CLICK = "ad_retention_auto_click"
        const val AD_RETENTION_NON_AUTO_SHOW = "ad_retention_non_auto_show"
        const val AD_RETENTION_NON_AUTO_CLICK = "ad_retention_non_auto_click"
        const val PARAM_APP_VERSION = "app_version"
        /**
         * Fixed literal, not read from the build; RetainEvent and VipSubscriptionEvent each hold
         * the same string separately.
         */
        const val VALUE_APP_VERSION = "4.7.0"
    }
}
