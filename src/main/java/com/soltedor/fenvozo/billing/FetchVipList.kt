/*
 * Requests the VIP list for a recharge location through the shared Retrofit service, sending it as
 * the recharge_location parameter.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.NewVipListItem

suspend fun fetchVipList(rechargeLocation: String): ResponseResult<List<NewVipListItem>> {
    return RetrofitClient.service.getVipListV2(
        mapOf("recharge_location" to rechargeLocation)
    )
}
