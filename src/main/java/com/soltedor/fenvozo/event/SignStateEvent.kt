package com.soltedor.fenvozo.event

/**
 * 签到状态信息
 */
class SignStateEvent(
    val todayIsSign: Boolean = false,
    val todayRewardValue: String = ""
)
