/*
 * Creates an order through the generic createOrder endpoint. It checks for a network connection
 * first, runs the request on the IO dispatcher, then passes the response or any thrown error to
 * handleCreateOrderResponse or handleCreateOrderFailure on Main. The raw parameters build the
 * request body, while the event* parameters go only to the buy events and handlers, so the two
 * sets can differ.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ChargeItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RechargeBloc.createOrderInlined(
    productType: Int,
    rechargeId: String,
    rechargeSource: Int,
    sourceId: Int,
    payment: Int?,
    rechargeScene: Int,
    paymentParams: String,
    rechargeOriginate: Int,
    chargeItem: ChargeItemEntity,
    eventRechargeSource: Int,
    eventSourceId: Int,
    eventRechargeScene: Int,
    eventRechargeOriginate: Int,
    videoType: Int,
) {
    try {
        // With no network, no request is sent: the buying flag and loading are reset, a fixed
        // message is shown, and a buy event is logged before returning.
        if (!NetworkMonitor.hasNet) {
            isBuying = false
            dismissLoading()
            val msg = "net work failed to connect"
            if (msg.isNotEmpty()) {
                showByCustomView(msg, false, false)
            }
            buyEvent(chargeItem, eventRechargeOriginate, videoType = videoType)
            return
        }
        val response = withContext(Dispatchers.IO) {
            // As in the H5 request, a null payment is sent as "null".
            RetrofitClient.service.createOrder(
                mapOf(
                    "product_type" to productType.toString(),
                    "recharge_id" to rechargeId,
                    "recharge_source" to rechargeSource.toString(),
                    "source_id" to sourceId.toString(),
                    "payment" to payment.toString(),
                    "recharge_scene" to rechargeScene.toString(),
                    "payment_params" to paymentParams,
                    "recharge_originate" to rechargeOriginate.toString(),
                )
            )
        }
        withContext(Dispatchers.Main) {
            // The same chargeItem, event originate and videoType are passed for both the normal
            // and the fail* arguments.
            handleCreateOrderResponse(
                response = response,
                rechargeOriginate = eventRechargeOriginate,
                chargeItem = chargeItem,
                videoType = videoType,
                failChargeItem = chargeItem,
                rechargeSource = eventRechargeSource,
                sourceId = eventSourceId,
                rechargeScene = eventRechargeScene,
                failRechargeOriginate = eventRechargeOriginate,
                failVideoType = videoType,
            )
        }
    } catch (e: Throwable) {
        // Catching Throwable also catches Errors and coroutine CancellationException. Here e is
        // null unless the throwable is an Exception, while throwable always carries the original.
        withContext(Dispatchers.Main) {
            handleCreateOrderFailure(
                e = if (e is Exception) e else null,
                throwable = e,
                chargeItem = chargeItem,
                rechargeSource = eventRechargeSource,
                sourceId = eventSourceId,
                rechargeScene = eventRechargeScene,
                rechargeOriginate = eventRechargeOriginate,
                videoType = videoType,
            )
        }
    }
}
