/*
 * Uploads one local file to OSS using short-lived STS credentials and reports the outcome as a
 * string, where "" means failure. The credential request runs on the IO dispatcher, and the
 * response is checked on Main. The upload itself is launched on OSSUploadManager.ioScope, so this
 * function returns before the upload ends. Progress and results then flow back through an
 * OssUploadCallback. Progress throttling relies on shared counters held in OSSUploadManager.
 */
package com.soltedor.fenvozo.util.oss

import android.content.Context
import android.net.Uri
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun fetchStsAndUpload(
    pathType: String,
    fileExt: String,
    fileType: String,
    context: Context,
    file: Pair<String, Uri>,
    fileName: String,
    onProgress: (Int) -> Unit,
    isSplicingUrl: Boolean = false,
    onResult: (String) -> Unit
) {
    try {
        // With no network, it fails fast with "" and never requests credentials.
        if (!NetworkMonitor.hasNet) {
            onResult("")
            return
        }
        val result = withContext(Dispatchers.IO) {
            requestStsInfo(pathType, fileExt)
        }

        withContext(Dispatchers.Main) {

            // Both a non-zero response code and missing data count as failure.
            if (result.code != 0 || result.data == null) {
                onResult("")
                return@withContext
            }

            val sts = result.data

            if (sts == null) {
                onResult("")
                return@withContext
            }

            // This launch does not suspend, so onResult and onProgress may fire after the caller
            // has resumed.
            OSSUploadManager.ioScope.launch {
                val key = sts.file.toString()

                // Runs before uploadFile in the same coroutine, so the manager holds these
                // credentials when the upload starts.
                OSSUploadManager.init(fileType, context, sts)

                OSSUploadManager.uploadFile(
                    context,
                    fileType,
                    localUri = file.second,
                    fileName = fileName,
                    bucket = sts.bucket.toString(),
                    objectKey = key,
                    callback = object : OssUploadCallback {
                        override fun onSuccess(url: String) {
                            // Either the full public URL of the object or just its key
                            onResult(
                                if (isSplicingUrl)
                                    "${sts.httpProtocol}://${sts.bucket}.${sts.endpoint}/$key"
                                else key)
                        }

                        override fun onFailure(
                            e1: ClientException?,
                            e2: ServiceException?
                        ) {
                            OSSUploadManager.log("uploadFile onFailure：$key e1=${e1?.message} e2=${e2}")
                            onResult("")
                        }

                        override fun onProgress(percent: Int) {
                            // Only mp4 video and png image types update a per-type progress value;
                            // other types leave both unchanged.
                            when {
                                fileType.startsWith("video/mp4") -> {
                                    OSSUploadManager.onVideoProgress(percent) {
                                        OSSUploadManager.videoProgress = it
                                    }
                                }

                                fileType.startsWith("image/png") -> {
                                    OSSUploadManager.onImageProgress(percent) {
                                        OSSUploadManager.imageProgress = it
                                    }
                                }
                            }

                            val totalProgress =
                                OSSUploadManager.calculateTotalProgress(fileType)

                            // Emits only strictly rising totals: a repeat or a lower value is
                            // dropped, because lastEmitProgress is shared manager state.
                            if (totalProgress > OSSUploadManager.lastEmitProgress) {

                                OSSUploadManager.lastEmitProgress = totalProgress

                                OSSUploadManager.log("progress：$totalProgress")

                                onProgress(totalProgress)
                            }
                        }
                    }
                )
            }
        }

    } catch (e: Throwable) {

        // Covers failures of the credential request, among others; only Exception subclasses go to
        // fetchCode, but every throwable still ends in "".
        withContext(Dispatchers.Main) {

            (e as? Exception)?.let {
                BaseConstant.fetchCode(it)
            }

            onResult("")
        }
    }
}
