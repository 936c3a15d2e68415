/*
 * Creates an H5 payment order by sending a request on the IO dispatcher. The response goes to
 * handleCreateOrderResult and any thrown error goes to handleCreateOrderError, both on the main
 * dispatcher. With no network it calls onFailed with code -2 and sends no request.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 创建 H5 支付订单。
 *
 * 无网络时直接回调 [onFailed]（code = -2）；请求在 IO 线程执行，结果与异常均切回主线程处理。
 */
internal suspend fun createOrderH5(
    rechargeId: String,
    payment: Int?,
    isSubscription: Int,
    rechargeOriginate: Int,
    rechargeSubOriginate: Int,
    onFailed: (netCode: Int, msg: String) -> Unit,
    onSuccess: (data: CreateOrderData?, payConfig: List<PayConfigItem>?) -> Unit
) {
    try {
        if (!NetworkMonitor.hasNet) {
            onFailed(-2, "net work failed to connect")
            return
        }

        // The parameter map leaves out "payment" when it is null, and rechargeOriginate is sent
        // under two different keys.
        val result = withContext(Dispatchers.IO) {
            RetrofitClient.service.getCreateOrderV2H5(
                buildMap {
                    put("recharge_id", rechargeId)
                    payment?.let { put("payment", it) }
                    put("is_subscription", isSubscription)
                    put("origination_from", rechargeOriginate)
                    put("recharge_origanate", rechargeOriginate)
                    put("sub_originate", rechargeSubOriginate)
                }
            )
        }
        withContext(Dispatchers.Main) {
            handleCreateOrderResult(result, onSuccess, onFailed)
        }
    } catch (t: Throwable) {
        // A Throwable that is not an Exception gives a null e, so the handler gets both the cast
        // value and the original throwable.
        val e = t as? Exception
        withContext(Dispatchers.Main) {
            handleCreateOrderError(e, t, onFailed)
        }
    }
}
