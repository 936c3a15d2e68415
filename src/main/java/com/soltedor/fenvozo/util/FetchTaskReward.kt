/*
 * Requests a task reward by sending the task id and an activity type, both as strings in one map,
 * to the shared Retrofit service and returns its wrapped response.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskRewardEntity

private suspend fun fetchTaskReward(taskId: String): ResponseResult<TaskRewardEntity> {
    return RetrofitClient.service.receiveTaskReward(
        mapOf(
            "task_id" to taskId,
            // Task 90001 uses activity type 9, every other task type 10
            "activity_type" to if (taskId == "90001") "9" else "10"
        )
    )
}
