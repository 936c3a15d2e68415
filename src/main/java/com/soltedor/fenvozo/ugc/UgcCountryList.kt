/*
 * Fetches the country list on the IO dispatcher, then on the main dispatcher passes the response
 * to handleCountryListResponse, or any thrown error to reportCountryListError.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.UgcCountryListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun countryListRequest(
    api: UgcApi,
    onSuccess: (UgcCountryListEntity) -> Unit,
) {
    try {
        // With no network it returns at once, and neither onSuccess nor the error report runs.
        if (!NetworkMonitor.hasNet) {
            logDebugD("逻辑测试 没有网络 拦截接口请求")
            return
        }
        val response = withContext(Dispatchers.IO) { fetchCountryList() }
        withContext(Dispatchers.Main) {
            handleCountryListResponse(api, response, onSuccess)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) { reportCountryListError(e as? Exception, e) }
    }
}
