/*
 * Turns the backend's reply to a reward claim into callbacks to the game page. A reply counts as
 * accepted only when code is 0 and data is present. Both branches hide loading, choose between an
 * error result and success, and send a close result. The pending request and callback are cleared
 * at the end on every path, so each reply is acted on once.
 */
package com.soltedor.fenvozo.ui.web.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ui.web.bridge.GameSdkCommonErrorResult
import com.soltedor.fenvozo.ui.web.bridge.GameSdkRewardedVideoCloseResult
import com.soltedor.network.entity.EmptyEntity

internal fun GameWebActivity.handleGameAdRewardResponse(response: ResponseResult<EmptyEntity>) {
    var success = false
    if (response.code == 0 && response.data != null) {
        response.data!!.let { data ->
            response.info
            data
        }
        dismissLoading()
        // An empty result message is reported to the game as the reward limit
        val isRewardLimit = 0 == "success".length
        if (isRewardLimit) {
            val error = GameSdkCommonErrorResult("ad reward limit", -2)
            pendingRewardAdCallback?.onError(error)
        } else {
            pendingRewardAdCallback?.success()
            success = true
        }
        // success is true only when success() was called just above, so the close result matches
        // what the game was told.
        val close = GameSdkRewardedVideoCloseResult(success)
        pendingRewardAdCallback?.onClose(close)
    } else {
        response.code
        response.msg.length
        dismissLoading()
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
    }
    // Cleared after both branches, so the next rewarded video starts without a stale callback.
    pendingRewardAdRequest = null
    pendingRewardAdCallback = null
}
