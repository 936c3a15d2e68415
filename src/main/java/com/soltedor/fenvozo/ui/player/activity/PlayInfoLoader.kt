package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches play info for one item off the main thread and applies the result or error on the main
 * thread.
 */
class PlayInfoLoader(
    private val videoType: Int,
    private val map: MutableMap<String, Any?>,
    private val item: VideoItem,
    private val activity: BaseUgcPlayPageActivity<*, *>,
    private val videoItem: VideoItem,
    private val getPosition: Int,
    private val onSuccess: Function1<*, *>
) {
    suspend operator fun invoke() {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        try {
            if (NetworkMonitor.hasNet) {
                // The request runs on IO so the network call never blocks the UI thread.
                val result = withContext(Dispatchers.IO) {
                    PlayInfoRequest(videoType, map).invoke()
                }
                withContext(Dispatchers.Main) {
                    PlayInfoSuccess(
                        result, videoItem, activity, getPosition, onSuccess,
                        item, activity
                    ).invoke(Unit)
                }
            } else {
                // No network: report the failure without requesting
                item.requestGetPlayInfo = false
                // Touch and the error layer are only touched when the failing item is the one
                // currently shown.
                val isPlay = activity.mCurrentItem?.id == item.id
                if (isPlay) activity.limitTouch(false)
                if (isPlay) activity.mPageView?.showErrorLayer("net work failed to connect")
                checkServerUpdate(-2, "net work failed to connect")
            }
        } catch (e: Throwable) {
            // A non-Exception Throwable gives a null exception, so the handler falls back to its
            // default code.
            val exception = (e as? Exception)
            withContext(Dispatchers.Main) {
                PlayInfoErrorHandler(exception, e, item, activity).invoke()
            }
        }
    }
}
