/*
 * Requests a pay order for one order number and reports the outcome through onFailed or onSuccess.
 * With no network it fails at once; otherwise it builds encrypted and signed parameters, calls the
 * service on the IO dispatcher, then checks the result on Main. Any throwable on that path is
 * caught and turned into a failure message on Main.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.BuildConfig
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestPayOrder(
    payOrderNo: String,
    onFailed: (String) -> Unit,
    onSuccess: (ResponsePayOrderEntity) -> Unit
) {
    try {
        // The offline check runs before any encryption or request work, and its onFailed call runs
        // on the caller's dispatcher, not on Main.
        if (!NetworkMonitor.hasNet) {
            val msgError = "net work failed to connect"
            val codeError = -2
            ThirdPayUtils.log("校验失败：code{${codeError}},errorMsg{${msgError}}")
            onFailed(msgError)
            return
        }
        val resultPayOrder = withContext(Dispatchers.IO) {
            val appKey = BuildConfig.app_key
            // The timestamp, both encrypted keys and the sign all come from this single
            // request-data result.
            val identifying = ParamsEncryptUtils.getRequestData()
            val timestamp = identifying.timestamp.toString()
            val key0 = ParamsEncryptUtils.encrypt(appKey, identifying.key0)
            val key1 = ParamsEncryptUtils.encrypt(payOrderNo, identifying.key1)
            val sign = MD5Util.getRequestSign(identifying, "")
            val apiService = RetrofitClient.getService()
            apiService.getParamsEncrypt(
                timestamp = timestamp,
                key0 = key0,
                key1 = key1,
                sign = sign
            )
        }
        withContext(Dispatchers.Main) {
            val code = resultPayOrder.code
            ThirdPayUtils.log("code${code},data{${resultPayOrder.data},info{${resultPayOrder.info},message{${resultPayOrder.msg}")
            // Success needs both the success code and non-null data, so a success code with null
            // data goes to onFailed.
            if (code == BaseConstant.CODE_SUCCESS && resultPayOrder.data != null) {
                onSuccess(resultPayOrder.data!!)
            } else {
                var errorMessage = resultPayOrder.msg
                // An empty server message is replaced with BaseConstant.ERROR_NET_MSG.
                if (errorMessage.isEmpty()) {
                    errorMessage = BaseConstant.ERROR_NET_MSG
                }
                onFailed(errorMessage)
            }
        }
    } catch (throwable: Throwable) {
        withContext(Dispatchers.Main) {
            // Exceptions are mapped through BaseConstant.fetchCode, while other throwables use
            // their own message or the generic one; the catch also covers errors thrown by the
            // callbacks.
            val msgError = if (throwable is Exception) {
                BaseConstant.fetchCode(throwable)
            } else {
                throwable.message ?: BaseConstant.ERROR_NET_MSG
            }
            ThirdPayUtils.log("校验失败：code{${BaseConstant.CODE_NET_FAILED}}")
            onFailed(msgError)
        }
    }
}
