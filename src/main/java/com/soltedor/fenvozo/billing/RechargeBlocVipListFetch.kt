/*
 * Loads the VIP list for a recharge location on the IO dispatcher, then applies it to the bloc on
 * the main thread. Any failure goes to the error reporter on the main thread instead.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchVipList(rechargeLocation: String, bloc: RechargeBloc) {
    try {
        // With no network, it returns without applying or reporting anything.
        if (!NetworkMonitor.hasNet) return
        val result = withContext(Dispatchers.IO) {
            // This calls the one-argument overload, not this function recursively.
            fetchVipList(rechargeLocation)
        }
        withContext(Dispatchers.Main) {
            applyVipList(result, bloc)
        }
    } catch (throwable: Throwable) {
        val error = throwable as? Exception
        withContext(Dispatchers.Main) {
            reportVipListError(error, throwable)
        }
    }
}
