/*
 * Wraps the device token in a one-entry map under the device_token key and sends it through
 * RetrofitClient.service.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

internal suspend fun reportDeviceTokenCall(
    deviceToken: String
): ResponseResult<EmptyEntity> {
    val params = mapOf(
        "device_token" to deviceToken
    )
    return RetrofitClient.service.reportDeviceToken(params)
}
