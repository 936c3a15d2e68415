/*
 * Loads play info for one video item. Offline, it clears the item's request flag and reports the
 * failure; online, it requests on the IO dispatcher and gives the response to the success handler
 * on the main thread, while any throw goes to the failure handler there.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BasePlayPageActivity<*, *>.loadPlayInfo(
    videoType: Int,
    params: Map<String, Any>,
    current: VideoItem,
    position: Int,
    onResolved: (VideoItem) -> Unit,
) {
    runCatching {
        // Offline: the in-flight flag is cleared and, for the item on screen, touch is released
        // and the error layer shown.
        if (!NetworkMonitor.hasNet) {
            current.requestGetPlayInfo = false
            // With no mCurrentItem this is false and the screen is left alone.
            val isCurrent = mCurrentItem?.id == current.id
            if (isCurrent) {
                limitTouch(false)
                mPageView?.showErrorLayer("net work failed to connect")
            }
            // Called for every offline attempt, even when the item is not on screen.
            checkServerUpdate(-2, "net work failed to connect")
            return
        }

        val rsp = withContext(Dispatchers.IO) {
            requestPlayInfo(videoType, params)
        }

        withContext(Dispatchers.Main) {
            handlePlayInfoSuccess(rsp, current, this@loadPlayInfo, position, onResolved, current)
        }
    }.onFailure { error ->
        val e = error as? Exception
        withContext(Dispatchers.Main) {
            handlePlayInfoFailure(e, error, current, this@loadPlayInfo)
        }
    }
}
