/*
 * Extensions on ApiService that serve the older discover and trailer view models by calling the
 * legacy Retrofit service and rewrapping its replies. Each one takes a read-only parameter map and
 * passes a mutable copy to the legacy call. It copies code, encryption flag, message, data,
 * request id and response time into the current ResponseResult, leaving the field between data and
 * request id null. The trailer call also rebuilds its payload as a TrailerDetailEntity.
 */
package com.soltedor.fenvozo.ui.discover.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.soltedor.network.api.ApiService
import com.soltedor.network.entity.CollectResultEntity
import com.soltedor.network.entity.DiscoverListEntity
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.network.entity.LikeResultEntity
import com.soltedor.network.entity.TrailerDetailEntity

// The calls of the older discover tab (DiscoverVM) and trailer page (TrailerDetailVM), under the
// names they use. The older endpoints are declared by the older API (RetrofitClient.legacyService);
// their replies are handed on in the envelope the view models read.

private fun <T> com.fenvozo.baselibrary.entity.ResponseResult<out T>.asResult(): ResponseResult<T> =
    ResponseResult(code, is_encrypt, msg, data, null, request_id, response_time)

/** Follow (is_delete 0) or unfollow (is_delete 1) a series; replies with the series' follow counts. */
suspend fun ApiService.followSeries(params: Map<String, String>): ResponseResult<List<CollectResultEntity>> =
    RetrofitClient.legacyService.collect(params.toMutableMap()).asResult()

/** One page of the discover feed (page_no, is_first, and is_default after the first page). */
suspend fun ApiService.getDiscoverList(params: Map<String, String>): ResponseResult<DiscoverListEntity> =
    RetrofitClient.legacyService.getRecommendPageList(params.toMutableMap()).asResult()

/** Like / unlike an episode (is_delete 1 = unlike). */
suspend fun ApiService.sectionLike(params: Map<String, String>): ResponseResult<LikeResultEntity> =
    RetrofitClient.legacyService.seriesLike(params.toMutableMap()).asResult()

/** The trailer (series preview) of preview_id: stage photos, description and reservation state. */
suspend fun ApiService.getTrailerDetail(params: Map<String, String>): ResponseResult<TrailerDetailEntity> {
    val result = RetrofitClient.legacyService.getSeriesPreviewInfo(params.toMutableMap())
    // Only id, series id, stage photos, description, series name and the reservation flag are
    // carried over. A reply without data gives null data but keeps the code and message.
    val data = result.data?.let {
        TrailerDetailEntity(it.id, it.series_id, it.stage_photos, it.description, it.series_name, it.is_appoint)
    }
    // Same envelope that asResult builds, with the fifth field null.
    return ResponseResult(result.code, result.is_encrypt, result.msg, data, null, result.request_id, result.response_time)
}

/** Reserve the series of preview_id. */
suspend fun ApiService.appointSeries(params: Map<String, String>): ResponseResult<EmptyEntity> =
    seriesAppoint(params)
