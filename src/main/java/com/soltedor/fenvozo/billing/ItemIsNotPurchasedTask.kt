/*
 * Callable object whose invoke() gives its trade number to the bloc's handleItemIsNotPurchased.
 */
package com.soltedor.fenvozo.billing

class ItemIsNotPurchasedTask(private val bloc: RechargeBloc, private val tradeNo: String) {
    operator fun invoke() = with(bloc) {
        handleItemIsNotPurchased(tradeNo)
    }
}
