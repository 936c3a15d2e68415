/*
 * Handles an exception thrown while creating an order. Code 40014 places the same item again as a
 * re-buy. Any other code hides loading, shows the message when there is one, and records a failed
 * buy event.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.ChargeItemEntity

internal suspend fun RechargeBloc.handleCreateOrderFailure(
    e: Exception?,
    throwable: Throwable,
    chargeItem: ChargeItemEntity,
    rechargeSource: Int,
    sourceId: Int,
    rechargeScene: Int,
    rechargeOriginate: Int,
    videoType: Int
) {
    // The code is read only from an Exception. Otherwise, or when no exception is given, it is
    // -999.
    val errorCode = e?.let { BaseConstant.fetchCode(it) } ?: -999
    var errorMessage = throwable.message
    if (errorMessage == null) {
        errorMessage = ""
    }
    // isBuying is cleared before both the retry and the give-up branch.
    isBuying = false
    // error 40014 retries the order once more as a re-buy
    if (errorCode == 40014) {
        isReBuy = true
        createOrder(chargeItem, rechargeSource, sourceId, rechargeScene, rechargeOriginate)
    } else {
        dismissLoading()
        if (errorMessage.isNotEmpty()) {
            showByCustomView(errorMessage, false, false)
        }
        buyEvent(chargeItem, rechargeOriginate, false, videoType)
    }
}
