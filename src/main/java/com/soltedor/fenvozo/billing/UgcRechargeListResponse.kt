/*
 * Calls onSuccess with the response data only when the code is 0 and data is present, and does
 * nothing otherwise.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.RechargeListEntity

fun RechargeNet.ugcRechargeListResponse(
    response: ResponseResult<RechargeListEntity>,
    onSuccess: (RechargeListEntity) -> Unit
) {
    val data = response.data
    if (response.code == 0 && data != null) {
        onSuccess(data)
    }
}
