/*
 * Unlocks a video: it checks connectivity, fetches on the IO dispatcher, then gives the response
 * or failure to the success and error handlers on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.UnlockVideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * 根据video_type走不同的接口服务：UGC视频走UGC接口，其他走原接口
 */
suspend fun fetchUnlockVideo(videoType: Int, map: Map<String, Any>): ResponseResult<UnlockVideoEntity> {
    return if (videoType.isUgcVideo()) {
        UgcRetrofitClient.service.unlockVideo(map)
    } else {
        RetrofitClient.service.unlockVideo(map)
    }
}

suspend fun unlockVideoRequest(
    videoType: Int,
    map: Map<String, Any>,
    onSuccess: (UnlockVideoEntity) -> Unit,
    onError: (Int, String) -> Unit
) {
    runCatching {
        // With no network, onError gets code -2 in the caller's context, and returning normally
        // stops onFailure from also firing.
        if (!NetworkMonitor.hasNet) {
            onError(-2, "net work failed to connect")
            return@runCatching
        }
        withContext(Dispatchers.IO) {
            fetchUnlockVideo(videoType, map)
        }.also { responseResult ->
            withContext(Dispatchers.Main) {
                // Switching to Main runs the onSuccess and onError callbacks on the main thread.
                handleUnlockVideoSuccess(responseResult, onSuccess, onError)
            }
        }
    }.onFailure { ex ->
        withContext(Dispatchers.Main) {
            // Any throwable from the fetch or from onSuccess lands here, so an onSuccess that
            // throws also reaches onError.
            handleUnlockVideoError(ex as? Exception, ex, onError)
        }
    }
}
