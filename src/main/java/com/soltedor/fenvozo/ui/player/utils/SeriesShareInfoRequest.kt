/*
 * Requests series share info through the Retrofit service. The plain suspend call returns the raw
 * result, while the class adds connectivity and result checks.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ShareResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun seriesShareInfoRequest(map: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<ShareResultEntity> {
    return RetrofitClient.service.getSeriesShareInfo(map)
}

/**
 * 功能：获取分享信息请求
 */
class SeriesShareInfoRequest(
    private val map: Map<String, Any>,
    private val onSuccess: (info: Any?) -> Unit,
) {

    /**
     * Calls onSuccess on Main only when the code is 0 and data is non-null. Offline, failed and
     * thrown cases produce no callback.
     */
    suspend fun run() {
        try {

            // Returns before sending any request when there is no network.
            if (!NetworkMonitor.hasNet) return

            val response = withContext(Dispatchers.IO) { RetrofitClient.service.getSeriesShareInfo(map) }

            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    val data = response.data!!
                    response.info
                    onSuccess(data)
                } else {
                    response.code
                    response.msg.length
                }
            }

        } catch (e: Throwable) {
            // Thrown errors switch to Main, where the code and message are read but not passed on.
            withContext(Dispatchers.Main) {
                (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                e.message
            }
        }
    }
}
