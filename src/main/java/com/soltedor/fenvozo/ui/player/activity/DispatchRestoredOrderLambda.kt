/*
 * A no-argument callback that copies the payment fields of one local order into an update-order
 * intent and sends it to the activity's view model. The intent is marked restored with restoreFlag
 * 1, and the store product id is passed as productId.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.ui.player.action.DetailIntents
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class DispatchRestoredOrderLambda(
    private val activity: NewVideoDetailActivity,
    private val localOrder: LocalOrder
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.viewModel

        // The view model is read when the callback runs, not when it is built; if it is null then,
        // the intent is dropped and nothing retries it.
        if (viewModel != null) {
            viewModel.dispatchIntent(
                DetailIntents.UpdateOrderIntent(
                    orderId = localOrder.orderId,
                    tradeNo = localOrder.tradeNo,
                    moneyLocal = localOrder.moneyLocal,
                    currency = localOrder.currency,
                    packageName = localOrder.packageName,
                    purchaseToken = localOrder.purchaseToken,
                    isSubscription = localOrder.isSubscription,
                    restored = true,
                    restoreFlag = 1,
                    productId = localOrder.storeProductId
                )
            )
        }
    }
}
