/*
 * Loads the user profile on the IO dispatcher when a network is available. On the main thread it
 * then applies the profile and calls fetch3SubBonus. Any thrown failure is passed to
 * reportUserInfoError on the main thread.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadUserInfo(request: ApiRequest) {
    try {
        // With no network it returns at once, so neither the success path nor the error path runs.
        if (!NetworkMonitor.hasNet) return
        val result = withContext(Dispatchers.IO) {
            RetrofitClient.service.getUserInfo()
        }
        withContext(Dispatchers.Main) {
            if (result != null && result.code == 0 && result.data != null) {
                result.data?.let { userInfoBean ->
                    userInfoBean.loadUserCompleted(result.is_new_user)
                }
                request.fetch3SubBonus()
            }
        }
    } catch (e: Throwable) {
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            reportUserInfoError(exception, e)
        }
    }
}
