/*
 * Returns the raw ResponseResult from the video type list endpoint; errors propagate to the
 * caller.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcConfigListEntity

internal suspend fun UgcVM.getVideoTypeListRequest(): ResponseResult<UgcConfigListEntity> =
    UgcRetrofitClient.service.videoTypeList()
