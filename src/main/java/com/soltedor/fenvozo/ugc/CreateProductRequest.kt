/*
 * Sends the create-product call through the shared UGC Retrofit service and returns the raw
 * response, which createProductResult then interprets.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.CreateResultEntity

suspend fun UgcVM.createProductRequest(
    uploadMethod: Int,
    map: Map<String, String>
): ResponseResult<CreateResultEntity?> =
    if(uploadMethod==1){
        UgcRetrofitClient.service.createProductV2(map)
    } else {
        UgcRetrofitClient.service.createProduct(map)
    }
