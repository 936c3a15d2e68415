/*
 * Runs after a restored order has been saved. It sends the order's billing fields to the view
 * model as an update-order intent marked restored, with restoreFlag 1 and the store product id as
 * productId.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.ui.player.action.DetailIntents
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class UpdateRestoredOrderLambda(
    private val activity: NewVideoDetailActivity,
    private val order: LocalOrder
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.viewModel

        // If the activity has no view model when this runs, no intent is sent and the saved order
        // is not reported.
        if (viewModel != null) {
            viewModel.dispatchIntent(
                DetailIntents.UpdateOrderIntent(
                    orderId = order.orderId,
                    tradeNo = order.tradeNo,
                    moneyLocal = order.moneyLocal,
                    currency = order.currency,
                    packageName = order.packageName,
                    purchaseToken = order.purchaseToken,
                    isSubscription = order.isSubscription,
                    restored = true,
                    restoreFlag = 1,
                    productId = order.storeProductId
                )
            )
        }
    }
}
