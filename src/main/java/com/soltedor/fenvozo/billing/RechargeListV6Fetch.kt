/*
 * Sends the V6 recharge-list request through the shared Retrofit service, putting the three caller
 * strings into the query map under fixed keys.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.RechargeListEntity

internal suspend fun fetchRechargeListV6(
    rechargeLocation: String,
    vipRechargeLocation: String,
    ext: String
): ResponseResult<RechargeListEntity> {
    val map = mapOf(
        "recharge_location" to rechargeLocation,
        "vip_recharge_location" to vipRechargeLocation,
        "ext" to ext
    )
    return RetrofitClient.service.getRechargeListV6(map)
}
