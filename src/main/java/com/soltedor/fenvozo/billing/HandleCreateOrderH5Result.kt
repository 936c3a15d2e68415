/*
 * Sends a create-order response to one callback: only code 0 with non-null data reaches onSuccess,
 * which gets the order id and payment URL, and everything else reaches onFailed.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.OrderEntity

suspend fun handleCreateOrderH5Result(
    model: ResponseResult<OrderEntity>,
    onSuccess: (Long, String) -> Unit,
    onFailed: (Int, CharSequence) -> Unit
) {
    val orderEntity = model.data
    if (model.code == 0 && orderEntity != null) {
        model.info
        val orderId = orderEntity.order_id
        val paymentUrl = orderEntity.payment_url
        // A null payment_url is passed on as an empty string.
        onSuccess(orderId, paymentUrl ?: "")
    } else {
        onFailed(model.code, model.msg.ifEmpty { "data is null" })
    }
}
