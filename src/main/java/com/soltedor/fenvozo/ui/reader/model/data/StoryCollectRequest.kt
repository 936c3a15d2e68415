/*
 * Sends a story collect request and reports the result to one of the two callbacks. The request
 * runs on the IO dispatcher. The response check and the callbacks run on the main dispatcher. A
 * response counts as a success only when its code is 0 and its data is non-null. Every failure
 * reaches onFailed as a "code-message" string.
 */
package com.soltedor.fenvozo.ui.reader.model.data

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HandleResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 收藏网络请求
 */
suspend fun storyCollectRequest(
    errorMap: Map<String, String>,
    requestMap: Map<String, String>,
    successMap: Map<String, String>,
    onSuccess: (List<HandleResultEntity>) -> Unit,
    onFailed: (String) -> Unit
) {
    // With no network the request is skipped, and onFailed runs on the caller's dispatcher with
    // code -2.
    runCatching { if (NetworkMonitor.hasNet) {
        val data = withContext(Dispatchers.IO) {
            RetrofitClient.service.storyCollect(requestMap)
        }
        withContext(Dispatchers.Main) {
            if (data.code == 0 && data.data != null) {
                BookApi.log("「storyCollect success $successMap」")
                onSuccess.invoke(data.data!!)
            } else {
                BookApi.log("「storyCollect failed $errorMap」-> ${data.code} ${data.msg.ifEmpty { "data is null" }}")
                onFailed.invoke("${data.code}-${data.msg.ifEmpty { "data is null" }}")
            }
        }
    } else {
        BookApi.log("「storyCollect failed $errorMap」-> -2 net work failed to connect")
        onFailed.invoke("-2-net work failed to connect")
    } }.onFailure { e ->
        withContext(Dispatchers.Main) {
            // An Exception gets its code from BaseConstant.fetchCode. Any other Throwable uses
            // -999, so onFailed receives "-999-" followed by the message.
            val localCode =
                if (e is Exception) BaseConstant.fetchCode(e) else -999
            BookApi.log("「storyCollect failed $errorMap」-> $localCode ${e.message.orEmpty()}")
            onFailed(
                "$localCode-${e.message.orEmpty()}"
            )
        }
    }
}
