/*
 * Settles a plain file upload for one object key. Both outcomes drop the key from taskMap. Success
 * also deletes the local file and then reports the key to the OssUploadCallback. Failure hands the
 * SDK's client and service exceptions through unchanged.
 */
package com.soltedor.fenvozo.util.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.soltedor.fenvozo.util.oss.OSSUploadManager.log
import com.soltedor.fenvozo.util.oss.OSSUploadManager.taskMap
import java.io.File

internal class UploadFileTaskCallback(
    private val objectKey: String,
    private val file: File,
    private val callback: OssUploadCallback
) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

    override fun onSuccess(
        request: ResumableUploadRequest?,
        result: ResumableUploadResult?
    ) {
        taskMap.remove(objectKey)
        // A delete that fails or throws is only logged, so the caller's onSuccess still runs even
        // if the local file remains.
        try {
            // isDelete is also false when the file was already gone, not only when the delete
            // fails.
            val isDelete = if (file.exists()) file.delete() else false
            log("uploadFile onSuccess：$objectKey isDelete：$isDelete")
        } catch (e: Exception) {
            log("uploadFile onSuccess：$objectKey isDelete：${e.message}")
        }
        callback.onSuccess(objectKey)
    }

    override fun onFailure(
        request: ResumableUploadRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        log("uploadFile onFailure：$objectKey e1=${clientException?.message} e2=${serviceException.toString()}")
        taskMap.remove(objectKey)
        callback.onFailure(clientException, serviceException)
    }
}
