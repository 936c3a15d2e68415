/*
 * Callable object forwarding a caller-chosen type and the preload flag to handleQueryListFailed.
 */
package com.soltedor.fenvozo.billing

class QueryListFailedTask(private val bloc: RechargeBloc, private val type: Int, private val isPreLoad: Boolean) {
    operator fun invoke() = with(bloc) {
        handleQueryListFailed(type, isPreLoad)
    }
}
