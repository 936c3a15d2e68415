/*
 * Resumes interrupted purchases for the detail screen. Unconsumed stored orders are sent to the
 * Google Play consume step, with OrderConsumeCallback handling each result. Consumed but unsynced
 * orders are saved and then reported to the view model.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.repository.LocalOrderRepository as OrderRepository

internal class QueryRestoreOrderCoroutine(
    private val orderRepository: OrderRepository,
    private val activity: NewVideoDetailActivity
) {
    suspend fun invokeSuspend() {
        // Orders still waiting to be consumed at Google Play
        val filterList = orderRepository.findUnconsumedOrders()
        filterList?.forEach { order ->
            order.addRecord(activity.getString(R.string.str_verification_ing, order.describe()))
            activity.googlePlayCenter.consumeByLocalOrder(order, OrderConsumeCallback(activity))
        }
        // Orders already consumed whose result still has to be sent
        val order = orderRepository.findUnsyncedOrders()
        order?.run {
            for (o in this) {
                o.addRecord(activity.getString(R.string.str_is_verifying, o.describe()))
                activity.updateOrder2DB(o, UpdateRestoredOrderLambda(activity, o))
            }
        }
        // A null list and an empty list count the same here, so checkOrder runs only when neither
        // query returned any order.
        if (filterList.isNullOrEmpty() && order.isNullOrEmpty()) {
            activity.checkOrder()
        }
    }
}
