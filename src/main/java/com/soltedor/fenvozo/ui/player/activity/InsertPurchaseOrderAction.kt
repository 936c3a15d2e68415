/*
 * Builds a new LocalOrder from a billing Purchase and stores it as a restored order that is
 * already consumed. The purchase's orderId fills both the first argument and orderId, and after
 * two history messages the record goes to insertOrder2DB with RestoreAfterInsert.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.android.billingclient.api.Purchase
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.entity.LocalOrder
import org.json.JSONObject

internal class InsertPurchaseOrderAction(
    private val activity: NewVideoDetailActivity,
    private val purchase: Purchase,
) : () -> Unit {
    override fun invoke() {
        // optString does not throw when productId is missing from the purchase JSON, unlike
        // getString.
        val storeProductId = JSONObject(purchase.originalJson).optString("productId")
        val order = LocalOrder(
            purchase.orderId,
            storeProductId,
            1,
            orderId = purchase.orderId,
            packageName = purchase.packageName,
            purchaseToken = purchase.purchaseToken,
            orderStatus = "0",
            restored = true,
            consumed = true,
        ).apply {
            addMessage(activity.getString(R.string.order_record_consume_success))
            addMessage(activity.getString(R.string.state_before_consume, getOrderInfo()))
        }
        activity.insertOrder2DB(order, RestoreAfterInsert(activity, order))
    }
}
