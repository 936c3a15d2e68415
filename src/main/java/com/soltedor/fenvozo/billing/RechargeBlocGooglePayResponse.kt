/*
 * Applies a verification result on the main thread. On success it clears the bloc's buying state
 * and loading view, refreshes user info in the background, updates the local order matching the
 * trade number, and notifies the listener.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.launch

internal class RechargeBlocGooglePayResponse(
    private val response: ResponseResult<VerifyOrderEntity>,
    private val bloc: RechargeBloc,
    private val flag: Int
) {
    fun execute() {
        if (response.code == 0 && response.data != null) {
            val data = response.data!!
            val info = response.info
            bloc.isBuying = false
            bloc.dismissLoading()
            // Launched in the default scope so the profile refresh does not block this handler,
            // and it is not awaited before the listener call.
            defaultCoroutineScope.launch { UserInfoRequestTask(ApiRequest.ins).execute() }
            OrderDaoBloc.ins.findOrderFromDbByTradeNo(
                data.trade_no,
                RechargeBlocOnGooglePlayEmptyCallback,
                RechargeBlocOnGooglePlayOrderUpdate(bloc)
            )
            // A flag of 0 reports false and any other value true, so 2 gives true.
            bloc.mRechargeBlocListener?.googlePaySuccess(data, flag != 0)
        } else {
            val code = response.code
            val message = response.msg
            val messageLength = message.length
        }
    }
}
