package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the caller's dispatcher; only the request runs on IO, and every UI update happens on
 * Main.
 */
internal suspend inline fun <reified ErrorObj> loadPlayInfo(
    videoType: Int,
    params: Map<String, Any>,
    current: VideoItem,
    activity: BasePlayPageActivity<*, ErrorObj>,
    videoItem: VideoItem,
    firstEpisodeNumber: Int,
    noinline onResolved: (MediaPlayInfoEntity) -> Unit,
) {
    runCatching {
        if (!NetworkMonitor.hasNet) {
            // Clears the in-flight flag so a later attempt for this item can request again.
            current.isRequestGetPlayInfo = false
            // Only touch the UI when the failed item is still the one being shown
            val isCurrent = activity.mCurrentItem?.id == current.id
            if (isCurrent) {
                activity.limitTouch(false)
                activity.mPageView?.showErrorLayer("net work failed to connect")
            }
            checkServerUpdate(-2, "net work failed to connect")
            // Returns from loadPlayInfo itself, since the function is inline; no request is made
            // offline.
            return
        }

        val rsp = withContext(Dispatchers.IO) {
            requestPlayInfo(videoType, params)
        }

        withContext(Dispatchers.Main) {
            handlePlayInfoResult(rsp, videoItem, activity, firstEpisodeNumber, onResolved, current, activity)
        }
    }.onFailure { error ->
        val e = error as? Exception
        withContext(Dispatchers.Main) {
            handlePlayInfoError(e, error, current, activity)
        }
    }
}
