/*
 * Requests the third-party payment list, sending the player count and the recharge entry point,
 * then on the main thread replaces ThirdPayUtils' cached list and info with the response. A
 * non-zero code or null data leaves the cached list as it was; exceptions are passed to
 * BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取三方支付
 *
 * @param paySource 支付充值入口
 * @param isStartup 是否为启动时请求，是则预加载支付图标
 */
suspend fun requestThirdPartyPayment(paySource: Int, isStartup: Boolean) {
    try {
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            // Both values are sent as strings, e.g. a pay source of 3 becomes "3".
            val thirdPayDataMap = mapOf(
                "watch_num" to CommonUtils.getPlayerCount().toString(),
                "pay_source" to paySource.toString()
            )
            RetrofitClient.service.getThirdPartyPayment(thirdPayDataMap)
        }
        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                val data = response.data!!
                ThirdPayUtils.mInfoData = response.info
                ThirdPayUtils.log("===三方支付== 用户分层数据：" + ThirdPayUtils.mInfoData)
                // Clearing before addAll makes the list hold only the latest response instead of
                // piling up entries across calls.
                ThirdPayUtils.thirdPays.clear()
                ThirdPayUtils.thirdPays.addAll(data)
                //预加载Icon
                if (isStartup){
                    // Icon preloading happens only for the startup request.
                    ThirdPayUtils.preLoadThirdPayIcon()
                }
            } else {
                // 失败时不做处理
                val errCode: Int = response.code
                val errMsg: String = response.msg
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            if (e is Exception) {
                BaseConstant.fetchCode(e)
            }
            val errMsg = e.message
        }
    }
}
