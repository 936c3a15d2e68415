/*
 * Checks a V4 recharge-list response and passes its data to the caller's callback when the call
 * succeeded.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.RechargeListEntity

internal fun handleRechargeListV4(
    response: ResponseResult<RechargeListEntity>,
    onSuccess: (RechargeListEntity) -> Unit
) {
    val data = response.data

    // A code of 0 with null data still takes the else branch, so onSuccess never receives null.
    if (response.code == 0 && data != null) {
        val infoData = response.info
        onSuccess(data)
    } else {
        val errorMSg = response.msg
        val code = response.code
    }
}
