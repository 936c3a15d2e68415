package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.fenvozo.util.DebugLog

/**
 * A thrown request gets the same null hand-off as a failed response, so the splash never waits on
 * it.
 */
fun FastSplashActivity.handleRecommendPageError(e: Exception) {
    e.message
    DebugLog.log(1, "getForYouCache")
    this.handleDiscoverData(null)
}
