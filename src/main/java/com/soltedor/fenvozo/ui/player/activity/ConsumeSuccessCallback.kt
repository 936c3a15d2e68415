/*
 * Marks a LocalOrder as consumed, appends the success message and a getOrderInfo snapshot taken
 * after the flag is set, then saves it through updateOrder2DB with a ConsumeSuccessAfterUpdate for
 * this order.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class ConsumeSuccessCallback(private val activity: NewVideoDetailActivity) : (LocalOrder) -> Unit {
    override fun invoke(localOrder: LocalOrder) {
        localOrder.consumed = true
        localOrder.addMessage(activity.getString(R.string.order_record_consume_success))
        localOrder.addMessage(activity.getString(R.string.state_before_consume, localOrder.getOrderInfo()))
        activity.updateOrder2DB(localOrder, ConsumeSuccessAfterUpdate(activity, localOrder))
    }
}
