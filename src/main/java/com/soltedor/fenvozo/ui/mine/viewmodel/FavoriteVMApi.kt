/*
 * Extension functions on ApiService that never use their receiver and call
 * RetrofitClient.legacyService instead, copying the read-only params into a mutable map for it.
 * initService sets the base URLs of both the main and the UGC Retrofit clients.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.soltedor.network.api.ApiService

// The calls of the older favourites screen (FavoriteVM): liked episodes, on the main API as the
// older version declares it.

/** Like / unlike an episode (is_delete 1 = unlike). */
suspend fun ApiService.likeSeries(params: Map<String, String>) =
    RetrofitClient.legacyService.seriesLike(params.toMutableMap())

/** One page of the liked episodes. */
suspend fun ApiService.getLikeList(params: Map<String, String>) =
    RetrofitClient.legacyService.getLikeList(params.toMutableMap())

/** A request found the API service not set up yet: set it up (as the splash does). */
fun FlexApp.Companion.initService() {
    RetrofitClient.initBaseURL()
    UgcRetrofitClient.initBaseURL()
}
