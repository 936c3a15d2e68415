/*
 * Holds today's sign flag and reward text, and isSign and rewardValue just return them.
 */
package com.soltedor.fenvozo.event

/**
 * 签到状态信息
 */
class SignStateEvent(
    val todayIsSign: Boolean = false,
    val todayRewardValue: String = ""
) {
    val isSign: Boolean get() = todayIsSign
    val rewardValue: String get() = todayRewardValue
}
