/*
 * Appends the order_record_consume_failed_is_not_purchased message to a LocalOrder and reports its
 * tradeDetail and tradeId; this path does not call updateOrder2DB.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class PurchaseNotPurchasedCallback(private val activity: NewVideoDetailActivity) : (LocalOrder) -> Unit {
    override fun invoke(localOrder: LocalOrder) {
        localOrder.addMessage(activity.getString(R.string.order_record_consume_failed_is_not_purchased))
        activity.reportTradeDetail(localOrder.tradeDetail, localOrder.tradeId)
    }
}
