/*
 * Requests the UGC recharge list for one collection through the shared Retrofit service, sending
 * the integer id as the collection_id string parameter.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.RechargeListEntity

suspend fun fetchUgcRechargeList(collectionId: Int): ResponseResult<RechargeListEntity> {
    return RetrofitClient.service.getUgcRechargeList(
        mapOf("collection_id" to collectionId.toString())
    )
}
