/*
 * Calls the hot-words endpoint on the shared Retrofit service and returns its wrapped response
 * unchecked.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HotWordEntity

/**
 * 获取热门搜索词
 */
suspend fun getHotWordsRequest(): ResponseResult<MutableList<HotWordEntity>> {
    return RetrofitClient.service.hotWords()
}
