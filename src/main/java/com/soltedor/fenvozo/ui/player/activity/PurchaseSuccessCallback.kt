/*
 * Applies a completed Purchase to a LocalOrder: logs a snapshot, marks it consumed, copies
 * orderId, packageName and purchaseToken, logs a second snapshot, then saves it via updateOrder2DB
 * with a PurchaseAfterUpdate carrying orderFlag.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.android.billingclient.api.Purchase
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class PurchaseSuccessCallback(
    private val activity: NewVideoDetailActivity,
    private val purchase: Purchase,
    private val orderFlag: Int
) : (LocalOrder) -> Unit {
    override fun invoke(localOrder: LocalOrder) {
        localOrder.addMessage(activity.getString(R.string.purchase_success, localOrder.getOrderInfo()))
        localOrder.apply {
            consumed = true
            // Keeps the order's existing orderId when the purchase has none.
            orderId = purchase.orderId ?: orderId
            packageName = purchase.packageName
            purchaseToken = purchase.purchaseToken
        }
        localOrder.addMessage(activity.getString(R.string.state_before_consume, localOrder.getOrderInfo()))
        activity.updateOrder2DB(localOrder, PurchaseAfterUpdate(activity, localOrder, orderFlag)) }
}
