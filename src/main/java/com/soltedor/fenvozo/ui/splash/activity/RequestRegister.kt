package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.fenvozo.util.FirstAppSource
import com.soltedor.network.entity.RegisterEntity

suspend fun FastSplashActivity.requestRegister(): ResponseResult<RegisterEntity> {
    // The register call sends only the first app source.
    val map = mapOf<String, String>("first_app_source" to FirstAppSource.source())
    val apiService: api.ApiService = ApiClient.apiService()
    return apiService.register(map)
}
