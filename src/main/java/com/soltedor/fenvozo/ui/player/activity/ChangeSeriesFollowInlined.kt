/*
 * Follows or unfollows a series without blocking the UI. The request runs on the IO dispatcher,
 * then its response, delete1, isAuto, the activity and item go to handleChangeSeriesFollowResponse
 * on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 关注/取关剧集：当前无网络时直接返回；在 IO 线程发起请求，在主线程处理结果，失败时在主线程解析错误码。
 */
internal suspend fun BasePlayPageActivity<*, *>.changeSeriesFollowInlined(
    videoType: Int,
    seriesId: Int,
    delete: Int,
    delete1: Int,
    isAuto: Boolean,
    item: VideoItem
) {
    runCatching {
        if (!NetworkMonitor.hasNet) {
            // Returns from the whole function, not just the runCatching block, so nothing is sent
            // or handled when offline.
            return
        }
        val response = withContext(Dispatchers.IO) {
            changeSeriesFollowRequest(videoType, seriesId, delete)
        }
        withContext(Dispatchers.Main) {
            handleChangeSeriesFollowResponse(response, delete1, isAuto, this@changeSeriesFollowInlined, item)
        }
    }.onFailure { e ->
        withContext(Dispatchers.Main) {
            (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            e.message
        }
    }
}
