package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.network.entity.ConfigEntity

/**
 * checkNotifications callback that hands the config to [after].
 */
internal class RequestInitConfigDenied(
    private val after: (data: ConfigEntity) -> Unit,
    private val data: ConfigEntity
) : () -> Unit {
    /**
     * Same as the granted path: the config is passed to after whatever the user chose.
     */
    override fun invoke() {
        after.invoke(data)
    }
}
