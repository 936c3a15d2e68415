/*
 * Confirms a payment to the H5 page by first fetching the user info, then sending a createOrder
 * message with status 1 and asking the page to refresh.
 */
package com.soltedor.fenvozo.ui.promotionactivity.activity

import androidx.lifecycle.lifecycleScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.JSDataBean
import com.soltedor.network.entity.NativeToJSBean
import com.soltedor.network.entity.UserInfo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Reloads the user info and, on success, reports the paid order back to the H5 page.
internal fun PromotionActivity.paySuccess2H5() {
    lifecycleScope.launch {
        runCatching {
            // Without a network the coroutine ends here, so the page gets no message at all.
            if (!NetworkMonitor.hasNet) return@launch
            // The request runs on the IO dispatcher, and the reply is then handled on Main, where
            // the H5 callbacks are made.
            val response = withContext(Dispatchers.IO) {
                RetrofitClient.service.getUserInfo()
            }
            withContext(Dispatchers.Main) {
                // A nonzero code or missing data ends handling quietly, so the page is neither
                // told nor refreshed.
                if (response.code != 0 || response.data == null) {
                    response.msg.length
                    return@withContext
                }
                val bean: UserInfo = response.data!!
                val info = response.info
                val nativeToJSBean = NativeToJSBean<JSDataBean>()
                nativeToJSBean.method = "createOrder"
                nativeToJSBean.callback = createOrderCallBack
                val data = JSDataBean()
                data.status = 1
                nativeToJSBean.data = data
                val jsonString = Gson().toJson(nativeToJSBean)
                // The createOrder result goes out before callRefreshH5 is called.
                callBackToH5(jsonString)
                callRefreshH5()
            }
        }.getOrElse { exception ->
            withContext(Dispatchers.Main) {
                (exception as? Exception)?.let { BaseConstant.fetchCode(it) }
                val errorMsg = exception.message
            }
        }
    }
}
