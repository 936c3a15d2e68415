/*
 * Runs the report call on the IO dispatcher, then passes its response or anything thrown to
 * handlers on the Main dispatcher; without network, onError fires and no call is made.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reportDataV3ApiRequest(
    onError: (String) -> Unit,
    params: Map<String, String>,
    onSuccess: () -> Unit
) {
    try {
        if (!NetworkMonitor.hasNet) {
            onError("${-2} - net work failed to connect")
            return
        }
        val response = withContext(Dispatchers.IO) { reportDataV3Call(params) }
        withContext(Dispatchers.Main) { handleReportDataV3Result(response, onSuccess, onError) }
    } catch (e: Throwable) {
        // Throwables that are not Exceptions give null here, so the raw throwable is passed too.
        val exception = e as? Exception
        withContext(Dispatchers.Main) { handleReportDataV3Error(exception, e, onError) }
    }
}
