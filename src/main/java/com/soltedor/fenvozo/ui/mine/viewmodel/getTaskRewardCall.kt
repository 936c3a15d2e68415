/*
 * Asks the shared Retrofit service to grant the reward for one task, suspending until the result
 * arrives.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskRewardEntity

suspend fun getTaskRewardCall(taskId: Int,type: Int): ResponseResult<TaskRewardEntity> {
    // Both values are sent as decimal strings with no range check, so a negative taskId is sent as
    // it is.
    val requestBody = mapOf(
        "task_id" to taskId.toString(),
        "activity_type" to type.toString(),
    )
    return RetrofitClient.service.receiveTaskReward(requestBody)
}
