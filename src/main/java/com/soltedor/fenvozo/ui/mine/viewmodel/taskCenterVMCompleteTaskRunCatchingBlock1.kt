/*
 * Sends a task completion request as a map of string parameters through the Retrofit service and
 * returns the raw response.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskCompleteEntity

internal suspend fun taskCenterVMCompleteTaskRunCatchingBlock1(
    taskId: String,
    seriesId: Int,
    seriesNo: Int,
    activityType: Int,
): ResponseResult<TaskCompleteEntity> {
    // series_id and series_no carry values only when taskId is non-empty, so taskId "" with
    // seriesId 3 sends series_id as "".
    val params = mapOf(
        "task_id" to taskId,
        "series_id" to if (taskId.isNotEmpty()) seriesId.toString() else "",
        "series_no" to if (taskId.isNotEmpty()) seriesNo.toString() else "",
        "activity_type" to activityType.toString(),
    )
    return RetrofitClient.service.completeTask(params)
}
