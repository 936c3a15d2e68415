package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Description: 提交反馈表单
 */
internal suspend fun submitFeedbackRequest(
    onFailed: (String) -> Unit,
    fileList: List<File>,
    fieldMap: Map<String, RequestBody>,
    onSuccess: () -> Unit
) {
    // Any throwable, including a failed network call, is caught and reported to onFailed on the
    // main thread.
    try {
        // Without a connection the request is never sent, and onFailed gets a fixed message.
        if (!NetworkMonitor.hasNet) {
            onFailed.invoke("net work failed to connect")
            return
        }
        val responseBean = withContext(Dispatchers.IO) {
            submitFeedbackWork(fileList, fieldMap)
        }
        // Result callbacks always run on the main thread, after the IO work has finished.
        withContext(Dispatchers.Main) {
            handleFeedbackResult(responseBean, onSuccess, onFailed)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            handleFeedbackError(e as? Exception, e, onFailed)
        }
    }
}
