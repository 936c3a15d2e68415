/*
 * Handles the response from H5 order creation. On success with data, it either opens the payment
 * URL in a browser after storing the order id on ThirdPayUtils, or hands the item to
 * saveOrderAndBeginBuy when no URL came back. Both success paths then send two buy events. On
 * failure it branches like createOrderH5Error, but uses the response code instead of an exception
 * code.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.OrderEntity

internal suspend fun RechargeBloc.createOrderH5Success(
    response: ResponseResult<OrderEntity>,
    chargeItem: ChargeItemEntity,
    rechargeOriginate: Int,
    rechargeSubOriginate: Int,
    videoType: Int,
) {
    // A non-zero code, or a zero code with null data, goes to the failure branch.
    if (response.code == 0 && response.data != null) {
        val order = response.data!!
        val orderId = order.order_id
        val paymentUrl = order.payment_url.orEmpty()
        // A null or empty payment_url starts the in-app purchase flow instead, and the loading
        // indicator is not dismissed on that path.
        if (paymentUrl.isNotEmpty()) {
            dismissLoading()
            // The parameter is joined with "&", so "...?a=1" becomes "...?a=1&source=promotion".
            val url = "$paymentUrl&source=promotion"
            ThirdPayUtils.log("H5 jumpBrowser -> $url")
            ThirdPayUtils.thirdPayOrderId = orderId
            // With a null mContext no browser opens, but the order id is already stored and the
            // events still fire.
            mContext?.let {
                AppUtil.jumpBrowser(it, url)
            }
        } else {
            saveOrderAndBeginBuy(
                chargeItem.product_type,
                chargeItem.package_type,
                chargeItem.store_product_id ?: "",
                chargeItem.base_plan_id ?: "",
                orderId.toString(),
                chargeItem.coin,
                chargeItem.offer_id ?: "",
            )
        }
        // Each success sends one event with the default third argument and one with true.
        buyEvent(chargeItem, rechargeOriginate, videoType = videoType)
        buyEvent(chargeItem, rechargeOriginate, true, videoType)
    } else {
        val code = response.code
        val message = response.msg
        // For example, a non-zero code with an empty msg shows "data is null". Because
        // fallbackMessage is never empty, the later isNotEmpty check always passes.
        val fallbackMessage = if (message.isNotEmpty()) {
            message
        } else {
            "data is null"
        }
        isBuying = false
        dismissLoading()
        // Retry the order with the default third-party payment
        if (code == 40014) {
            createOrderH5(
                chargeItem,
                rechargeOriginate,
                rechargeSubOriginate,
                ThirdPayUtils.DEFAULT_PAYMENT,
                ThirdPayUtils.DEFAULT_PAYMENT_NAME,
                ThirdPayUtils.DEFAULT_PLATFORM,
            )
        } else {
            if (fallbackMessage.isNotEmpty()) {
                showByCustomView(fallbackMessage, false, false)
            }
            buyEvent(chargeItem, rechargeOriginate, videoType = videoType)
        }
    }
}
