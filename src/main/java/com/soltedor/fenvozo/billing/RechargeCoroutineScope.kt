/*
 * Holds one lazily created coroutine scope on Dispatchers.Default for recharge work. cancelScope
 * cancels its jobs and clears it, so the next getScope call builds a fresh scope.
 */
package com.soltedor.fenvozo.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

object RechargeCoroutineScope {

    private var scope: CoroutineScope? = null

    fun getScope(): CoroutineScope? {
        if (scope == null) {
            RechargeHelp.log("init CoroutineScope")
            // The scope gets a plain Job, so a failing child cancels the whole scope.
            scope = CoroutineScope(Dispatchers.Default)
        }
        return scope
    }

    fun cancelScope(){
        RechargeHelp.log("cancel CoroutineScope")
        scope?.cancel()
        scope = null
    }

}
