/*
 * Loads UGC recharge data for a collection: it skips the request when there is no network, fetches
 * on the IO dispatcher, then merges the response into the bloc on Main and logs any thrown error
 * there.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RechargeBloc.requestUgcRechargeData(collectionId: Int, isPreLoad: Boolean) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val response = withContext(Dispatchers.IO) {
            fetchUgcRechargeList(collectionId)
        }
        withContext(Dispatchers.Main) {
            applyUgcRechargeResponse(response, isPreLoad)
        }
    } catch (ex: Throwable) {
        withContext(Dispatchers.Main) {
            logRechargeError(ex as? Exception, ex)
        }
    }
}
