/*
 * Builds the form fields for completing an ad-unlock task and sends them through the shared
 * Retrofit service, returning its response as is.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskCompleteEntityV2

internal suspend fun completeAdUnlockTask(
    taskId: Int,
    taskSource: Int,
    seriesId: Int,
    seriesNo: Int
): ResponseResult<TaskCompleteEntityV2> {
    val map: MutableMap<String, String> = mutableMapOf()
    map["task_id"] = taskId.toString()
    map["task_source"] = taskSource.toString()
    // Series fields are sent only for task source 1; other sources omit them.
    if (taskSource == 1) {
        map["series_id"] = seriesId.toString()
        map["series_no"] = seriesNo.toString()
    }
    return RetrofitClient.service.completeTaskV2(map)
}
