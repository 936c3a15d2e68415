/*
 * Fetches the app config as a ResponseResult by suspending on RetrofitClient.service.appConfig().
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.OtherConfigEntity

internal suspend fun appConfigFetch(): ResponseResult<OtherConfigEntity> {
    return RetrofitClient.service.appConfig()
}
