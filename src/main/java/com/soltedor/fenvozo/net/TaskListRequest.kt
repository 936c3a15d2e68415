/*
 * Requests the rewards task list on the IO dispatcher, sending the player count as the string
 * field watch_num, then on the main dispatcher stores a successful payload in
 * GlobalData.rewardsTaskCache.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getTaskListApiRequest() {
    try {
        // When offline it returns before any request, so the cache keeps its previous value.
        if (!NetworkMonitor.hasNet) return
        val result = withContext(Dispatchers.IO) {
            val body = mapOf(
                "watch_num" to CommonUtils.playerCount.toString()
            )
            RetrofitClient.service.getTaskList(body)
        }
        withContext(Dispatchers.Main) {
            // Success needs code 0 and non-null data; any other response leaves the cache
            // unchanged.
            if (result.code == 0 && result.data != null) {
                val data = result.data!!
                val debugInfo = result.info
                GlobalData.rewardsTaskCache = data
            } else {
                result.code
                result.msg.length
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            e.message
        }
    }
}
