/*
 * Callable object whose invoke() calls dismissLoading on the given RechargeBloc.
 */
package com.soltedor.fenvozo.billing

class ConnectToBillingServiceFailedTask(private val bloc: RechargeBloc) {
    operator fun invoke() = with(bloc) {
        dismissLoading()
    }
}
