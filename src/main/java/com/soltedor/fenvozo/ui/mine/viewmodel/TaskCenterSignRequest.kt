/*
 * Sends the sign request through RetrofitClient's shared service as a suspend call. It returns the
 * server's ResponseResult as it comes and does no error handling of its own.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.SignResultEntity

/**
 * 请求：签到
 * 对应 [TaskCenterVM.sign] 的网络请求部分
 */
class TaskCenterSignRequest {

    suspend fun fetch(): ResponseResult<SignResultEntity> = RetrofitClient.service.sign()

}
