/*
 * Builds a string-valued form map to complete a task, posts it through the shared Retrofit service
 * and returns the server's result wrapper.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskCompleteEntityV2

internal suspend fun taskCompleteV2Request(
    taskId: Int,
    taskSource: Int,
    seriesId: Int,
    seriesNo: Int
): ResponseResult<TaskCompleteEntityV2> {
    // For example, taskId 7 with source 2 sends only {task_id=7, task_source=2}.
    val map = mutableMapOf("task_id" to taskId.toString(), "task_source" to taskSource.toString())
    // task source 1 also sends the series and episode number
    if (taskSource == 1) {
        map["series_id"] = seriesId.toString()
        map["series_no"] = seriesNo.toString()
    }
    return RetrofitClient.service.completeTaskV2(map)
}
