/*
 * Fetches the subscription VIP card list, sending is_list as the string "1" as its only parameter.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.SubsCardEntity

internal suspend fun getSubscribeVipCardBlock1(): ResponseResult<List<SubsCardEntity>> {
    return ApiClient.apiService().subscribeVipCard(mapOf("is_list" to "1"))
}
