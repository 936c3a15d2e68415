/*
 * Wraps the user info call on the shared Retrofit service. Both methods send the same request and
 * return its ResponseResult as received, without checking its code.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.UserInfo

/**
 * 请求：用户信息
 * 对应 [TaskCenterVM.getUserInfo] 的网络请求部分
 */
internal class GetUserInfoRequest {

    suspend fun run(): ResponseResult<UserInfo> {
        return RetrofitClient.service.getUserInfo()
    }

    suspend fun fetch(): ResponseResult<UserInfo> = RetrofitClient.service.getUserInfo()
}
