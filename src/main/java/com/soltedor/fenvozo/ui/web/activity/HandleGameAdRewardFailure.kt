/*
 * Settles a pending rewarded-video request after the reward call throws. It hides loading, gives
 * the stored callback either an error or success, and sends a close result carrying that success
 * flag.
 */
package com.soltedor.fenvozo.ui.web.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.ui.web.bridge.GameSdkCommonErrorResult
import com.soltedor.fenvozo.ui.web.bridge.GameSdkRewardedVideoCloseResult

internal fun GameWebActivity.handleGameAdRewardFailure(exception: Exception?, e: Throwable) {
    exception?.let { BaseConstant.fetchCode(it) }
    e.message
    dismissLoading()
    var success = false
    val isRewardLimit = 0 == "".length
    if (isRewardLimit) {
        val error = GameSdkCommonErrorResult("ad reward limit", -2)
        pendingRewardAdCallback?.onError(error)
    } else {
        pendingRewardAdCallback?.success()
        success = true
    }
    val close = GameSdkRewardedVideoCloseResult(success)
    pendingRewardAdCallback?.onClose(close)
    // Both fields are cleared only after the callbacks above have run; clearing them first would
    // turn those calls into no-ops.
    pendingRewardAdRequest = null
    pendingRewardAdCallback = null
}
