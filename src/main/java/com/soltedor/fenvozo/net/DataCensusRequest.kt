/*
 * Posts census parameters to the service on the IO dispatcher and calls onSuccess on the main
 * dispatcher only when the response has code 0 and non-null data.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dataCensusApiRequest(
    params: Map<String, String>,
    onSuccess: ((Map<String, String>) -> Unit)
) {
    try {
        // With no network the function returns without calling onSuccess.
        if (!NetworkMonitor.hasNet) {
            return
        }

        val result = withContext(Dispatchers.IO) {
            RetrofitClient.service.dataCensus(params)
        }

        withContext(Dispatchers.Main) {
            if (result.code == 0 && result.data != null) {
                // Hands back the request map, not the response data.
                onSuccess.invoke(params)
            }
        }
    } catch (throwable: Throwable) {
        // Failures never reach onSuccess; only Exceptions are passed to fetchCode.
        withContext(Dispatchers.Main) {
            (throwable as? Exception)?.let { BaseConstant.fetchCode(it) }
        }
    }
}
