package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.SeriesSectionList

/** Request that loads the section list of a series around a given episode number. */
internal fun getSeriesSectionListRequest(
        seriesId: Int,
        seriesNo: Int,
        pageNo: Int
    ): suspend () -> ResponseResult<SeriesSectionList> = {
        val params = mapOf(
            "series_id" to seriesId.toString(),
            "series_no" to seriesNo.toString(),
            "page_no" to pageNo.toString()
        )
        RetrofitClient.legacyService.getSeriesSectionList(params.toMutableMap())
    }
