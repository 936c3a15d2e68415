/*
 * Counts a payment record response as successful only when code is 0 and data is non-null; no
 * callback is involved.
 */
package com.soltedor.fenvozo.billing

fun handlePaymentRecordResult(response: com.soltedor.base.entity.ResponseResult<com.soltedor.network.entity.EmptyEntity>) {
    if (response.code == 0 && response.data != null) {
        val emptyEntity = response.data!!
        response.info
    } else {
        response.code
        response.msg.length
    }
}
