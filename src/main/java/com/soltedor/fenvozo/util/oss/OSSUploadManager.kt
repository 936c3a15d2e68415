/*
 * Uploads local files to Alibaba Cloud OSS with the OSS Android SDK, keeping one client for videos
 * and one for images, both built from STS temporary credentials. Batch entry points either walk
 * the files one at a time, fetching fresh STS info per file before uploading, or launch one
 * coroutine per file on ioScope. A separate queue path resumes multipart uploads of saved works
 * through the video client, retries a failed upload once and reports results to a weakly held UI
 * listener. Running uploads are tracked in taskMap by objectKey, which cancel and hasTask consult.
 * Progress fields are shared by all batches and reset at the start of each one.
 */
package com.soltedor.fenvozo.util.oss

import android.content.Context
import android.net.Uri
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import com.alibaba.sdk.android.oss.model.HeadObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.soltedor.base.util.CoroutineManager
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.network.entity.OSSConfig
import com.soltedor.network.entity.ProductEntity
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object OSSUploadManager {

    // 视频OSS
    private var isInitVideoOSS = false
    /**
     * Assigned only by baseSTS; resumeUploadFile, retries and getOSS read it, so an access before
     * a successful video init throws UninitializedPropertyAccessException.
     */
    private lateinit var ossVideoClient: OSS

    // 图片OSS
    private var isInitImageOSS = false
    private lateinit var ossImageClient: OSS

    // 所有任务
    internal val taskMap = ConcurrentHashMap<String, OSSAsyncTask<*>>()
    /**
     * Held weakly so this singleton does not keep the listener alive; once it is collected, every
     * ?.get()? call below silently drops the event.
     */
    private var uiListenerRef: WeakReference<UploadUiListener>? = null

    /**
     * SupervisorJob lets one failed upload coroutine end without cancelling the others launched on
     * this scope.
     */
    internal val ioScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + CoroutineManager.DispatcherPool.IO
    )

    // 队列控制器
    private val mController = UploadQueueController(maxConcurrent = 3)

    // objectKeys enqueued but not yet started
    private val queuedKeys = ConcurrentHashMap<String, Boolean>()

    /**
     * No reset flag is passed, so the image path never clears isInitImageOSS here.
     */
    fun initImageSTS(context: Context, ossConfig: OSSConfig?) {
        baseSTS("image/png", context, ossConfig)
    }

    /**
     * With resetInit true the flag is cleared first, so baseSTS rebuilds the video client with the
     * new credentials instead of keeping the old one.
     */
    fun initVideoSTS(context: Context, ossConfig: OSSConfig?, resetInit: Boolean = false) {
        if (resetInit) {
            isInitVideoOSS = false // 标记为需要重新初始化
            log("重新初始化视频OSS")
        } else {
            log("不需要重新初始化视频OSS")
        }

        baseSTS("video/mp4", context, ossConfig)
    }

    /**
     * 更新STS
     */
    private fun baseSTS(
        mimeType: String,
        context: Context,
        ossConfig: OSSConfig?,
    ) {
        // A null config leaves any existing client untouched and returns without logging.
        if (ossConfig == null) {
            return
        }

        val accessKeyId = ossConfig.accessKeyId
        val accessKeySecret = ossConfig.accessKeySecret
        val securityToken = ossConfig.securityToken
        val endpoint = ossConfig.endpoint

        // All four values are needed to build a client; if any is null or empty, the current
        // client, if any, stays in place.
        if (accessKeyId.isNullOrEmpty() || accessKeySecret.isNullOrEmpty()
            || securityToken.isNullOrEmpty()
            || endpoint.isNullOrEmpty()
        ) {
            log("初始化失败")
            log(accessKeyId)
            log(endpoint)
            log("-----")
            return
        }

        // Built before the init check, but used only when a client is actually rebuilt; otherwise
        // the new credentials are dropped.
        val stsTokenCredentialProvider = OSSStsTokenCredentialProvider(
            accessKeyId,
            accessKeySecret,
            securityToken
        )

        // Times are in milliseconds: 30 s to connect, 60 s per socket read, up to 5 parallel
        // requests and 3 SDK-level retries per request.
        val config = ClientConfiguration().apply {
            setConnectionTimeout(30_000)
            setSocketTimeout(60_000)
            setMaxConcurrentRequest(5)
            setMaxErrorRetry(3)
        }

        // Picks the flag for the requested client; any mimeType other than exactly "video/mp4"
        // uses the image branch.
        if (if (mimeType == "video/mp4") {
                !isInitVideoOSS

            } else {
                !isInitImageOSS

            }
        ) {
            if (mimeType == "video/mp4") {
                log("初始化视频OSS成功")
                log("----")
                isInitVideoOSS = true
                // The application context is passed so the client does not hold an Activity.
                ossVideoClient = OSSClient(
                    context.applicationContext,
                    endpoint,
                    stsTokenCredentialProvider,
                    config,
                )

            } else {
                log("初始化图片OSS成功")
                log("----")
                ossImageClient = OSSClient(
                    context.applicationContext,
                    endpoint,
                    stsTokenCredentialProvider,
                    config,
                )
            }

        } else {
            // Reached only for video when the flag is still set, meaning the credentials just
            // passed in are ignored.
            log("已经初始化 $mimeType")
        }
    }

    /**
     * 分片上传
     */
    private fun resumeUploadFile(
        context: Context,
        localFile: File?,
        bucket: String?,
        objectKey: String?,
        onUploadProgress: (Int) -> Unit = {},
        onUploadSuccess: () -> Unit = {},
        onUploadFailed: () -> Unit = {},
    ) {
        // Invalid input is reported through onUploadFailed, which in the queue path also calls
        // onTaskFinished, so the controller slot is released.
        if (localFile == null || bucket.isNullOrEmpty() || objectKey.isNullOrEmpty()) {
            log("异常数据 $objectKey")
            onUploadFailed()
            return
        }

        // The record directory lets the SDK store part progress, so a later request for the same
        // file and key can continue rather than start over.
        val uploadRequest = ResumableUploadRequest(
            bucket,
            objectKey,
            localFile.absolutePath,
            FileDownloader.getRecordDir(context)
        ).apply {
            setDeleteUploadOnCancelling(false)
            // 2 * 1024 * 1024 = 2,097,152 bytes per part, so a 10 MB file is sent in 5 parts.
            partSize = 2 * 1024 * 1024
            // The percentage uses integer division: 3,000,000 of 10,000,000 bytes gives
            // 300,000,000 / 10,000,000 = 30; a totalSize of 0 reports 0 instead of dividing by
            // zero.
            progressCallback = OSSProgressCallback<ResumableUploadRequest> { _, currentSize, totalSize ->
                val progress = if (totalSize > 0) ((currentSize * 100) / totalSize).toInt() else 0
                onUploadProgress(progress)
            }
        }

        log("开启异步上传任务...bucket=$bucket , objectKey=$objectKey , filePath=${localFile.absolutePath}")
        log("-----")

        // Always uses the video client, whatever the file type, so initVideoSTS must have
        // succeeded first.
        val task = ossVideoClient.asyncResumableUpload(
            uploadRequest, ResumeUploadCompletion(
                objectKey,
                onUploadSuccess,
                ossVideoClient,
                bucket,
                onUploadFailed
            )
        )
        // Registered so cancel and hasTask can find the upload; the completion callbacks remove it
        // again.
        taskMap[objectKey] = task
        log("任务已添加 $objectKey")
    }

    /**
     * Completion handler for queue uploads: a reported success is confirmed with a HEAD request,
     * and a failure gets at most MAX_RETRY further attempts.
     */
    private class ResumeUploadCompletion(
        private val objectKey: String,
        private val onUploadSuccess: () -> Unit,
        private val ossVideoClient: OSS,
        private val bucket: String,
        private val onUploadFailed: () -> Unit
    ) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

        override fun onSuccess(
            request: ResumableUploadRequest,
            result: ResumableUploadResult
        ) {
            log("视频分片上传 onSuccess $objectKey")
            // If HEAD cannot find the object, one re-upload is made with the same request; success
            // then resets the retry count and removes the task.
            verifyObjectExistsThenFinish(
                ossVideoClient,
                bucket,
                objectKey,
                onExists = {
                    retryCountMap[objectKey] = 0
                    onUploadSuccess()
                    taskMap.remove(objectKey)
                },
                onNotExists = {
                    retryComplete(
                        ossVideoClient,
                        objectKey,
                        request,
                        onUploadSuccess,
                        onUploadFailed
                    )
                }
            )
        }

        /**
         * Stored in onFailure so dealUploadFailed can rebuild the request; it stays null until a
         * failure has happened.
         */
        private var failedRequest: ResumableUploadRequest? = null

        override fun onFailure(
            request: ResumableUploadRequest,
            clientException: ClientException,
            serviceException: ServiceException?,
        ) {
            log("视频分片上传 onFailure $objectKey")
            failedRequest = request

            // The lambda runs only when retries are exhausted or the retry also fails.
            dealUploadFailed {
                taskMap.remove(objectKey)
                onUploadFailed()
            }
        }

        /**
         * Count trace with MAX_RETRY = 1: first failure reads 0, stores 1 and retries; if the
         * retry fails, the failure path runs and the count goes back to 0.
         */
        private fun dealUploadFailed(
            retryAction: () -> Unit
        ) {
            val retryCount = retryCountMap.getOrDefault(objectKey, 0)
            // The count is kept per objectKey in retryCountMap, so it persists across callback
            // instances for the same key until reset.
            if (retryCount < MAX_RETRY) {
                retryCountMap[objectKey] = retryCount + 1
                log("视频分片上传 retry ${retryCount + 1} $objectKey")

                retryComplete(
                    ossVideoClient,
                    objectKey,
                    failedRequest,
                    onUploadSuccess = {
                        onUploadSuccess()
                        retryCountMap[objectKey] = 0
                        taskMap.remove(objectKey)
                    },
                    onUploadFailed = {
                        retryAction()
                        retryCountMap[objectKey] = 0
                        taskMap.remove(objectKey)
                    }
                )

            } else {
                // No retry left: report failure and clear both the count and the task entry so a
                // later attempt starts fresh.
                retryAction()
                retryCountMap[objectKey] = 0
                taskMap.remove(objectKey)
            }
        }
    }

    /**
     * Re-runs a resumable upload from a stored request; a null request is treated as a failure
     * right away.
     */
    internal fun retryComplete(
        oss: OSS,
        objectKey: String,
        request: ResumableUploadRequest?,
        onUploadSuccess: () -> Unit = {},
        onUploadFailed: () -> Unit = {},
    ) {
        if (request == null) {
            taskMap.remove(objectKey)
            onUploadFailed()
            return
        }

        // Only bucket, key, file path and record directory are copied, so the retry uses the SDK's
        // default part size and sends no progress updates.
        val retryRequest = ResumableUploadRequest(
            request.bucketName,
            request.objectKey,
            request.uploadFilePath,
            request.recordDirectory
        ).apply {
            setDeleteUploadOnCancelling(false)
        }

        // Because the record directory is the same, the SDK can pick up the parts already recorded
        // for this file and key.
        oss.asyncResumableUpload(
            retryRequest,
            RetryUploadCompletion(
                objectKey,
                onUploadSuccess,
                onUploadFailed
            )
        )
    }

    /**
     * Final callback of a retry: whichever way it ends, it calls the caller's handler, then clears
     * the retry count and task entry.
     */
    private class RetryUploadCompletion(
        private val objectKey: String,
        private val onUploadSuccess: () -> Unit,
        private val onUploadFailed: () -> Unit
    ) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

        override fun onSuccess(request: ResumableUploadRequest, result: ResumableUploadResult) {
            log("视频分片上传 Retry onSuccess $objectKey")
            onUploadSuccess()
            retryCountMap[objectKey] = 0
            taskMap.remove(objectKey)
        }

        override fun onFailure(
            request: ResumableUploadRequest,
            clientException: ClientException,
            serviceException: ServiceException?,
        ) {
            log("视频分片上传 Retry onFailure $objectKey")
            onUploadFailed()
            retryCountMap[objectKey] = 0
            taskMap.remove(objectKey)
        }
    }

    /**
     * 检查云端对象是否存在
     */
    internal fun verifyObjectExistsThenFinish(
        oss: OSS,
        bucket: String,
        objectKey: String,
        onExists: () -> Unit,
        onNotExists: () -> Unit,
    ) {
        // Any failure of the HEAD call, including network errors, goes to onNotExists, not only a
        // missing object.
        oss.asyncHeadObject(
            HeadObjectRequest(bucket, objectKey),
            object : OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> {
                override fun onSuccess(request: HeadObjectRequest, result: HeadObjectResult) {
                    onExists()
                }

                override fun onFailure(
                    request: HeadObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?,
                ) {
                    // clientException is nullable here, unlike in the upload callbacks, so both
                    // exception values may be null.
                    onNotExists()
                }
            }
        )
    }

    /**
     *  suspend协程上传
     */
    internal suspend fun uploadFile(
        context: Context,
        mimeType: String,
        localUri: Uri,
        fileName: String,
        bucket: String,
        objectKey: String,
        callback: OssUploadCallback,
    ) {
        try {
            // The file is produced from the Uri under fileName; a null result ends the upload with
            // onFailure(null, null).
            val localFile = FileDownloader.uriToFile(context, localUri, fileName)
            // The callback reports a failure when the Uri cannot be turned into a file or an
            // exception below is thrown.
            if (localFile == null) {
                log("转换文件失败")
                callback.onFailure(null, null)
                return
            }

            val uploadRequest = ResumableUploadRequest(
                bucket,
                objectKey,
                localFile.absolutePath,
                FileDownloader.getRecordDir(context)
            ).apply {
                // Unlike the queue path, cancelling here tells the SDK to delete the multipart
                // upload, so a cancelled upload cannot be resumed.
                setDeleteUploadOnCancelling(true)
                progressCallback = OSSProgressCallback<ResumableUploadRequest> { _, currentSize, totalSize ->
                    val progress = if (totalSize > 0) ((currentSize * 100) / totalSize).toInt() else 0
                    callback.onProgress(progress)
                }
            }

            log("开启上传任务...bucket=$bucket , objectKey=$objectKey , filePath=${localFile.absolutePath}")
            log("-----")

            // getOSS chooses the video client only for exactly "video/mp4"; if the chosen client
            // was never built, the catch below reports failure.
            val task = getOSS(mimeType).asyncResumableUpload(
                uploadRequest,
                UploadFileTaskCallback(objectKey, localFile, callback)
            )
            // Stored by objectKey so cancel(objectKey) can stop this upload.
            taskMap[objectKey] = task
        } catch (e: Exception) {
            // 上传异常时直接结束
            callback.onFailure(null, null)
        }
    }

    /**
     * 图片异步STS上传
     * @param context 上下文
     * @param files 文件列表
     * @param isSplicingUrl true拼接图片路径 false不拼接
     * @param onUploadProgress 回调进度0-100
     * @param onUploadSuccess 当前进度文件列表
     */
    fun uploadFiles(
        context: Context,
        files: List<Pair<String, Uri>>,
        isSplicingUrl: Boolean = false,
        onUploadProgress: (Int) -> Unit = {},
        onUploadSuccess: (Map<String, String>) -> Unit,
    ) {
        // Resets shared progress, so starting a new batch while another runs also resets the
        // progress shown for the earlier one.
        clearProgress()

        try {
            if (files.isEmpty()) {
                onUploadSuccess(emptyMap())
                return
            }

            // Videos move to the front; sortedWith is stable, so [png A, mp4 B, png C] becomes [B,
            // A, C].
            val sortedFiles = files.sortedWith { a, b ->
                val aIsVideo = a.first.startsWith("video/mp4")
                val bIsVideo = b.first.startsWith("video/mp4")
                when {
                    aIsVideo && !bIsVideo -> -1
                    !aIsVideo && bIsVideo -> 1
                    else -> 0
                }
            }

            // Keyed by mimeType, so two files of the same type keep only the later path;
            // LinkedHashMap keeps upload order.
            val results = LinkedHashMap<String, String>(sortedFiles.size)
            uploadNext(
                context,
                sortedFiles,
                0,
                results,
                isSplicingUrl,
                onUploadProgress,
                onUploadSuccess
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 图片异步STS上传(支持多线程异步上传)
     * @param context 上下文
     * @param files 文件列表
     * @param onUploadSuccess 当前进度文件列表
     */
    fun uploadFilesAsync(
        context: Context,
        files: List<Pair<String, Uri>>,
        isSplicingUrl: Boolean = false,
        onUploadProgress: (Int) -> Unit = {},
        onUploadSuccess: (Map<String, String>) -> Unit,
    ) {
        clearProgress()

        try {
            if (files.isEmpty()) {
                onUploadSuccess(emptyMap())
                return
            }

            // Shared by all coroutines launched below, together with completedCount, to gather
            // results from uploads running in parallel.
            val results = HashMap<String, String>(files.size)

            // IntRef gives the launched coroutines one mutable counter to share.
            val completedCount = Ref.IntRef()

            files.forEach { (mimeType, uri) ->
                val fileName = when {
                    // Any type starting "image/png" or "video/mp4" keeps the part after the slash,
                    // so "image/png" gives "png"; other types get the extension "file".
                    mimeType.startsWith("image/png") -> "${mimeType.substringAfter("/")}"
                    mimeType.startsWith("video/mp4") -> "${mimeType.substringAfter("/")}"
                    else -> "file"
                }

                // A random UUID makes the key unique per file, e.g. "<uuid>.png".
                val objectKey = "${UUID.randomUUID()}.$fileName"

                // Each file is started in its own coroutine, so uploads run concurrently and may
                // finish in any order.
                ioScope.launch {
                    UploadFilesStsInfo(
                        mimeType, objectKey, mimeType, context, uri, objectKey, results,
                        completedCount, files, onUploadSuccess, onUploadProgress, isSplicingUrl
                    )
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * STS单个上传
     * @param context 上下文
     * @param file 文件
     * @param isSplicingUrl true拼接图片路径 false不拼接
     * @param onUploadProgress 回调进度0-100
     * @param onUploadSuccess 上传后的URL
     */
    fun uploadSingleFile(
        context: Context,
        file: Pair<String, Uri>?,
        isSplicingUrl: Boolean = false,
        onUploadProgress: (Int) -> Unit = {},
        onUploadSuccess: (String) -> Unit
    ) {
        clearProgress()

        try {
            // A null file is reported as success with an empty string rather than as a failure.
            if (file == null) {
                onUploadSuccess("")
                return
            }

            val mimeType = file.first

            val fileName = when {
                mimeType.startsWith("image/png") -> "${mimeType.substringAfter("/")}"
                mimeType.startsWith("video/mp4") -> "${mimeType.substringAfter("/")}"
                else -> "file"
            }

            val objectKey = "${UUID.randomUUID()}.$fileName"

            // Runs on ioScope, so the call returns before the upload starts.
            ioScope.launch {
                fetchStsAndUpload(
                    mimeType, objectKey, mimeType, context, file, objectKey,
                    onUploadProgress, isSplicingUrl, onUploadSuccess
                )
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Uploads files one after another: each success or failure calls this again with index + 1,
     * and reaching the end hands results to onUploadSuccess.
     */
    internal fun uploadNext(
        context: Context,
        files: List<Pair<String, Uri>>,
        index: Int,
        results: MutableMap<String, String>, // 上传结果的路径列表
        isSplicingUrl: Boolean,
        onUploadProgress: (Int) -> Unit,
        onUploadSuccess: (MutableMap<String, String>) -> Unit,
    ) {
        // With [mp4, png], calls run with index 0, 1 and finally 2, which ends the chain with the
        // collected map.
        if (index >= files.size) {
            log("全部上传完成")
            onUploadSuccess(results)
            return
        }

        val (mimeType, uri) = files[index]
        val fileName = when {
            mimeType.startsWith("image/png") -> "${mimeType.substringAfter("/")}"
            mimeType.startsWith("video/mp4") -> "${mimeType.substringAfter("/")}"
            else -> "file"
        }
        val objectKey = "${UUID.randomUUID()}.$fileName"

        // STS info is requested for each file, so every upload uses credentials issued for its own
        // type and key; the result may be null.
        UgcApi.ins.getSTSInfo(mimeType, objectKey) { storeResult ->
            val stsConfig = OSSConfig(
                storeResult?.accessKeyId,
                storeResult?.accessKeySecret,
                storeResult?.securityToken,
                endpoint = storeResult?.endpoint
            )

            // For video this always rebuilds the client; a null result gives a config of nulls,
            // which baseSTS rejects.
            init(mimeType, context, stsConfig)

            // uploadFile is suspend, so it is launched on ioScope from inside the STS callback.
            ioScope.launch {
            uploadFile(
                context,
                mimeType,
                uri,
                "$objectKey",
                storeResult?.bucket ?: "",
                "$objectKey",
                object : OssUploadCallback {
                    /*
                     * 当前文件在总进度的占比
                     * */
                    override fun onProgress(percent: Int) {
                        // Only the field for this file's type is updated; calculateTotalProgress
                        // then reports it, blended only for other types.
                        if (mimeType == "video/mp4") videoProgress = percent else imageProgress = percent
                        onUploadProgress(
                            calculateTotalProgress(mimeType)
                        )
                    }

                    // The url parameter is not used; the stored path is built from the STS domain
                    // and objectKey.
                    override fun onSuccess(url: String) {
                        val cloudfrontUrl = storeResult?.domain ?: ""
                        // With isSplicingUrl true and domain "d/", key "k.png" becomes "d/k.png";
                        // otherwise just "k.png".
                        val imagePath = if (isSplicingUrl) "$cloudfrontUrl$objectKey" else objectKey
                        // Keyed by mimeType, so a later file of the same type replaces this entry.
                        results[mimeType] = imagePath
                        uploadNext(
                            context,
                            files,
                            index + 1,
                            results,
                            isSplicingUrl,
                            onUploadProgress,
                            onUploadSuccess
                        )
                    }

                    // A failed file is skipped, not retried: the chain goes on and the result map
                    // simply lacks that file.
                    override fun onFailure(
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        uploadNext(
                            context,
                            files,
                            index + 1,
                            results,
                            isSplicingUrl,
                            onUploadProgress,
                            onUploadSuccess
                        )
                    }
                }
            )
            }
        }
    }

    /**
     * 恢复分片上传 (断点续传)
     */
    fun startUploadQueue(context: Context?, bucket: String?, items: List<ProductEntity>) {
        // Nothing is queued unless there is a context, a bucket and at least one item.
        if (context == null || bucket.isNullOrEmpty() || items.isEmpty()) return

        items.forEach {
            val objectKey = it.file
            if (objectKey.isNullOrEmpty()) {
                log("Queue " + "没有objectKey的作品 id{${it.item_id}}")
                return@forEach
            }

            // Items whose objectKey is already in taskMap or waiting in the queue are skipped, so
            // calling this again does not start a second upload of the same object.
            if (!hasTask(objectKey) && queuedKeys.putIfAbsent(objectKey, true) == null) {
                // The block runs when the controller starts it; every exit path must call
                // onTaskFinished so the next queued item can start.
                mController.enqueue {
                    log("Queue " + "添加队列 " + "id{${it.item_id}} objectKey{$objectKey}")

                    // 任务在队列中执行时才回调 onStart
                    val localFile = FileDownloader.getLocalFile(context, it.item_id)
                    // Without a local copy there is nothing to resume, so the listener gets a
                    // failure with a null file and the slot is freed.
                    if (localFile == null) {
                        log("Queue " + "文件损坏 id{${it.item_id}} objectKey{$objectKey}")
                        uiListenerRef?.get()?.onFailed(it.item_id, null)
                        queuedKeys.remove(objectKey)
                        mController.onTaskFinished()
                        return@enqueue
                    }

                    log("Queue " + "onStart " + "id{${it.item_id}}")
                    // Uses the application context since the callbacks can outlive the caller;
                    // inside the callbacks, it still refers to the queued item.
                    resumeUploadFile(context.applicationContext, localFile, bucket, objectKey,
                        onUploadProgress = { index ->
                            uiListenerRef?.get()?.onProgress(it.item_id, index)
                        },
                        onUploadSuccess = {
                            log("Queue " + "onSuccess " + "id{${it.item_id}}")
                            uiListenerRef?.get()?.onSuccess(it.item_id, localFile)

                            mController.onTaskFinished()
                        },
                        onUploadFailed = {
                            log("Queue " + "onFailed " + "id{${it.item_id}}")
                            uiListenerRef?.get()?.onFailed(it.item_id, localFile)

                            mController.onTaskFinished()
                        }
                    )
                    // Removed after resumeUploadFile has put the key in taskMap, so hasTask covers
                    // the key from then on and no duplicate can slip in.
                    queuedKeys.remove(objectKey)
                }

            } else {
                log("Queue " + "正在上传 id{${it.item_id}} objectKey{$objectKey}")
            }
        }
    }

    /**
     * Passing null clears the listener, after which queue events are not delivered.
     */
    fun setUploadUiListener(listener: UploadUiListener?) {
        uiListenerRef = listener?.let { WeakReference(it) }

        log("setUploadUiListener = ${listener != null}")
    }

    /**
     * Exactly "video/mp4" or "image/png" returns that field alone; any other type weighs both,
     * e.g. video 50 and image 100 give 30 + 40 = 70.
     */
    internal fun calculateTotalProgress(mimeType: String): Int {
        val total = when (mimeType) {
            "video/mp4" -> videoProgress
            "image/png" -> imageProgress
            else -> (videoProgress * VIDEO_WEIGHT + imageProgress * IMAGE_WEIGHT).toInt()
        }
        // Clamped so callers always see a value in 0..100.
        return total.coerceIn(0, 100)
    }

    /**
     * Resets every shared progress value and throttle marker; the three batch entry points call it
     * first.
     */
    private fun clearProgress() {
        videoProgress = 0
        imageProgress = 0
        lastEmitProgress = 0

        // -1 makes second 0 count as new, so the first tick is emitted.
        lastVideoProgressSecond = -1
        lastImageProgressSecond = -1
        lastResumeSecond = -1
    }

    /**
     * Any type other than exactly "video/mp4" uses the image client, including types like
     * "image/jpeg".
     */
    private fun getOSS(mimeType: String): OSS = when (mimeType) {
        "video/mp4" -> ossVideoClient
        else -> ossImageClient
    }

    /**
     * Routes to the client for the type; video always forces a rebuild with the fresh credentials.
     */
    internal fun init(mimeType: String, context: Context, ossConfig: OSSConfig?) {
        when (mimeType) {
            "video/mp4" -> initVideoSTS(context, ossConfig, resetInit = true)
            else -> initImageSTS(context, ossConfig)
        }
    }

    /**
     * Calls onSecond at most once per second value: with last = 5, a call with 5 is ignored and 6
     * emits 6.
     */
    internal fun onVideoProgress(currentSecond: Int, onSecond: (Int) -> Unit) {
        if (currentSecond < lastVideoProgressSecond) {
            lastVideoProgressSecond = currentSecond
            return
        }

        // A value lower than the last one is stored without emitting, so after 9 a call with 2
        // sets the marker and 3 then emits.
        if (currentSecond > lastVideoProgressSecond) {
            lastVideoProgressSecond = currentSecond
            onSecond(currentSecond)
        }
    }

    /**
     * Same throttling as onVideoProgress, using the image marker.
     */
    internal fun onImageProgress(currentSecond: Int, onSecond: (Int) -> Unit) {
        if (currentSecond < lastImageProgressSecond) {
            lastImageProgressSecond = currentSecond
            return
        }

        if (currentSecond > lastImageProgressSecond) {
            lastImageProgressSecond = currentSecond
            onSecond(currentSecond)
        }
    }

    /**
     * Same throttling again, with its own marker so resumed uploads do not disturb the video or
     * image markers.
     */
    fun onResumeProgress(currentSecond: Int, onSecond: (Int) -> Unit) {
        if (currentSecond < lastResumeSecond) {
            lastResumeSecond = currentSecond
            return
        }

        if (currentSecond > lastResumeSecond) {
            lastResumeSecond = currentSecond
            onSecond(currentSecond)
        }
    }

    /**
     * An unknown key does nothing; the entry is removed even if the SDK callback would have
     * removed it later.
     */
    fun cancel(objectKey: String) {
        log("cancel：$objectKey")
        taskMap[objectKey]?.cancel()
        taskMap.remove(objectKey)
    }

    /**
     * True from registration until a completion callback or cancel removes the entry.
     */
    fun hasTask(objectKey: String): Boolean {
        return taskMap.containsKey(objectKey)
    }

    fun log(content: Any?) {
        if (DebugTool.isCanTest()) {
            content.toString()
        }
    }

    // 视频进度
    internal var videoProgress = 0

    // 图片进度
    internal var imageProgress = 0

    internal var lastEmitProgress = 0

    /**
     * Last second passed to onSecond by onVideoProgress; -1 means none yet.
     */
    private var lastVideoProgressSecond = -1

    private var lastImageProgressSecond = -1

    private var lastResumeSecond = -1

    /**
     * The two weights add up to 1, so blended progress stays within 0..100 when both inputs do.
     */
    private val IMAGE_WEIGHT = 0.4f

    private val VIDEO_WEIGHT = 0.6f

    /**
     * With 1, a failed queue upload is tried at most twice in total.
     */
    private const val MAX_RETRY = 1

    /**
     * Failure count per objectKey; every final success or failure path puts it back to 0.
     */
    internal val retryCountMap = ConcurrentHashMap<String, Int>()
}
