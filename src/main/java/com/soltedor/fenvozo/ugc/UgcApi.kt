/*
 * A process-wide singleton that wraps the server calls for user-generated content: upload
 * credentials, report reasons and reports, creator and feed recommendations, the country list, ad
 * config, watch history, and publish, unpublish and delete. Most methods start a coroutine on the
 * default scope and hand their callback to a top-level request helper. Delete, unpublish and
 * publish run in a scope the caller supplies. Upload credentials, report reasons, the country list
 * and ad config are kept in fields, and their getters return the stored value instead of calling
 * the server.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.network.entity.CreatorRecommendItem
import com.soltedor.network.entity.FeedRecommendEntity
import com.soltedor.network.entity.OSSConfig
import com.soltedor.network.entity.UgcAdConfig
import com.soltedor.network.entity.UgcCountryListEntity
import com.soltedor.network.entity.UgcReportInfoEntity
import com.soltedor.network.entity.UgcReportResult
import com.soltedor.network.utils.getDefaultCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * The private constructor makes ins the only instance, so every caller shares the cached fields
 * below.
 */
class UgcApi private constructor() {
    var mUgcAdsConfig: UgcAdConfig? = null
    /**
     * Its expiration is compared against the current time in seconds in getSTSInfo.
     */
    var ossConfig: OSSConfig? = null
    var mReportAuthorData: UgcReportInfoEntity? = null
    var mReportProductData: UgcReportInfoEntity? = null
    var mUgcCountryListEntity: UgcCountryListEntity? = null

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        val ins: UgcApi by lazy { UgcApi() }
    }

    /**
     * For example, if expiration is currTime + 500, then disGap is 500, which is below 600, so a
     * new request is made. A null config, or a null expiration read as 0, also counts as expired.
     * The second callback argument is false only when the cached config is returned.
     */
    fun getSTSInfo(onResult: (ossConfig: OSSConfig?, requestServer: Boolean) -> Unit = UgcApiGetSTSInfo5) {
        // The cached config is reused unless it expires within the next 600 seconds
        val isExpired = ossConfig?.let {
            // Milliseconds are divided by 1000 so the value is in the same unit as expiration.
            val currTime = System.currentTimeMillis().div(1000)
            val expiration = ossConfig?.expiration ?: 0L
            val disGap = expiration - currTime
            val isExpired = disGap < 600
            OSSUploadManager.log("currTime:\n$currTime \nexpirationTime:\n$expiration \ntoken是否过期：$isExpired")
            isExpired
        } ?: true
        if (!isExpired) {
            onResult.invoke(ossConfig, false)
            OSSUploadManager.log("使用缓存config")
            return
        }
        getDefaultCoroutineScope().launch {
            UgcApiGetSTSInfoRequest(null, onResult, this@UgcApi, onResult).invoke(this)
        }
    }

    /**
     * This overload never checks ossConfig and always makes a request using the given MIME type
     * and file name.
     */
    fun getSTSInfo(
        mimeType: String,
        fileName: String,
        onResult: (ossConfig: OSSConfig?) -> Unit = {}
    ) {
        getDefaultCoroutineScope().launch {
            StsInfoApiRequest(onResult, mimeType, fileName, onResult)()
        }
    }

    /**
     * from 1 uses the author reasons and from 2 uses the product reasons. Any other value always
     * makes a request.
     */
    fun getReportTypeInfo(
        from: Int = 1,
        onSuccess: (data: UgcReportInfoEntity?) -> Unit = {}
    ) {
        if (from == 1 && mReportAuthorData != null) {
            // The cached entries keep their isSelect flags between calls, so earlier selections
            // are cleared before the list is reused.
            resetReportSelected()
            onSuccess.invoke(mReportAuthorData!!)
            return
        } else if (from == 2 && mReportProductData != null) {
            resetReportSelected()
            onSuccess.invoke(mReportProductData!!)
            return
        }
        getDefaultCoroutineScope().launch {
            // The fetched list is cached on this instance before onSuccess runs.
            requestReportTypeInfo(from, from, this@UgcApi, onSuccess)
        }
    }

    fun resetReportSelected() {
        mReportAuthorData?.types?.forEach { it.isSelect = false }
        mReportProductData?.types?.forEach { it.isSelect = false }
    }

    fun reportAuthor(
        uid: Int,
        reportType: String,
        onSuccess: (data: UgcReportResult?) -> Unit = ReportAuthorCallback
    ) {
        getDefaultCoroutineScope().launch {
            reportAuthorApiRequest(onSuccess, uid, reportType, onSuccess)
        }
    }

    fun reportProduct(
        objId: Int,
        objType: Int,
        reportType: String,
        onSuccess: (data: UgcReportResult?) -> Unit = ReportProductCallback
    ) {
        getDefaultCoroutineScope().launch {
            reportProductApiRequest(onSuccess, objId, objType, reportType, onSuccess)
        }
    }

    /**
     * With no network, after receives null right away on the default scope's thread rather than on
     * Main.
     */
    fun creatorRecommend(after: (data: List<CreatorRecommendItem>?) -> Unit = {}) {
        getDefaultCoroutineScope().launch {
            try {
                if (!NetworkMonitor.hasNet) {
                    after.invoke(null)
                    return@launch
                }
                // The fetch runs on IO and the response is handled on Main, so after is invoked on
                // the main thread.
                val response = withContext(Dispatchers.IO) { fetchCreatorRecommend() }
                withContext(Dispatchers.Main) { handleCreatorRecommendResponse(response, after, after) }
            } catch (e: Throwable) {
                // Throwable is caught, so the Exception argument is null when the failure is an
                // Error.
                withContext(Dispatchers.Main) { reportCreatorRecommendError(e as? Exception, e, after) }
            }
        }
    }

    /**
     * Once the list is cached, later calls answer at once and never refresh it.
     */
    fun countryList(onSuccess: (data: UgcCountryListEntity) -> Unit) {
        if (mUgcCountryListEntity != null) {
            onSuccess.invoke(mUgcCountryListEntity!!)
            return
        }
        getDefaultCoroutineScope().launch {
            countryListRequest(this@UgcApi, onSuccess)
        }
    }

    fun dislikeProduct(objId: Int, objType: Int) {
        getDefaultCoroutineScope().launch { DislikeProductTask(objId, objType).run() }
    }

    fun recordHistory(
        objectId: Int?,
        currDuration: Long,
        duration: Long = 0L,
        isSeriesEndExit: Boolean = false,
        videoType: Int = 1
    ) {
        if (!videoType.isUgcVideo()) return
        // Missing or non-positive ids, and zero or negative positions, are not recorded.
        if (objectId == null || objectId <= 0 || currDuration <= 0) return
        // For example, with duration 100 and currDuration 99, the difference is 1, so the video
        // counts as ended. A duration of 0 means the length is unknown, so the video never counts
        // as ended.
        val isEnd = if (duration == 0L) {
            false
        } else {
            (duration - currDuration) <= 1
        }
        val isNextSeries = if (duration == 0L) {
            false
        } else {
            // This also requires isSeriesEndExit, so isNextSeries implies isEnd.
            isSeriesEndExit && (duration - currDuration) <= 1
        }
        getDefaultCoroutineScope().launch {
            com.soltedor.fenvozo.ugc.recordHistory(currDuration, isEnd, isNextSeries, objectId)
        }
    }

    fun feedRecommend(after: (data: FeedRecommendEntity?) -> Unit = FeedRecommendCallback) {
        // When the stored flag is false or missing, is_first is sent as "1". The flag is only read
        // here.
        val isNotFirst = MMKVUtil.decodeBoolean("not_first_request_discover", false)
        val params = hashMapOf("is_first" to if (isNotFirst) "0" else "1")
        getDefaultCoroutineScope().launch {
            feedRecommendRequest(after, params, after)
        }
    }

    /**
     * Unlike getUgcAdsConfig, this method always makes a request and ignores mUgcAdsConfig.
     */
    fun ugcAdsConfig(onResult: (data: UgcAdConfig?) -> Unit = {}) {
        getDefaultCoroutineScope().launch {
            ugcAdsConfigRequest(onResult, onResult)
        }
    }

    fun getUgcAdsConfig(onResult: ((data: UgcAdConfig?) -> Unit)) {
        if (mUgcAdsConfig != null) {
            onResult.invoke(mUgcAdsConfig!!)
        } else {
            getDefaultCoroutineScope().launch {
                ugcAdsConfigRequest(onResult, onResult)
            }
        }
    }

    fun delete(
        scope: CoroutineScope,
        id: Int,
        type: Int,
        onSuccess: (result: String) -> Unit = IgnoreStringCallback
    ) {
        // The caller's scope is used here, so cancelling that scope can stop the request.
        scope.launch {
            deleteRequest(type, id, onSuccess, onSuccess)
        }
    }

    fun unpublish(
        scope: CoroutineScope,
        id: Int,
        type: Int,
        onSuccess: (result: String) -> Unit = UnpublishIgnoreResult
    ) {
        scope.launch {
            unpublishApiRequest(id, type, onSuccess, onSuccess)
        }
    }

    fun publish(
        scope: CoroutineScope,
        id: Int,
        type: Int,
        onSuccess: (result: String) -> Unit = UgcApiPublish1
    ) {
        scope.launch {
            // A null result is turned into an empty string, so onSuccess always receives a
            // non-null String.
            UgcApiPublishRequest(null, { onSuccess(it.orEmpty()) }, id, type, { onSuccess(it.orEmpty()) }).invoke(this)
        }
    }

    fun uploadComplete(itemId: Int, onSuccess: (result: String) -> Unit = {}) {
        getDefaultCoroutineScope().launch {
            uploadCompleteRequest(itemId, onSuccess, onSuccess)
        }
    }
}
