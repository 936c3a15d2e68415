/*
 * Loads a collection's recharge list on the IO dispatcher, then handles the response or the
 * failure on the main thread.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.RechargeListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RechargeNet.getUgcRechargeList(collectionId: Int, onSuccess: (RechargeListEntity) -> Unit) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val result = withContext(Dispatchers.IO) { ugcRechargeListApi(collectionId) }
        withContext(Dispatchers.Main) { ugcRechargeListResponse(result, onSuccess) }
    } catch (e: Throwable) {
        // Throwables that are not Exceptions arrive here with a null first argument.
        withContext(Dispatchers.Main) { ugcRechargeListError(e as? Exception, e) }
    }
}
