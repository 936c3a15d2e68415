/*
 * Asks the server whether an ad unlock succeeded, making the network call on the IO dispatcher and
 * moving back to the main thread, where onSuccess is called with the given position only on
 * success.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun adUnlockRequest(
    map: Map<String, String>,
    onSuccess: (position: Int) -> Unit,
    position: Int,
) {
    try {
        // With no network it returns at once and onSuccess is not called.
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            return@withContext RetrofitClient.service.adUnlockIsSuccess(map)
        }
        withContext(Dispatchers.Main) {
            // Success needs code 0 and non-null data; any other response, or a thrown error,
            // leaves onSuccess uncalled.
            if (response.code == 0 && response.data != null) {
                val entity = response.data
                val info = response.info
                onSuccess(position)
            } else {
                val code = response.code
                val message = response.msg
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            val code = (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            val message = e.message
        }
    }
}
