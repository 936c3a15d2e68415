/*
 * Stores a successful report-info response on the api, as creator data for type 1 and as item data
 * otherwise, then calls onSuccess.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.UgcReportInfoEntity

internal suspend fun handleReportTypeResponse(
    response: ResponseResult<UgcReportInfoEntity>,
    type: Int,
    api: UgcApi,
    onSuccess: (UgcReportInfoEntity) -> Unit,
) = response.takeIf {
    // Both conditions must hold, so a response with code 0 and null data falls through to the run
    // branch.
    it.code == 0 && it.data != null
}?.data?.let {
    response.info
    // Type 1 is the creator report, everything else the item report
    if (type == 1) api.mReportAuthorData = it
    else api.mReportProductData = it
    onSuccess(it)
} ?: run {
    response.code
    response.msg.length
}
