/*
 * Fetches the quit recommendation list for the given query map on the IO dispatcher, then hands
 * the list to onSuccess on the main thread when the reply has code 0 and non-null data. With no
 * network, on an error reply, or when anything throws, onSuccess is not called.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.QuitRecommendListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun quitRecommendList(
    map: Map<String, Any>,
    onSuccess: (List<QuitRecommendListEntity>) -> Unit
) {
    try {
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.quitRecommendList(map)
        }

        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                // Data was checked non-null just above, so the !! only narrows it to the non-null
                // list type.
                val data = response.data!!
                val info = response.info
                onSuccess(data)
            } else {
                // Default error handler: reads the code and message only
                val code = response.code
                val length = response.msg.length
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            val exception = e as? Exception
            val code = exception?.let { BaseConstant.fetchCode(it) }
            val message = e.message
        }
    }
}
