package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadCompleteRequest(
    itemId: Int,
    onFailed: UploadCompleteCallback = {},
    onSuccess: (ResponseResult) -> Unit
) {
    try {
        if (!NetworkMonitor.hasNet) {
            onFailed("-2 - net work failed to connect")
            return
        }
        // The request runs on the IO dispatcher and callbacks run on Main, so onSuccess and
        // onFailed may touch views.
        val result = withContext(Dispatchers.IO) {
            requestUploadComplete(itemId)
        }
        withContext(Dispatchers.Main) {
            handleUploadResult(result, onSuccess, onFailed)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            handleUploadError(e, onFailed)
        }
    }
}
