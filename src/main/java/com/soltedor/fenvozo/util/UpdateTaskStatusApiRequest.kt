/*
 * Fetches a task's status through the task search call and logs the response code and data. The
 * request runs on Dispatchers.IO, while result and error handling switch to Dispatchers.Main.
 * Without a network connection it returns before making any request.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.SearchTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新任务状态，网络请求在 IO 线程，结果在主线程处理。
 */
suspend fun updateTaskStatusApi(taskId: String) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val resp = withContext(Dispatchers.IO) { requestTaskStatus(taskId) }
        withContext(Dispatchers.Main) {
            handleTaskStatusResult(resp)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // e as? Exception is null for throwables that are not Exceptions, such as Errors, so
            // the raw Throwable is passed as well.
            handleTaskStatusError(e as? Exception, e)
        }
    }
}

/**
 * The task's current status comes from the task search endpoint.
 */
private suspend fun requestTaskStatus(taskId: String): ResponseResult<SearchTaskEntity> {
    return RetrofitClient.service.searchTask(mapOf("task_id" to taskId))
}

private fun handleTaskStatusResult(resp: ResponseResult<SearchTaskEntity>) {
    SalesSchemeUtils.log("updateTaskStatus code{${resp.code}} data{${resp.data}}")
}
