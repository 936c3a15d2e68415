package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.VipRechargeListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RechargeNet.getRechargeListV6(
    rechargeLocation: String,
    vipRechargeLocation: String,
    ext: String,
    onSuccess: (VipRechargeListEntity, Any?) -> Unit
) {
    try {
        // Without a network the call returns at once, so neither onSuccess nor the error handler
        // runs.
        if (!NetworkMonitor.hasNet) {
            return
        }
        val result =
            withContext(Dispatchers.IO) { rechargeListV6(rechargeLocation, vipRechargeLocation, ext) }
        withContext(Dispatchers.Main) { rechargeListV6Response(result, onSuccess) }
    } catch (e: Throwable) {
        // Every throwable, including errors, reaches the handler on Main; a non-Exception arrives
        // as a null first argument.
        withContext(Dispatchers.Main) { rechargeListV6Error(e as? Exception, e) }
    }
}
