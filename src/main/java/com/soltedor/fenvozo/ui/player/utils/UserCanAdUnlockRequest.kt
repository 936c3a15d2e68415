/*
 * Runs the unlock request on the IO dispatcher, then passes the response to the success handler on
 * Main. Any throwable, including one from the handlers, is routed to the error handler on Main.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.UserCanAdUnlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun userCanAdUnlockRequest(
    map: Map<String, Any>, onSuccess: (UserCanAdUnlock) -> Unit
) {
    runCatching {
        // Without a connection the request is skipped silently
        if (!NetworkMonitor.hasNet) {
            return@runCatching
        }

        withContext(Dispatchers.IO) {
            userCanAdUnlockCall(map)
        }.also {
            withContext(Dispatchers.Main) {
                userCanAdUnlockSuccess(it, onSuccess)
            }
        }
    }.onFailure { ex ->
        withContext(Dispatchers.Main) {
            // A throwable that is not an Exception arrives as null, so the error handler does
            // nothing.
            userCanAdUnlockError(ex as? Exception, ex)
        }
    }
}
