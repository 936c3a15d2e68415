/*
 * Sends an unlock request for a video item from a play-page activity. The work runs in
 * lifecycleScope: the request goes out on the IO dispatcher and the result is handled on Main.
 * Every failure path does the same two things. It clears item.requestUnlockVideo, and for
 * automatic unlocks it sets isNoPipUnlock. The failure paths are no network, a non-success result
 * and a thrown exception.
 */
package com.soltedor.fenvozo.ui.player.activity

import androidx.lifecycle.lifecycleScope
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 解锁视频：IO 线程请求，主线程处理结果或异常
 */
fun BaseUgcPlayPageActivity<*, *>.unlockVideo(
    videoType: Int,
    map: MutableMap<String, Any?>,
    item: VideoItem,
    autoUnlock: Boolean,
    onSuccess: (Any) -> Unit,
    isUnlockNext: Boolean,
    itemForVip: VideoItem
) {
    lifecycleScope.launch {
        try {
            // With no network, it returns before any request is made and resets the flags so the
            // item can be tried again.
            if (!NetworkMonitor.hasNet) {
                item.requestUnlockVideo = false
                if (autoUnlock) isNoPipUnlock = true
                return@launch
            }
            val result = withContext(Dispatchers.IO) { Retrofit.serverApi.unlockVideo(videoType, map) }
            withContext(Dispatchers.Main) {
                // The item is marked unlocked before onSuccess runs. When isUnlockNext is set,
                // itemForVip is flagged to pop both the bottom-more and full video views.
                if (result is ResponseResult.Success) {
                    item.unlock = true
                    onSuccess(result.data)
                    if (isUnlockNext) {
                        itemForVip.popTheBottomMore = true
                        itemForVip.popTheFullVideoView = true
                    }
                } else {
                    item.requestUnlockVideo = false
                    if (autoUnlock) isNoPipUnlock = true
                }
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                item.requestUnlockVideo = false
                if (autoUnlock) isNoPipUnlock = true
            }
        }
    }
}
