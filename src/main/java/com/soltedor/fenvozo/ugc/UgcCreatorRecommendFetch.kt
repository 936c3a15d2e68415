/*
 * Performs the creator-recommend call through UgcRetrofitClient's service and returns its
 * ResponseResult, holding the item list, as is.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.CreatorRecommendItem

internal suspend fun fetchCreatorRecommend(): ResponseResult<List<CreatorRecommendItem>> =
    UgcRetrofitClient.service.creatorRecommend()
