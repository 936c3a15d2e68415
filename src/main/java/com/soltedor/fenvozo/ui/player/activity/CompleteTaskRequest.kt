package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskCompleteEntity

/**
 * 完成任务：调用后端 completeTask 上报任务完成。
 */
internal suspend fun completeTaskRequest(map: Map<String, Any>): ResponseResult<TaskCompleteEntity> =
    RetrofitClient.service.completeTask(map)
