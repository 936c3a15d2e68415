package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.soltedor.network.entity.LikeResultEntity

/** Request that likes or unlikes a section of a series. */
internal fun changeSeriesLikeRequest(
        seriesId: Int,
        sectionId: Int,
        delete: Int
    ): suspend () -> ResponseResult<LikeResultEntity> = {
        val params = mapOf(
            "series_id" to seriesId.toString(),
            "section_id" to sectionId.toString(),
            "is_delete" to delete.toString()
        )
        RetrofitClient.legacyService.seriesLike(params.toMutableMap())
    }
