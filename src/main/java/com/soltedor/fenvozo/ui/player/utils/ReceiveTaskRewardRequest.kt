/*
 * Claims a task reward. The plain overload returns the raw server reply, and the inline overload
 * wraps it, running the call on the IO dispatcher and reporting on the main thread. Every failure
 * path (no network, an error reply or a throw) calls onFailure with null.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskRewardEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun receiveTaskRewardRequest(map: Map<String, Any>): ResponseResult<TaskRewardEntity> =
    RetrofitClient.service.receiveTaskReward(map)

/**
 * crossinline is required because both lambdas are invoked inside withContext blocks, where
 * non-local returns are not allowed.
 */
suspend inline fun receiveTaskRewardRequest(
    params: Map<String, Any>,
    crossinline onFailure: (TaskRewardEntity?) -> Unit,
    crossinline onSuccess: (TaskRewardEntity) -> Unit
) {
    try {
        if (!NetworkMonitor.hasNet) {
            onFailure(null)
            return
        }
        val response = withContext(Dispatchers.IO) {
            receiveTaskRewardRequest(params)
        }

        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                val data = response.data as TaskRewardEntity
                onSuccess(data)
            } else {
                onFailure(null)
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            if (e is Exception) {
                BaseConstant.fetchCode(e)
            }
            onFailure(null)
        }
    }
}
