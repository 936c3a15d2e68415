/*
 * Fetches playlist recommendations through the shared Retrofit service with no parameters; it must
 * be called from a coroutine.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HotSeriesEntity

suspend fun requestPlayListRecommend(): ResponseResult<List<HotSeriesEntity>> {
    return RetrofitClient.service.getPlayListRecommend()
}
