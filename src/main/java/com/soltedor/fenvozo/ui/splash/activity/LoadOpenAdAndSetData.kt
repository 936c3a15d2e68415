/*
 * Resets isSetData to false before calling setData on the splash activity.
 */
package com.soltedor.fenvozo.ui.splash.activity

internal suspend fun onOpenAdAfter(activity: SplashActivity) = with(activity) {
    isSetData = false
    setData()
}
