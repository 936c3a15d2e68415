/*
 * Sends a follow-change request for a series and reports only a confirmed success. The request
 * runs in the owner's lifecycleScope, so it is cancelled when that lifecycle is destroyed. The
 * request map is built and sent on the IO dispatcher, and the response is checked on Main. Without
 * network, or on any other result or thrown error, no callback runs.
 */
package com.soltedor.fenvozo.ui.player.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LifecycleOwner.changeSeriesFollow(
    videoType:Int,
    seriesId:Int,
    delete:Int,
    onSuccess: () -> Unit
){
    lifecycleScope.launch launch@{
        try {
            if (NetworkMonitor.hasNet) {
                val response =
                    withContext(Dispatchers.IO) {
                        val  data = mutableMapOf<String, Any?>()
                        data["videoType"] = videoType
                        data["videoId"] = seriesId
                        // The delete argument is sent under the key "type", and seriesId under
                        // "videoId".
                        data["type"] = delete
                        return@withContext RetrofitClient.service.getChangeSeriesFollow(data)
                    }
                withContext(Dispatchers.Main) {
                    if (response.code == 0 ) {
                        // Success needs both response code 0 and data exactly 1, so a code of 0
                        // with any other data is silently ignored.
                        if(response.data == 1){
                            onSuccess()
                            return@withContext
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            val exception = e as? Exception
            withContext(Dispatchers.Main) {
            }
        }
    }
}
