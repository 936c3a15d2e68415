/*
 * Holds the invitation page display event name, its from key and the two values that key takes.
 */
package com.soltedor.fenvozo.util.utils.event

/**
 * 邀请页事件
 */
class InviteEvent {
    
    companion object {
        // 事件名称
        const val EVENT_IP_INVITATION_PAGE_DISPLAY = "ip_invitation_page_display"
        const val PARAM_FROM = "from"
        const val FROM_VALUE_TASK_CENTER = "task_center"
        const val FROM_VALUE_VIP_PROFILE = "profile"
    }
}
