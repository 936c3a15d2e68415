/*
 * Callback from the upload code to the list for one item id: progress while uploading, then
 * success with the uploaded file, or failure where the file may be null.
 */
package com.soltedor.fenvozo.util.oss

import java.io.File

/**
 * Upload state of one work for the list showing it.
 */
interface UploadUiListener {
    fun onProgress(itemId: Int, progress: Int)

    fun onSuccess(itemId: Int, file: File)

    fun onFailed(itemId: Int, file: File?)
}
