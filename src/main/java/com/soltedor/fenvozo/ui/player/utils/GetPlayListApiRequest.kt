/*
 * Loads a play list for a video and passes it to onSuccess on the main dispatcher, or calls
 * onEmpty with an empty list in every other case. Those cases are no network, a non-zero code,
 * null data, or anything thrown. Callers never receive an error code, so they cannot tell these
 * cases apart.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.PlayInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

suspend fun getPlayListApiRequest(
    videoType: Int,
    map: MutableMap<String, Any>,
    onEmpty: (data: List<PlayInfo>) -> Unit,
    onSuccess: (data: List<PlayInfo>) -> Unit
) {
    try {
        // The offline call to onEmpty runs on the caller's context, not on Main.
        if (!NetworkMonitor.hasNet) {
            onEmpty(emptyList())
            return
        }
        val result = withContext(Dispatchers.IO) {
            // Uses UgcRetrofitClient when isUgcVideo holds for videoType, and RetrofitClient
            // otherwise.
            if (videoType.isUgcVideo()) {
                UgcRetrofitClient.service.getPlayList(map)
            } else {
                RetrofitClient.service.getPlayList(map)
            }
        }
        withContext(Dispatchers.Main) {
            // A reply with code 0 but null data is treated as empty.
            if (result.code == 0 && result.data != null) {
                onSuccess(result.data!!)
            } else {
                onEmpty(emptyList())
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            // fetchCode runs only for Exceptions, so other Throwables go straight to onEmpty.
            BaseConstant.fetchCode(e)
            onEmpty(emptyList())
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            onEmpty(emptyList())
        }
    }
}
