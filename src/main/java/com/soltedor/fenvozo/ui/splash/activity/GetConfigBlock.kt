/*
 * Fetches the startup config through the shared ApiClient service and returns the wrapped reply
 * unchecked; any exception goes to the caller.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.ConfigEntity

/**
 * 获取初始化接口配置
 */
internal suspend fun getConfigBlock(): ResponseResult<ConfigEntity> {
    val response: ResponseResult<ConfigEntity> =
        ApiClient.getInstance().apiService.getConfig()
    return response
}
