/*
 * Sends the AppsFlyer id to the server as a one-entry map under "appsflyer_id".
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

suspend fun reportAppsFlyerCall(appsflyerId: String): ResponseResult<EmptyEntity> {
    val map = mapOf("appsflyer_id" to appsflyerId)
    return RetrofitClient.service.reportAppsFlyer(map)
}
