/*
 * Maps the call names used by the older episodes panel and the older drama detail page onto the
 * current ApiService methods. Each extension only forwards its parameters. The follow call is the
 * one exception: it goes through the legacy service, which takes a mutable map of strings, so
 * every parameter value is turned into its string form. handleServiceError sets up the base URLs
 * of both Retrofit clients. onServiceNotInitialized is the same call under the name the play
 * page's view model uses.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.soltedor.network.api.ApiService

// The calls the older episodes panel (EpisodesVM) makes, under the names it uses.

/** The section list as the older episodes panel names it (next page of a series' episodes). */
suspend fun ApiService.updateSeriesSectionList(params: Map<String, String>) =
    getSeriesSectionList(params)

/** Follow/unfollow a series; the older panel reads the followed series back (older reply form). */
suspend fun ApiService.collectSeries(params: Map<String, Any?>) =
    RetrofitClient.legacyService.collect(params.mapValues { it.value.toString() }.toMutableMap())

suspend fun ApiService.trackEvent(params: Map<String, String>) = eventTrack(params)

/** A request found the API service not set up yet: set it up (as the splash does). */
fun FlexApp.Companion.handleServiceError() {
    // Both clients are set up, because a request may have used either one. Nothing is retried
    // here, so the request that failed stays failed.
    RetrofitClient.initBaseURL()
    UgcRetrofitClient.initBaseURL()
}

// The calls of the older drama detail page (DramaDetailVM).

suspend fun ApiService.seriesRecommendList(params: Map<String, Any?>) = getSeriesRecommendList(params)

suspend fun ApiService.seriesSectionFullListV2(params: Map<String, Any?>) = getSeriesSectionFullListV2(params)

fun FlexApp.Companion.onServiceNotInitialized() = handleServiceError()
