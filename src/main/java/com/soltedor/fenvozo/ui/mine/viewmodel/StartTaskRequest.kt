/*
 * Posts a start-task request that carries the task, activity type and sub-task identifiers as a
 * string form map, and returns the raw response.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

class StartTaskRequest(
    private val taskId: Int,
    private val activityType: Int,
    private val isSubTask: Int,
    private val subTaskId: String
) {

    suspend fun load(): ResponseResult<EmptyEntity> {
        // Int fields are converted with toString, while subTaskId is passed as given.
        val map = mapOf(
            "task_id" to taskId.toString(),
            "activity_type" to activityType.toString(),
            "is_sub_task" to isSubTask.toString(),
            "sub_task_id" to subTaskId
        )
        return RetrofitClient.service.startTask(map)
    }
}
