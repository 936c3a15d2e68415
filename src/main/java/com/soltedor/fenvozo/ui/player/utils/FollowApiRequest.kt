/*
 * Sends a follow request for a user and object and returns nothing. With no network it returns at
 * once; otherwise the call runs on the IO dispatcher and the response is inspected on the main
 * dispatcher. Errors are caught and not rethrown, so callers never learn the outcome.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.UgcRetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun followApiRequest(followUid: Int, id: Int) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val response = withContext(Dispatchers.IO) {
            // Ids are sent as strings, so followUid 12 is sent as "12".
            val params = mutableMapOf(
                "followee_uid" to followUid.toString(),
                "obj_id" to id.toString(),
                "obj_type" to "5"
            )
            UgcRetrofitClient.service.follow(params)
        }
        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                response.info
            } else {
                response.code
                response.msg.length
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            if (e is Exception) {
                BaseConstant.fetchCode(e)
            }
            e.message
        }
    }
}
