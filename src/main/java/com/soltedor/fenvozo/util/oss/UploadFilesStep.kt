/*
 * Runs one file's step of a multi-file upload and gathers all results into a map and counter
 * shared by every step. Each call first initialises the manager with this file's config. It then
 * either uploads a PNG through uploadFile or records the object key at once for any other MIME
 * type. Every outcome, failures included, raises completedCount, and the step that brings it to
 * files.size passes the whole map to onUploadSuccess. So all steps of one batch must share the
 * same map and IntRef.
 */
package com.soltedor.fenvozo.util.oss

import android.content.Context
import android.net.Uri
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.soltedor.fenvozo.util.oss.OSSUploadManager.calculateTotalProgress
import com.soltedor.fenvozo.util.oss.OSSUploadManager.imageProgress
import com.soltedor.fenvozo.util.oss.OSSUploadManager.init
import com.soltedor.fenvozo.util.oss.OSSUploadManager.lastEmitProgress
import com.soltedor.fenvozo.util.oss.OSSUploadManager.log
import com.soltedor.fenvozo.util.oss.OSSUploadManager.onImageProgress
import com.soltedor.fenvozo.util.oss.OSSUploadManager.onVideoProgress
import com.soltedor.fenvozo.util.oss.OSSUploadManager.uploadFile
import com.soltedor.fenvozo.util.oss.OSSUploadManager.videoProgress
import com.soltedor.network.entity.OSSConfig
import kotlin.jvm.internal.Ref

internal suspend fun uploadFilesStep(
    ossConfig: OSSConfig,
    mimeType: String,
    context: Context,
    uri: Uri,
    fileName: String,
    bucketConfig: OSSConfig,
    results: HashMap<String, String>,
    completedCount: Ref.IntRef,
    files: List<Pair<String, Uri>>,
    onUploadSuccess: (Map<String, String>) -> Unit,
    onUploadProgress: (Int) -> Unit,
    isSplicingUrl: Boolean
) {
    val objectKey = ossConfig.file.toString()
    init(mimeType, context, ossConfig)
    // Only images are uploaded here; other types are already stored under the object key
    if (mimeType == "image/png") {
        uploadFile(
            context, mimeType, uri, fileName, bucketConfig.bucket.toString(), objectKey,
            object : OssUploadCallback {
                override fun onProgress(percent: Int) {
                    if (mimeType.startsWith("video/mp4")) {
                        onVideoProgress (percent) { videoProgress = it}
                    } else if (mimeType.startsWith("image/png")) {
                        onImageProgress (percent) { imageProgress = it}
                    }
                    val total = calculateTotalProgress(mimeType)

                    // Only totals above the last emitted value are passed on, so reported progress
                    // never goes down. For example, totals 40, 35, 50 emit 40 and 50.
                    if (total > lastEmitProgress) {
                        lastEmitProgress = total
                        log("progress：$total")
                        onUploadProgress(total)
                    }
                }

                override fun onSuccess(url: String) {
                    val result = if (isSplicingUrl) {
                        ossConfig.let {
                            "${it.httpProtocol}://${it.bucket}.${it.endpoint}/${objectKey}"
                        }
                    } else {
                        objectKey
                    }
                    // Results are keyed by MIME type, so two files of the same type leave only the
                    // entry written last.
                    results[mimeType] = result
                    completedCount.element++
                    if (completedCount.element == files.size) {
                        onUploadSuccess(results)
                    }
                }

                override fun onFailure(
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    log("uploadFile onFailure：$objectKey e1=${clientException?.message} e2=${serviceException.toString()}")
                    // A failed upload still counts toward completion and leaves an empty string
                    // under its type, so onUploadSuccess also receives batches that are partly
                    // failed.
                    results[mimeType] = ""
                    completedCount.element++
                    if (completedCount.element == files.size) {
                        onUploadSuccess(results)
                    }
                }
            })
    } else {
        // Non-PNG files count as done at once, so a batch of only such files completes without any
        // network call here.
        results[mimeType] = objectKey
        completedCount.element++
        if (completedCount.element == files.size) {
            onUploadSuccess(results)
        }
    }
}

/**
 * The step under the name and argument names UploadFilesStsInfo calls it by. One STS reply gives
 * both the credentials and the bucket, so ossConfig fills both.
 */
internal suspend fun uploadFilesAsyncTask(
    mimeTypes: String,
    context: Context,
    uriPath: Uri,
    fileNames: String,
    ossConfig: OSSConfig,
    result: HashMap<String, String>,
    currentIndex: Ref.IntRef,
    files: List<Pair<String, Uri>>,
    onComplete: (Map<String, String>) -> Unit,
    onProgress: (Int) -> Unit,
    isSplicingUrl: Boolean
) = uploadFilesStep(
    ossConfig, mimeTypes, context, uriPath, fileNames, ossConfig, result, currentIndex, files,
    onComplete, onProgress, isSplicingUrl
)
