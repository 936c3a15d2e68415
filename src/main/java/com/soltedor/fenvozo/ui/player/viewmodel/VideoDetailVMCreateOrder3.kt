package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.OrderEntity

/** Request that creates a recharge order. */
internal fun createOrderRequest(
        rechargeId: Int,
        rechargeSource: Int,
        sourceId: Int,
        payment: Int
    ): suspend () -> ResponseResult<OrderEntity> = {
        val params = mapOf(
            "recharge_id" to rechargeId.toString(),
            "recharge_source" to rechargeSource.toString(),
            "source_id" to sourceId.toString(),
            "payment" to payment.toString()
        )
        RetrofitClient.legacyService.createOrder(params.toMutableMap())
    }
