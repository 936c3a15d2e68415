/*
 * Fetches credentials for the next file of a batch and passes the response to
 * handleUploadNextStsResponse. The request runs on the IO dispatcher and the handling runs on
 * Main. If there is no network, or anything is thrown, onResult receives currentRes with only the
 * results gathered so far.
 */
package com.soltedor.fenvozo.util.oss

import android.content.Context
import android.net.Uri
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadNextSts(
    bucketMimeType: String,
    bucketFileName: String,
    mimeType: String,
    context: Context,
    uri: Uri,
    fileName: String,
    onUploadProgress: (Int) -> Unit,
    isSplicingUrl: Boolean,
    currentRes: MutableMap<String, String>,
    files: List<Pair<String, Uri>>,
    index: Int,
    onResult: (MutableMap<String, String>) -> Unit
) {
    try {
        // When offline, the batch ends early with the partial results.
        if (!NetworkMonitor.hasNet) {
            onResult(currentRes)
            return
        }
        val stsPair = withContext(Dispatchers.IO) {
            fetchUploadStsInfo(bucketMimeType, bucketFileName)
        }

        // The handler and its callbacks run on the main thread.
        withContext(Dispatchers.Main) {
            handleUploadNextStsResponse(
                stsPair,
                mimeType,
                context,
                uri,
                fileName,
                onUploadProgress,
                isSplicingUrl,
                currentRes,
                files,
                index,
                onResult
            )
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // Only Exception instances go to BaseConstant.fetchCode. Other Throwables skip it and
            // go straight to onResult.
            if (e is Exception) {
                BaseConstant.fetchCode(e)
            }
            e.message
            onResult(currentRes)
        }
    }
}
