/*
 * Binds a callback to one ConfigEntity as a Function0; invoke delegates to dispatch, which hands
 * over that entity.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.network.entity.ConfigEntity

class ConfigCallbackRunner(
    private val callback: (ConfigEntity) -> Unit,
    private val entity: ConfigEntity
) : Function0<Unit> {
    fun dispatch() {
        callback.invoke(entity)
    }

    override fun invoke() {
        dispatch()
    }
}
