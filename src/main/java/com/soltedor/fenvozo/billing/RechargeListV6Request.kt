/*
 * Builds the query map for the V6 recharge-list call and returns the service response as is.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.RechargeListEntity

internal suspend fun requestRechargeListV6(
    rechargeLocation: String,
    vipRechargeLocation: String,
    ext: String
): ResponseResult<RechargeListEntity> {
    // Each argument is sent under its request field name, with the value passed through as given.
    val requestParams = mapOf(
        "recharge_location" to rechargeLocation,
        "vip_recharge_location" to vipRechargeLocation,
        "ext" to ext
    )
    return RetrofitClient.service.getRechargeListV6(requestParams)
}
