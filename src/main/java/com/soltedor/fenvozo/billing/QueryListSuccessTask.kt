/*
 * Callable object giving the new charge item list and preload flag to handleQueryListSuccess.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.network.entity.ChargeItemEntity

class QueryListSuccessTask(
    private val bloc: RechargeBloc,
    private val newList: List<ChargeItemEntity>,
    private val isPreLoad: Boolean
) {
    /**
     * The type argument is fixed at 1, whereas QueryListFailedTask takes it from its caller.
     */
    operator fun invoke() = with(bloc) {
        handleQueryListSuccess(1, newList, isPreLoad)
    }
}
