/*
 * Sends a reward claim for one task and returns the raw response envelope.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskRewardEntity

/** Claims the reward for a task and activity type. */
internal suspend fun receiveTaskReward(
    taskId: Int,
    activityType: Int,
): ResponseResult<TaskRewardEntity> {
    // Both ids are sent as decimal strings, e.g. taskId 7 becomes "7".
    val params = mapOf(
        "task_id" to taskId.toString(),
        "activity_type" to activityType.toString()
    )
    return RetrofitClient.service.receiveTaskReward(params)
}
