package com.soltedor.fenvozo.ui.splash.activity

/**
 * Clears isSetData before setData runs, so the data is set again on each call.
 */
private suspend fun SplashActivity.loadOpenAdAndSetData() {
    isSetData = false
    setData()
}
