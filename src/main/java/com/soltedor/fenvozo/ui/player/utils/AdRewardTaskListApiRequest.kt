/*
 * Loads the ad reward task list and reports the result through the two callbacks. The request runs
 * on the IO dispatcher, and results are delivered on the main dispatcher. onSuccess gets the
 * entity only when code is 0 and data is non-null. Every failure path, including thrown errors,
 * passes null to onFailure.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.AdRewardTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun adRewardTaskListApiRequest(
    onSuccess: (AdRewardTaskEntity?) -> Unit,
    onFailure: (AdRewardTaskEntity?) -> Unit,
) {
    try {
        if (!NetworkMonitor.hasNet) {
            // Unlike the other failure paths, this callback runs on the caller's dispatcher.
            onFailure.invoke(null)
            return
        }
        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.getAdRewardTaskList()
        }
        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                val entity = response.data
                response.info
                onSuccess.invoke(entity)
            } else {
                response.code
                response.msg.length
                onFailure.invoke(null)
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            if (e is Exception) {
                BaseConstant.fetchCode(e)
            }
            e.message
            onFailure.invoke(null)
        }
    }
}
