/*
 * Sends only the order id to the purchase conversion endpoint and returns the raw response. State
 * changes are left to the result and error handlers.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.PurchaseConversionEntity

/**
 * 购买转化请求接口.
 */
internal suspend fun SubscriptionVM.purchaseConversionRequest(orderId: String): ResponseResult<PurchaseConversionEntity> {
    val map = mapOf("order_id" to orderId)
    return ApiClient.instance
        .apiService()
        .purchaseConversion(map)
}
