/*
 * Runs the first step of a multi-file upload. It checks connectivity, fetches STS credentials on
 * the IO dispatcher, then on the main dispatcher either starts uploadFilesAsyncTask in the
 * manager's IO scope or reports an empty result. The shared result map and currentIndex reference
 * are passed on unchanged so the upload task can fill and advance them. Every failure path reports
 * on the main dispatcher except the no-network check, which calls onComplete on the caller's
 * context.
 */
package com.soltedor.fenvozo.util.oss

import android.content.Context
import android.net.Uri
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Requests STS info from the backend and, on success, launches the upload task with it.
 * Without network, on an STS failure or on an exception onComplete is called with an empty map.
 */
suspend fun UploadFilesStsInfo(
    mimeType: String,
    fileName: String,
    mimeTypes: String,
    context: Context,
    uriPath: Uri,
    fileNames: String,
    result: HashMap<String, String>,
    currentIndex: Ref.IntRef,
    files: List<Pair<String, Uri>>,
    onComplete: (Map<String, String>) -> Unit,
    onProgress: (Int) -> Unit,
    isSplicingUrl: Boolean
) {
    try {
        if (!NetworkMonitor.hasNet) {
            onComplete(emptyMap())
            return
        }

        // The request runs on the IO dispatcher, and any error it throws lands in the catch below.
        val resp = withContext(Dispatchers.IO) {
            requestStsInfo(mimeType = mimeType, fileName = fileName)
        }

        withContext(Dispatchers.Main) {
            if (resp.code == 0 && resp.data != null) {
                val ossConfig = resp.data
                if (ossConfig != null) {
                    // Launching rather than calling means this returns once the task is started,
                    // and errors inside it are not caught here.
                    OSSUploadManager.ioScope.launch {
                        uploadFilesAsyncTask(
                            mimeTypes = mimeTypes,
                            context = context,
                            uriPath = uriPath,
                            fileNames = fileNames,
                            ossConfig = ossConfig,
                            result = result,
                            currentIndex = currentIndex,
                            files = files,
                            onComplete = onComplete,
                            onProgress = onProgress,
                            isSplicingUrl = isSplicingUrl
                        )
                    }
                } else {
                    onComplete(emptyMap())
                }
            } else {
                onComplete(emptyMap())
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // Only Exception instances go to fetchCode, and other Throwables still end with an
            // empty onComplete.
            val error: Exception? = e as? Exception
            error?.let { BaseConstant.fetchCode(it) }
            onComplete(emptyMap())
        }
    }
}
