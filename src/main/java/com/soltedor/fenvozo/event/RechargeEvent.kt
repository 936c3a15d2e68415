package com.soltedor.fenvozo.event

/**
 * Data class with a single recharge success flag that defaults to false.
 */
data class RechargeEvent(
    val rechargeSuccess: Boolean = false
) {
}
