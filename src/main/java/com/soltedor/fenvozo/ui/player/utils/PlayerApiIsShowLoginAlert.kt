/*
 * Asks the server whether a login alert should show, fetching on the IO dispatcher and passing the
 * result or any throwable to its handler on Main.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.ShowLoginAlertEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playerApiIsShowLoginAlert(
    onSuccess: (ShowLoginAlertEntity) -> Unit
) {
    try {
        // Without network it returns at once, and neither handler is called.
        if (!NetworkMonitor.hasNet) {
            return
        }
        val apiResponse =
            withContext(Dispatchers.IO) {
                playerApiIsShowLoginAlertFetch()
            }
        withContext(Dispatchers.Main) {
            playerApiIsShowLoginAlertSuccess(apiResponse, onSuccess)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            playerApiIsShowLoginAlertError(e as? Exception, e)
        }
    }
}
