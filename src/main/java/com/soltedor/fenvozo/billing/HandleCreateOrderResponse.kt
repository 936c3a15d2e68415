package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.OrderEntity

/**
 * Handles the server's reply to an order request. A success with a payment_url opens the
 * third-party pay page in a browser, tagged with a source page. A success without one starts the
 * store purchase through saveOrderAndBeginBuy. Failures mirror the exception path: code 40014
 * orders again as a re-buy, and other codes show the message and log a failed event. The
 * fail-prefixed arguments are used only on the failure path.
 */
internal suspend fun RechargeBloc.handleCreateOrderResponse(
    response: ResponseResult<OrderEntity>,
    rechargeOriginate: Int,
    chargeItem: ChargeItemEntity,
    videoType: Int,
    failChargeItem: ChargeItemEntity,
    rechargeSource: Int,
    sourceId: Int,
    rechargeScene: Int,
    failRechargeOriginate: Int,
    failVideoType: Int
) {
    // Success needs both code 0 and non-null data.
    if (response.code == 0 && response.data != null) {
        val order = response.data!!
        val orderId = order.order_id
        // An empty payment_url selects the store purchase instead of the browser.
        var thirdPayUri = order.payment_url ?: ""
        if (thirdPayUri.isNotEmpty()) {
            dismissLoading()
            // maps the recharge origin to the page name passed to the third-party pay page
            val source = when (rechargeOriginate) {
                1, 11, 19, 20, 21, 22, 23 -> "player"

                5, 24, 25 -> "recharge"

                13, 26, 27, 30, 31, 32 -> "vip"

                34 -> "feedplayer"
                else -> "main"
            }
            // For example, rechargeOriginate 24 appends "&source=recharge", and an unlisted value
            // such as 2 appends "&source=main".
            thirdPayUri += "&source=$source"
            // The order id is kept in ThirdPayUtils, where it outlives this call.
            ThirdPayUtils.thirdPayOrderId = orderId
            ThirdPayUtils.log("创建三方支付订单成功 -> orderId{${ThirdPayUtils.thirdPayOrderId}},rechargeOriginate{$rechargeOriginate},$thirdPayUri")
            // When mContext is null no browser opens, but the buy events below are still recorded.
            mContext?.let { AppUtil.jumpBrowser(it, thirdPayUri) }
        } else {
            val product = chargeItem.product_type
            val packageType = chargeItem.package_type
            val nonConsumptionProductId = chargeItem.store_product_id ?: ""
            val basePlanId = chargeItem.base_plan_id ?: ""
            // A missing store product or base plan id is passed as an empty string.
            saveOrderAndBeginBuy(
                product,
                packageType,
                nonConsumptionProductId,
                basePlanId,
                orderId.toString(),
                chargeItem.coin
            )
        }
        // Both buy events fire after either success branch, first with false and then with true.
        buyEvent(chargeItem, rechargeOriginate, false, videoType)
        buyEvent(chargeItem, rechargeOriginate, true, videoType)
    } else {
        val errorCode = response.code
        var errorMsg = response.msg
        // A blank message is replaced, so the check below always shows text on this path.
        if (errorMsg.isEmpty()) {
            errorMsg = "data is null"
        }
        isBuying = false
        // error 40014 retries the order once more as a re-buy
        if (errorCode == 40014) {
            isReBuy = true
            // The retry uses failChargeItem and failRechargeOriginate, not chargeItem.
            createOrder(
                failChargeItem,
                rechargeSource,
                sourceId,
                rechargeScene,
                failRechargeOriginate
            )
        } else {
            dismissLoading()
            if (errorMsg.isNotEmpty()) {
                showByCustomView(errorMsg, false, false)
            }
            buyEvent(failChargeItem, failRechargeOriginate, false, failVideoType)
        }
    }
}
