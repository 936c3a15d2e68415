package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns silently with no network, so neither the apply step nor the error logger runs. Fetching
 * runs on IO and applying on Main; any throwable is logged.
 */
suspend fun RechargeBloc.requestRechargeData(rechargeLocation: String, vipRechargeLocation: String, ext: String, isPreLoad: Boolean) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val response = withContext(Dispatchers.IO) {
            fetchRechargeListV6Data(rechargeLocation, vipRechargeLocation, ext)
        }
        withContext(Dispatchers.Main) {
            applyRechargeListV6Response(response, isPreLoad)
        }
    } catch (ex: Throwable) {
        withContext(Dispatchers.Main) {
            logRechargeListV6Error(ex as? Exception, ex)
        }
    }
}
