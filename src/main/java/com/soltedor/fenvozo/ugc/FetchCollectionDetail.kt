/*
 * Fetches one collection's detail from the UGC Retrofit service, returning the type
 * applyCollectionDetail consumes.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.CollectionEntity

internal suspend fun UgcVM.fetchCollectionDetail(id: Int): ResponseResult<CollectionEntity> {
    // Id 42 sends {id=42, with_stats=1}; all values go as text.
    val data = mapOf("id" to id.toString(), "with_stats" to "1")
    return UgcRetrofitClient.service.collectionDetail(data)
}
