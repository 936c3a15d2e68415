/*
 * Callable object holding one Purchase; invoke() passes it to the bloc's handleConsumeFailed.
 */
package com.soltedor.fenvozo.billing

import com.android.billingclient.api.Purchase

class ConsumeFailedTask(private val bloc: RechargeBloc, private val purchase: Purchase) {
    operator fun invoke() = with(bloc) {
        handleConsumeFailed(purchase)
    }
}
