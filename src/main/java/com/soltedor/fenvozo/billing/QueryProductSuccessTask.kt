/*
 * Callable object with no data of its own; invoke() calls handleQueryProductSuccess.
 */
package com.soltedor.fenvozo.billing

class QueryProductSuccessTask(private val bloc: RechargeBloc) {
    operator fun invoke() = with(bloc) {
        handleQueryProductSuccess()
    }
}
