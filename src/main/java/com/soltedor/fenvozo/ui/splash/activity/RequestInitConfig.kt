/*
 * Fetches the startup config through the shared Retrofit service and returns the raw
 * ResponseResult.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ConfigEntity

private suspend fun requestInitConfig(): ResponseResult<ConfigEntity> {
    return RetrofitClient.service.initConfig()
}
