/*
 * Requests one page of collections for the dialog, using the dialog's current mPageNo.
 */
package com.soltedor.fenvozo.ugc.dialog

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.CollectionListEntity

internal suspend fun ChoiceInfoListDialog.fetchCollectionResponse(): ResponseResult<CollectionListEntity> {
    // The page number is sent as text, so page 3 goes out as "3".
    val collectionParams = mapOf(
        "page_no" to mPageNo.toString(),
    )
    return UgcRetrofitClient.service.collections(collectionParams)
}
