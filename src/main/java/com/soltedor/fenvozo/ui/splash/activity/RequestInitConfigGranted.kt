package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.network.entity.ConfigEntity

/**
 * checkNotifications callback that hands the config to [after].
 */
internal class RequestInitConfigGranted(
    private val after: (data: ConfigEntity) -> Unit,
    private val data: ConfigEntity
) : () -> Unit {
    /**
     * Runs after the notification check. It hands over the same config that was captured at
     * construction.
     */
    override fun invoke() {
        after.invoke(data)
    }
}
