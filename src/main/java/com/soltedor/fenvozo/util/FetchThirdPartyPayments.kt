/*
 * Builds the query for the third-party payment list from the current player count and the pay
 * source, both turned into strings, and requests it through the Retrofit service.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ThirdPayEntity

suspend fun fetchThirdPartyPayments(
    paySource: Int
): ResponseResult<MutableList<ThirdPayEntity>> {
    val params: Map<String, String> = mapOf(
        //在线人数
        Pair(
            "watch_num",
            CommonUtils.getPlayerCount().toString()
        ),
        //支付渠道
        Pair(
            "pay_source",
            paySource.toString()
        ),
    )
    return RetrofitClient.service.getThirdPartyPayment(params)
}
