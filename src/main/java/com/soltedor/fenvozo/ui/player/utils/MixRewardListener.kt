/*
 * Handles the extra-reward dialog. Go logs mixRewardDialog code 2 and requests an ad with the
 * config's need_finish_num and task_id. Close runs afterCallback and then logs code 3, and both
 * logs are tagged "reward".
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.dialog.AdExtraRewardDialog
import com.soltedor.network.entity.H5AdRewardConfig

class MixRewardListener(
    private val seriesId: Int,
    private val seriesNo: Int,
    private val requestAdCallback: (Int, Int) -> Unit,
    private val rewardConfig: H5AdRewardConfig,
    private val afterCallback: () -> Unit
) : AdExtraRewardDialog.OnAdExtraRewardListener {

    override fun onClickGo() {
        VodPlayerEvent.mixRewardDialog(2, seriesId, seriesNo, "reward")
        requestAdCallback(
            rewardConfig.need_finish_num,
            rewardConfig.task_id
        )
    }

    override fun onClose() {
        afterCallback()
        VodPlayerEvent.mixRewardDialog(3, seriesId, seriesNo, "reward")
    }
}
