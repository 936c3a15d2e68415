/*
 * Submits a task completion built from four ints. The parameter map is assembled and sent on
 * Dispatchers.IO, and the result is handled on Dispatchers.Main. Unlike completeTaskApiRequest,
 * onSuccess receives null on a failed response or a thrown error.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.TaskCompleteEntityV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 完成任务，提交到服务器接口；失败或异常时以 null 回调 onSuccess
 */
suspend fun completeTaskV2(
    taskId: Int, taskSource: Int, seriesId: Int, seriesNo: Int,
    onSuccess: (TaskCompleteEntityV2?) -> Unit
) {
    try {
        // When offline this returns without invoking onSuccess, not even with null.
        if (!NetworkMonitor.hasNet) return
        // 在IO协程中执行网络请求，在主线程中处理结果
        val result = withContext(Dispatchers.IO) {
            requestCompleteTaskV2(taskId, taskSource, seriesId, seriesNo)
        }
        withContext(Dispatchers.Main) {
            handleCompleteTaskV2Result(result, onSuccess)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            handleCompleteTaskV2Error(e, onSuccess)
        }
    }
}

internal suspend fun requestCompleteTaskV2(
    taskId: Int, taskSource: Int, seriesId: Int, seriesNo: Int
): ResponseResult<TaskCompleteEntityV2> {
    // 提交的任务参数
    val reqMap = mutableMapOf<String, String>()
    reqMap["task_id"] = "$taskId"
    reqMap["task_source"] = "$taskSource"
    // series_id and series_no are sent only when taskSource is 1. For example, taskSource 2 yields
    // a map with just task_id and task_source.
    if (taskSource == 1) {
        reqMap["series_id"] = "$seriesId"
        reqMap["series_no"] = "$seriesNo"
    }
    return RetrofitClient.service.completeTaskV2(reqMap)
}
