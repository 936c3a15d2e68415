/*
 * Records playback history for the current item through the UGC service, as a suspending call. It
 * returns early without network, builds string form parameters and sends them on the IO
 * dispatcher, then checks the response on the main dispatcher.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun recordHistory(
    currDuration: Long, isEnd: Boolean, isSeriesEnd: Boolean, objectId: Int?
) {
    try {
        // When offline nothing is sent and nothing is recorded.
        if (!NetworkMonitor.hasNet) return

        val historyBean = withContext(Dispatchers.IO) {
            val params: MutableMap<String, String> = mutableMapOf(
                "duration" to currDuration.toString(),
                "resolution" to PlayerOptionUtils.videoDefinition,
                "is_end" to if (isEnd) "1" else "0",
                "series_is_end" to if (isSeriesEnd) "1" else "0"
            )
            // A null objectId becomes the text "null" through toString, so obj_id is always sent.
            params["obj_id"] = objectId.toString()
            params["obj_type"] = "5"
            UgcRetrofitClient.service.recordHistory(params)
        }
        withContext(Dispatchers.Main) {
            // Success needs code 0 and non-null data; any other combination takes the else branch.
            if (historyBean.code == 0 && historyBean.data != null) {
                val data = historyBean.data!!
                val info = historyBean.info
            } else {
                val code = historyBean.code
                val msgLength = historyBean.msg.length
            }
        }
    } catch (e: Throwable) {
        // Request failures are handled here on the main dispatcher instead of reaching the caller.
        withContext(Dispatchers.Main) {
            if (e is Exception) {
                val code = BaseConstant.fetchCode(e)
            }
            val errMsg = e.message
        }
    }
}
