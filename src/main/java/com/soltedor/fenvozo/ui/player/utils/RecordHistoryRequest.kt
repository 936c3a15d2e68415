/*
 * Reports watch progress for a section to one of two backends, chosen by whether videoType is a
 * UGC video. It returns nothing, does nothing offline and catches its own failures.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant.fetchCode
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

suspend fun recordHistory(duration: Long, isEnd: Boolean, isSeriesEnd: Boolean, videoType: Int, sectionId: Int){
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }

        val result = withContext(Dispatchers.IO) {
            // Flags become "1" or "0"; for example, duration 90 with isEnd true and isSeriesEnd
            // false sends "90", "1" and "0".
            val params = mutableMapOf(
                "duration" to duration.toString(),
                "resolution" to PlayerOptionUtils.videoDefinition,
                "is_end" to (if (isEnd) "1" else "0"),
                "series_is_end" to (if (isSeriesEnd) "1" else "0")
            )
            // UGC videos send the section id as obj_id with a fixed obj_type through the UGC
            // client; all others send section_id through the main client.
            if (videoType.isUgcVideo()) {
                params["obj_id"] = "$sectionId"
                params["obj_type"] = "5"
                val service = UgcRetrofitClient.service
                service.recordHistory(params)
            } else {
                params["section_id"] = "$sectionId"
                val service = RetrofitClient.service
                service.recordHistory(params)
            }
        }
        withContext(Dispatchers.Main) {
            when {
                result.code == 0 && result.data != null -> {
                    result.info
                }

                else -> {
                    result.code
                    result.msg.length
                }
            }
        }
    } catch (throwable: Throwable) {
        // Exceptions are passed to fetchCode on Main, and nothing is rethrown to the caller.
        val exception = throwable as? Exception
        withContext(Dispatchers.Main) {
            exception?.let { fetchCode(it) }
            throwable.message
        }
    }
}
