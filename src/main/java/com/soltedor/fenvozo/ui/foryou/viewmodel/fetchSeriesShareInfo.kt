/*
 * Builds the query for a series share-info request and returns the service's ResponseResult;
 * exceptions from the call reach the caller.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ShareResultEntity

suspend fun BaseViewModel.fetchSeriesShareInfo(seriesId: Int, objType: Int, subType: Int): ResponseResult<ShareResultEntity> {
    // All three ints go out as decimal strings under fixed keys, so a seriesId of 12 becomes
    // "series_id" to "12".
    val paramsMap: Map<String, String> = mapOf(
        "series_id" to seriesId.toString(),
        "obj_type" to objType.toString(),
        "sub_type" to subType.toString()
    )
    return RetrofitClient.service.getSeriesShareInfo(paramsMap)
}
