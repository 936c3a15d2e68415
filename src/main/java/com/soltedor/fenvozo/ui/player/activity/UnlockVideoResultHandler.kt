/*
 * Applies a video unlock response: on code 0 with data it marks runItem paid, refreshes play,
 * series and user state, may unlock the next item and logs an event; otherwise it resets
 * playItem's pending flag and acts on the response code.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.network.entity.UnlockVideoEntity
import com.soltedor.network.entity.VideoItem

class UnlockVideoResultHandler(private val response: ResponseResult<*>,
                               private val runItem: VideoItem,
                               private val activity: BaseUgcPlayPageActivity<*, *>,
                               private val getPosition: Int,
                               private val onSuccess: ((Any?) -> Unit),
                               private val isUnlockNext: Boolean,
                               private val videoItem: VideoItem,
                               private val playItem: VideoItem,
                               private val isPipUnlockNext: Boolean,
                               private val position: Int?) {
    suspend fun handle() {
        if (response.code == 0 && response.data != null) {
            // The unchecked cast throws ClassCastException if data is not an UnlockVideoEntity.
            val entity = response.data as UnlockVideoEntity
            runItem.has_pay = 1
            activity.getPlayInfo(runItem, getPosition, onSuccess)
            activity.followSeries()
            activity.getUserInfo()
            if (isUnlockNext) {
                // For example, after unlocking position 4, item 5 is fetched and unlocked only if
                // it is non-null and its origin unit price passes isAutoUnlockNext.
                val nextPosition = getPosition + 1
                val nextItem = activity.getItem(nextPosition)
                if (nextItem != null && PlayerDataExt.isAutoUnlockNext(nextItem.origin_unit_price)) {
                    activity.unlockVideo(nextItem, nextPosition)
                }
            }

            // Sets the detail's max_can_play_series_no to this item's series_no, and is skipped if
            // mDetail is null.
            activity.mDetail?.max_can_play_series_no = runItem.series_no

            // The event reports videoItem's price but runItem's series fields, with coin and bonus
            // taken from the response entity.
            VodPlayerEvent.unlockShow(runItem.series_id, runItem.series_no, "coin", videoItem.origin_unit_price.toString(), entity.coin.toString(), entity.bonus.toString())
        } else {
            val code = response.code
            // Only failure resets the pending flag, and it does so on playItem, not runItem.
            playItem.isRequestUnlockVideo = false
            if (!isPipUnlockNext) {
                when (code) {
                    30008, 30009 -> {
                        if (activity.mCurrentItem != null && activity.mCurrentItem!!.id == playItem.id) {
                            activity.showRechargeDialog()
                        }
                    }
                    30012 -> {
                        activity.getPlayInfo(playItem, position)
                    }
                }
            } else {
                activity.isNoPipUnlock = true
            }
        }
    }
}
