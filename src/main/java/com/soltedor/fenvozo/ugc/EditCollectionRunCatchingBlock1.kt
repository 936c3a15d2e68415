package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

// network
    suspend fun UgcVM.editCollectionRunCatchingBlock1(map: Map<String, String>): ResponseResult<EmptyEntity> = UgcRetrofitClient.service.editCollection(
        map
    )
