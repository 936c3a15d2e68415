/*
 * Callable object forwarding its purchase and both flags to the bloc's handleConsumeSuccess.
 */
package com.soltedor.fenvozo.billing

import com.android.billingclient.api.Purchase

class ConsumeSuccessTask(
    private val bloc: RechargeBloc,
    private val purchase: Purchase,
    private val isNormalBuy: Boolean,
    private val isAutoRestore: Boolean
) {
    operator fun invoke() = with(bloc) {
        // PurchaseSuccessTask makes this same call but passes "1" in this position.
        handleConsumeSuccess(purchase, isNormalBuy, isAutoRestore, "0")
    }
}
