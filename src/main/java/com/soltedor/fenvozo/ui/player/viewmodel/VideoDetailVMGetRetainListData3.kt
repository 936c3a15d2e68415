package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.RecommendList

/** Request that loads the recommended series shown at position 2. */
internal fun getRetainListDataRequest(
        seriesId: String,
        pageNo: Int,
        pageSize: Int
    ): suspend () -> ResponseResult<RecommendList> = {
        val params = mapOf(
            "position" to "2",
            "series_id" to seriesId,
            "page_no" to pageNo.toString(),
            "page_size" to pageSize.toString(),
        )
        RetrofitClient.legacyService.getSeriesRecommendList(params.toMutableMap())
    }
