/*
 * Two requests: PurchaseConversion with order and product ids, and ReplyStatus, whose is_read
 * defaults to 0.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class HelpCenterViewIntent {
    data class PurchaseConversion(val orderId: String, val productId: String) :
        HelpCenterViewIntent()

    data class ReplyStatus(val is_read: Int = 0) :
        HelpCenterViewIntent()
}
