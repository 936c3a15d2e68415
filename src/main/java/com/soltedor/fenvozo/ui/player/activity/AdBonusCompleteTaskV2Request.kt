/*
 * Builds the form map for completing a task and sends it through the Retrofit service, returning
 * the response as is, without checking its code or data.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskCompleteEntityV2

internal suspend fun adBonusCompleteTaskV2Request(
    taskId: Int,
    taskSource: Int,
    seriesId: Int,
    seriesNo: Int,
): ResponseResult<TaskCompleteEntityV2> {
    // Every value is sent as a string; with taskSource 2, for example, only task_id and
    // task_source are sent.
    val data = mutableMapOf(
        "task_id" to taskId.toString(),
        "task_source" to taskSource.toString(),
    )
    // Series fields are only sent for series-bound tasks
    if (taskSource == 1) {
        data["series_id"] = seriesId.toString()
        data["series_no"] = seriesNo.toString()
    }
    return RetrofitClient.service.completeTaskV2(data)
}
