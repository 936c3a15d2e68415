package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

/*
     * 作品删除
     */
    suspend fun UgcVM.deleteProductRunCatchingBlock1(ids: String): ResponseResult<EmptyEntity> =
        UgcRetrofitClient.service.deleteProduct(
            mapOf(
                "ids" to ids
            )
        )
