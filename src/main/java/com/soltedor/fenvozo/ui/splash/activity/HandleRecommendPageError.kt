/*
 * On a recommend page failure, records startup time for getForYouCache and passes null to
 * handleDiscoverData.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.fenvozo.util.AppUtil


fun FastSplashActivity.handleRecommendPageError(e: Exception) {
    e.message
    AppUtil.recordStartupTime(1, "getForYouCache")
    this.handleDiscoverData(null)
}
