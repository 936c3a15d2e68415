/*
 * Picks the UGC or the regular Retrofit service by video type and sends the same parameter map to
 * its getPlayInfo, returning the raw ResponseResult unchanged.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.PlayInfo
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

internal suspend fun requestPlayInfo(
    videoType: Int,
    map: Map<String, Any>
): ResponseResult<PlayInfo> = if (videoType.isUgcVideo()) {
    UgcRetrofitClient.service.getPlayInfo(map)
} else {
    RetrofitClient.service.getPlayInfo(map)
}
