/*
 * Runs a feedback form submission. The request goes out on the IO dispatcher, and its result or
 * any throwable is handed to handlers on the main dispatcher along with the callbacks.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Description: 提交反馈表单
 */
internal suspend fun submitFeedbackApiRequest(
    onFailed: (String) -> Unit,
    fileList: List<String>?,
    fieldMap: Map<String, String>,
    onSuccess: () -> Unit
) {
    try {
        // Without network, onFailed gets a fixed message and nothing is sent.
        if (!NetworkMonitor.hasNet) {
            onFailed.invoke("net work failed to connect")
            return
        }
        val responseBean = withContext(Dispatchers.IO) {
            submitFeedback(fieldMap, fileList)
        }
        withContext(Dispatchers.Main) {
            submitFeedback(responseBean, onSuccess, onFailed)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            submitFeedback(e, onFailed)
        }
    }
}
