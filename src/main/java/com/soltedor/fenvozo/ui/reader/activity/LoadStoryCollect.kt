/*
 * Sends a story collect request with the given parameters and returns the service's wrapped result
 * list.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HandleResultEntity

internal suspend fun loadStoryCollect(map: Map<String, Any?>): ResponseResult<List<HandleResultEntity>> =
    RetrofitClient.service.storyCollect(map)
