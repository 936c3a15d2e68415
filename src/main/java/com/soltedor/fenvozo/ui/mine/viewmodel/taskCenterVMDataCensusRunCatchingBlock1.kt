/*
 * Reports an ad event by turning its numeric fields into strings and posting them, together with
 * the string fields, through the Retrofit service's dataCensus call.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun taskCenterVMDataCensusRunCatchingBlock1(
    adType: Int,
    advertType: Int,
    adAction: Int,
    adId: String,
    adSpaceId: String,
    adExtend: String,
    testName: String,
): ResponseResult<EmptyEntity> {
    // adExtend is sent under the key ad_extends. For example, adType 1 is sent as "1".
    val params = mapOf(
        "ad_type" to adType.toString(),
        "advert_type" to advertType.toString(),
        "ad_action" to adAction.toString(),
        "ad_id" to adId,
        "ad_space_id" to adSpaceId,
        "ad_extends" to adExtend,
        "test_name" to testName,
    )
    return RetrofitClient.service.dataCensus(params)
}
