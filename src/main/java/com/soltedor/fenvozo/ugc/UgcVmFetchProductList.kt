/*
 * Builds the query map for one product page and passes it to the UGC service, returning its
 * response as is.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.ProductListEntity

/**
 * 商品列表
 */
suspend fun fetchProductList(
    pageNo: Int,
    scope: String,
    collectionId: Int,
    isPublic: Boolean,
    uid: Int
): ResponseResult<ProductListEntity> {
    val params = mutableMapOf(
        "page_no" to pageNo.toString(),
        "scope" to scope
    )
    // Only a positive id adds collect_id; 0 or below omits the key.
    if (collectionId > 0) {
        params["collect_id"] = collectionId.toString()
    }
    // When isPublic is true, uid is added and scene is home_page; when false, uid is omitted and
    // scene is creator_page.
    if (isPublic) {
        params["uid"] = uid.toString()
    }
    val scene = if (isPublic) "home_page" else "creator_page"
    params["scene"] = scene
    return UgcRetrofitClient.service.products(params)
}
