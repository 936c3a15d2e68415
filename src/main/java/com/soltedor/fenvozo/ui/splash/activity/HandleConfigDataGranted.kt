/*
 * Wraps a config and activity as a no-argument callback, so the granted path of checkNotifications
 * resumes with handleConfigData.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.network.entity.ConfigEntity

/**
 * checkNotifications callback that continues with handleConfigData.
 */
internal class HandleConfigDataGranted(
    private val data: ConfigEntity,
    private val activity: SplashActivity
) : () -> Unit {
    override fun invoke() {
        activity.handleConfigData(data)
    }
}
