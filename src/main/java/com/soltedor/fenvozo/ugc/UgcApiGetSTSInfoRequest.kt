package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.OSSConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend block that fetches STS upload config; onResult receives every failure, onResult1 only a
 * successful config.
 */
public class UgcApiGetSTSInfoRequest(
    completion: Continuation<Any?>?,
    private val onResult: (success: OSSConfig?, result: Boolean) -> Unit,
    private val api: UgcApi,
    private val onResult1: (success: OSSConfig?, result: Boolean) -> Unit
) {
    suspend fun invoke(cs: CoroutineScope) {
        try {
            // With no network, failure is reported at once and no request is sent.
            if (!NetworkMonitor.hasNet) {
                onResult.invoke(null, false)
                return
            }
            val response = withContext(Dispatchers.IO) {
                StsInfoRefreshFetch()()
            }
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data; it is stored on api before onResult1 runs.
                StsInfoRefreshDeliver(response, api, onResult1, onResult)()
            }
        } catch (e: Throwable) {
            // Any failure during the request is reported as an unsuccessful result
            withContext(Dispatchers.Main) {
                StsInfoRefreshFailure(e as? Exception, e, onResult)()
            }
        }
    }
}
