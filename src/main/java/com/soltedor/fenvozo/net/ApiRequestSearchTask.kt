/*
 * Forwards the query map to the Retrofit service's searchTask call and returns its result
 * unchanged.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.SearchTaskEntity

suspend fun apiRequestSearchTask(map: Map<String, String>): ResponseResult<SearchTaskEntity> {
    return RetrofitClient.service.searchTask(map)
}
