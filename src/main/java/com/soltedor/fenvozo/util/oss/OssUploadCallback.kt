package com.soltedor.fenvozo.util.oss

import java.io.File

/**
 * Upload events. Percent values are passed on from the uploader without being checked.
 */
interface OssUploadCallback {
    fun onProgress(percent: Int)
    fun onSuccess(file: File)
    fun onFailed()
}
