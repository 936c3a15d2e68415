package com.soltedor.base.viewmodel

import com.soltedor.fenvozo.event.ServerUpdateEvent
import com.soltedor.fenvozo.util.EventUtil

/**
 * 错误码为 60000 时发送服务器更新事件。
 */
 fun checkServerUpdate(errorCode: Int, errorMsg: String) {
    // Only code 60000 triggers the event; errorMsg is passed through unchanged.
    if (errorCode == 60000) {
        EventUtil.sendServerUpdateEvent(
            ServerUpdateEvent(errorMsg)
        )
    }
}
