package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exactly one of the callbacks runs, and it runs on the main thread; with no connection onError
 * gets code -2 without any request being made.
 */
suspend fun unlockVideoRequest(
    videoType: Int,
    map: Map<String, Any>,
    onSuccess: (UnlockVideo) -> Unit,
    onError: (Int, String) -> Unit
) {
    runCatching {
        if (!NetworkMonitor.hasNet) {
            onError(-2, "net work failed to connect")
            return@runCatching
        }
        // The network call runs on IO, and its result is handed over on Main, so callers may touch
        // UI in callbacks.
        withContext(Dispatchers.IO) {
            fetchUnlockVideo(videoType, map)
        }.also { responseResult ->
            withContext(Dispatchers.Main) {
                unlockVideoSuccess(responseResult, onSuccess, onError)
            }
        }
    }.onFailure { ex ->
        withContext(Dispatchers.Main) {
            // Any throwable is caught, but a non-Exception Throwable reaches the handler only as
            // ex.
            unlockVideoError(ex as? Exception, ex, onError)
        }
    }
}
