/*
 * Performs the init-config request through the shared Retrofit service; requestInitConfigApi
 * invokes it on Dispatchers.IO.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ConfigEntity

internal suspend fun fetchInitConfig(): ResponseResult<ConfigEntity> {
    return RetrofitClient.service.initConfig()
}
