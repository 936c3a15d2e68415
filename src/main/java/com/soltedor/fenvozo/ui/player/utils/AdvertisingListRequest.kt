/*
 * Fetches the ad configuration list on the IO dispatcher and hands it to onSuccess on the main
 * thread, skipping the request entirely when there is no network.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.AdConfigInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun advertisingListRequest(
    onSuccess: (list: List<AdConfigInfo>) -> Unit
) {
    try {
        // When offline, the function returns without calling onSuccess, so the caller gets no
        // callback.
        if (!NetworkMonitor.hasNet) return

        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.advertisingList()
        }

        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                onSuccess.invoke(response.data!!)
            }
        }
    } catch (e: Throwable) {
        // Throwables that are not Exceptions are caught but never passed to fetchCode; its
        // returned code is ignored here.
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            if (exception != null) {
                BaseConstant.fetchCode(exception)
            }
        }
    }
}
