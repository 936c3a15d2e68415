/*
 * Settles the outcome of a resumable OSS upload for one object key. Success clears the key from
 * taskMap and calls onUploadSuccess. A failure that isLikelyCompleteFailure flags gets one
 * asynchronous existence check in the bucket: if the object is there, the upload counts as a
 * success; if not, the request goes to retryComplete with the same two lambdas. retryCountMap
 * holds the per-key attempt count that limits this to once.
 */
package com.soltedor.fenvozo.util.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.soltedor.fenvozo.util.oss.OSSException.isLikelyCompleteFailure
import com.soltedor.fenvozo.util.oss.OSSUploadManager.log
import com.soltedor.fenvozo.util.oss.OSSUploadManager.retryComplete
import com.soltedor.fenvozo.util.oss.OSSUploadManager.retryCountMap
import com.soltedor.fenvozo.util.oss.OSSUploadManager.taskMap
import com.soltedor.fenvozo.util.oss.OSSUploadManager.verifyObjectExistsThenFinish

internal class ResumeUploadTaskCallback(
    private val objectKey: String,
    private val onUploadSuccess: () -> Unit,
    private val oss: OSS,
    private val bucket: String,
    private val onUploadFailed: () -> Unit
) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

    override fun onSuccess(
        request: ResumableUploadRequest?,
        result: ResumableUploadResult?
    ) {
        taskMap.remove(objectKey)
        log("resumeUploadFile onSuccess：$objectKey")
        onUploadSuccess.invoke()
    }

    override fun onFailure(
        request: ResumableUploadRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        log("resumeUploadFile onFailure：$objectKey e1=${clientException?.message} e2=${serviceException.toString()}")
        // A key with no entry counts as zero attempts. A flagged failure that arrives while the
        // count is already 1 falls through to the final failure below.
        val count = retryCountMap[objectKey] ?: 0
        // The object may already be stored even though the completion step reported an error: check once before retrying
        if (isLikelyCompleteFailure(clientException, serviceException) && count < 1) {
            retryCountMap[objectKey] = count + 1
            log("疑似 complete 阶段失败，尝试 retry count=${count + 1}")
            verifyObjectExistsThenFinish(oss, bucket, objectKey,
                onExists = {
                    log("verifyObjectExists 成功，判定为上传完成")
                    retryCountMap.remove(objectKey)
                    taskMap.remove(objectKey)
                    onUploadSuccess.invoke()
                },
                onNotExists = {
                    log("verifyObjectExists 不存在，尝试 retry resumeAbleUpload")
                    retryComplete(
                        oss,
                        objectKey,
                        request,
                        onUploadSuccess,
                        onUploadFailed
                    )
                }
            )
            // Returning here stops the cleanup and failure call below from running while the
            // existence check is still pending.
            return
        }
        // Removing the count lets a later upload of the same key get its own single check.
        retryCountMap.remove(objectKey)
        taskMap.remove(objectKey)
        onUploadFailed.invoke()
    }
}
