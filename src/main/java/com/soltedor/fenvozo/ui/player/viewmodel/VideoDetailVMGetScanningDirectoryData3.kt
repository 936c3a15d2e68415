package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.SeriesSectionList

/** Request that loads one page of the section directory of a series. */
internal fun getScanningDirectoryDataRequest(
        seriesId: Int,
        pageNo: Int
    ): suspend () -> ResponseResult<SeriesSectionList> = {
        val params = mapOf("series_id" to seriesId.toString(), "page_no" to pageNo.toString())
        RetrofitClient.legacyService.getSeriesSectionList(params.toMutableMap())
    }
