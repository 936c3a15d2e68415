/*
 * Runs the V4 recharge-list request: it returns early when offline, fetches on the IO dispatcher,
 * then handles the response or any thrown error on Main, so onSuccess runs on Main.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.RechargeListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestRechargeListV4(onSuccess: (RechargeListEntity) -> Unit) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }

        val response = withContext(Dispatchers.IO) {
            fetchRechargeListV4()
        }
        withContext(Dispatchers.Main) {
            handleRechargeListV4(response, onSuccess)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // A Throwable that is not an Exception arrives as null here, so no code is read for
            // it.
            reportRechargeListV4Error(e as? Exception, e)
        }
    }
}
