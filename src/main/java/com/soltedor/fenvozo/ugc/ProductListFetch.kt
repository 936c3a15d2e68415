/*
 * Fetches the first page of a user's products for the home_page scene, turning any thrown error
 * into null so callers only check for null.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.ProductListEntity

suspend fun productListFetch(uid: Int): ResponseResult<ProductListEntity>? {
    return try {
        val params = mapOf(
            "uid" to uid.toString(),
            "page_no" to "1",
            "scene" to "home_page"
        )
        UgcRetrofitClient.service.products(params)
    } catch (_: Throwable) {
        null
    }
}
