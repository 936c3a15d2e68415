/*
 * Loads play info for one item inside a coroutine. With network, fetchPlayInfo runs on the IO
 * dispatcher and its result goes to applyPlayInfoResult on Main. Without network, the error
 * cleanup runs inline with code -2. Any throwable from the fetch or the apply step is passed to
 * PlayInfoErrorHandler on Main.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.ui.player.utils.fetchPlayInfo
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayInfoLoader(
    private val videoType: Int,
    private val map: Map<String, String>,
    private val item: VideoItem,
    private val activity: BaseUgcPlayPageActivity<*, *>,
    private val videoItem: VideoItem,
    private val getPosition: Int,
    private val onSuccess: (VideoItem) -> Unit
) {
    /**
     * Lets callers run the loader as loader() from a coroutine.
     */
    suspend operator fun invoke() {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        try {
            if (NetworkMonitor.hasNet) {
                // The request runs off the main thread, and the activity is touched only after
                // switching back to Main.
                val result = withContext(Dispatchers.IO) {
                    fetchPlayInfo(videoType, map)
                }
                withContext(Dispatchers.Main) {
                    activity.applyPlayInfoResult(
                        result, videoItem, getPosition, onSuccess,
                        item
                    )
                }
            } else {
                // No network: report the failure without requesting
                item.isRequestGetPlayInfo = false
                // Repeats PlayInfoErrorHandler's cleanup, but with a fixed message and no 30002
                // branch.
                val isPlay = activity.mCurrentItem?.id == item.id
                if (isPlay) activity.limitTouch(false)
                if (isPlay) activity.mPageView?.showErrorLayer("net work failed to connect")
                // The code -2 separates the no-network case from the handler's -999 fallback.
                checkServerUpdate(-2, "net work failed to connect")
            }
        } catch (e: Throwable) {
            // Errors that are not Exceptions arrive as null, so the handler uses code -999 but
            // still shows e.message.
            val exception = (e as? Exception)
            withContext(Dispatchers.Main) {
                PlayInfoErrorHandler(exception, e, item, activity).invoke()
            }
        }
    }
}
