/*
 * Binds a callback to one ConfigEntity as a no-argument function; invoke delegates to dispatch,
 * which passes that entity.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.network.entity.ConfigEntity

class ConfigCallbackInvoker(
    private val callback: (ConfigEntity) -> Unit,
    private val entity: ConfigEntity
) : () -> Unit {
    fun dispatch() {
        callback.invoke(entity)
    }

    override fun invoke() {
        dispatch()
    }
}
