/*
 * Handles the result of consuming a local order through the billing layer. Both outcomes add a
 * localized record to the order and save it with the activity's updateOrder2DB.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.billing.LocalOrderConsumeListener as ConsumeCallback
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class OrderConsumeCallback(
    private val activity: NewVideoDetailActivity
) : ConsumeCallback {
    override fun onConsumeSuccess(
        purchaseToken: String,
        localOrder: LocalOrder
    ) {
        // On success the activity's failure counter is cleared and the order is marked consumed.
        // Once the save finishes, the order is reported to the view model as restored.
        activity.consumeFailedCount = 0
        localOrder.isConsumed = true

        localOrder.addRecord(activity.getString(R.string.order_record_consume_success))

        activity.updateOrder2DB(localOrder, DispatchRestoredOrderLambda(activity, localOrder))
    }

    override fun onConsumeFailed(
        purchaseToken: String,
        localOrder: LocalOrder
    ) {
        // On failure the loading indicator is hidden and isConsumed stays as it was. The order is
        // saved only to keep the failure record.
        activity.hideDefaultLoading()

        localOrder.addRecord(activity.getString(R.string.order_record_auto_consume_failed))
        activity.updateOrder2DB(localOrder, NoOpUnitCallback)
    }
}
