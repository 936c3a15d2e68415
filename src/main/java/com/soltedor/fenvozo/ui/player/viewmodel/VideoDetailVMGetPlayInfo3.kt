package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.PlayInfo

/** Request that loads the play info of a section. */
internal fun getPlayInfoRequest(
        seriesId: Int,
        sectionId: Int
    ): suspend () -> ResponseResult<PlayInfo> = {
        val params = mapOf("series_id" to seriesId.toString(), "section_id" to sectionId.toString())
        RetrofitClient.legacyService.getPlayInfo(params.toMutableMap())
    }
