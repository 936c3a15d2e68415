/*
 * Reacts to a failed video unlock: it clears the item's pending-unlock flag, then either acts on
 * the error code or, when isPipUnlockNext is set, only marks the activity.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.VideoItem

class UnlockVideoErrorHandler(private val exception: Exception?, private val e: Throwable, private val runItem: VideoItem, private val isPipUnlockNext: Boolean, private val activity: BaseUgcPlayPageActivity<*, *>, private val position: Int?) {

    suspend fun handle() {
        // -999 matches no branch, so a null exception only resets the flag.
        var code = -999
        if (exception != null) {
            code = BaseConstant.fetchCode(exception)
        }
        runItem.isRequestUnlockVideo = false
        if (!isPipUnlockNext) {
            when (code) {
                30008, 30009 -> {
                    // The recharge dialog opens only if the failed item is still the current one.
                    if (activity.mCurrentItem != null && activity.mCurrentItem!!.id == runItem.id) {
                        activity.showRechargeDialog()
                    }
                }
                30012 -> {
                    activity.getPlayInfo(runItem, position)
                }
            }
        } else {
            activity.isNoPipUnlock = true
        }
    }
}
