/*
 * Fetches the total task coins on the IO dispatcher, then on the main dispatcher passes
 * total_coins to onSuccess when the code is 0 and data is present.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getTaskTotalCoinsApiRequest(onSuccess: (Int) -> Unit) {
    try {
        // When offline, onSuccess is never called and the caller gets no signal.
        if (!NetworkMonitor.hasNet) return
        val result = withContext(Dispatchers.IO) {
            RetrofitClient.service.getTaskTotalCoins()
        }
        withContext(Dispatchers.Main) {
            if (result.code == 0 && result.data != null) {
                val data = result.data!!
                val debugInfo = result.info
                onSuccess(data.total_coins)
            } else {
                result.code
                result.msg.length
            }
        }
    } catch (e: Throwable) {
        // Any throwable is caught here; Exception instances go to BaseConstant.fetchCode, and
        // onSuccess is not called.
        withContext(Dispatchers.Main) {
            (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            e.message
        }
    }
}
