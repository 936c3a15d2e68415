/*
 * Requests the creator recommendation list from UgcRetrofitClient's service and returns the
 * ResponseResult to the caller without checking it.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.CreatorRecommendItem

internal suspend fun fetchCreatorRecommend(): ResponseResult<List<CreatorRecommendItem>> {
    return UgcRetrofitClient.service.creatorRecommend()
}
