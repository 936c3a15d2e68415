/*
 * Dispatches an UpdateOrderIntent to the detail view model for a restored Purchase, passing its
 * order id, package name, token and the productId read from its JSON.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.android.billingclient.api.Purchase
import com.soltedor.fenvozo.ui.player.action.DetailIntents
import org.json.JSONObject

internal class RestorePurchaseAction(
    private val activity: NewVideoDetailActivity,
    private val isAutoRestore: Boolean,
    private val purchase: Purchase,
) : () -> Unit {
    override fun invoke() {
        // For example, isAutoRestore true sends restoreFlag 1; false sends 2.
        val restoreFlag = if (isAutoRestore) 1 else 2
        val productId = JSONObject(purchase.originalJson).optString("productId")
        // viewModel is nullable; when it is null, the safe call skips the dispatch.
        activity.viewModel?.dispatchIntent(
            DetailIntents.UpdateOrderIntent(
                "",
                purchase.orderId,
                "",
                "",
                purchase.packageName,
                purchase.purchaseToken,
                "0",
                restored = true,
                restoreFlag = restoreFlag,
                productId = productId
            )
        )
    }
}
