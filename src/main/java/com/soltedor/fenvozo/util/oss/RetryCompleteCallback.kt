/*
 * Ends a retried resumable upload for one object key either way. Both outcomes drop the key from
 * retryCountMap and taskMap before calling the matching lambda, so no attempt count carries over
 * to a later upload of that key. A failure here is final: no further check or retry follows.
 */
package com.soltedor.fenvozo.util.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.soltedor.fenvozo.util.oss.OSSUploadManager.log
import com.soltedor.fenvozo.util.oss.OSSUploadManager.retryCountMap
import com.soltedor.fenvozo.util.oss.OSSUploadManager.taskMap

internal class RetryCompleteCallback(
    private val objectKey: String,
    private val onUploadSuccess: () -> Unit,
    private val onUploadFailed: () -> Unit
) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

    override fun onSuccess(
        request: ResumableUploadRequest?,
        result: ResumableUploadResult?
    ) {
        log("retryComplete success $objectKey")
        retryCountMap.remove(objectKey)
        taskMap.remove(objectKey)
        onUploadSuccess.invoke()
    }

    override fun onFailure(
        request: ResumableUploadRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        log("retryComplete still failed $objectKey")
        // The exceptions are not passed on, because onUploadFailed takes no arguments and only
        // signals that the retry failed.
        retryCountMap.remove(objectKey)
        taskMap.remove(objectKey)
        onUploadFailed.invoke()
    }
}
