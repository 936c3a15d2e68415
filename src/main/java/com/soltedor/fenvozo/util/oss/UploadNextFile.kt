/*
 * Uploads one file of a batch through OSSUploadManager and links it to the next. On success it
 * records the file's address in currentRes under mimeType and calls uploadNext with index + 1, so
 * files upload one after another. On failure it stores an empty string and reports currentRes at
 * once, ending the chain. Progress is written to the shared OSSUploadManager video or image fields
 * and combined into a total.
 */
package com.soltedor.fenvozo.util.oss

import android.content.Context
import android.net.Uri
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.soltedor.network.entity.OSSConfig

suspend fun uploadNextFile(
    mimeType: String,
    context: Context,
    stsNext: OSSConfig,
    uri: Uri,
    fileName: String,
    stsStart: OSSConfig,
    onUploadProgress: (Int) -> Unit,
    isSplicingUrl: Boolean,
    currentRes: MutableMap<String, String>,
    files: List<Pair<String, Uri>>,
    index: Int,
    onResult: (MutableMap<String, String>) -> Unit
) {
    // OSSUploadManager is set up with stsNext before uploadFile is called.
    OSSUploadManager.init(mimeType, context, stsNext)
    val objectKey = stsNext.file.toString()
    // The bucket passed here comes from stsStart, while the object key comes from stsNext.
    OSSUploadManager.uploadFile(
        context, mimeType, uri, fileName,
        stsStart.bucket.toString(),
        objectKey, object : OssUploadCallback {

            override fun onSuccess(url: String) {
                val fileUrl = if (isSplicingUrl) {
                    "${stsNext.httpProtocol}://${stsNext.bucket}.${stsNext.endpoint}/$objectKey"
                } else {
                    objectKey
                }
                // Results are keyed by MIME type, so two files with the same type keep only the
                // later address.
                currentRes[mimeType] = fileUrl
                OSSUploadManager.uploadNext(
                    context,
                    files,
                    index + 1,
                    currentRes,
                    isSplicingUrl,
                    onUploadProgress,
                    onResult
                )
            }

            override fun onFailure(
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // The empty string marks the failed type, and uploadNext is not called.
                currentRes[mimeType] = ""
                onResult(currentRes)

            }

            override fun onProgress(progress: Int) {
                // Only "video/mp4" types update videoProgress; every other type updates
                // imageProgress.
                if (mimeType.startsWith("video/mp4")) {
                    OSSUploadManager.onVideoProgress(progress) {
                        OSSUploadManager.videoProgress = it
                    }
                } else {
                    OSSUploadManager.onImageProgress(progress) {
                        OSSUploadManager.imageProgress = it
                    }
                }
                val currentProgress =
                    OSSUploadManager.calculateTotalProgress("")
                // Only a total above the last emitted value is passed on, so callers see
                // non-decreasing progress.
                if (currentProgress > OSSUploadManager.lastEmitProgress) {
                    OSSUploadManager.lastEmitProgress = currentProgress
                    OSSUploadManager.log("progress：${currentProgress}")
                    onUploadProgress(currentProgress)
                }
            }
        })
}
