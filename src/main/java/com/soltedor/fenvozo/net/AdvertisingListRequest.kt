/*
 * Fetches the advertising list on the IO dispatcher and, when the code is 0 with non-null data,
 * passes it to AdUtil on the main thread; any throwable is caught here.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ad.utils.AdUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取广告配置并初始化。
 */
suspend fun advertisingListApiRequest() {
    try {
        // With no connection the call returns before any request is made.
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.advertisingList()
        }
        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                AdUtil.initAdConfigData(response.data!!, true)
            } else {
                // 失败时不做处理
                val errCode: Int = response.code
                val errMsg: String = response.msg
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            if (e is Exception) {
                // Only Exception instances reach fetchCode; other Throwables are caught but not
                // passed on.
                BaseConstant.fetchCode(e)
            }
            val errMsg = e.message
        }
    }
}
