/*
 * Callable object whose invoke() hands its stored Purchase to the bloc's handlePaySuccess.
 */
package com.soltedor.fenvozo.billing

import com.android.billingclient.api.Purchase

class PaySuccessTask(private val bloc: RechargeBloc, private val purchase: Purchase) {
    operator fun invoke() = with(bloc) {
        handlePaySuccess(purchase)
    }
}
