package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

//创作者信息更新
    suspend fun UgcVM.creatorUpdateRunCatchingBlock1(
        creatorId: Int,
        updateType: Int,
        value: String): ResponseResult<EmptyEntity> = UgcRetrofitClient.service.creatorUpdate(
        mapOf(
            "creator_id" to creatorId.toString(),
            "update_type" to updateType.toString(),
            "value" to value
        )
    )
