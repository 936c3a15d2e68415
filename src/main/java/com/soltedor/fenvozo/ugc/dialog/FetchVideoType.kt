/*
 * Loads the video-type config list through the Retrofit service, returning the raw wrapped
 * response.
 */
package com.soltedor.fenvozo.ugc.dialog

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcConfigListEntity

suspend fun fetchVideoType(): ResponseResult<UgcConfigListEntity> =
    UgcRetrofitClient.service.videoTypeList()
