/*
 * Marks an order that the billing layer consumed as consumed, sets status "1" and adds a success
 * record. It then saves the order and runs UpdateOrderDoneLambda once the save completes.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class OrderConsumeSuccessLambda(
    private val activity: NewVideoDetailActivity
) : Function1<LocalOrder, Unit> {
    override fun invoke(order: LocalOrder) {
        order.isConsumed = true
        order.addRecord(activity.getString(R.string.order_record_consume_success))
        order.status = "1"
        activity.updateOrder2DB(order, UpdateOrderDoneLambda(activity, order))
    }
}
