/*
 * Applies the result of an ad-unlock check. On success it re-enables touch, runs the unlock engine
 * step and logs analytics events tagged with the unlock source.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.network.entity.VideoItem

fun BasePlayPageActivity<*, *>.handleAdUnlockResponse(response: ResponseResult<EmptyEntity>, position: Int, activity: BasePlayPageActivity<*, *>, item: VideoItem, isIsH5Ad: Boolean) {
    // Success needs both code 0 and non-null data. Otherwise only the code and message are read,
    // and the UI does not change.
    if (response.code == 0 && response.data != null) {
        val data = response.data
        val info = response.info

        // These calls act on the activity argument, not on the receiver.
        activity.limitTouch(false)

        activity.handleAdUnlockHttpSuccessEngine()

        PlayerEventUtils.logEvent("ad_unlock_success", "app_version", "4.7.0")

        // The source is sent as h5_ad when isIsH5Ad is true, and as reward_ad otherwise.
        VodPlayerEvent.unlockShow(item.series_id, item.series_no, if (isIsH5Ad) "h5_ad" else "reward_ad")
    } else {
        val errorCode = response.code
        val errorMsg = response.msg
    }
}
