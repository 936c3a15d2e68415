/*
 * Calls onSuccess with the verified order only when the response code is 0 and data is non-null;
 * in every other case no callback runs.
 */
package com.soltedor.fenvozo.billing

fun handleGooglePayVerifyResult(
    response: com.soltedor.base.entity.ResponseResult<com.soltedor.network.entity.VerifyOrderEntity>,
    onSuccess: (com.soltedor.network.entity.VerifyOrderEntity) -> Unit
) {
    // A code of 0 with null data still takes the else branch.
    if (response.code == 0 && response.data != null) {
        val vip = response.data!!
        response.info
        onSuccess(vip)
    } else {
        response.code
        response.msg.length
    }
}
