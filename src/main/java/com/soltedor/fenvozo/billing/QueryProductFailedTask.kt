/*
 * Callable object passing its product id to the bloc's handleQueryProductFailed.
 */
package com.soltedor.fenvozo.billing

class QueryProductFailedTask(private val bloc: RechargeBloc, private val productId: String) {
    operator fun invoke() = with(bloc) {
        handleQueryProductFailed(productId)
    }
}
