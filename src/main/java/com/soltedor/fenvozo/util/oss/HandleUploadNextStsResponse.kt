package com.soltedor.fenvozo.util.oss

import android.content.Context
import android.net.Uri
import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.OSSConfig
import kotlinx.coroutines.launch

/**
 * Processes an STS response inside a coroutine context: invokes onComplete or launches the next
 * upload task.
 */
suspend fun handleUploadNextStsResponse(
    resp: ResponseResult<OSSConfig>,
    mimeType: String,
    context: Context,
    uriPath: Uri,
    fileName: String,
    onProgress: (Int) -> Unit,
    isSplicingUrl: Boolean,
    result: MutableMap<String, String>,
    files: List<Pair<String, Uri>>,
    currentIndex: Int,
    onComplete: (MutableMap<String, String>) -> Unit
) {
    // A nonzero code or missing data ends the chain with the results gathered so far rather than
    // an empty map.
    if (resp.code != 0 || resp.data == null) {
        // 获取STS信息失败
        onComplete(result)
        return
    }
    val ossConfig = resp.data
    if (ossConfig == null) {
        onComplete(result)
        return
    }
    // The next upload is launched in the manager's IO scope, so this returns immediately;
    // ossConfig is passed twice as uploadNextFile takes it in two positions.
    OSSUploadManager.ioScope.launch {
        uploadNextFile(
            mimeType, context, ossConfig, uriPath, fileName, ossConfig,
            onProgress, isSplicingUrl, result, files, currentIndex, onComplete
        )
    }
}
