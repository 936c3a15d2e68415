/*
 * Checks a V6 recharge-list response and, when code is 0 and data is non-null, passes the data
 * plus the response's optional info to onSuccess.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.InfoData
import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.RechargeListEntity

internal fun handleRechargeListV6(
    response: ResponseResult<RechargeListEntity>,
    onSuccess: (RechargeListEntity, InfoData?) -> Unit
) {
    val data = response.data

    if (response.code == 0 && data != null) {
        val infoData = response.info
        onSuccess(data, infoData)
    } else {
        val errorMSg = response.msg
        val code = response.code
    }
}
