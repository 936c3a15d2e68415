/*
 * Applies a verification response on the UI side. Success requires code 0 and non-null data, and
 * anything else counts as a failure. Both paths dismiss loading and log the state it returns.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.network.entity.VerifyOrderEntity

class PaymentResultSuccessAction(
    private val response: ResponseResult<VerifyOrderEntity>,
    private val bloc: RechargeBloc
) {
    suspend operator fun invoke() {
        if (response.code == 0 && response.data != null) {
            val data = response.data!!
            val msg = response.info

            // 验证成功
            ThirdPayUtils.log("校验成功：$data")
            val loadingState = bloc.dismissLoading()
            // Success refreshes user info. Only need_popup == 1 notifies the listener through
            // googlePaySuccess, and a null listener means nothing is notified.
            ApiRequest.ins.getUserInfo()
            if (data.need_popup == 1) {
                bloc.mRechargeBlocListener?.googlePaySuccess(data, false)
            }
            ThirdPayUtils.log("UI PaySuccess LoadingState：$loadingState need_popup：${data.need_popup}")
        } else {
            val errorCode = response.code
            // 验证失败
            var errorMsg = response.msg
            // An empty msg is replaced so that the failure text shown to the user is never blank.
            if (errorMsg.isEmpty()) {
                errorMsg = "data is null"
            }
            ThirdPayUtils.log(
                "校验失败：code{$errorCode},errorMsg{$errorMsg}",
            )
            val loadingState = bloc.dismissLoading()
            bloc.showByCustomView(errorMsg, false)
            ThirdPayUtils.log("UI PayFailed LoadingState：$loadingState")
        }

    }
}
