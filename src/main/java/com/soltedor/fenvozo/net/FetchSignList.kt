/*
 * Loads the sign list on the IO dispatcher when a connection exists, then switches to the main
 * thread. A response with code 0 and data is flagged is_startup_cache and stored in
 * GlobalData.rewardsSignCache.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.constant.GlobalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getSignListApiRequest() {
    try {
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.getSignList()
        }
        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                val data = response.data!!
                data.is_startup_cache = true
                GlobalData.rewardsSignCache = data
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            val exception = e as? Exception
            // A Throwable that is not an Exception is dropped without reaching fetchCode.
            if (exception != null) BaseConstant.fetchCode(exception)
        }
    }
}
