/*
 * Builds the anonymous registration body, whose only entry is the flavor's first app source, and
 * sends it through the shared Retrofit service. The raw response is returned for
 * visitorRegisterResult to interpret.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.FlavorUtils
import com.soltedor.network.entity.RegisterEntity

/**
 * 匿名注册请求
 * 
 * @return ResponseResult<RegisterEntity>
 */
internal suspend fun visitorRegisterRequest(): ResponseResult<RegisterEntity> {
    // 准备请求参数
    val firstAppSource = FlavorUtils.getFirstAppSource()
    
    val parameters = mutableMapOf(
        "first_app_source" to firstAppSource
    )
    
    // 发送注册请求
    return RetrofitClient.service.visitorRegister(parameters)
}
