/*
 * Refreshes the ad-unlock counts on the player's current detail from the series-section full-list
 * request. The activity extension launches on the lifecycle scope, fetches on the IO dispatcher
 * and applies the result on Main. Each failure path, whether no network, a bad response or a
 * thrown error, hands a code and message to checkServerUpdate, and code -3 is also sent to
 * ReportApiErrorUseCase.
 */
package com.soltedor.fenvozo.ui.player.activity

import androidx.lifecycle.lifecycleScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.entity.VideoDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The body must keep the fully qualified name, because an unqualified call in this package would
 * resolve to this same function and recurse.
 */
suspend fun fetchSeriesSectionFullListV2(
    videoType: Int,
    map: Map<String, Any?>
): ResponseResult<VideoDetailEntity> {
    // The utils fetch picks the service by video type (UGC or main); both return the same type.
    return com.soltedor.fenvozo.ui.player.utils.fetchSeriesSectionFullListV2(videoType, map)
}

fun BasePlayPageActivity<*, *>.getSeriesSectionFullListV2UpdateDetail(
    videoType: Int,
    map: Map<String, Any?>
) {
    val activity = this@getSeriesSectionFullListV2UpdateDetail
    lifecycleScope.launch {
        try {
            // With no connection nothing is requested: code -2 goes to checkServerUpdate and the
            // coroutine ends.
            if (!NetworkMonitor.hasNet) {
                checkServerUpdate(-2, "net work failed to connect")
                return@launch
            }
            val response =
                withContext(Dispatchers.IO) { fetchSeriesSectionFullListV2(videoType, map) }
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    (response.data as VideoDetailEntity).apply {
                        // Only the two ad-unlock counts are copied. If mDetail is null, a
                        // successful response changes nothing and no error is raised.
                        mDetail?.apply {
                            max_ad_unlock_num = detail.max_ad_unlock_num
                            has_ad_unlock_num = detail.has_ad_unlock_num
                        }
                    }
                } else {
                    val code = response.code
                    // An empty server message is replaced, so code 5 with an empty msg calls
                    // checkServerUpdate(5, "data is null").
                    val message = response.msg.ifEmpty { "data is null" }
                    checkServerUpdate(code, message)
                    // Only code -3 is also reported, with type -11, the text "code{-3}-" plus the
                    // message, and the endpoint URL built from BASE_URL.
                    if (code == -3) {
                        ReportApiErrorUseCase.reportError(
                            System.currentTimeMillis(),
                            -11,
                            "code{$code}-$message",
                            "${NetWorkConstant.BASE_URL}getSeriesSectionFullListV2"
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            // This catches failures from the request and from the Main-thread block alike, and
            // fetchCode turns an Exception into the code used below.
            val exception = e as? Exception
            withContext(Dispatchers.Main) {
                // Non-Exception throwables have no mapped code
                val code = if (exception != null) BaseConstant.fetchCode(exception) else -999
                val message = e.message.orEmpty()
                checkServerUpdate(code, message)
                if (code == -3) {
                    ReportApiErrorUseCase.reportError(
                        System.currentTimeMillis(),
                        -11,
                        "code{$code}-$message",
                        "${NetWorkConstant.BASE_URL}getSeriesSectionFullListV2"
                    )
                }
            }
        }
    }
}
