/*
 * Runs one storyCollect request end to end. With no network it logs code -2 and returns without
 * calling the server. Otherwise it sends the request on the IO dispatcher, then handles the result
 * on the Main dispatcher.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ui.reader.model.data.BookApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun storyCollectFlow(
    map: MutableMap<String, Any>,
    requestMap: MutableMap<String, Any>,
    successMap: Map<String, Any>
) {
    try {
        if (!NetworkMonitor.hasNet) {
            BookApi.log("「storyCollect failed $map」-> -2 net work failed to connect")
            return
        }

        val result = withContext(Dispatchers.IO) {
            storyCollectRequest(requestMap)
        }
        withContext(Dispatchers.Main) {
            handleStoryCollectResult(result, successMap, map)
        }
    } catch (exception: Throwable) {
        withContext(Dispatchers.Main) {
            // A thrown Throwable that is not an Exception passes null here, so the logger uses its
            // fallback code.
            logStoryCollectError(exception as? Exception, exception, map)
        }
    }
}
