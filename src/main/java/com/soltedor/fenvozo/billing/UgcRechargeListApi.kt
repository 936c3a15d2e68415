/*
 * Requests one collection's recharge list, sending the id as a string under the collection_id key.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.RechargeListEntity

suspend fun RechargeNet.ugcRechargeListApi(collectionId: Int): ResponseResult<RechargeListEntity> {
    val map = mapOf("collection_id" to collectionId.toString())
    return RetrofitClient.service.getUgcRechargeList(map)
}
