/*
 * Applies a third-party payment response: on code 0 with data, it stores the info and the payment
 * list in the shared ThirdPayUtils state and then calls onSuccess.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.ThirdPayEntity

internal fun handleThirdPartyPaymentResponse(
    responseThirdPayData: ResponseResult<MutableList<ThirdPayEntity>>,
    onSuccess: (payData: List<ThirdPayEntity>) -> Unit,
    isStartup: Boolean,
    onFailed: (payData: List<ThirdPayEntity>) -> Unit
) {
    if (responseThirdPayData.code == 0
        && responseThirdPayData.data != null
    ) {
        val payData = responseThirdPayData.data!!
        val dataInfo = responseThirdPayData.info
        ThirdPayUtils.mInfoData = dataInfo
        ThirdPayUtils.log("===三方支付== 用户分层数据：" + ThirdPayUtils.mInfoData)
        // Clearing before addAll leaves only the latest list, and a failed response leaves the
        // earlier list untouched.
        ThirdPayUtils.thirdPays.clear()
        ThirdPayUtils.thirdPays.addAll(payData)
        onSuccess(payData)
        // Icons are preloaded only for startup requests, and only after onSuccess has returned.
        if (isStartup) {
            ThirdPayUtils.preLoadThirdPayIcon()
        }
    } else {
        // Failure is reported as an empty payment list
        onFailed(arrayListOf())
    }
}
