/*
 * Makes the story unlock call and returns the raw response. The caller then checks its code and
 * data.
 */
package com.soltedor.fenvozo.ui.reader.model.data

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

/**
 * 小说阅读 - 解锁网络请求
 */
internal suspend fun storyUnlockFetch(
    map: Map<String, String>
): ResponseResult<EmptyEntity> {
    return RetrofitClient.service.storyUnlock(map)
}
