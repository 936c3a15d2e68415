/*
 * Sends a register request whose only parameter is first_app_source from FlavorUtils, and returns
 * the raw ResponseResult for the caller to check.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.fenvozo.util.FlavorUtils

suspend fun FastSplashActivity.requestRegister(): ResponseResult<RegisterEntity> {
    val map = mapOf<String, String>("first_app_source" to FlavorUtils.getFirstAppSource())
    val apiService = ApiClient.apiService()
    return apiService.register(map)
}
