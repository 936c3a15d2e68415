/*
 * Sends the purchase-verification call. The purchase fields are packed into a map keyed by the
 * server's parameter names and posted through the shared Retrofit service's googlePay call, whose
 * wrapped result returns unchanged.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.VerifyOrderEntity

internal class RechargeBlocGooglePayRequest(
    private val orderId: String,
    private val tradeNo: String,
    private val moneyLocal: String,
    private val currency: String,
    private val packageName: String,
    private val purchaseToken: String,
    private val isSubscription: String,
    private val orderFlag: Int,
    private val productId: String
) {
    suspend fun execute(): ResponseResult<VerifyOrderEntity> {
        // Every value is sent as a string, so orderFlag is converted, for example 1 becomes "1",
        // while isSubscription is already a string and goes as given.
        val params = mapOf(
            "order_id" to orderId,
            "trade_no" to tradeNo,
            "money_local" to moneyLocal,
            "currency" to currency,
            "package_name" to packageName,
            "purchase_token" to purchaseToken,
            "is_subscription" to isSubscription,
            "order_flag" to orderFlag.toString(),
            "product_id" to productId
        )
        return RetrofitClient.service.googlePay(params)
    }
}
