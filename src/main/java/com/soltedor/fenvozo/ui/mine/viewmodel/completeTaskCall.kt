/*
 * Builds a string-keyed request body for completing a task and sends it through the shared
 * Retrofit service, suspending until the typed result comes back.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskCompleteEntity

suspend fun completeTaskCall(taskId: Int, seriesId: Int, seriesNo: Int, activityType: Int): ResponseResult<TaskCompleteEntity> {
    // A negative taskId blanks all three task fields. For example, taskId=-1 and activityType=3
    // send empty task_id, series_id and series_no with activity_type "3".
    val requestBody = mapOf(
        "task_id" to if(taskId >= 0) taskId.toString() else "",
        "series_id" to if(taskId >= 0) seriesId.toString() else "",
        "series_no" to if(taskId >= 0) seriesNo.toString() else "",
        "activity_type" to activityType.toString(),
    )
    return RetrofitClient.service.completeTask(requestBody)
}
