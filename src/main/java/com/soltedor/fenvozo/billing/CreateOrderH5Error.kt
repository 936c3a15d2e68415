/*
 * Handles a failed H5 order creation on RechargeBloc. It clears the buying flag and the loading
 * state, then either retries through createOrderH5 with the ThirdPayUtils defaults when the code
 * is 40014, or shows the message and records a buy event.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.network.entity.ChargeItemEntity

internal suspend fun RechargeBloc.createOrderH5Error(
    throwable: Throwable,
    chargeItem: ChargeItemEntity,
    rechargeOriginate: Int,
    rechargeSubOriginate: Int,
    videoType: Int,
) {
    val exception = throwable as? Exception
    // Throwables that are not Exceptions get the code -999, so they never match 40014 and always
    // take the message-and-event branch.
    val code = if (exception != null) BaseConstant.fetchCode(exception) else -999
    val message = throwable.message.orEmpty()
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
        if (message.isNotEmpty()) {
            showByCustomView(message, false, false)
        }
        buyEvent(chargeItem, rechargeOriginate, videoType = videoType)
    }
}
