package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.soltedor.network.entity.CollectResultEntity

/** Request that follows or unfollows a series. */
internal fun changeSeriesFollowRequest(
        seriesId: Int,
        delete: Int
    ): suspend () -> ResponseResult<MutableList<CollectResultEntity>> = {
        val params = mapOf("series_id" to seriesId.toString(), "is_delete" to delete.toString())
        RetrofitClient.legacyService.collect(params.toMutableMap())
    }
