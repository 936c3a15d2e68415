/*
 * Sends a collection id and item id as text fields to either the add or the remove endpoint, both
 * taking the same map.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun UgcVM.fetchCollectionProductChange(
    collectionId: Int,
    itemId: Int,
    isAdd: Boolean,
): ResponseResult<EmptyEntity> {
    val data = mapOf(
        "collection_id" to collectionId.toString(),
        "item_id" to itemId.toString(),
    )
    // isAdd true calls collectionAddProduct, and false calls collectionRemoveProduct.
    return if (isAdd) UgcRetrofitClient.service.collectionAddProduct(data) else UgcRetrofitClient.service.collectionRemoveProduct(data)
}
