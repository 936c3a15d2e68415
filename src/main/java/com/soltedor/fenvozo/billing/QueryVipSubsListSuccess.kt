/*
 * Forwards a loaded VIP subscription list to the shared list handler as list type 2.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.network.entity.ChargeItemEntity

internal suspend fun RechargeBloc.queryVipSubsListSuccess(
    newList: List<ChargeItemEntity>, isPreLoad: Boolean
) {
    handleQueryListSuccess(2, newList, isPreLoad)
}
