/*
 * Builds the callbacks that run after a local order has been written, each sending the order's
 * fields to the page's view model as an intent. The page's viewModel is read when a callback runs,
 * and if it is null the callback does nothing. RestoreAfterInsert and UpdateOrderDoneLambda both
 * return a DispatchRestoredOrderLambda, and the consume-failure step is the shared no-op callback.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.room.entity.LocalOrder
import com.soltedor.fenvozo.ui.player.action.DetailIntents

// The steps the older play page's order pieces run once a local order was written: each reports
// the order to the server (or, after a failure, nothing more: the order waits for the next
// restore check).

/** A consume failure is recorded and reported already; the order stays for the next restore. */
internal val ConsumeFailedAfterUpdate: () -> Unit = NoOpUnitCallback

/** The store purchase of a paid order was consumed: the server verifies it and grants the coins. */
internal class ConsumeSuccessAfterUpdate(
    private val activity: NewVideoDetailActivity,
    private val order: LocalOrder
) : () -> Unit {
    /**
     * The intent receives, by position, the page's order id, the store's trade number, the local
     * price, its currency and the purchase token, in that order.
     */
    override fun invoke() {
        activity.viewModel?.dispatchIntent(
            DetailIntents.PaySuccessIntent(
                order.orderId,
                order.tradeNo,
                order.moneyLocal,
                order.currency,
                order.purchaseToken
            )
        )
    }
}

/** A purchase found at the store without a local order, now stored: it is reported as restored. */
internal fun RestoreAfterInsert(activity: NewVideoDetailActivity, order: LocalOrder): () -> Unit =
    DispatchRestoredOrderLambda(activity, order)

/** A restored order consumed and saved: it is reported as restored. */
internal fun UpdateOrderDoneLambda(activity: NewVideoDetailActivity, order: LocalOrder): () -> Unit =
    DispatchRestoredOrderLambda(activity, order)

/**
 * A subscription purchase acknowledged at the store and saved: it is reported to the server;
 * orderFlag 1 marks one found by the automatic restore, 0 a purchase just made.
 */
internal class PurchaseAfterUpdate(
    private val activity: NewVideoDetailActivity,
    private val order: LocalOrder,
    private val orderFlag: Int
) : () -> Unit {
    // restored is derived from the flag, so any non-zero orderFlag counts as restored. For
    // example, orderFlag 1 gives restored true and restoreFlag 1, while 0 gives false and 0.
    override fun invoke() {
        activity.viewModel?.dispatchIntent(
            DetailIntents.UpdateOrderIntent(
                orderId = order.orderId,
                tradeNo = order.tradeNo,
                moneyLocal = order.moneyLocal,
                currency = order.currency,
                packageName = order.packageName,
                purchaseToken = order.purchaseToken,
                isSubscription = order.isSubscription,
                restored = orderFlag != 0,
                restoreFlag = orderFlag,
                productId = order.storeProductId
            )
        )
    }
}
