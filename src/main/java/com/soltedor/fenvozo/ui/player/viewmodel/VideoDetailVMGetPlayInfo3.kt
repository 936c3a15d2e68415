package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.PlayInfoEntity

/** Request that loads the play info of a section. */
internal fun getPlayInfoRequest(
        seriesId: Int,
        sectionId: Int
    ): suspend () -> ResponseResult<PlayInfoEntity> = {
        val params = mapOf("series_id" to seriesId.toString(), "section_id" to sectionId.toString())
        RetrofitClient.service.getPlayInfo(params)
    }
