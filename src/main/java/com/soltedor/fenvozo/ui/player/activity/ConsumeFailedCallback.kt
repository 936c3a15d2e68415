/*
 * Handles a failed consume of a LocalOrder: clears its consumed flag, appends the failure message,
 * reports its tradeDetail and tradeId, then saves it through updateOrder2DB with
 * ConsumeFailedAfterUpdate.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class ConsumeFailedCallback(private val activity: NewVideoDetailActivity) : (LocalOrder) -> Unit {
    override fun invoke(localOrder: LocalOrder) {
        localOrder.apply {
            consumed = false
            addMessage(activity.getString(R.string.order_record_consume_failed))
        }
        activity.reportTradeDetail(localOrder.tradeDetail, localOrder.tradeId)
        activity.updateOrder2DB(localOrder, ConsumeFailedAfterUpdate)
    }
}
