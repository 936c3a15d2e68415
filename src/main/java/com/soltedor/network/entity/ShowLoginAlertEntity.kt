/*
 * Pairs a login-alert flag with a prize coin count, both defaulting to zero.
 */
package com.soltedor.network.entity

data class ShowLoginAlertEntity(
    val is_alert: Int = 0,
    val prize_coin: Int = 0
)
