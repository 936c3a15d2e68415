/*
 * Checks whether an ad unlock succeeded: the request runs on the IO dispatcher, then either the
 * response or any thrown error goes to the main-thread handlers.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 广告解锁状态检查
 * 用于检测广告解锁后的状态
 */
suspend fun BasePlayPageActivity<*, *>.adUnlockIsSuccess(params: Map<String, String>, position: Int, item: VideoItem, isH5Ad: Boolean) {
    try {
        // With no network it returns quietly, so neither handler runs.
        if (!NetworkMonitor.hasNet) return

        // 调用API检查广告解锁状态
        val response = withContext(Dispatchers.IO) {
            requestAdUnlock(params)
        }

        withContext(Dispatchers.Main) {
            handleAdUnlockResponse(response, position, this@adUnlockIsSuccess, item, isH5Ad)
        }

    } catch (e: Throwable) {
        // Throwable is caught here, so an exception thrown inside handleAdUnlockResponse also
        // reaches the error path.
        withContext(Dispatchers.Main) {
            handleAdUnlockError(e)
        }
    }
}
