/*
 * Creates a billing order and reports the outcome through callbacks. createOrderRequest returns
 * early when there is no network, then runs createOrderIo on the IO dispatcher. createOrderIo
 * turns the arguments into a string map and posts it to the order service. The response, or any
 * thrown error, is then passed to RechargeNet.ins on the main dispatcher together with the
 * caller's callbacks.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.OrderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun createOrderIo(
    productType: Int,
    rechargeId: String,
    rechargeSource: Int,
    sourceId: Int,
    payment: Int?,
    rechargeScene: Int,
    paymentParams: String,
    rechargeOriginate: Int
): ResponseResult<OrderEntity> {
    // product type 2 is a subscription product
    val isSubscription = if (productType == 2) "1" else "0"
    // Every value is sent as a string. For example, productType 2 gives is_subscription "1", and a
    // null payment becomes the text "null" through the template.
    val callParams = mapOf(
        "recharge_id" to rechargeId,
        "recharge_source" to "$rechargeSource",
        "source_id" to "$sourceId",
        "payment" to "$payment",
        "is_subscription" to isSubscription,
        "recharge_scene" to "$rechargeScene",
        "payment_params" to paymentParams,
        "recharge_originate" to "$rechargeOriginate"
    )
    return RetrofitClient.service.createOrder(callParams)
}

/**
 * 创建订单
 * @param productType 产品类型
 * @param rechargeId 充值 ID
 * @param rechargeSource 来源
 * @param sourceId 来源 ID
 * @param payment 支付方式
 * @param rechargeScene 充值场景
 * @param paymentParams 支付参数
 * @param rechargeOriginate 充值源头
 */
suspend fun createOrderRequest(
    onFailed: (Int, String) -> Unit,
    productType: Int,
    rechargeId: String,
    rechargeSource: Int,
    sourceId: Int,
    payment: Int?,
    rechargeScene: Int,
    paymentParams: String,
    rechargeOriginate: Int,
    onSuccess: (Long, String) -> Unit
) {
    try {
        // 判断网络是否连接
        if (!NetworkMonitor.hasNet) {
            // The -2 code means no request was made, so neither RechargeNet handler is called.
            onFailed(-2, "net work failed to connect")
            return
        }
        val model = withContext(Dispatchers.IO) {
            createOrderIo(
                productType,
                rechargeId,
                rechargeSource,
                sourceId,
                payment,
                rechargeScene,
                paymentParams,
                rechargeOriginate
            )
        }
        // Switching to Main means handleCreateOrderResult, and any callback it calls, runs on the
        // main thread.
        withContext(Dispatchers.Main) { RechargeNet.ins.handleCreateOrderResult(model, onSuccess, onFailed) }
    } catch (e: Throwable) {
        // Only Exception instances go in as the first argument. Other throwables pass null there
        // and are still given whole as the second argument.
        val exception = if (e is Exception) e else null
        withContext(Dispatchers.Main) { RechargeNet.ins.handleCreateOrderError(exception, e, onFailed) }
    }
}
