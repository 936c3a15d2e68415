/*
 * Sends the create-collection form map unchanged to the UGC Retrofit service; its result type
 * matches what applyCreateCollectionResult consumes.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.CreateResultEntity

internal suspend fun UgcVM.createCollectionRequest(map: Map<String, String>): ResponseResult<CreateResultEntity> =
    UgcRetrofitClient.service.createCollection(map)
