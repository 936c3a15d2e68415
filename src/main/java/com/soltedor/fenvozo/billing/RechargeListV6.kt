/*
 * Two suspend entry points load the v6 recharge list, one on RechargeBloc and one on RechargeNet
 * with a success callback. Both return silently when NetworkMonitor reports no network, fetch on
 * the IO dispatcher, then handle the result or report any thrown error on the Main dispatcher.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.RechargeListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RechargeBloc.requestRechargeData(rechargeLocation: String, vipRechargeLocation: String, ext: String, isPreLoad: Boolean) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val response = withContext(Dispatchers.IO) {
            fetchRechargeListV6(rechargeLocation, vipRechargeLocation, ext)
        }
        withContext(Dispatchers.Main) {
            handleRechargeList(response, isPreLoad)
        }
    } catch (ex: Throwable) {
        withContext(Dispatchers.Main) {
            // The safe cast gives null for an Error or any other non-Exception throwable, while
            // the original throwable is still passed as the second argument.
            reportRechargeListV6Error(ex as? Exception, ex)
        }
    }
}

suspend fun RechargeNet.getRechargeListV6(
    rechargeLocation: String,
    vipRechargeLocation: String,
    ext: String,
    onSuccess: (RechargeListEntity, Any?) -> Unit
) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val result =
            withContext(Dispatchers.IO) { requestRechargeListV6(rechargeLocation, vipRechargeLocation, ext) }
        withContext(Dispatchers.Main) { handleRechargeListV6(result, onSuccess) }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) { reportRechargeListError(e as? Exception, e) }
    }
}
