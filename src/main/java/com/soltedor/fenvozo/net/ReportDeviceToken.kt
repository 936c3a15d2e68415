/*
 * Sends the device token on the IO dispatcher and hands the response, or anything thrown, to
 * handlers on the Main dispatcher; with no network, nothing is sent and no handler runs.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reportDeviceTokenApiRequest(deviceToken: String) {
    try {
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) { reportDeviceTokenCall(deviceToken) }
        withContext(Dispatchers.Main) { reportDeviceTokenResult(response) }
    } catch (e: Throwable) {
        val exception = e as? Exception
        withContext(Dispatchers.Main) { reportDeviceTokenFailure(exception, e) }
    }
}
