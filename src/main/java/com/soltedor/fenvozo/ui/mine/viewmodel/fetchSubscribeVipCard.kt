/*
 * Requests subscription VIP cards from the shared Retrofit service and returns the response
 * wrapper unprocessed.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.SubsCardEntity

internal suspend fun MineVM.fetchSubscribeVipCard(): ResponseResult<List<SubsCardEntity>> {
    val parameter = mutableMapOf<String, Any>().apply {
        // The flag goes out as the string "1", not as a number.
        put("is_list", "1")
    }
    return RetrofitClient.service.subscribeVipCard(parameter)
}
