/*
 * Loads one product's detail by id without catching anything, so unlike the nullable fetchers here
 * its failures reach the caller.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.ProductEntity

suspend fun productDetailFetch(id: Int): ResponseResult<ProductEntity> {
    val params = mapOf("id" to id.toString())
    return UgcRetrofitClient.service.productDetail(params)
}
