/*
 * Runs one coin unlock as a suspend block that takes a CoroutineScope. It checks the network,
 * fetches on IO, and hands every outcome, success or failure, to a handler on Main. Everything it
 * reads is fixed at construction, so one instance describes one unlock attempt.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ui.player.utils.fetchUnlockVideo
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unlocks one episode with coins for the UGC play page: the request runs on IO, the result or the
 * error is handled on Main by UnlockVideoResultHandler / UnlockVideoErrorHandler.
 * useLockSectionId is the video type the unlock is sent for.
 */
class UnlockVideoCoroutine(
    private val scope: CoroutineScope?,
    private val useLockSectionId: Int,
    private val params: Map<String, String>,
    private val position: Int?,
    private val unlockSeries: VideoItem,
    private val pageActivity: BaseUgcPlayPageActivity<*, *>,
    private val targetPos: Int,
    private val onResult: (VideoItem) -> Unit,
    private val isUnlockNext: Boolean,
    private val isPipUnlockNext: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // Without a network no request is sent. The item's isRequestUnlockVideo flag is reset,
            // and an unlock triggered from picture-in-picture also sets the page's isNoPipUnlock.
            if (!NetworkMonitor.hasNet) {
                unlockSeries.isRequestUnlockVideo = false
                if (isPipUnlockNext) pageActivity.isNoPipUnlock = true
                return
            }
            val response = withContext(Dispatchers.IO) { fetchUnlockVideo(useLockSectionId, params) }
            withContext(Dispatchers.Main) {
                UnlockVideoResultHandler(
                    response, unlockSeries, pageActivity, targetPos, { onResult(it as VideoItem) },
                    isUnlockNext, unlockSeries, unlockSeries, isPipUnlockNext, position
                ).handle()
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                // Any Throwable ends up here. The first argument is null when the throwable is not
                // an Exception, so the raw throwable is passed as well.
                UnlockVideoErrorHandler(e as? Exception, e, unlockSeries, isPipUnlockNext, pageActivity, position).handle()
            }
        }
    }
}
