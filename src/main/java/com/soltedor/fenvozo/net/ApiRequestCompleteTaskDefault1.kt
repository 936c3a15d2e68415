/*
 * Submits a task completion. If NetworkMonitor.hasNet is false it returns without calling
 * anything. Otherwise it runs requestCompleteTask on Dispatchers.IO, then hands the result, or any
 * thrown Throwable, to a handler on Dispatchers.Main.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.TaskCompleteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
* 完成任务，提交到服务器接口
* @param map 提交的任务参数
*/
suspend fun completeTaskApiRequest(
    map: Map<String, String>,
    onSuccess: (TaskCompleteEntity) -> Unit
) {
    try {
        // When offline, no callback fires, so the caller gets nothing back.
        if (!NetworkMonitor.hasNet) return
        // 在IO协程中执行网络请求，在主线程中处理结果
        val result = withContext(Dispatchers.IO) {
            requestCompleteTask(map)
        }
        withContext(Dispatchers.Main) {
            handleCompleteTaskResult(result, onSuccess)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // Failures reach only handleCompleteTaskError, and onSuccess is not called.
            handleCompleteTaskError(e)
        }
    }
}
