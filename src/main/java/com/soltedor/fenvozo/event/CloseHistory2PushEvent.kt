package com.soltedor.fenvozo.event

/**
 * 是否关闭历史记录推送提醒
 */
class CloseHistory2PushEvent(
    val isClose: Boolean = true
)
