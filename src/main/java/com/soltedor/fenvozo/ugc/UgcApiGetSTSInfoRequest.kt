package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.UgcRetrofitClient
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
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(cs: CoroutineScope) {
        try {
            // With no network, failure is reported at once and no request is sent.
            if (!NetworkMonitor.hasNet) {
                onResult.invoke(null, false)
                return
            }
            val response = withContext(Dispatchers.IO) {
                UgcRetrofitClient.service.getSTSInfo()
            }
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data; anything else counts as failure.
                if (response.code == 0 && response.data != null) {
                    onResult1(response.data!!.config, true)
                } else {
                    onResult.invoke(null, false)
                }
            }
        } catch (e: Throwable) {
            // Any failure during the request is reported as an unsuccessful result
            withContext(Dispatchers.Main) {
                onResult.invoke(null, false)
            }
        }
    }
}
