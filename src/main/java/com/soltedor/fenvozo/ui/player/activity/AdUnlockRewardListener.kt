/*
 * Handles the choices in the native extra-reward dialog shown by adUnlockResponse. Go stores the
 * config's need_finish_num and task_id on the activity, then loads the extra reward ad. Close
 * hides the unlock layout and completes the deferred unlock. Both log mixRewardDialog, with step 2
 * for go and 3 for close.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.dialog.AdExtraRewardDialog
import com.soltedor.network.entity.H5AdRewardConfig

internal class AdUnlockRewardListener(
    private val seriesId: Int,
    private val seriesNo: Int,
    private val config: H5AdRewardConfig,
    private val activity: BaseUgcPlayPageActivity<*, *>,
) : AdExtraRewardDialog.OnAdExtraRewardListener {
    override fun onClickGo() {
        VodPlayerEvent.mixRewardDialog(2, seriesId, seriesNo, "reward")
        val extraNum = config.need_finish_num
        val extraTaskId = config.task_id
        activity.mLoadRewardExtraNum = extraNum
        activity.mLoadRewardExtraTaskId = extraTaskId
        activity.loadAdExtraReward(extraNum, true)
    }

    override fun onClose() {
        activity.mPageView?.toggleUnlockLayout(false)
        activity.handleAdUnlockHttpSuccessEngine()
        VodPlayerEvent.mixRewardDialog(3, seriesId, seriesNo, "reward")
    }
}
