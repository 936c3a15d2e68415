/*
 * Builds the query map for the V4 recharge-list call and sends it through the shared Retrofit
 * service.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.RechargeListEntity

internal suspend fun fetchRechargeListV4(): ResponseResult<RechargeListEntity> {
    val map = mapOf("recharge_scene" to "2")
    return RetrofitClient.service.getRechargeListV4(map)
}
