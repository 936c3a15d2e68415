/*
 * The only request here submits the redeem code string.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class RedemptionViewIntent {
    data class SubmitRedeemCode(val code: String) : RedemptionViewIntent()
}
