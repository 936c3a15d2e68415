/*
 * Callable object that calls the same handleConsumeSuccess as ConsumeSuccessTask, with its
 * purchase and both flags.
 */
package com.soltedor.fenvozo.billing

import com.android.billingclient.api.Purchase

class PurchaseSuccessTask(
    private val bloc: RechargeBloc,
    private val purchase: Purchase,
    private val isNormalBuy: Boolean,
    private val isAutoRestore: Boolean
) {
    /**
     * Passes "1" where ConsumeSuccessTask passes "0".
     */
    operator fun invoke() = with(bloc) {
        handleConsumeSuccess(purchase, isNormalBuy, isAutoRestore, "1")
    }
}
