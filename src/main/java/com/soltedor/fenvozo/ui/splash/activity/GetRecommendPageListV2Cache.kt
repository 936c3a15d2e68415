/*
 * Fetches the recommend page list on the IO dispatcher, then hands the response or any failure to
 * the activity's handlers on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.fenvozo.net.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FastSplashActivity.getRecommendPageListV2Cache(
    map: HashMap<String, Any>,
    request: ApiRequest,
    isNotFirstRequest: Boolean
) {
    try {
        // Request in the background, then deliver the result on the main thread
        val response = withContext(Dispatchers.IO) {
            this@getRecommendPageListV2Cache.requestRecommendPageListV2(map)
        }
        // The response handler calls handleDiscoverData on the activity, so it runs on Main.
        withContext(Dispatchers.Main) {
            this@getRecommendPageListV2Cache.handleRecommendPageResponse(response, request, isNotFirstRequest)
        }
    } catch (e: Exception) {
        // Exceptions from both the request and the response handler are caught here.
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            this@getRecommendPageListV2Cache.handleRecommendPageError(e)
        }
    }
}
