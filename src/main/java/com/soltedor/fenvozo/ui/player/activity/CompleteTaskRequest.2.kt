package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskCompleteEntity

/**
 * Sends the task parameters as a map and returns the raw response without checking it.
 */
private suspend fun completeTaskRequest(map: Map<String, Any>): ResponseResult<TaskCompleteEntity> {
    return RetrofitClient.service.completeTask(map)
}
