/*
 * Applies one page of collections to the dialog's list. The first page replaces the adapter
 * contents and marks the preselected entry. Later pages are appended. In both cases the paging
 * data then goes to checkHasMoreData.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.view.View
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.databinding.DialogChoiceInfoListBinding
import com.soltedor.fenvozo.ugc.adapter.ChoiceCollectionListAdapter
import com.soltedor.network.entity.CollectionListEntity

internal fun ChoiceInfoListDialog.handleCollectionResponse(
    userResponse: ResponseResult<CollectionListEntity>,
    adapter: ChoiceCollectionListAdapter,
    binding: DialogChoiceInfoListBinding,
    selectId: Int,
) {
    // A nonzero code or missing data is ignored, leaving the list, loading view and paging
    // unchanged.
    if (userResponse.code == 0 && userResponse.data != null) {
        val collectionEntity = userResponse.data!!
        if (mPageNo == 1) {
            // Only the first entry whose id equals selectId is flagged; with no match, nothing is.
            collectionEntity.list?.firstOrNull { it.id == selectId }?.isSelect = true
            adapter.invokeSubmitList(collectionEntity.list)
            binding.loading.root.visibility = View.GONE
        } else if (!collectionEntity.list.isNullOrEmpty()) {
            adapter.addAll(collectionEntity.list)
        }
        checkHasMoreData(collectionEntity.paging)
    }
}
