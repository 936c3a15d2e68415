/*
 * Holds a recharge success flag, false unless passed explicitly.
 */
package com.soltedor.fenvozo.event

data class BillingDialogRechargeEvent(
    val rechargeSuccess: Boolean = false
)
