/*
 * Runs the task-completion call on the IO dispatcher and reports the outcome on the main
 * dispatcher through one of two callbacks. Only a response with code 0 and non-null data reaches
 * onSuccessResult. Having no network, any other code, null data or a thrown error all end in
 * onSuccess(null).
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.TaskCompleteEntityV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun completeTaskV2ApiRequest(
    onSuccess: ((TaskCompleteEntityV2?) -> Unit),
    taskId: Int,
    taskSource: Int,
    seriesId: Int,
    seriesNo: Int,
    onSuccessResult: ((TaskCompleteEntityV2?) -> Unit)
) {
    return try {
        if (!NetworkMonitor.hasNet) {
            onSuccess.invoke(null)
        } else {
            val result = withContext(Dispatchers.IO) {
                requestCompleteTaskV2(taskId, taskSource, seriesId, seriesNo)
            }
            withContext(Dispatchers.Main) {
                if (result.code == 0 && result.data != null) {
                    onSuccessResult.invoke(result.data)
                } else {
                    onSuccess.invoke(null)
                }
            }
        }
    } catch (throwable: Throwable) {
        // Errors thrown by onSuccessResult inside the try are caught here too, so they also end in
        // onSuccess(null); only Exceptions are passed to fetchCode first.
        withContext(Dispatchers.Main) {
            (throwable as? Exception)?.let { BaseConstant.fetchCode(it) }
            onSuccess.invoke(null)
        }
    }
}
