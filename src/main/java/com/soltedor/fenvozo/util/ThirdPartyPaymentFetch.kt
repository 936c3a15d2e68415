/*
 * Requests the third-party payment options, sending the player count and pay source as strings,
 * and returns the wrapped server result as it is; the caller picks the dispatcher.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ThirdPayEntity

internal suspend fun fetchThirdPartyPayment(
    inParamPaySource: Int
): ResponseResult<MutableList<ThirdPayEntity>> {
    val paramsMap = mapOf("watch_num" to CommonUtils.getPlayerCount().toString(),
        "pay_source" to inParamPaySource.toString(),)
    val apiService = RetrofitClient.service
    return apiService.getThirdPartyPayment(paramsMap)
}
